/*
 * Form screen that creates a competition from a typed name. It passes the name to
 * CompetitionViewModel.addCompetition and renders from addCompetitionState. Loading puts a spinner
 * inside the button, and Error shows a message below it. On Success the screen runs the creation
 * callback, navigates back and resets the state to Idle.
 */
package com.selvolio.footballassistant.ui.competition.addcompetitionscreen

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
import com.selvolio.footballassistant.ui.competition.CompetitionViewModel
import com.selvolio.footballassistant.ui.navigation.TopBar

@Composable
fun AddCompetitionScreen(
    onNavigateBack: () -> Unit,
    onCompetitionCreated: () -> Unit,
    viewModel: CompetitionViewModel = hiltViewModel(),
) {
    // rememberSaveable keeps the typed name across configuration changes and process recreation.
    val name = rememberSaveable { mutableStateOf("") }
    val addState by viewModel.addCompetitionState.collectAsState()

    // Keyed on addState, so the effect restarts on every state change and acts only when the new
    // value is Success.
    LaunchedEffect(key1 = addState) {
        if (addState is AddCompetitionState.Success) {
            onCompetitionCreated()
            onNavigateBack()
            // Reset last, after the callbacks, so a Success still held by the view model does not
            // fire them again if this screen is composed once more.
            viewModel.resetAddState()
        }
    }

    Scaffold(
        topBar = {
            TopBar(
                title = stringResource(R.string.add_competition_title),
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
                label = { Text(stringResource(R.string.competition_name_label)) }
            )
            Spacer(modifier = Modifier.height(32.dp))

            // The button is disabled for a blank name, such as three spaces, and while a request
            // is in flight, so a second tap cannot send a duplicate. A non-blank name is sent as
            // typed, without trimming.
            Button(
                onClick = { viewModel.addCompetition(name.value) },
                modifier = Modifier.fillMaxWidth(),
                enabled = name.value.isNotBlank() && addState !is AddCompetitionState.Loading
            ) {
                if (addState is AddCompetitionState.Loading) {
                    CircularProgressIndicator(modifier = Modifier.size(24.dp), strokeWidth = 2.dp)
                } else {
                    Text(stringResource(R.string.add_competition_title))
                }
            }
            if (addState is AddCompetitionState.Error) {
                Spacer(modifier = Modifier.height(16.dp))
                // The explicit cast is needed because addState is a delegated property, and Kotlin
                // cannot smart-cast it after the is check.
                Text(
                    text = (addState as AddCompetitionState.Error).message,
                    color = MaterialTheme.colorScheme.error
                )
            }
        }
    }
}
