/*
 * Wires a DownloadService with its two fields. The Builder collects a required CoreComponent, a
 * required DownloadService and an optional DownloadHelpperModule, then constructs the component.
 * initialize() chains the providers: Retrofit comes from the CoreComponent, the DownloadApiService
 * is built from Retrofit, and the DownloadHelpper is built from that service. Both the API service
 * and the helper are memoized for the lifetime of this component. inject() then writes the helper
 * and a version File into the given service.
 */
package com.soltevik.android.core.dagger.download;

import com.soltevik.android.core.dagger.CoreComponent;
import com.soltevik.android.core.download.DownloadApiService;
import com.soltevik.android.core.download.DownloadHelpper;
import com.soltevik.android.core.download.DownloadHelpperModule;
import com.soltevik.android.core.download.DownloadHelpperModule_ProvideDownloadApiServiceFactory;
import com.soltevik.android.core.download.DownloadHelpperModule_ProvideDownloadHelpperFactory;
import com.soltevik.android.core.download.DownloadService;
import com.soltevik.android.core.download.DownloadService_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.io.File;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DaggerDownloadComponent implements DownloadComponent {
  private final DaggerDownloadComponent downloadComponent = this;

  private Provider<Retrofit> provideRetrofitProvider;

  private Provider<DownloadApiService> provideDownloadApiServiceProvider;

  private Provider<DownloadHelpper> provideDownloadHelpperProvider;

  /**
   * The same DownloadService given to the builder acts as the context for building the version
   * file path. It is distinct from the service passed to inject().
   */
  private final DownloadService context;

  private DaggerDownloadComponent(DownloadHelpperModule downloadHelpperModuleParam,
      CoreComponent coreComponentParam, DownloadService contextParam) {
      this.context = contextParam;
      initialize(downloadHelpperModuleParam, coreComponentParam, contextParam);

  }

  public static DownloadComponent.Builder builder() {
    return new DaggerDownloadComponent.Builder();
  }

  /**
   * This path is not memoized, so every injection asks the module for a new File.
   */
  private File file() {
    return DownloadModule_ProvideNewVersionFilePathFactory.provideNewVersionFilePath(context);
  }

  /**
   * The order matters: each provider is created from the one assigned just before it, so
   * reordering these lines would pass null providers into the factories.
   */
  private void initialize(final DownloadHelpperModule downloadHelpperModuleParam,
      final CoreComponent coreComponentParam, final DownloadService contextParam) {
    this.provideRetrofitProvider = new CoreComponentRetrofitProvider(coreComponentParam);
    // DoubleCheck runs the wrapped factory at most once and returns the same DownloadApiService on
    // every later get(), even across threads.
    this.provideDownloadApiServiceProvider = DoubleCheck.provider(DownloadHelpperModule_ProvideDownloadApiServiceFactory.create(downloadHelpperModuleParam, provideRetrofitProvider));
    this.provideDownloadHelpperProvider = DoubleCheck.provider(DownloadHelpperModule_ProvideDownloadHelpperFactory.create(downloadHelpperModuleParam, provideDownloadApiServiceProvider));
  }

  @Override
  public void inject(DownloadService service) {
    injectDownloadService(service);
  }

  private DownloadService injectDownloadService(DownloadService instance) {
    // The first injection triggers the whole chain (Retrofit, then the API service, then the
    // helper). Later injections through this component reuse the cached helper.
    DownloadService_MembersInjector.injectDownloadHelpper(instance, provideDownloadHelpperProvider.get());
    DownloadService_MembersInjector.injectVersionFile(instance, file());
    return instance;
  }

  private static final class Builder implements DownloadComponent.Builder {
    private DownloadHelpperModule downloadHelpperModule;

    private CoreComponent coreComponent;

    private DownloadService context;

    @Override
    public DaggerDownloadComponent.Builder downloadHelpperModule(
        DownloadHelpperModule downloadHelpperModule) {
      this.downloadHelpperModule = Preconditions.checkNotNull(downloadHelpperModule);
      return this;
    }

    @Override
    public DaggerDownloadComponent.Builder coreComponent(CoreComponent coreComponent) {
      this.coreComponent = Preconditions.checkNotNull(coreComponent);
      return this;
    }

    @Override
    public DaggerDownloadComponent.Builder context(DownloadService context) {
      this.context = Preconditions.checkNotNull(context);
      return this;
    }

    @Override
    public DownloadComponent build() {
      // A missing CoreComponent or context raises IllegalStateException here. The module alone has
      // a default and is created with its no-argument constructor when it was not set.
      Preconditions.checkBuilderRequirement(coreComponent, CoreComponent.class);
      if (downloadHelpperModule == null) {
        this.downloadHelpperModule = new DownloadHelpperModule();
      }
      Preconditions.checkBuilderRequirement(context, DownloadService.class);
      return new DaggerDownloadComponent(downloadHelpperModule, coreComponent, context);
    }
  }

  private static final class CoreComponentRetrofitProvider implements Provider<Retrofit> {
    private final CoreComponent coreComponent;

    CoreComponentRetrofitProvider(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public Retrofit get() {
      // Retrofit is fetched from the CoreComponent on every call, and a null value raises
      // NullPointerException. Caching happens only in the DoubleCheck wrapper around the API
      // service.
      return Preconditions.checkNotNullFromComponent(coreComponent.provideRetrofit());
    }
  }
}
