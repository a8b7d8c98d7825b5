/*
 * Body for adding an item by name; action defaults to add_item.
 */
package com.selvolio.footballassistant.api.model.request

data class AddItemRequest(
    private val action: String = "add_item",
    val data: NameRequestData
)
