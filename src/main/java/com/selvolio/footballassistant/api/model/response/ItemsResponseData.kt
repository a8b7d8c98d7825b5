/*
 * The data part of the items answer, holding the listed items.
 */
package com.selvolio.footballassistant.api.model.response

import com.selvolio.footballassistant.api.model.Item

data class ItemsResponseData(
    val items: List<Item>
)
