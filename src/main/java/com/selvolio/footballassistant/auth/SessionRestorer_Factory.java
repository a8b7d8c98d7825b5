/*
 * Produces SessionRestorer objects for Dagger from a SessionManager and a SessionValidator, both
 * taken from providers. The validator is requested through its interface type, so the restorer
 * receives whichever SessionValidator implementation the graph binds.
 */
package com.selvolio.footballassistant.auth;

import com.selvolio.footballassistant.data.SessionManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SessionRestorer_Factory implements Factory<SessionRestorer> {
    private final Provider<SessionManager> sessionManagerProvider;

    private final Provider<SessionValidator> sessionValidatorProvider;

    private SessionRestorer_Factory(Provider<SessionManager> sessionManagerProvider,
            Provider<SessionValidator> sessionValidatorProvider) {
        this.sessionManagerProvider = sessionManagerProvider;
        this.sessionValidatorProvider = sessionValidatorProvider;
    }

    @Override
    public SessionRestorer get() {
        // The session manager is resolved before the validator. Both are fetched again on each
        // call, which produces a new restorer every time.
        return newInstance(sessionManagerProvider.get(), sessionValidatorProvider.get());
    }

    public static SessionRestorer_Factory create(Provider<SessionManager> sessionManagerProvider,
            Provider<SessionValidator> sessionValidatorProvider) {
        return new SessionRestorer_Factory(sessionManagerProvider, sessionValidatorProvider);
    }

    /**
     * Builds the restorer directly from dependencies that are already resolved; get() goes through
     * here after fetching them.
     */
    public static SessionRestorer newInstance(SessionManager sessionManager,
            SessionValidator sessionValidator) {
        return new SessionRestorer(sessionManager, sessionValidator);
    }
}
