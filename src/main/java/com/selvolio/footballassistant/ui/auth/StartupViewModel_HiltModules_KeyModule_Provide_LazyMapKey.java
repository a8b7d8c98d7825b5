/*
 * Records StartupViewModel's fully qualified name as the lazy map key for the KeyModule entry.
 */
package com.selvolio.footballassistant.ui.auth;

public final class StartupViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.selvolio.footballassistant.ui.auth.StartupViewModel";

  static StartupViewModel keepFieldType;
}
