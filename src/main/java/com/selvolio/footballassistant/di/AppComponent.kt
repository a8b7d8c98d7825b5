/*
 * Wires the app's object graph by hand at construction. It creates one SessionManager, a
 * token-refresh gateway on its own client, the main OkHttp client with the authenticator, the
 * Retrofit API and the update manager. Two maps keyed by view model class names feed Hilt's view
 * model factory: one marks which classes are Hilt view models, and the other builds them.
 * activityComponent() hands the key map to the activity, and each built view model component
 * exposes the provider map.
 */
package com.selvolio.footballassistant.di

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.selvolio.footballassistant.api.HttpTokenRefreshGateway_Factory
import com.selvolio.footballassistant.api.SessionTokenRefresher_Factory
import com.selvolio.footballassistant.api.TokenAuthenticator_Factory
import com.selvolio.footballassistant.auth.ApiSessionValidator_Factory
import com.selvolio.footballassistant.auth.SessionRestorer_Factory
import com.selvolio.footballassistant.data.SessionManager
import com.selvolio.footballassistant.ui.auth.AuthViewModel_Factory
import com.selvolio.footballassistant.ui.auth.AuthViewModel_HiltModules
import com.selvolio.footballassistant.ui.auth.AuthViewModel_HiltModules_BindsModule_Binds_LazyMapKey
import com.selvolio.footballassistant.ui.auth.AuthViewModel_HiltModules_KeyModule_Provide_LazyMapKey
import com.selvolio.footballassistant.ui.auth.StartupViewModel_Factory
import com.selvolio.footballassistant.ui.auth.StartupViewModel_HiltModules
import com.selvolio.footballassistant.ui.auth.StartupViewModel_HiltModules_BindsModule_Binds_LazyMapKey
import com.selvolio.footballassistant.ui.auth.StartupViewModel_HiltModules_KeyModule_Provide_LazyMapKey
import com.selvolio.footballassistant.ui.competition.CompetitionViewModel_Factory
import com.selvolio.footballassistant.ui.competition.CompetitionViewModel_HiltModules_BindsModule_Binds_LazyMapKey
import com.selvolio.footballassistant.ui.competition.CompetitionViewModel_HiltModules_KeyModule_ProvideFactory
import com.selvolio.footballassistant.ui.competition.CompetitionViewModel_HiltModules_KeyModule_Provide_LazyMapKey
import com.selvolio.footballassistant.ui.home.HomeViewModel
import com.selvolio.footballassistant.ui.home.HomeViewModel_HiltModules
import com.selvolio.footballassistant.ui.home.HomeViewModel_HiltModules_BindsModule_Binds_LazyMapKey
import com.selvolio.footballassistant.ui.home.HomeViewModel_HiltModules_KeyModule_Provide_LazyMapKey
import com.selvolio.footballassistant.ui.item.ItemViewModel_Factory
import com.selvolio.footballassistant.ui.item.ItemViewModel_HiltModules_BindsModule_Binds_LazyMapKey
import com.selvolio.footballassistant.ui.item.ItemViewModel_HiltModules_KeyModule_ProvideFactory
import com.selvolio.footballassistant.ui.item.ItemViewModel_HiltModules_KeyModule_Provide_LazyMapKey
import com.selvolio.footballassistant.ui.match.matchlistscreen.MatchListViewModel_Factory
import com.selvolio.footballassistant.ui.match.matchlistscreen.MatchListViewModel_HiltModules_BindsModule_Binds_LazyMapKey
import com.selvolio.footballassistant.ui.match.matchlistscreen.MatchListViewModel_HiltModules_KeyModule_ProvideFactory
import com.selvolio.footballassistant.ui.match.matchlistscreen.MatchListViewModel_HiltModules_KeyModule_Provide_LazyMapKey
import com.selvolio.footballassistant.ui.team.TeamViewModel_Factory
import com.selvolio.footballassistant.ui.team.TeamViewModel_HiltModules_BindsModule_Binds_LazyMapKey
import com.selvolio.footballassistant.ui.team.TeamViewModel_HiltModules_KeyModule_ProvideFactory
import com.selvolio.footballassistant.ui.team.TeamViewModel_HiltModules_KeyModule_Provide_LazyMapKey
import com.selvolio.footballassistant.update.UpdateManager_Factory
import com.selvolio.footballassistant.update.UpdatePreferences
import dagger.hilt.android.ViewModelLifecycle
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint
import dagger.hilt.internal.GeneratedComponent
import dagger.internal.LazyClassKeyMap
import javax.inject.Provider

/**
 * The application's component, written by hand in place of the one Hilt's processor would generate
 * (no annotation processor runs in this build): it creates the singletons through the committed
 * factories and serves hiltViewModel() to the activity.
 */
class AppComponent(private val context: Context) {
    /**
     * This one instance is shared by the client interceptor, the refresher, the auth and startup
     * view models and MainActivity. Its isLoggedIn flow lives per instance, so sharing it keeps
     * every observer in step.
     */
    val sessionManager = SessionManager(context)
    /**
     * Refresh calls use a separate client without the token authenticator, so a 401 on a refresh
     * call is not itself sent back through the refresher.
     */
    private val tokenRefreshGateway =
        NetworkModule_ProvideTokenRefreshGatewayFactory.provideTokenRefreshGateway(
            HttpTokenRefreshGateway_Factory.newInstance(
                NetworkModule_ProvideTokenRefreshClientFactory.provideTokenRefreshClient(),
                NetworkModule.provideGson(),
            ),
        )
    /**
     * Declared after tokenRefreshGateway because property initializers run top to bottom. One
     * refresher is built here for every request on this client, so its synchronized refresh lets
     * concurrent 401s wait for a single refresh.
     */
    val okHttpClient =
        NetworkModule.provideOkHttpClient(
            sessionManager,
            TokenAuthenticator_Factory.newInstance(SessionTokenRefresher_Factory.newInstance(sessionManager, tokenRefreshGateway)),
        )
    /**
     * Every API call, update checks included, goes through okHttpClient and so gets the bearer
     * header and the 401 refresh.
     */
    val api = NetworkModule_ProvideFootballAssistantApiFactory.provideFootballAssistantApi(okHttpClient)
    /**
     * Created with the component, so it exists before the first authenticated navigation calls
     * checkForUpdate.
     */
    val updateManager = UpdateManager_Factory.newInstance(context, api, UpdatePreferences(context))

    /**
     * Tells HiltViewModelFactory which classes are Hilt view models. A view model added to the
     * graph needs an entry here and one in viewModelProviders under the same class.
     */
    private val viewModelKeys =
        LazyClassKeyMap.of(
            mapOf(
                AuthViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName to AuthViewModel_HiltModules.KeyModule.provide(),
                StartupViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName to StartupViewModel_HiltModules.KeyModule.provide(),
                HomeViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName to HomeViewModel_HiltModules.KeyModule.provide(),
                CompetitionViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName to
                    CompetitionViewModel_HiltModules_KeyModule_ProvideFactory.provide(),
                ItemViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName to ItemViewModel_HiltModules_KeyModule_ProvideFactory.provide(),
                MatchListViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName to
                    MatchListViewModel_HiltModules_KeyModule_ProvideFactory.provide(),
                TeamViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName to TeamViewModel_HiltModules_KeyModule_ProvideFactory.provide(),
            ),
        )

    private val viewModelProviders =
        LazyClassKeyMap.of(
            mapOf<String, Provider<ViewModel>>(
                AuthViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName to
                    Provider { AuthViewModel_Factory.newInstance(context, api, sessionManager) },
                StartupViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName to
                    Provider {
                        // Each StartupViewModel gets its own SessionRestorer and validator, both
                        // built over the shared session manager and API.
                        StartupViewModel_Factory.newInstance(
                            SessionRestorer_Factory.newInstance(sessionManager, ApiSessionValidator_Factory.newInstance(api)),
                        )
                    },
                HomeViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName to Provider { HomeViewModel(api) },
                CompetitionViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName to
                    Provider { CompetitionViewModel_Factory.newInstance(context, api) },
                ItemViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName to Provider { ItemViewModel_Factory.newInstance(context, api) },
                MatchListViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName to
                    Provider { MatchListViewModel_Factory.newInstance(api) },
                TeamViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName to Provider { TeamViewModel_Factory.newInstance(context, api) },
            ),
        )

    // The activity's component, which HiltViewModelFactory reaches through EntryPoints
    fun activityComponent(): Any =
        object : GeneratedComponent, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint {
            // Returns the same key map on every call. Each activityComponent() call creates a new
            // wrapper, but the wrapper holds no state of its own.
            override fun getViewModelKeys(): Map<Class<*>, Boolean> = this@AppComponent.viewModelKeys

            // HiltViewModelFactory calls this when creating view models; each call returns a new
            // builder.
            override fun getViewModelComponentBuilder(): ViewModelComponentBuilder = ViewModelBuilder()
        }

    /**
     * Both setters return this without storing their argument. The providers build view models
     * from component singletons only.
     */
    private inner class ViewModelBuilder : ViewModelComponentBuilder {
        override fun savedStateHandle(handle: SavedStateHandle): ViewModelComponentBuilder = this

        override fun viewModelLifecycle(viewModelLifecycle: ViewModelLifecycle): ViewModelComponentBuilder = this

        override fun build(): ViewModelComponent =
            object : ViewModelComponent, GeneratedComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint {
                // The same provider map serves every component. Hilt looks up the requested class
                // here and calls its Provider.
                override fun getHiltViewModelMap(): Map<Class<*>, Provider<ViewModel>> = viewModelProviders

                // Empty, since none of the providers above takes assisted arguments.
                override fun getHiltViewModelAssistedMap(): Map<Class<*>, Any> = emptyMap()
            }
    }
}
