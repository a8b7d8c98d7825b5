/*
 * Supplies TeamViewModel instances to Dagger from two providers, an Android Context and the API
 * client; get reads both and passes them, in that order, to newInstance, which calls the
 * constructor.
 */
package com.selvolio.footballassistant.ui.team;

import android.content.Context;

import com.selvolio.footballassistant.api.FootballAssistantApi;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class TeamViewModel_Factory implements Factory<TeamViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<FootballAssistantApi> apiProvider;

  private TeamViewModel_Factory(Provider<Context> contextProvider,
      Provider<FootballAssistantApi> apiProvider) {
    this.contextProvider = contextProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public TeamViewModel get() {
    // Context is read before the API on every call, and both providers are queried again for each
    // new view model.
    return newInstance(contextProvider.get(), apiProvider.get());
  }

  public static TeamViewModel_Factory create(Provider<Context> contextProvider,
      Provider<FootballAssistantApi> apiProvider) {
    return new TeamViewModel_Factory(contextProvider, apiProvider);
  }

  public static TeamViewModel newInstance(Context context, FootballAssistantApi api) {
    return new TeamViewModel(context, api);
  }
}
