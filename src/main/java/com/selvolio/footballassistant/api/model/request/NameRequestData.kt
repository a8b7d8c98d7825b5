/*
 * Payload holding only a name, shared by the competition and item requests.
 */
package com.selvolio.footballassistant.api.model.request

data class NameRequestData(
    val name: String
)
