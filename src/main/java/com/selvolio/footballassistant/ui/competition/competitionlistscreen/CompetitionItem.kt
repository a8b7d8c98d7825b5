/*
 * Draws one competition as a full-width, clickable Material 3 card that shows only its name. The
 * card and its text use the theme's surfaceVariant and onSurfaceVariant colours. Each tap anywhere
 * on the card calls onClick; the caller decides what that does.
 */
package com.selvolio.footballassistant.ui.competition.competitionlistscreen

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.selvolio.footballassistant.api.model.Competition

@Composable
fun CompetitionItem(
    competition: Competition,
    onClick: () -> Unit) {
    // The Card itself takes onClick, so the whole card area is the tap target, not just the text.
    Card(
        onClick = onClick,
        modifier = Modifier.fillMaxWidth(),
        colors = CardDefaults.cardColors(
            containerColor = MaterialTheme.colorScheme.surfaceVariant
        )
    ) {
        Column(
            modifier = Modifier
                .padding(16.dp)
                .fillMaxWidth()
        ) {
            // Bold titleLarge text, placed inside 16 dp of padding.
            Text(
                text = competition.name,
                style = MaterialTheme.typography.titleLarge,
                fontWeight = FontWeight.Bold,
                color = MaterialTheme.colorScheme.onSurfaceVariant
            )
        }
    }
}
