/*
 * Injects three fields of a PaySuccessActivity for Dagger: the view model, a VoucherAdapter and a
 * GridLayoutManager, each from its own provider. injectMembers resolves the providers in that
 * fixed order. It passes each value to a matching static setter that assigns the field directly,
 * so those fields must be reachable from this package.
 */
package com.soltevik.android.order.ui.activity;

import androidx.recyclerview.widget.GridLayoutManager;

import com.soltevik.android.order.ui.adapter.VoucherAdapter;
import com.soltevik.android.order.ui.vm.PaySuccessViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaySuccessActivity_MembersInjector implements MembersInjector<PaySuccessActivity> {
  private final Provider<PaySuccessViewModel> viewModelProvider;

  private final Provider<VoucherAdapter> adapterProvider;

  private final Provider<GridLayoutManager> layoutManagerProvider;

  /**
   * The three providers are only kept here, and nothing is obtained from them until injectMembers
   * is called.
   */
  public PaySuccessActivity_MembersInjector(Provider<PaySuccessViewModel> viewModelProvider,
      Provider<VoucherAdapter> adapterProvider, Provider<GridLayoutManager> layoutManagerProvider) {
    this.viewModelProvider = viewModelProvider;
    this.adapterProvider = adapterProvider;
    this.layoutManagerProvider = layoutManagerProvider;
  }

  public static MembersInjector<PaySuccessActivity> create(
      Provider<PaySuccessViewModel> viewModelProvider,
      Provider<VoucherAdapter> adapterProvider,
      Provider<GridLayoutManager> layoutManagerProvider) {
    return new PaySuccessActivity_MembersInjector(viewModelProvider, adapterProvider, layoutManagerProvider);
  }

  @Override
  public void injectMembers(PaySuccessActivity instance) {
    // The get() calls run on every injection, so injecting the same activity twice replaces all
    // three fields with whatever the providers return at that time.
    injectViewModel(instance, viewModelProvider.get());
    injectAdapter(instance, adapterProvider.get());
    injectLayoutManager(instance, layoutManagerProvider.get());
  }

  public static void injectViewModel(PaySuccessActivity instance, PaySuccessViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectAdapter(PaySuccessActivity instance, VoucherAdapter adapter) {
    instance.adapter = adapter;
  }

  public static void injectLayoutManager(PaySuccessActivity instance,
      GridLayoutManager layoutManager) {
    instance.layoutManager = layoutManager;
  }
}
