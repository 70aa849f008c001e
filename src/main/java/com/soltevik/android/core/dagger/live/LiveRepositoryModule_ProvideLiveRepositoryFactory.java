/*
 * Supplies the LiveRepository binding, which combines two sources. get() resolves a
 * LiveRemoteDataSource and an AnchorRemoteSource from their providers, then passes both to the
 * module. A null repository fails with a NullPointerException. Nothing is cached here, so any
 * sharing of the repository depends on a provider that wraps this factory.
 */
package com.soltevik.android.core.dagger.live;

import com.soltevik.android.core.feature.live.AnchorRemoteSource;
import com.soltevik.android.core.feature.live.LiveRemoteDataSource;
import com.soltevik.android.core.feature.live.LiveRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LiveRepositoryModule_ProvideLiveRepositoryFactory implements Factory<LiveRepository> {
  private final LiveRepositoryModule module;

  private final Provider<LiveRemoteDataSource> liveRemoteDataSourceProvider;

  private final Provider<AnchorRemoteSource> anchorRemoteSourceProvider;

  public LiveRepositoryModule_ProvideLiveRepositoryFactory(LiveRepositoryModule module,
      Provider<LiveRemoteDataSource> liveRemoteDataSourceProvider,
      Provider<AnchorRemoteSource> anchorRemoteSourceProvider) {
    this.module = module;
    this.liveRemoteDataSourceProvider = liveRemoteDataSourceProvider;
    this.anchorRemoteSourceProvider = anchorRemoteSourceProvider;
  }

  @Override
  public LiveRepository get() {
    // Java evaluates the arguments left to right, so the live data source is resolved before the
    // anchor source. That order becomes visible only if building either source has side effects.
    return provideLiveRepository(module, liveRemoteDataSourceProvider.get(), anchorRemoteSourceProvider.get());
  }

  public static LiveRepositoryModule_ProvideLiveRepositoryFactory create(LiveRepositoryModule module,
      Provider<LiveRemoteDataSource> liveRemoteDataSourceProvider,
      Provider<AnchorRemoteSource> anchorRemoteSourceProvider) {
    return new LiveRepositoryModule_ProvideLiveRepositoryFactory(module, liveRemoteDataSourceProvider, anchorRemoteSourceProvider);
  }

  public static LiveRepository provideLiveRepository(LiveRepositoryModule instance,
      LiveRemoteDataSource liveRemoteDataSource, AnchorRemoteSource anchorRemoteSource) {
    // The static form accepts already-resolved sources, so callers holding both can skip the
    // providers. The non-null rule on the result still holds on that path.
    return Preconditions.checkNotNullFromProvides(instance.provideLiveRepository(liveRemoteDataSource, anchorRemoteSource));
  }
}
