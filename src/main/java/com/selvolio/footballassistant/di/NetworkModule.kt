/*
 * Builds the HTTP stack. The main OkHttp client adds the current bearer token to each request and
 * refreshes it on a 401. A Retrofit API runs over that client, and a separate bare client handles
 * refresh calls. Both clients run the certificate blocklist check as a network interceptor.
 */
package com.selvolio.footballassistant.di

import com.google.gson.Gson
import com.selvolio.footballassistant.BuildConfig
import com.selvolio.footballassistant.api.FootballAssistantApi
import com.selvolio.footballassistant.api.HttpTokenRefreshGateway
import com.selvolio.footballassistant.api.TokenAuthenticator
import com.selvolio.footballassistant.api.TokenRefreshGateway
import com.selvolio.footballassistant.data.SessionManager
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import jakarta.inject.Named
import jakarta.inject.Singleton
import javax.net.ssl.SSLPeerUnverifiedException
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.internal.tls.CertificateBlocklist
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
@InstallIn(SingletonComponent::class)
object NetworkModule {
    // Refuses a server whose certificate chain holds a blocklisted certificate
    private val certificateBlocklist = Interceptor { chain ->
        val handshake = chain.connection()?.handshake()
        // This runs as a network interceptor because only there are the connection and its
        // handshake available. A null handshake, as on plain HTTP, passes.
        if (handshake != null && CertificateBlocklist.isBlocklisted(handshake)) {
            throw SSLPeerUnverifiedException("Blocklisted certificate")
        }
        chain.proceed(chain.request())
    }

    @Provides
    @Singleton
    fun provideGson(): Gson = Gson()

    @Provides
    @Singleton
    fun provideOkHttpClient(sessionManager: SessionManager, tokenAuthenticator: TokenAuthenticator): OkHttpClient =
        OkHttpClient.Builder()
            .addInterceptor { chain ->
                val token = sessionManager.accessToken
                // Reads the token on every request, so a token saved by login or refresh applies
                // without rebuilding the client. With no token, the request goes out unchanged.
                val request = chain.request()
                chain.proceed(if (token == null) request else request.newBuilder().header("Authorization", "Bearer $token").build())
            }
            .addNetworkInterceptor(certificateBlocklist)
            .authenticator(tokenAuthenticator)
            .build()

    @Provides
    @Singleton
    fun provideFootballAssistantApi(okHttpClient: OkHttpClient): FootballAssistantApi =
        Retrofit.Builder()
            .baseUrl(BuildConfig.API_BASE_URL)
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(FootballAssistantApi::class.java)

    /**
     * Has no authenticator or token interceptor. A 401 on a refresh call is returned to the
     * gateway instead of starting another refresh.
     */
    @Provides
    @Singleton
    @Named("token_refresh")
    fun provideTokenRefreshClient(): OkHttpClient = OkHttpClient.Builder().addNetworkInterceptor(certificateBlocklist).build()

    @Provides
    @Singleton
    fun provideTokenRefreshGateway(gateway: HttpTokenRefreshGateway): TokenRefreshGateway = gateway
}
