/*
 * Wires up the share dialog. It builds a chain of providers that runs from Retrofit to a URL
 * translator service, then a remote data source, then a repository. It uses that chain, together
 * with the WeChat, WeiBo and QQ managers from CoreComponent, to fill a ShareDialogFragment. A
 * Builder must receive a CoreComponent before build(), which creates the component and runs
 * initialize() once. The service and repository providers yield one instance per component, while
 * a fresh ShareViewModel is created on every inject call.
 */
package com.soltevik.android.core.dagger.share;

import com.soltevik.android.core.dagger.CoreComponent;
import com.soltevik.android.core.dagger.translator.UrlTranslatorModule;
import com.soltevik.android.core.dagger.translator.UrlTranslatorModule_ProvideServiceFactory;
import com.soltevik.android.core.dagger.translator.UrlTranslatorModule_ProvideUrlTranslatorRepositoryFactory;
import com.soltevik.android.core.data.service.UrlTranslatorService;
import com.soltevik.android.core.feature.translator.UrlTranslatorRemoteDataSource;
import com.soltevik.android.core.feature.translator.UrlTranslatorRemoteDataSource_Factory;
import com.soltevik.android.core.feature.translator.UrlTranslatorRepository;
import com.soltevik.android.core.ui.dialog.ShareDialogFragment;
import com.soltevik.android.core.ui.dialog.ShareDialogFragment_MembersInjector;
import com.soltevik.android.core.ui.vm.ShareViewModel;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DaggerShareComponent implements ShareComponent {
  private final DaggerShareComponent shareComponent = this;

  private Provider<Retrofit> provideRetrofitProvider;

  private Provider<UrlTranslatorService> provideServiceProvider;

  private Provider<UrlTranslatorRemoteDataSource> urlTranslatorRemoteDataSourceProvider;

  private Provider<UrlTranslatorRepository> provideUrlTranslatorRepositoryProvider;

  private final CoreComponent coreComponent;

  private DaggerShareComponent(UrlTranslatorModule urlTranslatorModuleParam,
      CoreComponent coreComponentParam) {
    this.coreComponent = coreComponentParam;
    initialize(urlTranslatorModuleParam, coreComponentParam);
  }

  public static ShareComponent.Builder builder() {
    return new Builder();
  }

  private ShareViewModel shareViewModel() {
    // The repository is this component's cached one. The WeChat manager is requested from
    // CoreComponent on each call and rejected with a NullPointerException if it is null.
    return new ShareViewModel(provideUrlTranslatorRepositoryProvider.get(), Preconditions.checkNotNullFromComponent(coreComponent.providerWeChatManager()));
  }

  private void initialize(final UrlTranslatorModule urlTranslatorModuleParam,
      final CoreComponent coreComponentParam) {
    // The order of these steps matters. Each provider is built from the field set on the line
    // before it, so reordering the lines would hand a still-null field to the next factory.
    this.provideRetrofitProvider = new com_soltevik_android_core_dagger_CoreComponent_provideRetrofit(coreComponentParam);
    // DoubleCheck makes the service be created once for this component and reused on later get()
    // calls.
    this.provideServiceProvider = DoubleCheck.provider(UrlTranslatorModule_ProvideServiceFactory.create(urlTranslatorModuleParam, provideRetrofitProvider));
    // This provider is not cached, but its only user is the cached repository provider below, so
    // it is asked only once per component.
    this.urlTranslatorRemoteDataSourceProvider = UrlTranslatorRemoteDataSource_Factory.create(provideServiceProvider);
    this.provideUrlTranslatorRepositoryProvider = DoubleCheck.provider(UrlTranslatorModule_ProvideUrlTranslatorRepositoryFactory.create(urlTranslatorModuleParam, urlTranslatorRemoteDataSourceProvider));
  }

  @Override
  public void inject(ShareDialogFragment shareDialogFragment) {
    injectShareDialogFragment(shareDialogFragment);
  }

  private ShareDialogFragment injectShareDialogFragment(ShareDialogFragment instance) {
    // Each injection gets a new ShareViewModel. The WeiBo and QQ managers come from CoreComponent
    // and must be non-null, or a NullPointerException is thrown.
    ShareDialogFragment_MembersInjector.injectShareViewModel(instance, shareViewModel());
    ShareDialogFragment_MembersInjector.injectWeiBoManager(instance, Preconditions.checkNotNullFromComponent(coreComponent.providerWeiBoManager()));
    ShareDialogFragment_MembersInjector.injectQqManager(instance, Preconditions.checkNotNullFromComponent(coreComponent.provideQQManager()));
    return instance;
  }

  private static final class Builder implements ShareComponent.Builder {
    private CoreComponent coreComponent;

    @Override
    public Builder coreComponent(CoreComponent coreComponent) {
      this.coreComponent = Preconditions.checkNotNull(coreComponent);
      return this;
    }

    @Override
    public ShareComponent build() {
      // build() throws an IllegalStateException if coreComponent() was never called. The
      // UrlTranslatorModule is always created here, so callers cannot supply their own.
      Preconditions.checkBuilderRequirement(coreComponent, CoreComponent.class);
      return new DaggerShareComponent(new UrlTranslatorModule(), coreComponent);
    }
  }

  private static final class com_soltevik_android_core_dagger_CoreComponent_provideRetrofit implements Provider<Retrofit> {
    private final CoreComponent coreComponent;

    com_soltevik_android_core_dagger_CoreComponent_provideRetrofit(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public Retrofit get() {
      // Asks CoreComponent for Retrofit on every get() and throws a NullPointerException if it
      // returns null.
      return Preconditions.checkNotNullFromComponent(coreComponent.provideRetrofit());
    }
  }
}
