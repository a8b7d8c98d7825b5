/*
 * Keeps one composable lambda that draws nothing. The competition details screen uses it as the
 * content slot of its pull-to-refresh box. The lambda is built once in a static field:
 * emptyContent is wrapped by ComposableLambdaKt so that Compose can track it as a composable.
 * getEmptyContentLambda then returns that stored instance, so no new lambda is created on each
 * recomposition.
 */
package com.selvolio.footballassistant.ui.competition.competitiondetailsscreen;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class ComposableSingletons {
    public static final ComposableSingletons INSTANCE = new ComposableSingletons();

    // Empty content of the PullToRefreshBox in the competition details screen
    private static Function3<BoxScope, Composer, Integer, Unit> emptyContentLambda = (Function3) ComposableLambdaKt.composableLambdaInstance(91754090,
            false,
            (Function3<BoxScope, Composer, Integer, Unit>) ComposableSingletons::emptyContent);

    /**
     * Emits no UI. When the composer says the group must run, it only brackets the call with trace
     * events. Otherwise it skips to the group end. Either way it returns Unit.
     */
    static final Unit emptyContent(BoxScope pullToRefreshBoxScope, Composer composer, int changed) {
        // A null box-scope receiver fails here with Kotlin's null-parameter exception.
        Intrinsics.checkNotNullParameter(pullToRefreshBoxScope, "$this$PullToRefreshBox");
        ComposerKt.sourceInformation(composer, "C:CompetitionDetailsScreen.kt#mx8qi2");
        // shouldExecute weighs the caller's changed flags; if it answers no, the else branch skips
        // the group instead of running the empty body.
        if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(91754090, changed, -1,
                        "com.selvolio.footballassistant.ui.competition.competitiondetailsscreen.ComposableSingletons$CompetitionDetailsScreenKt.lambda$91754090.<anonymous> (CompetitionDetailsScreen.kt:67)");
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public final Function3<BoxScope, Composer, Integer, Unit> getEmptyContentLambda() {
        return emptyContentLambda;
    }
}
