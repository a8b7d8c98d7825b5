/*
 * Supplies UpdateManager instances to Dagger from three providers: an Android Context, the API
 * client and UpdatePreferences. get reads each provider and hands the values to newInstance, which
 * calls the constructor. create and newInstance let callers build either the factory or the
 * manager directly without going through a provider.
 */
package com.selvolio.footballassistant.update;

import android.content.Context;

import com.selvolio.footballassistant.api.FootballAssistantApi;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class UpdateManager_Factory implements Factory<UpdateManager> {
  private final Provider<Context> contextProvider;

  private final Provider<FootballAssistantApi> apiProvider;

  private final Provider<UpdatePreferences> preferencesProvider;

  private UpdateManager_Factory(Provider<Context> contextProvider,
      Provider<FootballAssistantApi> apiProvider, Provider<UpdatePreferences> preferencesProvider) {
    this.contextProvider = contextProvider;
    this.apiProvider = apiProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public UpdateManager get() {
    // Providers are read in constructor order (context, API, preferences), and afresh on every
    // get.
    return newInstance(contextProvider.get(), apiProvider.get(), preferencesProvider.get());
  }

  public static UpdateManager_Factory create(Provider<Context> contextProvider,
      Provider<FootballAssistantApi> apiProvider,
      Provider<UpdatePreferences> preferencesProvider) {
    return new UpdateManager_Factory(contextProvider, apiProvider, preferencesProvider);
  }

  public static UpdateManager newInstance(Context context, FootballAssistantApi api,
      UpdatePreferences preferences) {
    return new UpdateManager(context, api, preferences);
  }
}
