/*
 * Turns a tap on a competition into a call of the given callback with that competition's id.
 * invoke runs invokeUnit and returns Unit, so the object can stand wherever a () -> Unit is
 * expected.
 */
package com.selvolio.footballassistant.ui.competition.competitionlistscreen;

import com.selvolio.footballassistant.api.model.Competition;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// Click handler that passes the competition's id on
final class CompetitionClickHandler implements Function0 {
    final Function1<Integer, Unit> onCompetitionClick;
    final Competition competition;

    @Override
    public Object invoke() {
        invokeUnit();
        return Unit.INSTANCE;
    }

    public final void invokeUnit() {
        onCompetitionClick.invoke(competition.getId());
    }

    /**
     * The unchecked cast narrows the wildcard callback type so that invokeUnit can pass the id to
     * it.
     */
    CompetitionClickHandler(Function1<? super Integer, Unit> onCompetitionClick,
            Competition competition) {
        this.onCompetitionClick = (Function1<Integer, Unit>) onCompetitionClick;
        this.competition = competition;
    }
}
