/*
 * Fills the viewModel field of a SpaceListFragment. injectMembers takes one SpaceListViewModel
 * from the stored provider per call and passes it to injectViewModel, which writes the field.
 */
package com.soltevik.android.homeart.ui.fragment;

import com.soltevik.android.homeart.ui.viewmodel.SpaceListViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SpaceListFragment_MembersInjector implements MembersInjector<SpaceListFragment> {
    private final Provider<SpaceListViewModel> viewModelProvider;

    /**
     * Keeps the provider rather than a view model, so no view model is built until an injection
     * happens.
     */
    public SpaceListFragment_MembersInjector(Provider<SpaceListViewModel> viewModelProvider) {
        this.viewModelProvider = viewModelProvider;
    }

    public static MembersInjector<SpaceListFragment> create(
            Provider<SpaceListViewModel> viewModelProvider) {
        return new SpaceListFragment_MembersInjector(viewModelProvider);
    }

    @Override
    public void injectMembers(SpaceListFragment instance) {
        injectViewModel(instance, viewModelProvider.get());
    }

    public static void injectViewModel(SpaceListFragment instance,
            SpaceListViewModel viewModel) {
        instance.viewModel = viewModel;
    }
}
