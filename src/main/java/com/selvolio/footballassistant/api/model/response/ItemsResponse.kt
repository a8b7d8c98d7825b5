/*
 * Pairs a status code and message with an items payload.
 */
package com.selvolio.footballassistant.api.model.response

data class ItemsResponse(
    val statusCode: Int,
    val message: String,
    val data: ItemsResponseData
)
