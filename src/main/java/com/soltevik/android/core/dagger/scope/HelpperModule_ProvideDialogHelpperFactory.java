/*
 * Supplies a DialogHelpper by calling HelpperModule.provideDialogHelpper, which takes no inputs,
 * and rejects a null result with a NullPointerException. Each get() calls the module again, so
 * whether callers share one instance is decided by the module or by a wrapper.
 */
package com.soltevik.android.core.dagger.scope;

import com.soltevik.android.core.ui.dialog.DialogHelpper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HelpperModule_ProvideDialogHelpperFactory implements Factory<DialogHelpper> {
  private final HelpperModule module;

  public HelpperModule_ProvideDialogHelpperFactory(HelpperModule module) {
    this.module = module;
  }

  @Override
  public DialogHelpper get() {
    return provideDialogHelpper(module);
  }

  public static HelpperModule_ProvideDialogHelpperFactory create(HelpperModule module) {
    return new HelpperModule_ProvideDialogHelpperFactory(module);
  }

  public static DialogHelpper provideDialogHelpper(HelpperModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideDialogHelpper());
  }
}
