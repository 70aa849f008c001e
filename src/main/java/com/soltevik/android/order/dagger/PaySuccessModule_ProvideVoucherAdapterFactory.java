/*
 * Supplies the VoucherAdapter injected into PaySuccessActivity by calling
 * PaySuccessModule.provideVoucherAdapter, which takes no arguments.
 */
package com.soltevik.android.order.dagger;

import com.soltevik.android.order.ui.adapter.VoucherAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PaySuccessModule_ProvideVoucherAdapterFactory implements Factory<VoucherAdapter> {
  private final PaySuccessModule module;

  public PaySuccessModule_ProvideVoucherAdapterFactory(PaySuccessModule module) {
    this.module = module;
  }

  @Override
  public VoucherAdapter get() {
    // No caching here, so every get() asks the module again.
    return provideVoucherAdapter(module);
  }

  public static PaySuccessModule_ProvideVoucherAdapterFactory create(PaySuccessModule module) {
    return new PaySuccessModule_ProvideVoucherAdapterFactory(module);
  }

  public static VoucherAdapter provideVoucherAdapter(PaySuccessModule instance) {
    // A null adapter from the module causes a NullPointerException here rather than later in the
    // activity.
    return Preconditions.checkNotNullFromProvides(instance.provideVoucherAdapter());
  }
}
