package com.selvolio.footballassistant.ui.competition.competitiondetailsscreen;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class ComposableSingletons$CompetitionDetailsScreenKt {
    public static final ComposableSingletons$CompetitionDetailsScreenKt INSTANCE = new ComposableSingletons$CompetitionDetailsScreenKt();

    // Empty content of the PullToRefreshBox in the competition details screen
    private static Function3<BoxScope, Composer, Integer, Unit> lambda$91754090 = (Function3) ComposableLambdaKt.composableLambdaInstance(91754090,
            false,
            (Function3<BoxScope, Composer, Integer, Unit>) ComposableSingletons$CompetitionDetailsScreenKt::lambda_91754090$lambda$0);

    static final Unit lambda_91754090$lambda$0(BoxScope pullToRefreshBoxScope, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(pullToRefreshBoxScope, "$this$PullToRefreshBox");
        ComposerKt.sourceInformation(composer, "C:CompetitionDetailsScreen.kt#mx8qi2");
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

    public final Function3<BoxScope, Composer, Integer, Unit> getLambda$91754090$app() {
        return lambda$91754090;
    }
}
