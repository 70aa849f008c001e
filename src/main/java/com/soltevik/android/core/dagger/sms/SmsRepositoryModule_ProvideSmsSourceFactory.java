/*
 * Turns a Retrofit instance into an SmsService by calling SmsRepositoryModule.provideSmsSource on
 * each get(), using whatever Retrofit the provider returns at that moment.
 */
package com.soltevik.android.core.dagger.sms;

import com.soltevik.android.core.data.service.SmsService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class SmsRepositoryModule_ProvideSmsSourceFactory implements Factory<SmsService> {
  private final SmsRepositoryModule module;

  private final Provider<Retrofit> retrofitProvider;

  public SmsRepositoryModule_ProvideSmsSourceFactory(SmsRepositoryModule module,
                                                     Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SmsService get() {
    // Nothing is cached here: each call runs the module method again.
    return provideSmsSource(module, retrofitProvider.get());
  }

  public static SmsRepositoryModule_ProvideSmsSourceFactory create(SmsRepositoryModule module,
                                                                   Provider<Retrofit> retrofitProvider) {
    return new SmsRepositoryModule_ProvideSmsSourceFactory(module, retrofitProvider);
  }

  public static SmsService provideSmsSource(SmsRepositoryModule module, Retrofit retrofit) {
    // A null from provideSmsSource is rejected here with a NullPointerException instead of
    // reaching code that injects SmsService.
    return Preconditions.checkNotNullFromProvides(module.provideSmsSource(retrofit));
  }
}
