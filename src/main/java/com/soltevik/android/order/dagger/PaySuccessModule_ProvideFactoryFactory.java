/*
 * Supplies a PaySuccessViewModelFactory by giving a UserRepository to
 * PaySuccessModule.provideFactory. DaggerPaySuccessComponent uses the static provideFactory with
 * the repository taken from CoreComponent. The provider-based get() path is the alternative for
 * callers that hold a Provider.
 */
package com.soltevik.android.order.dagger;

import com.soltevik.android.core.feature.user.UserRepository;
import com.soltevik.android.order.ui.vm.factory.PaySuccessViewModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PaySuccessModule_ProvideFactoryFactory implements Factory<PaySuccessViewModelFactory> {
  private final PaySuccessModule module;

  private final Provider<UserRepository> userRepositoryProvider;

  public PaySuccessModule_ProvideFactoryFactory(PaySuccessModule module,
      Provider<UserRepository> userRepositoryProvider) {
    this.module = module;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public PaySuccessViewModelFactory get() {
    // The repository provider is consulted on every call, so each result is built from whatever
    // repository it returns at that moment.
    return provideFactory(module, userRepositoryProvider.get());
  }

  public static PaySuccessModule_ProvideFactoryFactory create(PaySuccessModule module,
      Provider<UserRepository> userRepositoryProvider) {
    return new PaySuccessModule_ProvideFactoryFactory(module, userRepositoryProvider);
  }

  public static PaySuccessViewModelFactory provideFactory(PaySuccessModule instance,
      UserRepository userRepository) {
    // A null result from the module becomes a NullPointerException here, so the component never
    // injects a null factory.
    return Preconditions.checkNotNullFromProvides(instance.provideFactory(userRepository));
  }
}
