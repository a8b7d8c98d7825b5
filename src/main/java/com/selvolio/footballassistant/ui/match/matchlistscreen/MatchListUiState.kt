/*
 * Screen states for the match list, none of which carries data.
 */
package com.selvolio.footballassistant.ui.match.matchlistscreen

sealed interface MatchListUiState {
    data object Loading : MatchListUiState
    data object Success : MatchListUiState
    data object Error : MatchListUiState
}
