/*
 * Fills the viewModel field of a SpaceListActivity. Each injectMembers call takes one
 * SpaceListViewModel from the provider given to the constructor or to create, and assigns it
 * through injectViewModel.
 */
package com.soltevik.android.homeart.ui.activity;

import com.soltevik.android.homeart.ui.viewmodel.SpaceListViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SpaceListActivity_MembersInjector implements MembersInjector<SpaceListActivity> {
    private final Provider<SpaceListViewModel> viewModelProvider;

    public SpaceListActivity_MembersInjector(Provider<SpaceListViewModel> viewModelProvider) {
        this.viewModelProvider = viewModelProvider;
    }

    public static MembersInjector<SpaceListActivity> create(
            Provider<SpaceListViewModel> viewModelProvider) {
        return new SpaceListActivity_MembersInjector(viewModelProvider);
    }

    @Override
    public void injectMembers(SpaceListActivity instance) {
        injectViewModel(instance, viewModelProvider.get());
    }

    /**
     * This is a plain field write with no null check, so a null view model is stored as is.
     */
    public static void injectViewModel(SpaceListActivity instance, SpaceListViewModel viewModel) {
        instance.viewModel = viewModel;
    }
}
