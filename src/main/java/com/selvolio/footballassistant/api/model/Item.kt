/*
 * An item from the server's item list: id and name.
 */
package com.selvolio.footballassistant.api.model

data class Item(
    val id: Int,
    val name: String
)
