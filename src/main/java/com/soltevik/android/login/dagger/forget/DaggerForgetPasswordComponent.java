/*
 * Dagger component that injects ForgetPasswordActivity with an SmsViewModel. Each injection builds
 * a fresh chain: the Retrofit from CoreComponent feeds the SMS service, then SmsRemoteDataSource,
 * SmsRepository and the view model, with nothing cached between calls. The builder must be given a
 * CoreComponent before build(), and build() creates the SmsRepositoryModule itself.
 */
package com.soltevik.android.login.dagger.forget;

import com.soltevik.android.core.dagger.CoreComponent;
import com.soltevik.android.core.dagger.sms.SmsRepositoryModule;
import com.soltevik.android.core.dagger.sms.SmsRepositoryModule_ProvideSmsRepositoryFactory;
import com.soltevik.android.core.dagger.sms.SmsRepositoryModule_ProvideSmsSourceFactory;
import com.soltevik.android.core.data.service.SmsService;
import com.soltevik.android.core.feature.sms.SmsRemoteDataSource;
import com.soltevik.android.core.feature.sms.SmsRepository;
import com.soltevik.android.login.ui.activity.ForgetPasswordActivity;
import com.soltevik.android.login.ui.activity.ForgetPasswordActivity_MembersInjector;
import com.soltevik.android.login.ui.viewmodel.SmsViewModel;

import dagger.internal.Preconditions;

public final class DaggerForgetPasswordComponent implements ForgetPasswordComponent {
  /**
   * Module instance handed to the provide methods. It is only created in Builder.build, never
   * passed in by a caller.
   */
  private final SmsRepositoryModule smsRepositoryModule;

  private final CoreComponent coreComponent;

  private final DaggerForgetPasswordComponent forgetPasswordComponent = this;

  private DaggerForgetPasswordComponent(
      SmsRepositoryModule smsRepositoryModuleParam, CoreComponent coreComponentParam) {

    this.smsRepositoryModule = smsRepositoryModuleParam;
    this.coreComponent = coreComponentParam;
  }

  public static ForgetPasswordComponent.Builder builder() {
    return new Builder();
  }

  private SmsService smsService() {
    // checkNotNullFromComponent throws if CoreComponent returns null for Retrofit, so that gap
    // surfaces at injection time instead of on the first SMS request.
    return SmsRepositoryModule_ProvideSmsSourceFactory.provideSmsSource(
        smsRepositoryModule, Preconditions.checkNotNullFromComponent(coreComponent.provideRetrofit()));
  }

  private SmsRemoteDataSource smsRemoteDataSource() {
    return new SmsRemoteDataSource(smsService());
  }

  private SmsRepository smsRepository() {
    return SmsRepositoryModule_ProvideSmsRepositoryFactory.provideSmsRepository(
        smsRepositoryModule, smsRemoteDataSource());
  }

  private SmsViewModel smsViewModel() {
    return new SmsViewModel(smsRepository());
  }

  @Override
  public void inject(ForgetPasswordActivity target) {
    injectForgetPasswordActivity(target);
  }

  private ForgetPasswordActivity injectForgetPasswordActivity(ForgetPasswordActivity instance) {
    // smsViewModel() runs on each call, so injecting the same activity twice gives it a new view
    // model and repository.
    ForgetPasswordActivity_MembersInjector.injectViewModel(instance, smsViewModel());
    return instance;
  }

  private static final class Builder implements ForgetPasswordComponent.Builder {
    private CoreComponent coreComponent;

    @Override
    public Builder coreComponent(CoreComponent coreComponentParam) {
      // A null CoreComponent is rejected here with a NullPointerException instead of at build
      // time.
      this.coreComponent = Preconditions.checkNotNull(coreComponentParam);
      return this;
    }

    @Override
    public ForgetPasswordComponent build() {
      // Throws IllegalStateException if coreComponent() was never called on this builder.
      Preconditions.checkBuilderRequirement(coreComponent, CoreComponent.class);
      return new DaggerForgetPasswordComponent(new SmsRepositoryModule(), coreComponent);
    }
  }
}
