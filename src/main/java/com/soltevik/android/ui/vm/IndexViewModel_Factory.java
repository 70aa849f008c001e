/*
 * Supplies IndexViewModel instances that need no dependencies. create hands out one shared
 * factory, and each get() builds a fresh view model.
 */
package com.soltevik.android.ui.vm;

import dagger.internal.Factory;

public final class IndexViewModel_Factory implements Factory<IndexViewModel> {
  @Override
  public IndexViewModel get() {
    return newInstance();
  }

  public static IndexViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static IndexViewModel newInstance() {
    return new IndexViewModel();
  }

  /**
   * The holder class is first initialised when create() reads INSTANCE, and the JVM's class
   * initialisation guarantees a single factory.
   */
  private static final class InstanceHolder {
    private static final IndexViewModel_Factory INSTANCE = new IndexViewModel_Factory();
  }
}
