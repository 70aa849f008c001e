/*
 * Supplies a ToastHelpper by calling HelpperModule.provideToastHelpper, which takes no inputs, and
 * turns a null result into a NullPointerException. Nothing is cached, so each get() reaches the
 * module again.
 */
package com.soltevik.android.core.dagger.scope;

import com.soltevik.android.core.ui.toast.ToastHelpper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HelpperModule_ProvideToastHelpperFactory implements Factory<ToastHelpper> {
  private final HelpperModule module;

  public HelpperModule_ProvideToastHelpperFactory(HelpperModule module) {
    this.module = module;
  }

  @Override
  public ToastHelpper get() {
    return provideToastHelpper(module);
  }

  public static HelpperModule_ProvideToastHelpperFactory create(HelpperModule module) {
    return new HelpperModule_ProvideToastHelpperFactory(module);
  }

  public static ToastHelpper provideToastHelpper(HelpperModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideToastHelpper());
  }
}
