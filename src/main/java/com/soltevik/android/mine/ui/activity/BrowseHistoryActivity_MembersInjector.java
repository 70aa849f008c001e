/*
 * Supplies a BrowseHistoryActivity with its HistoryViewModel. The provider given at construction
 * is read once per injectMembers call, and the result goes to the static injectHistoryViewModel,
 * which does the actual assignment. Components can skip the provider and call that static method
 * with an instance they already hold.
 */
package com.soltevik.android.mine.ui.activity;

import com.soltevik.android.mine.ui.viewmodel.HistoryViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BrowseHistoryActivity_MembersInjector implements MembersInjector<BrowseHistoryActivity> {
  private final Provider<HistoryViewModel> historyViewModelProvider;

  public BrowseHistoryActivity_MembersInjector(
      Provider<HistoryViewModel> historyViewModelProvider) {
    this.historyViewModelProvider = historyViewModelProvider;
  }

  public static MembersInjector<BrowseHistoryActivity> create(
      Provider<HistoryViewModel> historyViewModelProvider) {
    return new BrowseHistoryActivity_MembersInjector(historyViewModelProvider);
  }

  @Override
  public void injectMembers(BrowseHistoryActivity instance) {
    injectHistoryViewModel(instance, historyViewModelProvider.get());
  }

  public static void injectHistoryViewModel(BrowseHistoryActivity instance,
      HistoryViewModel historyViewModel) {
    // The field is assigned after the activity exists, so code in the activity that runs before
    // injection sees null.
    instance.historyViewModel = historyViewModel;
  }
}
