/*
 * Adapts NetworkModule's API provider method to Dagger's Factory interface, turning an
 * OkHttpClient from the graph into a FootballAssistantApi.
 */
package com.selvolio.footballassistant.di;

import com.selvolio.footballassistant.api.FootballAssistantApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideFootballAssistantApiFactory implements Factory<FootballAssistantApi> {
    private final Provider<OkHttpClient> okHttpClientProvider;

    private NetworkModule_ProvideFootballAssistantApiFactory(
            Provider<OkHttpClient> okHttpClientProvider) {
        this.okHttpClientProvider = okHttpClientProvider;
    }

    @Override
    public FootballAssistantApi get() {
        // The client is fetched from its provider on every call, and the module method runs again
        // each time.
        return provideFootballAssistantApi(okHttpClientProvider.get());
    }

    public static NetworkModule_ProvideFootballAssistantApiFactory create(
            Provider<OkHttpClient> okHttpClientProvider) {
        return new NetworkModule_ProvideFootballAssistantApiFactory(okHttpClientProvider);
    }

    public static FootballAssistantApi provideFootballAssistantApi(OkHttpClient okHttpClient) {
        // checkNotNullFromProvides throws a NullPointerException if the module method returns
        // null, so a null API never reaches the places it is injected.
        return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideFootballAssistantApi(okHttpClient));
    }
}
