/*
 * Supplies a LiveDetailViewModelFactory on demand. get() fetches a LiveRepository and then a
 * LoginRepository from the two providers and passes both through the static helper to the module's
 * provideFactory. The static provideFactory can also be called directly with already resolved
 * repositories, as DaggerLiveDetailComponent does, so the provider objects are skipped.
 */
package com.soltevik.android.live.dagger.detail;

import com.soltevik.android.core.feature.live.LiveRepository;
import com.soltevik.android.core.feature.token.data.LoginRepository;
import com.soltevik.android.live.ui.vm.factory.LiveDetailViewModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LiveDetailModule_ProvideFactoryFactory implements Factory<LiveDetailViewModelFactory> {
  private final LiveDetailModule module;

  private final Provider<LiveRepository> liveRepositoryProvider;

  private final Provider<LoginRepository> loginRepositoryProvider;

  public LiveDetailModule_ProvideFactoryFactory(LiveDetailModule module,
      Provider<LiveRepository> liveRepositoryProvider, Provider<LoginRepository> loginRepositoryProvider) {
    this.module = module;
    this.liveRepositoryProvider = liveRepositoryProvider;
    this.loginRepositoryProvider = loginRepositoryProvider;
  }

  @Override
  public LiveDetailViewModelFactory get() {
    return provideFactory(module, liveRepositoryProvider.get(), loginRepositoryProvider.get());
  }

  public static LiveDetailModule_ProvideFactoryFactory create(LiveDetailModule module,
      Provider<LiveRepository> liveRepositoryProvider, Provider<LoginRepository> loginRepositoryProvider) {
    return new LiveDetailModule_ProvideFactoryFactory(module, liveRepositoryProvider, loginRepositoryProvider);
  }

  public static LiveDetailViewModelFactory provideFactory(LiveDetailModule instance,
      LiveRepository liveRepository, LoginRepository loginRepository) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null, so
    // callers never receive a null factory.
    return Preconditions.checkNotNullFromProvides(instance.provideFactory(liveRepository, loginRepository));
  }
}
