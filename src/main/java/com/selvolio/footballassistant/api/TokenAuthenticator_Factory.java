/*
 * Creates TokenAuthenticator objects for Dagger, each wrapping the SessionTokenRefresher taken
 * from the one injected provider.
 */
package com.selvolio.footballassistant.api;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class TokenAuthenticator_Factory implements Factory<TokenAuthenticator> {
    private final Provider<SessionTokenRefresher> tokenRefresherProvider;

    /**
     * The constructor is private, so instances come only from create(), which stores the provider
     * without resolving it.
     */
    private TokenAuthenticator_Factory(Provider<SessionTokenRefresher> tokenRefresherProvider) {
        this.tokenRefresherProvider = tokenRefresherProvider;
    }

    @Override
    public TokenAuthenticator get() {
        // The refresher is looked up only here, when an authenticator is requested, and each call
        // builds a new authenticator.
        return newInstance(tokenRefresherProvider.get());
    }

    public static TokenAuthenticator_Factory create(
            Provider<SessionTokenRefresher> tokenRefresherProvider) {
        return new TokenAuthenticator_Factory(tokenRefresherProvider);
    }

    public static TokenAuthenticator newInstance(SessionTokenRefresher tokenRefresher) {
        return new TokenAuthenticator(tokenRefresher);
    }
}
