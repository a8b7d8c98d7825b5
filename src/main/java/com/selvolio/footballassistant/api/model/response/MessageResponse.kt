/*
 * Carries only a status code and message, with no data payload.
 */
package com.selvolio.footballassistant.api.model.response

data class MessageResponse(
    val statusCode: Int,
    val message: String
)
