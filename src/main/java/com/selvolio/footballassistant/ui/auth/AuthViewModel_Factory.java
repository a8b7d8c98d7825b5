/*
 * Builds AuthViewModel instances for Dagger from three providers: an Android Context, the
 * FootballAssistantApi and the SessionManager. create stores the providers. get pulls one value
 * from each provider, in constructor order, and passes them to newInstance, which calls the
 * constructor directly.
 */
package com.selvolio.footballassistant.ui.auth;

import android.content.Context;

import com.selvolio.footballassistant.api.FootballAssistantApi;
import com.selvolio.footballassistant.data.SessionManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AuthViewModel_Factory implements Factory<AuthViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<FootballAssistantApi> apiProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private AuthViewModel_Factory(Provider<Context> contextProvider,
      Provider<FootballAssistantApi> apiProvider,
      Provider<SessionManager> sessionManagerProvider) {
    this.contextProvider = contextProvider;
    this.apiProvider = apiProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  @Override
  public AuthViewModel get() {
    // Each call asks every provider again and returns a new view model. Whether the dependencies
    // are shared between calls depends on how those providers are scoped.
    return newInstance(contextProvider.get(), apiProvider.get(), sessionManagerProvider.get());
  }

  public static AuthViewModel_Factory create(Provider<Context> contextProvider,
      Provider<FootballAssistantApi> apiProvider,
      Provider<SessionManager> sessionManagerProvider) {
    return new AuthViewModel_Factory(contextProvider, apiProvider, sessionManagerProvider);
  }

  /**
   * Builds the view model straight from dependencies the caller already holds, with no providers
   * involved.
   */
  public static AuthViewModel newInstance(Context context, FootballAssistantApi api,
      SessionManager sessionManager) {
    return new AuthViewModel(context, api, sessionManager);
  }
}
