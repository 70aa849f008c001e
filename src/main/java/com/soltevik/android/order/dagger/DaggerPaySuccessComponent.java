/*
 * Injects a PaySuccessActivity's dependencies. The Builder collects a CoreComponent and a
 * PaySuccessModule, and build() fails if either is missing. inject() then fills the activity's
 * view model, voucher adapter and grid layout manager through the module's provider methods. The
 * view model comes from a view model factory, which takes the user repository exposed by the
 * CoreComponent. Nothing is cached, so every inject call builds new instances of all three.
 */
package com.soltevik.android.order.dagger;

import com.soltevik.android.core.dagger.CoreComponent;
import com.soltevik.android.order.ui.activity.PaySuccessActivity;
import com.soltevik.android.order.ui.activity.PaySuccessActivity_MembersInjector;
import com.soltevik.android.order.ui.vm.PaySuccessViewModel;
import com.soltevik.android.order.ui.vm.factory.PaySuccessViewModelFactory;

import dagger.internal.Preconditions;

public final class DaggerPaySuccessComponent implements PaySuccessComponent {
  private final PaySuccessModule paySuccessModule;

  private final CoreComponent coreComponent;

  private final DaggerPaySuccessComponent paySuccessComponent = this;

  /**
   * Private, so instances come only from Builder.build(), which has already checked that both
   * arguments are set.
   */
  private DaggerPaySuccessComponent(PaySuccessModule paySuccessModuleParam,
      CoreComponent coreComponentParam) {
    this.paySuccessModule = paySuccessModuleParam;
    this.coreComponent = coreComponentParam;


  }

  public static PaySuccessComponent.Builder builder() {
    return new DaggerPaySuccessComponent.Builder();
  }

  private PaySuccessViewModelFactory paySuccessViewModelFactory() {
    // checkNotNullFromComponent throws if the CoreComponent's provideUserRepository() returns
    // null, so a missing repository fails here rather than later inside the factory.
    return PaySuccessModule_ProvideFactoryFactory.provideFactory(paySuccessModule, Preconditions.checkNotNullFromComponent(coreComponent.provideUserRepository()));
  }

  private PaySuccessViewModel paySuccessViewModel() {
    // A new view model factory is built on every call, so no factory is shared between injections.
    return PaySuccessModule_ProvideViewModelFactory.provideViewModel(paySuccessModule, paySuccessViewModelFactory());
  }

  @Override
  public void inject(PaySuccessActivity activity) {
    injectPaySuccessActivity(activity);
  }

  /**
   * The view model is set first, then the adapter, then the layout manager. The returned instance
   * is the same object passed in, and inject() ignores it.
   */
  private PaySuccessActivity injectPaySuccessActivity(PaySuccessActivity instance) {
    PaySuccessActivity_MembersInjector.injectViewModel(instance, paySuccessViewModel());
    PaySuccessActivity_MembersInjector.injectAdapter(instance, PaySuccessModule_ProvideVoucherAdapterFactory.provideVoucherAdapter(paySuccessModule));
    PaySuccessActivity_MembersInjector.injectLayoutManager(instance, PaySuccessModule_ProvideGridLayoutManagerFactory.provideGridLayoutManager(paySuccessModule));
    return instance;
  }

  /**
   * Both setters must be called before build(). Calling a setter twice keeps the last value.
   */
  private static final class Builder implements PaySuccessComponent.Builder {
    private PaySuccessModule paySuccessModule;

    private CoreComponent coreComponent;

    @Override
    public DaggerPaySuccessComponent.Builder coreComponent(CoreComponent coreComponent) {
      // Preconditions.checkNotNull throws a NullPointerException at once on a null argument,
      // instead of at build time.
      this.coreComponent = Preconditions.checkNotNull(coreComponent);
      return this;
    }

    @Override
    public DaggerPaySuccessComponent.Builder paySuccessModule(PaySuccessModule paySuccessModule) {
      this.paySuccessModule = Preconditions.checkNotNull(paySuccessModule);
      return this;
    }

    @Override
    public PaySuccessComponent build() {
      // Throws an IllegalStateException naming the missing class if this setter was never called.
      // CoreComponent is checked before PaySuccessModule.
      Preconditions.checkBuilderRequirement(coreComponent, CoreComponent.class);
      Preconditions.checkBuilderRequirement(paySuccessModule, PaySuccessModule.class);
      return new DaggerPaySuccessComponent(paySuccessModule, coreComponent);
    }
  }
}
