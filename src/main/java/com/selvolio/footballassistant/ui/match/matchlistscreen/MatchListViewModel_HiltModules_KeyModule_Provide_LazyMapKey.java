/*
 * Gives the boolean key binding its lazy map key, MatchListViewModel's fully qualified class name
 * as a string.
 */
package com.selvolio.footballassistant.ui.match.matchlistscreen;

public final class MatchListViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static MatchListViewModel keepFieldType;

  public static String lazyClassKeyName = "com.selvolio.footballassistant.ui.match.matchlistscreen.MatchListViewModel";
}
