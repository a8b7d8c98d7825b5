/*
 * Exposes KeyModule's constant true as a Dagger Factory. create always hands back one shared
 * instance from a lazily initialised holder class, and get and provide both forward to
 * KeyModule.provide.
 */
package com.selvolio.footballassistant.ui.item;

import dagger.internal.Factory;

public final class ItemViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Autoboxes the primitive result to fit Factory<Boolean>.
    return provide();
  }

  public static ItemViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ItemViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final ItemViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ItemViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
