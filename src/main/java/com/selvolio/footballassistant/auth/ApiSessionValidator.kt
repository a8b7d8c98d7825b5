/*
 * Asks the server's session endpoint whether the stored token is still accepted. A success with
 * statusCode 0 means valid and a 401 means invalid. Any other HTTP failure is thrown as
 * HttpException.
 */
package com.selvolio.footballassistant.auth

import com.selvolio.footballassistant.api.FootballAssistantApi
import jakarta.inject.Inject
import retrofit2.HttpException

class ApiSessionValidator
    @Inject
    constructor(
        private val api: FootballAssistantApi,
    ) : SessionValidator {
        override suspend fun isSessionValid(): Boolean {
            val response = api.checkSession()
            return when {
                response.isSuccessful -> response.body()?.statusCode == 0
                response.code() == 401 -> false
                else -> throw HttpException(response)
            }
        }
    }
