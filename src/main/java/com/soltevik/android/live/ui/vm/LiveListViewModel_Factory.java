/*
 * Builds LiveListViewModel objects that need both a LiveRepository and a LoginRepository. get
 * reads both providers on each call and forwards the values to newInstance in constructor order.
 */
package com.soltevik.android.live.ui.vm;

import com.soltevik.android.core.feature.live.LiveRepository;
import com.soltevik.android.core.feature.token.data.LoginRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LiveListViewModel_Factory implements Factory<LiveListViewModel> {
  private final Provider<LiveRepository> liveRepositoryProvider;

  private final Provider<LoginRepository> loginRepositoryProvider;

  public LiveListViewModel_Factory(Provider<LiveRepository> liveRepositoryProvider,
      Provider<LoginRepository> loginRepositoryProvider) {
    this.liveRepositoryProvider = liveRepositoryProvider;
    this.loginRepositoryProvider = loginRepositoryProvider;
  }

  @Override
  public LiveListViewModel get() {
    // Both providers are read anew on every call, so a change in what they supply reaches the next
    // view model built. The live repository is requested before the login repository.
    return newInstance(liveRepositoryProvider.get(), loginRepositoryProvider.get());
  }

  public static LiveListViewModel_Factory create(Provider<LiveRepository> liveRepositoryProvider,
      Provider<LoginRepository> loginRepositoryProvider) {
    return new LiveListViewModel_Factory(liveRepositoryProvider, loginRepositoryProvider);
  }

  public static LiveListViewModel newInstance(LiveRepository liveRepository,
      LoginRepository loginRepository) {
    return new LiveListViewModel(liveRepository, loginRepository);
  }
}
