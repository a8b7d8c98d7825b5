/*
 * Adds ItemViewModel to two Dagger map multibindings keyed lazily by class. BindsModule maps the
 * key to the view model as a ViewModel, and KeyModule adds a constant true under the same key.
 */
package com.selvolio.footballassistant.ui.item;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ItemViewModel_HiltModules {
  private ItemViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ItemViewModel.class)
    public abstract ViewModel binds(ItemViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ItemViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
