/*
 * Loads the item list and creates items through the API. It exposes uiState for the list,
 * isRefreshing for pull-to-refresh and addItemState for the add form. load and addItem each launch
 * in viewModelScope and read the reply alike: an HTTP failure or null body yields the localized
 * generic message, statusCode 0 yields success, and any other code yields body.message. Creating
 * an item does not modify uiState; ItemListScreen reloads when it is told an item was created.
 */
package com.selvolio.footballassistant.ui.item

import android.content.Context

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.selvolio.footballassistant.R
import com.selvolio.footballassistant.api.FootballAssistantApi
import com.selvolio.footballassistant.api.model.request.AddItemRequest
import com.selvolio.footballassistant.api.model.request.NameRequestData
import com.selvolio.footballassistant.ui.item.additemscreen.AddItemState
import com.selvolio.footballassistant.ui.item.itemlistscreen.ItemListUiState

import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext

import jakarta.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class ItemViewModel
    @Inject
    constructor(
        @ApplicationContext private val context: Context,
        private val api: FootballAssistantApi,
    ) : ViewModel() {
        private val _uiState = MutableStateFlow<ItemListUiState>(ItemListUiState.Loading)
        val uiState: StateFlow<ItemListUiState> = _uiState.asStateFlow()

        private val _isRefreshing = MutableStateFlow(false)
        val isRefreshing = _isRefreshing.asStateFlow()

        private val _addItemState = MutableStateFlow<AddItemState>(AddItemState.Idle)
        val addItemState: StateFlow<AddItemState> = _addItemState.asStateFlow()

        init {
            load()
        }

        fun load(refresh: Boolean = false) {
            viewModelScope.launch {
                // Refresh mode leaves the list visible under the pull indicator; otherwise the
                // screen switches to the full-screen spinner.
                if (refresh) {
                    _isRefreshing.value = true
                } else {
                    _uiState.value = ItemListUiState.Loading
                }

                try {
                    val response = api.getItems()
                    val body = response.body()

                    _uiState.value =
                        when {
                            !response.isSuccessful || body == null ->
                                ItemListUiState.Error(context.getString(R.string.error_load_items))
                            // For example, a 200 reply with statusCode 0 publishes body.data.items
                            // unchanged. An empty list is still Success and is shown as the
                            // empty-list text.
                            body.statusCode == 0 -> ItemListUiState.Success(body.data.items)
                            else -> ItemListUiState.Error(body.message)
                        }
                } catch (_: Exception) {
                    _uiState.value = ItemListUiState.Error(context.getString(R.string.error_load_items))
                } finally {
                    // Runs after success, error or exception alike, so the pull indicator stops in
                    // every case.
                    _isRefreshing.value = false
                }
            }
        }

        // Called by AddItemScreen once it has handled Success, leaving the flow ready for the next
        // submission.
        fun resetAddState() {
            _addItemState.value = AddItemState.Idle
        }

        fun addItem(name: String) {
            viewModelScope.launch {
                // While Loading, the add button is disabled, so a second tap cannot start an
                // overlapping request.
                _addItemState.value = AddItemState.Loading

                try {
                    val response = api.addItem(AddItemRequest(data = NameRequestData(name)))
                    val body = response.body()

                    _addItemState.value =
                        when {
                            !response.isSuccessful || body == null ->
                                AddItemState.Error(context.getString(R.string.error_add_item))
                            body.statusCode == 0 -> AddItemState.Success
                            else -> AddItemState.Error(body.message)
                        }
                } catch (_: Exception) {
                    _addItemState.value = AddItemState.Error(context.getString(R.string.error_add_item))
                }
            }
        }
    }
