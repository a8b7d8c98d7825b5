/*
 * Serves KeyModule's constant true through Dagger's Factory interface, with get and provide both
 * forwarding to KeyModule.provide.
 */
package com.selvolio.footballassistant.ui.match.matchlistscreen;

import dagger.internal.Factory;

public final class MatchListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MatchListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MatchListViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Built when create first touches it; JVM class initialization runs once, so all callers share
   * this single instance.
   */
  private static final class InstanceHolder {
    static final MatchListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MatchListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
