/*
 * Item list screen with a top bar, bottom navigation, an add button and pull-to-refresh, all
 * driven by ItemViewModel. The view model's uiState chooses between a spinner, an error panel with
 * retry, an empty-list text and a list of cards, while isRefreshing drives the pull indicator. The
 * caller sets the itemCreated flag after an item is added. The screen then reloads once and
 * reports back through onItemCreatedHandled.
 */
package com.selvolio.footballassistant.ui.item.itemlistscreen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.selvolio.footballassistant.R
import com.selvolio.footballassistant.ui.common.ErrorContent
import com.selvolio.footballassistant.ui.item.ItemViewModel
import com.selvolio.footballassistant.ui.navigation.NavBar
import com.selvolio.footballassistant.ui.navigation.NavBarElement
import com.selvolio.footballassistant.ui.navigation.TopBar

@Composable
fun ItemListScreen(
    onNavigateHome: () -> Unit,
    onNavigateToMatches: () -> Unit,
    onNavigateToCompetitions: () -> Unit,
    onNavigateToTeams: () -> Unit,
    onNavigateToAddItem: () -> Unit,
    itemCreated: Boolean,
    onItemCreatedHandled: () -> Unit,
    viewModel: ItemViewModel = hiltViewModel(),
) {
    // Both flows are collected into Compose state, so each new value recomposes the screen.
    val uiState by viewModel.uiState.collectAsState()
    val isRefreshing by viewModel.isRefreshing.collectAsState()

    // Reload after an item was added on AddItemScreen
    LaunchedEffect(itemCreated) {
        // The effect is keyed on the flag, so it runs when the flag changes; a false value does
        // nothing.
        if (itemCreated) {
            // This is a plain load, not a refresh, so the list is replaced by the full-screen
            // spinner until the new list arrives.
            viewModel.load()
            // Reported as soon as the reload has been started, not after it finishes.
            onItemCreatedHandled()
        }
    }

    // NavBar marks ITEMS as current. Its items callback is an empty lambda because this screen is
    // already that destination.
    Scaffold(
        topBar = { TopBar(title = stringResource(R.string.items_title)) },
        bottomBar = {
            NavBar(
                currentNavBarElement = NavBarElement.ITEMS,
                goToHomeScreen = onNavigateHome,
                goToMatchesScreen = onNavigateToMatches,
                goToCompetitionsScreen = onNavigateToCompetitions,
                goToItemsScreen = {},
                goToTeamsScreen = onNavigateToTeams,
            )
        },
        floatingActionButton = {
            FloatingActionButton(
                onClick = onNavigateToAddItem,
                containerColor = MaterialTheme.colorScheme.secondaryContainer,
                contentColor = MaterialTheme.colorScheme.onSecondaryContainer,
            ) {
                // The icon's accessibility description reuses the add-item title string.
                Icon(Icons.Default.Add, contentDescription = stringResource(R.string.add_item_title))
            }
        },
    ) { padding ->
        PullToRefreshBox(
            isRefreshing = isRefreshing,
            onRefresh = { viewModel.load(true) },
            modifier = Modifier
                .padding(padding)
                .fillMaxSize(),
        ) {
            // This content sits inside the pull-to-refresh box, whose box scope makes
            // Modifier.align available to the centered children below. Pulling calls load(true),
            // which keeps this content on screen while it runs.
            when (val state = uiState) {
                is ItemListUiState.Loading -> {
                    CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
                }

                is ItemListUiState.Error -> {
                    // Retry does a full load, so the error panel gives way to the spinner.
                    ErrorContent(errorMessage = state.message, onRetry = { viewModel.load() })
                }

                is ItemListUiState.Success -> {
                    // An empty Success shows a centered text instead of an empty list.
                    if (state.items.isEmpty()) {
                        Text(
                            text = stringResource(R.string.no_items_found),
                            modifier = Modifier.align(Alignment.Center),
                        )
                    } else {
                        LazyColumn(
                            modifier = Modifier.fillMaxSize(),
                            contentPadding = PaddingValues(16.dp),
                            verticalArrangement = Arrangement.spacedBy(8.dp),
                        ) {
                            // Rows are keyed by item id so they keep their state when the list
                            // changes. LazyColumn rejects duplicate keys, so ids within one list
                            // must be unique.
                            items(state.items, key = { it.id }) { item ->
                                Card(
                                    modifier = Modifier.fillMaxWidth(),
                                    colors = CardDefaults.cardColors(
                                        containerColor = MaterialTheme.colorScheme.surfaceVariant
                                    )
                                ) {
                                    // Each card shows only the item's name.
                                    Text(
                                        text = item.name,
                                        modifier = Modifier.padding(16.dp),
                                        style = MaterialTheme.typography.titleLarge,
                                        fontWeight = FontWeight.Bold,
                                        color = MaterialTheme.colorScheme.onSurfaceVariant
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
