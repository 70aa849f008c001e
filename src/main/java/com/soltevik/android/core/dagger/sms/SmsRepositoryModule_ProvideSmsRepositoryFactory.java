/*
 * Supplies an SmsRepository on request: get() pulls an SmsRemoteDataSource from its provider and
 * hands it to SmsRepositoryModule.provideSmsRepository. create() builds the factory, and the
 * static provideSmsRepository lets callers run the module method with an instance they already
 * hold.
 */
package com.soltevik.android.core.dagger.sms;

import com.soltevik.android.core.feature.sms.SmsRemoteDataSource;
import com.soltevik.android.core.feature.sms.SmsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SmsRepositoryModule_ProvideSmsRepositoryFactory implements Factory<SmsRepository> {
  private final SmsRepositoryModule module;

  private final Provider<SmsRemoteDataSource> smsRemoteDataSourceProvider;

  public SmsRepositoryModule_ProvideSmsRepositoryFactory(SmsRepositoryModule module,
                                                         Provider<SmsRemoteDataSource> smsRemoteDataSourceProvider) {
    this.module = module;
    this.smsRemoteDataSourceProvider = smsRemoteDataSourceProvider;
  }

  @Override
  public SmsRepository get() {
    // The data source is fetched anew on every get(), so any sharing depends on how that provider
    // is scoped.
    return provideSmsRepository(module, smsRemoteDataSourceProvider.get());
  }

  public static SmsRepositoryModule_ProvideSmsRepositoryFactory create(SmsRepositoryModule module,
                                                                       Provider<SmsRemoteDataSource> smsRemoteDataSourceProvider) {
    return new SmsRepositoryModule_ProvideSmsRepositoryFactory(module, smsRemoteDataSourceProvider);
  }

  public static SmsRepository provideSmsRepository(SmsRepositoryModule module,
                                                   SmsRemoteDataSource smsRemoteDataSource) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // this never returns null.
    return Preconditions.checkNotNullFromProvides(module.provideSmsRepository(smsRemoteDataSource));
  }
}
