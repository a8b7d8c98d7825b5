/*
 * Records CompetitionViewModel's fully qualified name as the lazy map key used for the BindsModule
 * binding.
 */
package com.selvolio.footballassistant.ui.competition;

public final class CompetitionViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.selvolio.footballassistant.ui.competition.CompetitionViewModel";

  static CompetitionViewModel keepFieldType;
}
