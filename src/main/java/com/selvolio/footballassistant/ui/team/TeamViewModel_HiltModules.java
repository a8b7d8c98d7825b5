/*
 * Registers TeamViewModel in two Dagger class-keyed maps, BindsModule exposing it as a ViewModel
 * and KeyModule storing a boolean under the same key.
 */
package com.selvolio.footballassistant.ui.team;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class TeamViewModel_HiltModules {
  private TeamViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(TeamViewModel.class)
    public abstract ViewModel binds(TeamViewModel viewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(TeamViewModel.class)
    public static boolean provide() {
      // A constant; only the presence of the entry carries meaning.
      return true;
    }
  }
}
