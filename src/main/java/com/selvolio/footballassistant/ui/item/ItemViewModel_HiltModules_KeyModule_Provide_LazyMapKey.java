/*
 * Records ItemViewModel's fully qualified name as the lazy map key for the KeyModule entry.
 */
package com.selvolio.footballassistant.ui.item;

public final class ItemViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.selvolio.footballassistant.ui.item.ItemViewModel";

  static ItemViewModel keepFieldType;
}
