/*
 * Holds the lazy map key for the TeamViewModel ViewModel binding as a class-name string.
 */
package com.selvolio.footballassistant.ui.team;

public final class TeamViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static TeamViewModel keepFieldType;

  public static String lazyClassKeyName = "com.selvolio.footballassistant.ui.team.TeamViewModel";
}
