/*
 * Pairs a status code and message with a payload holding the competitions list.
 */
package com.selvolio.footballassistant.api.model.response

data class CompetitionsResponse(
    val statusCode: Int,
    val message: String,
    val data: CompetitionsResponseData
)
