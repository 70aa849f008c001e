/*
 * Supplies the GridLayoutManager that DaggerPaySuccessComponent injects into PaySuccessActivity.
 * It takes its value from PaySuccessModule.provideGridLayoutManager, which needs no dependencies.
 */
package com.soltevik.android.order.dagger;

import androidx.recyclerview.widget.GridLayoutManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PaySuccessModule_ProvideGridLayoutManagerFactory implements Factory<GridLayoutManager> {
  private final PaySuccessModule module;

  public PaySuccessModule_ProvideGridLayoutManagerFactory(PaySuccessModule module) {
    this.module = module;
  }

  @Override
  public GridLayoutManager get() {
    // Each get() calls into the module again; no instance is kept here.
    return provideGridLayoutManager(module);
  }

  public static PaySuccessModule_ProvideGridLayoutManagerFactory create(PaySuccessModule module) {
    return new PaySuccessModule_ProvideGridLayoutManagerFactory(module);
  }

  public static GridLayoutManager provideGridLayoutManager(PaySuccessModule instance) {
    // Throws a NullPointerException if the module returns null, so the activity never receives a
    // null layout manager.
    return Preconditions.checkNotNullFromProvides(instance.provideGridLayoutManager());
  }
}
