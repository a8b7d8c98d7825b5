/*
 * Builds CompetitionViewModel instances for Dagger from a Context provider and a
 * FootballAssistantApi provider. create stores both providers, and get reads one value from each
 * and hands them to newInstance, which calls the constructor.
 */
package com.selvolio.footballassistant.ui.competition;

import android.content.Context;

import com.selvolio.footballassistant.api.FootballAssistantApi;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CompetitionViewModel_Factory implements Factory<CompetitionViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<FootballAssistantApi> apiProvider;

  private CompetitionViewModel_Factory(Provider<Context> contextProvider,
      Provider<FootballAssistantApi> apiProvider) {
    this.contextProvider = contextProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public CompetitionViewModel get() {
    // The providers are queried again on every call, so each call yields a new view model. The
    // dependencies may still be shared if the providers cache them.
    return newInstance(contextProvider.get(), apiProvider.get());
  }

  public static CompetitionViewModel_Factory create(Provider<Context> contextProvider,
      Provider<FootballAssistantApi> apiProvider) {
    return new CompetitionViewModel_Factory(contextProvider, apiProvider);
  }

  /**
   * Used by get, and usable directly when the Context and API are already available.
   */
  public static CompetitionViewModel newInstance(Context context, FootballAssistantApi api) {
    return new CompetitionViewModel(context, api);
  }
}
