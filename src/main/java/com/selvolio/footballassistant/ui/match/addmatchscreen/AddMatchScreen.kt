/*
 * Declares the parameterless AddMatchScreen composable, whose body composes no content.
 */
package com.selvolio.footballassistant.ui.match.addmatchscreen

import androidx.compose.runtime.Composable

@Composable
fun AddMatchScreen() {

}
