/*
 * Registers MatchListViewModel in two Dagger class-keyed maps, one binding the view model as a
 * ViewModel and one holding a boolean under the same key.
 */
package com.selvolio.footballassistant.ui.match.matchlistscreen;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class MatchListViewModel_HiltModules {
  private MatchListViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(MatchListViewModel.class)
    public abstract ViewModel binds(MatchListViewModel viewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(MatchListViewModel.class)
    public static boolean provide() {
      // A constant; only the presence of this map entry carries meaning.
      return true;
    }
  }
}
