/*
 * Form screen that creates an item from a typed name through ItemViewModel. The button calls
 * addItem, and the screen follows addItemState. Loading swaps the button label for a small
 * spinner, and Error adds a red message under the button. Success triggers onItemCreated, back
 * navigation and resetAddState, in that order.
 */
package com.selvolio.footballassistant.ui.item.additemscreen

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.selvolio.footballassistant.R
import com.selvolio.footballassistant.ui.item.ItemViewModel
import com.selvolio.footballassistant.ui.navigation.TopBar

@Composable
fun AddItemScreen(
    onNavigateBack: () -> Unit,
    onItemCreated: () -> Unit,
    viewModel: ItemViewModel = hiltViewModel(),
) {
    // The field starts empty and is saved across rotation and process recreation.
    val name = rememberSaveable { mutableStateOf("") }
    val addState by viewModel.addItemState.collectAsState()

    // The effect relaunches whenever addState changes, and only a change to Success does anything.
    LaunchedEffect(key1 = addState) {
        if (addState is AddItemState.Success) {
            onItemCreated()
            onNavigateBack()
            // Without this reset, the view model would keep Success. If this screen were composed
            // again with that value, the effect would fire both callbacks at once.
            viewModel.resetAddState()
        }
    }

    Scaffold(
        topBar = {
            TopBar(
                title = stringResource(R.string.add_item_title),
                onBackClick = onNavigateBack,
            )
        }
    ) { padding ->
        Column(
            modifier = Modifier
                .padding(padding)
                .padding(24.dp)
                .fillMaxSize(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            OutlinedTextField(
                value = name.value,
                onValueChange = { name.value = it },
                modifier = Modifier.fillMaxWidth(),
                label = { Text(stringResource(R.string.item_name_label)) }
            )
            Spacer(modifier = Modifier.height(32.dp))

            // Enabled only for a non-blank name while no request is running. A name of only spaces
            // keeps the button disabled, while " a " is sent with its spaces.
            Button(
                onClick = { viewModel.addItem(name.value) },
                modifier = Modifier.fillMaxWidth(),
                enabled = name.value.isNotBlank() && addState !is AddItemState.Loading
            ) {
                if (addState is AddItemState.Loading) {
                    CircularProgressIndicator(modifier = Modifier.size(24.dp), strokeWidth = 2.dp)
                } else {
                    Text(stringResource(R.string.add_item_title))
                }
            }
            if (addState is AddItemState.Error) {
                Spacer(modifier = Modifier.height(16.dp))
                // The cast is required because addState is read through a delegate, so the is
                // check above does not smart-cast it.
                Text(
                    text = (addState as AddItemState.Error).message,
                    color = MaterialTheme.colorScheme.error
                )
            }
        }
    }
}
