/*
 * Builds the form for creating a team: a name, a colour stored as a "#RRGGBB" string, a
 * competition chosen from the list that CompetitionViewModel publishes, and an address. The form
 * values are passed to TeamViewModel.addTeam, and the screen reacts to its addTeamState. A colour
 * dialog keeps hue, saturation and value as float states. A saturation/value square and a hue bar
 * change those states, and the chosen colour goes back to the form as a hex string. ColorPreview
 * shows that string as a swatch, or as a checkerboard while no colour is set.
 */
package com.selvolio.footballassistant.ui.team.addteamscreen

import android.graphics.Color as AndroidColor
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuAnchorType
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.graphics.toArgb
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.selvolio.footballassistant.R
import com.selvolio.footballassistant.ui.competition.CompetitionViewModel
import com.selvolio.footballassistant.ui.competition.competitionlistscreen.CompetitionListUiState
import com.selvolio.footballassistant.ui.team.TeamViewModel
import java.util.Locale
import kotlin.ranges.coerceIn
import androidx.compose.material3.Icon

/**
 * Hosts the form and reacts to two view-model state flows: the competition list state drives the
 * dropdown, and the add-team state drives the submit button, the error text and leaving the
 * screen.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AddTeamScreen(
    onNavigateBack: () -> Unit,
    onTeamCreated: () -> Unit,
    viewModel: TeamViewModel = hiltViewModel(),
    competitionViewModel: CompetitionViewModel = hiltViewModel(),
) {
    // rememberSaveable keeps these form values across recreation; an empty colour string means no
    // colour has been picked yet, and a picked colour always comes from the dialog's hex
    // conversion.
    val teamName = rememberSaveable { mutableStateOf("") }
    val teamColor = rememberSaveable { mutableStateOf("") }
    // Stays null until a dropdown item is picked, and the submit button is disabled while it is
    // null.
    val selectedCompetitionId = rememberSaveable { mutableStateOf<Int?>(null) }
    val isCompetitionMenuExpanded = rememberSaveable { mutableStateOf(false) }
    val showColorPicker = rememberSaveable { mutableStateOf(false) }
    val teamAddress = rememberSaveable { mutableStateOf("") }

    val addTeamState by viewModel.addTeamState.collectAsState()
    val competitionsUiState by competitionViewModel.uiState.collectAsState()

    // Keyed on the state, so this effect runs again on each change of addTeamState; on Success it
    // calls onTeamCreated, then onNavigateBack, and only after both does it call resetAddState.
    LaunchedEffect(key1 = addTeamState) {
        if (addTeamState is AddTeamState.Success) {
            onTeamCreated()
            onNavigateBack()
            viewModel.resetAddState()
        }
    }

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(stringResource(R.string.add_team_title)) },
                navigationIcon = {
                    IconButton(onClick = onNavigateBack) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = stringResource(R.string.back_button_description))
                    }
                }
            )
        }
    ) { padding ->
        Column(
            modifier = Modifier
                .padding(padding)
                .padding(24.dp)
                .fillMaxSize()
                .verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            OutlinedTextField(
                value = teamName.value,
                onValueChange = { teamName.value = it },
                modifier = Modifier.fillMaxWidth(),
                label = { Text(stringResource(R.string.team_name_label)) }
            )
            Spacer(modifier = Modifier.height(32.dp))

            Text(
                text = stringResource(R.string.team_color_label),
                style = MaterialTheme.typography.titleMedium
            )
            Spacer(modifier = Modifier.height(12.dp))
            ColorPreview(
                color = teamColor.value,
                onClick = { showColorPicker.value = true }
            )
            Spacer(modifier = Modifier.height(32.dp))

            // competitions is null unless the list loaded successfully; selectedCompetition is
            // null when nothing is picked or the id is not in the list, and the field then shows
            // an empty string.
            val competitions = (competitionsUiState as? CompetitionListUiState.Success)?.competitions
            val selectedCompetition = competitions?.find { it.id == selectedCompetitionId.value }

            ExposedDropdownMenuBox(
                expanded = isCompetitionMenuExpanded.value,
                onExpandedChange = {
                    if (competitionsUiState is CompetitionListUiState.Success) {
                        isCompetitionMenuExpanded.value = !isCompetitionMenuExpanded.value
                    }
                },
                modifier = Modifier.fillMaxWidth()
            ) {
                // Read-only, non-editable anchor that only displays the chosen name; it is
                // disabled, together with its anchor role, outside Success.
                OutlinedTextField(
                    value = selectedCompetition?.name ?: "",
                    onValueChange = {},
                    modifier = Modifier
                        .fillMaxWidth()
                        .menuAnchor(
                            ExposedDropdownMenuAnchorType.PrimaryNotEditable,
                            enabled = competitionsUiState is CompetitionListUiState.Success
                        ),
                    enabled = competitionsUiState is CompetitionListUiState.Success,
                    readOnly = true,
                    label = { Text(stringResource(R.string.team_competition_label)) },
                    trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expanded = isCompetitionMenuExpanded.value) }
                )
                ExposedDropdownMenu(
                    expanded = isCompetitionMenuExpanded.value,
                    onDismissRequest = { isCompetitionMenuExpanded.value = false }
                ) {
                    // A null list gives an empty menu rather than a failure.
                    competitions?.forEach { competition ->
                        DropdownMenuItem(
                            text = { Text(competition.name) },
                            onClick = {
                                selectedCompetitionId.value = competition.id
                                isCompetitionMenuExpanded.value = false
                            }
                        )
                    }
                }
            }

            // Shows the list status under the dropdown: a small spinner while loading, the error
            // message on Error, and nothing once the list has loaded.
            when (competitionsUiState) {
                is CompetitionListUiState.Loading -> {
                    Spacer(modifier = Modifier.height(8.dp))
                    CircularProgressIndicator(modifier = Modifier.size(24.dp))
                }
                is CompetitionListUiState.Error -> {
                    Spacer(modifier = Modifier.height(8.dp))
                    // An explicit cast is used because a property read through a delegate cannot
                    // be smart-cast inside the when branch.
                    Text(
                        text = (competitionsUiState as CompetitionListUiState.Error).message,
                        color = MaterialTheme.colorScheme.error
                    )
                }
                is CompetitionListUiState.Success -> {}
            }

            Spacer(modifier = Modifier.height(32.dp))

            OutlinedTextField(
                value = teamAddress.value,
                onValueChange = { teamAddress.value = it },
                modifier = Modifier.fillMaxWidth(),
                label = { Text(stringResource(R.string.team_address_label)) }
            )
            Spacer(modifier = Modifier.height(32.dp))

            // The button is enabled only when the name and colour are not blank, a competition is
            // chosen and no add is in progress, which stops repeated submits; the address may be
            // blank. The let call only passes a non-null competition id to addTeam.
            Button(
                onClick = {
                    selectedCompetitionId.value?.let { competitionId ->
                        viewModel.addTeam(
                            name = teamName.value,
                            color = teamColor.value,
                            competitionId = competitionId,
                            address = teamAddress.value
                        )
                    }
                },
                modifier = Modifier.fillMaxWidth(),
                enabled = teamName.value.isNotBlank() && teamColor.value.isNotBlank() && selectedCompetitionId.value != null && addTeamState !is AddTeamState.Loading
            ) {
                // While the add is loading, the label is replaced by a small spinner.
                if (addTeamState is AddTeamState.Loading) {
                    CircularProgressIndicator(modifier = Modifier.size(24.dp), strokeWidth = 2.dp)
                } else {
                    Text(stringResource(R.string.add_team_title))
                }
            }
            // A failed add leaves the form filled in and shows the view model's message under the
            // button.
            if (addTeamState is AddTeamState.Error) {
                Spacer(modifier = Modifier.height(16.dp))
                Text(
                    text = (addTeamState as AddTeamState.Error).message,
                    color = MaterialTheme.colorScheme.error
                )
            }
        }

        // On confirm, the dialog's hex string replaces teamColor and the dialog closes; cancelling
        // or dismissing only closes it, so the previous colour stays.
        if (showColorPicker.value) {
            TeamColorPickerDialog(
                initialColor = teamColor.value,
                onDismiss = { showColorPicker.value = false },
                onColorSelected = { newColor ->
                    teamColor.value = newColor
                    showColorPicker.value = false
                }
            )
        }
    }
}

/**
 * Edits a colour in HSV space, starting from initialColor, and reports it as "#RRGGBB" only when
 * OK is pressed.
 */
@Composable
private fun TeamColorPickerDialog(
    initialColor: String,
    onDismiss: () -> Unit,
    onColorSelected: (String) -> Unit
) {
    val startColor = remember(initialColor) {
        // A blank colour starts the picker at white; any other value is parsed with parseColor,
        // which accepts the "#RRGGBB" strings produced by toHexString.
        if (initialColor.isBlank()) Color.White else Color(android.graphics.Color.parseColor(initialColor))
    }
    // Splits the start colour into hue (0 to 360), saturation (0 to 1) and value (0 to 1); white
    // gives hue 0, saturation 0 and value 1.
    val hsv = remember(startColor) {
        FloatArray(3).also { AndroidColor.colorToHSV(startColor.toArgb(), it) }
    }
    // These states are remembered without a key, so they take the HSV values only when the dialog
    // first composes; later edits live here until OK or Cancel.
    val hue = remember { mutableFloatStateOf(hsv[0]) }
    val saturation = remember { mutableFloatStateOf(hsv[1]) }
    val value = remember { mutableFloatStateOf(hsv[2]) }

    // Recomputed on every recomposition from the three states, so the swatch and the hex text
    // follow each drag.
    val selectedColor = Color(
        AndroidColor.HSVToColor(
            floatArrayOf(hue.floatValue, saturation.floatValue, value.floatValue)
        )
    )

    // Only the confirm button calls onColorSelected; the cancel button and a dismiss request both
    // call onDismiss.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = { onColorSelected(selectedColor.toHexString()) }) {
                Text(stringResource(R.string.ok))
            }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) {
                Text(stringResource(R.string.cancel))
            }
        },
        title = { Text(stringResource(R.string.choose_team_color)) },
        text = {
            Column(verticalArrangement = Arrangement.spacedBy(16.dp)) {
                // Dragging in the square changes saturation and value together, while hue stays as
                // set by the bar.
                SaturationValuePicker(
                    hue = hue.floatValue,
                    saturation = saturation.floatValue,
                    value = value.floatValue,
                    onPositionChanged = { newSat, newVal ->
                        saturation.floatValue = newSat
                        value.floatValue = newVal
                    }
                )
                // Changing the hue also redraws the square, because the square draws its gradient
                // from the current hue.
                HuePicker(
                    hue = hue.floatValue,
                    onHueChanged = { newHue -> hue.floatValue = newHue }
                )
                // The swatch and the hex label both come from selectedColor, which is the value OK
                // will return.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(48.dp)
                        .clip(RoundedCornerShape(8.dp))
                        .background(selectedColor)
                )
                Text(
                    text = selectedColor.toHexString(),
                    modifier = Modifier.align(Alignment.CenterHorizontally)
                )
            }
        }
    )
}

/**
 * Draws the saturation/value square for a fixed hue and turns drags inside it into (saturation,
 * value) pairs.
 */
@Composable
private fun SaturationValuePicker(
    hue: Float,
    saturation: Float,
    value: Float,
    onPositionChanged: (Float, Float) -> Unit
) {
    // The pointer input is keyed on hue, so its gesture coroutine restarts when the hue changes; a
    // tap with no movement past the touch slop never reports a position.
    Canvas(
        modifier = Modifier
            .fillMaxWidth()
            .height(220.dp)
            .clip(RoundedCornerShape(8.dp))
            .pointerInput(hue) {
                // The drag start and each move go through the same mapping, so the picked point
                // follows the finger from its first detected position onward.
                detectDragGestures(
                    onDragStart = { offset ->
                        updateSaturationValue(offset, size.width, size.height) {
                            onPositionChanged(it.first, it.second)
                        }
                    },
                    onDrag = { change, _ ->
                        change.consume()
                        updateSaturationValue(change.position, size.width, size.height) {
                            onPositionChanged(it.first, it.second)
                        }
                    }
                )
            }
    ) {
        // A horizontal white-to-hue gradient gives saturation from 0 to 1, and a
        // transparent-to-black overlay darkens toward the bottom for value; the top-right corner
        // is the pure hue and the bottom edge is black.
        val baseHueColor = Color(AndroidColor.HSVToColor(floatArrayOf(hue, 1f, 1f)))
        drawRect(brush = Brush.horizontalGradient(listOf(Color.White, baseHueColor)))
        drawRect(brush = Brush.verticalGradient(listOf(Color.Transparent, Color.Black)))

        // The marker is the inverse of the touch mapping: white (saturation 0, value 1) sits at
        // the top-left corner, and the 10dp white circle under a 7dp black one leaves a 3dp white
        // ring.
        val indicatorRadius = 10.dp.toPx()
        val x = size.width * saturation
        val y = size.height * (1f - value)
        drawCircle(Color.White, indicatorRadius, Offset(x, y))
        drawCircle(Color.Black, 7.dp.toPx(), Offset(x, y))
    }
}

/**
 * Draws a hue bar and maps the horizontal touch position to a hue in degrees.
 */
@Composable
private fun HuePicker(hue: Float, onHueChanged: (Float) -> Unit) {
    // Seven stops spread evenly, 60 degrees apart, with red at both ends so that hue 0 and hue 360
    // look the same.
    val colors = remember {
        listOf(
            Color.Red, Color.Yellow, Color.Green, Color.Cyan, Color.Blue, Color.Magenta, Color.Red
        )
    }
    Canvas(
        modifier = Modifier
            .fillMaxWidth()
            .height(32.dp)
            .clip(RoundedCornerShape(16.dp))
            .pointerInput(Unit) {
                // The hue is x over width times 360, clamped; for example x = 150 on a 600 px bar
                // gives 90 degrees, and a drag past either end stops at 0 or 360.
                detectDragGestures(
                    onDragStart = { offset ->
                        onHueChanged((offset.x / size.width * 360f).coerceIn(0f, 360f))
                    },
                    onDrag = { change, _ ->
                        change.consume()
                        onHueChanged((change.position.x / size.width * 360f).coerceIn(0f, 360f))
                    }
                )
            }
    ) {
        drawRect(brush = Brush.horizontalGradient(colors))

        val indicatorRadius = 10.dp.toPx()
        // The marker is placed at hue/360 of the width and centred vertically, which matches the
        // touch mapping.
        val x = size.width * (hue / 360f)
        val y = size.height / 2f
        drawCircle(Color.White, indicatorRadius, Offset(x, y))
        drawCircle(Color.Black, 7.dp.toPx(), Offset(x, y))
    }
}

/**
 * Shows a 96dp rounded swatch that opens the picker when tapped; the clip on the box also cuts off
 * drawing that goes past its corners.
 */
@Composable
private fun ColorPreview(color: String, onClick: () -> Unit) {
    val shape = RoundedCornerShape(16.dp)
    Box(
        modifier = Modifier
            .size(96.dp)
            .clip(shape)
            .clickable(role = Role.Button, onClick = onClick),
        contentAlignment = Alignment.TopStart
    ) {
        // A blank value shows a checkerboard; any other value is parsed with parseColor, so it
        // must be a colour string that method accepts.
        if (color.isBlank()) {
            CheckerboardBackground(modifier = Modifier.matchParentSize())
        } else {
            Box(
                modifier = Modifier
                    .matchParentSize()
                    .background(Color(android.graphics.Color.parseColor(color)))
            )
        }
    }
}

/**
 * Fills the area with alternating tiles whose side length is tileSize in dp.
 */
@Composable
private fun CheckerboardBackground(modifier: Modifier, tileSize: Float = 12f) {
    val checkerLight = Color(0xFFE0E0E0)
    val checkerDark = Color(0xFFBDBDBD)
    Canvas(modifier = modifier) {
        val tile = tileSize.dp.toPx()
        // One extra column and row cover a partial last tile; with a 96dp box and 12dp tiles that
        // makes 9 columns, and the ninth starts at 96dp, fully outside, where the parent's clip
        // hides it.
        val columns = (size.width / tile).toInt() + 1
        val rows = (size.height / tile).toInt() + 1
        for (y in 0 until rows) {
            for (x in 0 until columns) {
                // Tiles where x + y is even are light, so the top-left tile is always the light
                // shade.
                val isAlt = (x + y) % 2 == 0
                drawRect(
                    color = if (isAlt) checkerLight else checkerDark,
                    topLeft = Offset(x * tile, y * tile),
                    size = Size(tile, tile)
                )
            }
        }
    }
}

// Maps a touch position to (saturation, value): x gives saturation, inverted y gives value.
private fun updateSaturationValue(
    position: Offset,
    width: Int,
    height: Int,
    onUpdated: (Pair<Float, Float>) -> Unit
) {
    // Clamping keeps drags that leave the square on its edges; for example, with a height of 200
    // px, y = 50 gives value 0.75, and y = 250 gives value 0.
    val saturation = (position.x / width).coerceIn(0f, 1f)
    val value = 1f - (position.y / height).coerceIn(0f, 1f)
    onUpdated(saturation to value)
}

/**
 * Masking with 0xFFFFFF drops the alpha byte, and %06X zero-pads to six upper-case hex digits; for
 * example, opaque blue 0xFF0000FF becomes "#0000FF". Locale.US keeps the digits in ASCII whatever
 * the device locale.
 */
private fun Color.toHexString(): String {
    return String.format(Locale.US, "#%06X", toArgb() and 0xFFFFFF)
}
