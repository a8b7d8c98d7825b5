package com.selvolio.footballassistant.ui.team.teamlistscreen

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

import com.selvolio.footballassistant.api.model.Team

/**
 * Composable function responsible for rendering a single team item in the team list.
 * Composable funkcja odpowiedzialna za renderowanie pojedynczego elementu drużyny na liście drużyn.
 *
 * This Composable takes a `Team` object and an `onClick` lambda.
 * It displays the team's name within a clickable Card.
 * Ten skladnik Composable przyjmuje obiekt "Team" i wyrażenie lambda "onClick".
 * Wyświetla nazwę drużyny na klikalnej karcie.
 *
 * @param team The `Team` object containing details to display. // Obiekt `Team` zawierający szczegóły do wyświetlenia.
 * @param onClick A lambda function to be invoked when the team item is clicked. // Wyrażenie lambda, które ma zostać wywołane po kliknięciu elementu drużyny.
 */
@Composable
fun TeamItem(team: Team, onClick: () -> Unit) {
    // Card - komponent Material 3, który opakowuje treść i nadaje jej estetyczny wygląd Card.
    Card(
        onClick = onClick, // To czyni całą kartę klikalną.
        // Modifier.fillMaxWidth() powoduje, że karta zajmuje całą dostępną szerokość.
        modifier = Modifier.fillMaxWidth(),
        colors = CardDefaults.cardColors(
            // colorScheme.surfaceVariant to kolor Material 3 o wariancie powierzchni.
            // Ustawiamy kolor tła karty na ten kolor.
            containerColor = MaterialTheme.colorScheme.surfaceVariant
        )
    ) {
        // Column układa swoje dzieci w kolumnę, jeden po drugim.
        Column(
            modifier = Modifier
                .padding(16.dp) // Dodajemy wypełnienie o rozmiarze 16dp wokół całej treści.
                .fillMaxWidth() // Powoduje, że Column zajmuje całą dostępną szerokość.
        ) {
            // The explicit fontWeight takes precedence over the weight in titleLarge, so the name
            // stays bold even if the theme's typography changes. onSurfaceVariant is the content
            // colour paired with the surfaceVariant container set on the Card, so text and
            // background come from the same colour scheme. No maxLines is set, so a long name
            // wraps and the card grows taller. The text area is the card width minus 16dp of
            // padding on each side.
            Text(
                text = team.name, // Nazwa drużyny
                // colorScheme.onSurfaceVariant to kolor treści na tle surfaceVariant.
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.titleLarge, // Stosuje predefiniowany styl "titleLarge".
                fontWeight = FontWeight.Bold // Dodatkowo pogrub tekst, aby wyróżniał się.
            )
        }
    }
}
