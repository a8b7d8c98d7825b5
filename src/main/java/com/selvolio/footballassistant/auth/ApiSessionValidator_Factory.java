/*
 * Hands Dagger ApiSessionValidator objects, each built around the FootballAssistantApi resolved
 * from the stored provider.
 */
package com.selvolio.footballassistant.auth;

import com.selvolio.footballassistant.api.FootballAssistantApi;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ApiSessionValidator_Factory implements Factory<ApiSessionValidator> {
    private final Provider<FootballAssistantApi> apiProvider;

    private ApiSessionValidator_Factory(Provider<FootballAssistantApi> apiProvider) {
        this.apiProvider = apiProvider;
    }

    @Override
    public ApiSessionValidator get() {
        return newInstance(apiProvider.get());
    }

    public static ApiSessionValidator_Factory create(
            Provider<FootballAssistantApi> apiProvider) {
        return new ApiSessionValidator_Factory(apiProvider);
    }

    /**
     * This static path skips the provider entirely, for callers that already hold an API instance.
     * get() delegates here after resolving one.
     */
    public static ApiSessionValidator newInstance(FootballAssistantApi api) {
        return new ApiSessionValidator(api);
    }
}
