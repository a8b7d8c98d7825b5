/*
 * Lets Dagger satisfy requests for the TokenRefreshGateway interface by routing an
 * HttpTokenRefreshGateway through NetworkModule's provider method.
 */
package com.selvolio.footballassistant.di;

import com.selvolio.footballassistant.api.HttpTokenRefreshGateway;
import com.selvolio.footballassistant.api.TokenRefreshGateway;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class NetworkModule_ProvideTokenRefreshGatewayFactory implements Factory<TokenRefreshGateway> {
    private final Provider<HttpTokenRefreshGateway> gatewayProvider;

    private NetworkModule_ProvideTokenRefreshGatewayFactory(
            Provider<HttpTokenRefreshGateway> gatewayProvider) {
        this.gatewayProvider = gatewayProvider;
    }

    @Override
    public TokenRefreshGateway get() {
        // The concrete gateway is resolved first, so its own dependencies are built before the
        // module method receives it.
        return provideTokenRefreshGateway(gatewayProvider.get());
    }

    public static NetworkModule_ProvideTokenRefreshGatewayFactory create(
            Provider<HttpTokenRefreshGateway> gatewayProvider) {
        return new NetworkModule_ProvideTokenRefreshGatewayFactory(gatewayProvider);
    }

    public static TokenRefreshGateway provideTokenRefreshGateway(
            HttpTokenRefreshGateway gateway) {
        // The module method receives the concrete gateway, and its result is typed as the
        // interface. A null result fails here with a NullPointerException instead of being passed
        // on.
        return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideTokenRefreshGateway(gateway));
    }
}
