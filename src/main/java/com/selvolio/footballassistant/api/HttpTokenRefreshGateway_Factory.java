/*
 * Builds HttpTokenRefreshGateway instances for Dagger by taking an OkHttpClient and a Gson from
 * their providers and passing both to the constructor.
 */
package com.selvolio.footballassistant.api;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

public final class HttpTokenRefreshGateway_Factory implements Factory<HttpTokenRefreshGateway> {
    private final Provider<OkHttpClient> clientProvider;

    private final Provider<Gson> gsonProvider;

    private HttpTokenRefreshGateway_Factory(Provider<OkHttpClient> clientProvider,
            Provider<Gson> gsonProvider) {
        this.clientProvider = clientProvider;
        this.gsonProvider = gsonProvider;
    }

    @Override
    public HttpTokenRefreshGateway get() {
        // Each call asks both providers again and builds a fresh gateway. The client is fetched
        // before the Gson because Java evaluates arguments left to right.
        return newInstance(clientProvider.get(), gsonProvider.get());
    }

    public static HttpTokenRefreshGateway_Factory create(Provider<OkHttpClient> clientProvider,
            Provider<Gson> gsonProvider) {
        return new HttpTokenRefreshGateway_Factory(clientProvider, gsonProvider);
    }

    public static HttpTokenRefreshGateway newInstance(OkHttpClient client, Gson gson) {
        return new HttpTokenRefreshGateway(client, gson);
    }
}
