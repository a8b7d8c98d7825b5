/*
 * The data part of the teams answer, holding the listed teams.
 */
package com.selvolio.footballassistant.api.model.response

import com.selvolio.footballassistant.api.model.Team

data class TeamsResponseData(
    val teams: List<Team>
)
