/*
 * Records AuthViewModel's fully qualified name as the lazy map key for the KeyModule entry.
 */
package com.selvolio.footballassistant.ui.auth;

public final class AuthViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.selvolio.footballassistant.ui.auth.AuthViewModel";

  static AuthViewModel keepFieldType;
}
