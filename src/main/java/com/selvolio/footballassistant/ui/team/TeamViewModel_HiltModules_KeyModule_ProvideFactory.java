/*
 * Wraps KeyModule's constant true for TeamViewModel as a Dagger Factory; get and provide both
 * forward to KeyModule.provide.
 */
package com.selvolio.footballassistant.ui.team;

import dagger.internal.Factory;

public final class TeamViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static TeamViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return TeamViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Initialized on the first call to create, giving one shared factory to all callers.
   */
  private static final class InstanceHolder {
    static final TeamViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TeamViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
