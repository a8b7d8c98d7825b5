/*
 * The teams answer envelope: statusCode 0 on success, a message and the team list.
 */
package com.selvolio.footballassistant.api.model.response

data class TeamsResponse(
    val statusCode: Int,
    val message: String,
    val data: TeamsResponseData
)
