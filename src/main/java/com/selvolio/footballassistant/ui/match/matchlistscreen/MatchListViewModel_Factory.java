/*
 * Supplies MatchListViewModel instances to Dagger by holding a provider of the API client and
 * handing its value to the view model constructor.
 */
package com.selvolio.footballassistant.ui.match.matchlistscreen;

import com.selvolio.footballassistant.api.FootballAssistantApi;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MatchListViewModel_Factory implements Factory<MatchListViewModel> {
  private final Provider<FootballAssistantApi> apiProvider;

  private MatchListViewModel_Factory(Provider<FootballAssistantApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public MatchListViewModel get() {
    // Each call asks the provider again, so every get builds a new view model with whatever API
    // instance the provider returns at that moment.
    return newInstance(apiProvider.get());
  }

  public static MatchListViewModel_Factory create(Provider<FootballAssistantApi> apiProvider) {
    return new MatchListViewModel_Factory(apiProvider);
  }

  public static MatchListViewModel newInstance(FootballAssistantApi api) {
    return new MatchListViewModel(api);
  }
}
