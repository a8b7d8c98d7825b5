/*
 * Declares the Retrofit calls the app makes: auth, session check, listing and adding competitions,
 * items and teams, and the latest app release. Each call returns the raw Retrofit Response, so
 * callers inspect the HTTP code and body themselves instead of catching HttpException. Relative
 * paths resolve against the base URL given to Retrofit. Authorization headers come from the OkHttp
 * client, not from these declarations.
 */
package com.selvolio.footballassistant.api

import com.selvolio.footballassistant.api.model.AppRelease
import com.selvolio.footballassistant.api.model.request.AddCompetitionRequest
import com.selvolio.footballassistant.api.model.request.AddItemRequest
import com.selvolio.footballassistant.api.model.request.AddTeamRequest
import com.selvolio.footballassistant.api.model.request.LoginRequest
import com.selvolio.footballassistant.api.model.request.RegisterRequest
import com.selvolio.footballassistant.api.model.response.CompetitionsResponse
import com.selvolio.footballassistant.api.model.response.ItemsResponse
import com.selvolio.footballassistant.api.model.response.LoginResponse
import com.selvolio.footballassistant.api.model.response.MessageResponse
import com.selvolio.footballassistant.api.model.response.TeamsResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

// Requests are {action, data}; answers are {statusCode, message, data} with statusCode 0 for success
interface FootballAssistantApi {
    /**
     * Uses the same path as register. The request's action field, "login" by default, selects the
     * operation.
     */
    @POST("auth")
    suspend fun login(@Body request: LoginRequest): Response<LoginResponse>

    /**
     * Shares the auth path with login, and the request body decides the operation.
     */
    @POST("auth")
    suspend fun register(@Body request: RegisterRequest): Response<MessageResponse>

    /**
     * A 401 here first goes through the client's authenticator, which may refresh the tokens and
     * retry before this call returns.
     */
    @GET("auth/session")
    suspend fun checkSession(): Response<MessageResponse>

    @GET("competitions")
    suspend fun getCompetitions(): Response<CompetitionsResponse>

    @POST("competitions")
    suspend fun addCompetition(@Body request: AddCompetitionRequest): Response<MessageResponse>

    @GET("items")
    suspend fun getItems(): Response<ItemsResponse>

    @POST("items")
    suspend fun addItem(@Body request: AddItemRequest): Response<MessageResponse>

    @GET("teams")
    suspend fun getTeams(): Response<TeamsResponse>

    @POST("teams")
    suspend fun addTeam(@Body request: AddTeamRequest): Response<MessageResponse>

    /**
     * The body is parsed straight into AppRelease.
     */
    @GET("releases/latest")
    suspend fun getLatestAppRelease(): Response<AppRelease>
}
