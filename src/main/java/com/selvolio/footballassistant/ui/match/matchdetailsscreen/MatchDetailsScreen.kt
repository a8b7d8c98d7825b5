/*
 * Declares the parameterless MatchDetailsScreen composable, whose body composes no content.
 */
package com.selvolio.footballassistant.ui.match.matchdetailsscreen

import androidx.compose.runtime.Composable

@Composable
fun MatchDetailsScreen() {

}
