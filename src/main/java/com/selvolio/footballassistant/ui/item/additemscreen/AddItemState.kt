/*
 * States of the add-item request: Idle, then Loading, then Success or an Error carrying its
 * message.
 */
package com.selvolio.footballassistant.ui.item.additemscreen

sealed class AddItemState {
    object Idle : AddItemState()
    object Loading : AddItemState()
    object Success : AddItemState()
    data class Error(
        val message: String
    ) : AddItemState()
}
