/*
 * Supplies a PayViewModel by passing a PayViewModelFactory to PayModule.provideViewModel. get()
 * fetches the factory from its provider and delegates to the static provideViewModel, which can
 * also be called with a factory already in hand.
 */
package com.soltevik.android.order.dagger;

import com.soltevik.android.order.ui.vm.PayViewModel;
import com.soltevik.android.order.ui.vm.factory.PayViewModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PayModule_ProvideViewModelFactory implements Factory<PayViewModel> {
  private final PayModule module;

  private final Provider<PayViewModelFactory> factoryProvider;

  public PayModule_ProvideViewModelFactory(PayModule module,
      Provider<PayViewModelFactory> factoryProvider) {
    this.module = module;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public PayViewModel get() {
    // A factory is requested from the provider on each call before the module builds the view
    // model.
    return provideViewModel(module, factoryProvider.get());
  }

  public static PayModule_ProvideViewModelFactory create(PayModule module,
      Provider<PayViewModelFactory> factoryProvider) {
    return new PayModule_ProvideViewModelFactory(module, factoryProvider);
  }

  public static PayViewModel provideViewModel(PayModule instance, PayViewModelFactory factory) {
    // Throws a NullPointerException if the module's provideViewModel returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideViewModel(factory));
  }
}
