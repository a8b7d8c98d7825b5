/*
 * Supplies SessionTokenRefresher objects to Dagger by wiring a SessionManager and a
 * TokenRefreshGateway from their providers into its constructor. The gateway provider is typed to
 * the interface, so the refresher gets whatever implementation the graph binds for
 * TokenRefreshGateway.
 */
package com.selvolio.footballassistant.api;

import com.selvolio.footballassistant.data.SessionManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SessionTokenRefresher_Factory implements Factory<SessionTokenRefresher> {
    private final Provider<SessionManager> sessionManagerProvider;

    private final Provider<TokenRefreshGateway> gatewayProvider;

    private SessionTokenRefresher_Factory(Provider<SessionManager> sessionManagerProvider,
            Provider<TokenRefreshGateway> gatewayProvider) {
        this.sessionManagerProvider = sessionManagerProvider;
        this.gatewayProvider = gatewayProvider;
    }

    @Override
    public SessionTokenRefresher get() {
        // Both dependencies are resolved on every call and a new refresher is built each time, so
        // any sharing of instances depends on how the providers are scoped.
        return newInstance(sessionManagerProvider.get(), gatewayProvider.get());
    }

    public static SessionTokenRefresher_Factory create(Provider<SessionManager> sessionManagerProvider,
            Provider<TokenRefreshGateway> gatewayProvider) {
        return new SessionTokenRefresher_Factory(sessionManagerProvider, gatewayProvider);
    }

    public static SessionTokenRefresher newInstance(SessionManager sessionManager,
            TokenRefreshGateway gateway) {
        return new SessionTokenRefresher(sessionManager, gateway);
    }
}
