/*
 * Builds ItemViewModel instances for Dagger from a Context provider and a FootballAssistantApi
 * provider. create keeps both providers, and get fetches one value from each and forwards them to
 * newInstance, which invokes the constructor.
 */
package com.selvolio.footballassistant.ui.item;

import android.content.Context;

import com.selvolio.footballassistant.api.FootballAssistantApi;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ItemViewModel_Factory implements Factory<ItemViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<FootballAssistantApi> apiProvider;

  private ItemViewModel_Factory(Provider<Context> contextProvider,
      Provider<FootballAssistantApi> apiProvider) {
    this.contextProvider = contextProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public ItemViewModel get() {
    // Providers are asked again on every call, so each call returns a separate view model.
    return newInstance(contextProvider.get(), apiProvider.get());
  }

  public static ItemViewModel_Factory create(Provider<Context> contextProvider,
      Provider<FootballAssistantApi> apiProvider) {
    return new ItemViewModel_Factory(contextProvider, apiProvider);
  }

  /**
   * Direct construction path that get uses, and that callers with the dependencies in hand can
   * call too.
   */
  public static ItemViewModel newInstance(Context context, FootballAssistantApi api) {
    return new ItemViewModel(context, api);
  }
}
