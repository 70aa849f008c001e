/*
 * Fills the viewModel field of a BrandHomeActivity. injectMembers takes one BrandHomeViewModel
 * from the stored provider and passes it to the static injectViewModel, which a caller that
 * already holds a view model can also use directly.
 */
package com.soltevik.android.homeart.ui.activity;

import com.soltevik.android.homeart.ui.viewmodel.BrandHomeViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BrandHomeActivity_MembersInjector implements MembersInjector<BrandHomeActivity> {
    private final Provider<BrandHomeViewModel> viewModelProvider;

    public BrandHomeActivity_MembersInjector(Provider<BrandHomeViewModel> viewModelProvider) {
        this.viewModelProvider = viewModelProvider;
    }

    public static MembersInjector<BrandHomeActivity> create(
            Provider<BrandHomeViewModel> viewModelProvider) {
        return new BrandHomeActivity_MembersInjector(viewModelProvider);
    }

    @Override
    public void injectMembers(BrandHomeActivity instance) {
        // The provider is asked again on each injection, so whether activities share a view model
        // depends on how that provider was bound.
        injectViewModel(instance, viewModelProvider.get());
    }

    public static void injectViewModel(BrandHomeActivity instance, BrandHomeViewModel viewModel) {
        instance.viewModel = viewModel;
    }
}
