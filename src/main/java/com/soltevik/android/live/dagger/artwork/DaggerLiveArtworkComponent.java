/*
 * Sets up the live artwork component. Its builder requires a CoreComponent before build() succeeds
 * and accepts a LiveArtworkModule without keeping it. The CoreComponent is null-checked and passed
 * to the constructor, which stores nothing from it, so inject leaves the fragment unchanged.
 */
package com.soltevik.android.live.dagger.artwork;

import com.soltevik.android.core.dagger.CoreComponent;
import com.soltevik.android.live.ui.fragment.LiveArtworkFragment;

import dagger.internal.Preconditions;

public final class DaggerLiveArtworkComponent implements LiveArtworkComponent {
  private final DaggerLiveArtworkComponent liveArtworkComponent = this;

  private DaggerLiveArtworkComponent(CoreComponent coreComponentParam) {
  }

  public static LiveArtworkComponent.Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(LiveArtworkFragment fragment) {
  }

  private static final class Builder implements LiveArtworkComponent.Builder {
    private CoreComponent coreComponent;

    @Override
    public Builder coreComponent(CoreComponent coreComponent) {
      this.coreComponent = Preconditions.checkNotNull(coreComponent);
      return this;
    }

    @Deprecated
    @Override
    public Builder liveArtworkModule(LiveArtworkModule liveArtworkModule) {
      // The module is only null-checked and then dropped, so its state has no effect on the built
      // component.
      Preconditions.checkNotNull(liveArtworkModule);
      return this;
    }

    @Override
    public LiveArtworkComponent build() {
      // Throws IllegalStateException if coreComponent() was never called on this builder.
      Preconditions.checkBuilderRequirement(coreComponent, CoreComponent.class);
      return new DaggerLiveArtworkComponent(coreComponent);
    }
  }
}
