/*
 * Supplies a PaySuccessViewModel by passing a PaySuccessViewModelFactory to
 * PaySuccessModule.provideViewModel. DaggerPaySuccessComponent calls the static provideViewModel
 * with a freshly built factory. get() does the same, but fetches the factory from its provider.
 */
package com.soltevik.android.order.dagger;

import com.soltevik.android.order.ui.vm.PaySuccessViewModel;
import com.soltevik.android.order.ui.vm.factory.PaySuccessViewModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PaySuccessModule_ProvideViewModelFactory implements Factory<PaySuccessViewModel> {
  private final PaySuccessModule module;

  private final Provider<PaySuccessViewModelFactory> factoryProvider;

  public PaySuccessModule_ProvideViewModelFactory(PaySuccessModule module,
      Provider<PaySuccessViewModelFactory> factoryProvider) {
    this.module = module;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public PaySuccessViewModel get() {
    // The factory is fetched from the provider on each call, so no factory or view model is held
    // by this object.
    return provideViewModel(module, factoryProvider.get());
  }

  public static PaySuccessModule_ProvideViewModelFactory create(PaySuccessModule module,
      Provider<PaySuccessViewModelFactory> factoryProvider) {
    return new PaySuccessModule_ProvideViewModelFactory(module, factoryProvider);
  }

  public static PaySuccessViewModel provideViewModel(PaySuccessModule instance,
      PaySuccessViewModelFactory factory) {
    // checkNotNullFromProvides raises a NullPointerException if the module method returns null, so
    // no null view model reaches injection.
    return Preconditions.checkNotNullFromProvides(instance.provideViewModel(factory));
  }
}
