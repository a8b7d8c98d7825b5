/*
 * Adds CompetitionViewModel to two Dagger map multibindings keyed lazily by class. BindsModule
 * maps the key to the view model as a ViewModel, and KeyModule puts a constant true under that
 * same key.
 */
package com.selvolio.footballassistant.ui.competition;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CompetitionViewModel_HiltModules {
  private CompetitionViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(CompetitionViewModel.class)
    public abstract ViewModel binds(CompetitionViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(CompetitionViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
