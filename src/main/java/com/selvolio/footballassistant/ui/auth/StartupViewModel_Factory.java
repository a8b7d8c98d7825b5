/*
 * Builds StartupViewModel instances for Dagger from a single SessionRestorer provider. create
 * wraps the provider, and get fetches a SessionRestorer on every call and passes it to
 * newInstance, which runs the constructor.
 */
package com.selvolio.footballassistant.ui.auth;

import com.selvolio.footballassistant.auth.SessionRestorer;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class StartupViewModel_Factory implements Factory<StartupViewModel> {
  private final Provider<SessionRestorer> sessionRestorerProvider;

  private StartupViewModel_Factory(Provider<SessionRestorer> sessionRestorerProvider) {
    this.sessionRestorerProvider = sessionRestorerProvider;
  }

  @Override
  public StartupViewModel get() {
    return newInstance(sessionRestorerProvider.get());
  }

  public static StartupViewModel_Factory create(
      Provider<SessionRestorer> sessionRestorerProvider) {
    return new StartupViewModel_Factory(sessionRestorerProvider);
  }

  /**
   * Direct construction path that get goes through. It can also be called with a SessionRestorer
   * already in hand.
   */
  public static StartupViewModel newInstance(SessionRestorer sessionRestorer) {
    return new StartupViewModel(sessionRestorer);
  }
}
