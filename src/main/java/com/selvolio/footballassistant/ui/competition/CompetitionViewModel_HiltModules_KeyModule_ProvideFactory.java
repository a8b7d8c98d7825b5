/*
 * Exposes KeyModule's constant true as a Dagger Factory. create always returns the one shared
 * instance kept in a nested holder class. The JVM initialises that holder only on first access to
 * create, and get and provide both delegate to KeyModule.provide.
 */
package com.selvolio.footballassistant.ui.competition;

import dagger.internal.Factory;

public final class CompetitionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Autoboxes the primitive result to satisfy Factory<Boolean>.
    return provide();
  }

  public static CompetitionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CompetitionViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final CompetitionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CompetitionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
