/*
 * Carries the list of competitions inside a competitions response.
 */
package com.selvolio.footballassistant.api.model.response

import com.selvolio.footballassistant.api.model.Competition

data class CompetitionsResponseData(
    val competitions: List<Competition>
)
