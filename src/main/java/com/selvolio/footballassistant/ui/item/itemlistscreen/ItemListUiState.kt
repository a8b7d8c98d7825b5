/*
 * Item list screen states: Loading, Success holding the fetched items (possibly empty), or Error
 * with a message.
 */
package com.selvolio.footballassistant.ui.item.itemlistscreen

import com.selvolio.footballassistant.api.model.Item

sealed class ItemListUiState {
    data object Loading : ItemListUiState()
    data class Success(val items: List<Item>) : ItemListUiState()
    data class Error(val message: String) : ItemListUiState()
}
