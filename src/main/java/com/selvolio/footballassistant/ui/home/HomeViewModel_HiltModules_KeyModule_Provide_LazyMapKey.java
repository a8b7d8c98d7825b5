/*
 * Records HomeViewModel's fully qualified name as the lazy map key for the KeyModule entry.
 */
package com.selvolio.footballassistant.ui.home;

public final class HomeViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.selvolio.footballassistant.ui.home.HomeViewModel";

  static HomeViewModel keepFieldType;
}
