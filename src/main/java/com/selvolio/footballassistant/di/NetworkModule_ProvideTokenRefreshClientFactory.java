/*
 * Exposes the module's token-refresh OkHttpClient to Dagger through a factory that has no
 * dependencies and is shared as a single instance.
 */
package com.selvolio.footballassistant.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideTokenRefreshClientFactory implements Factory<OkHttpClient> {
    @Override
    public OkHttpClient get() {
        return provideTokenRefreshClient();
    }

    public static NetworkModule_ProvideTokenRefreshClientFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static OkHttpClient provideTokenRefreshClient() {
        return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideTokenRefreshClient());
    }

    private static final class InstanceHolder {
        /**
         * The factory is held in a nested class, so the JVM creates it once, on first use of
         * create().
         */
        static final NetworkModule_ProvideTokenRefreshClientFactory INSTANCE = new NetworkModule_ProvideTokenRefreshClientFactory();
    }
}
