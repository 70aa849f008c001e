/*
 * Adapts SpaceDetailModule.provideFactory to Dagger's Factory interface, so a
 * SpaceDetailViewModelFactory can be obtained either lazily through get(), which pulls a
 * repository and a TagDataUserCase from its providers, or directly through the static
 * provideFactory with ready-made arguments. Both paths go through the same null check on the
 * module's result.
 */
package com.soltevik.android.homeart.dagger.space;

import com.soltevik.android.core.feature.arthome.ArtHomeRepository;
import com.soltevik.android.homeart.domain.TagDataUserCase;
import com.soltevik.android.homeart.ui.viewmodel.factory.SpaceDetailViewModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SpaceDetailModule_ProvideFactoryFactory implements Factory<SpaceDetailViewModelFactory> {
  private final SpaceDetailModule module;

  private final Provider<ArtHomeRepository> artHomeRepositoryProvider;

  private final Provider<TagDataUserCase> tagDataUserCaseProvider;

  public SpaceDetailModule_ProvideFactoryFactory(SpaceDetailModule module,
      Provider<ArtHomeRepository> artHomeRepositoryProvider,
      Provider<TagDataUserCase> tagDataUserCaseProvider) {
    this.module = module;
    this.artHomeRepositoryProvider = artHomeRepositoryProvider;
    this.tagDataUserCaseProvider = tagDataUserCaseProvider;
  }

  @Override
  public SpaceDetailViewModelFactory get() {
    // Providers are read on each call and nothing is cached, so every get() asks the module again
    // with freshly provided dependencies.
    return provideFactory(module, artHomeRepositoryProvider.get(), tagDataUserCaseProvider.get());
  }

  public static SpaceDetailModule_ProvideFactoryFactory create(SpaceDetailModule module,
      Provider<ArtHomeRepository> artHomeRepositoryProvider,
      Provider<TagDataUserCase> tagDataUserCaseProvider) {
    return new SpaceDetailModule_ProvideFactoryFactory(module, artHomeRepositoryProvider, tagDataUserCaseProvider);
  }

  public static SpaceDetailViewModelFactory provideFactory(SpaceDetailModule instance,
      ArtHomeRepository artHomeRepository, TagDataUserCase tagDataUseCase) {
    // A null return from the module method throws NullPointerException instead of reaching the
    // caller.
    return Preconditions.checkNotNullFromProvides(instance.provideFactory(artHomeRepository, tagDataUseCase));
  }
}
