package com.selvolio.footballassistant.ui.competition.competitionlistscreen;

import kotlin.jvm.functions.Function1;

// Default content type of the lazy list items
public final class CompetitionListScreenKt$CompetitionListScreen$lambda$20$lambda$19$lambda$18$lambda$17$$inlined$items$default$1
        implements Function1 {
    public static final CompetitionListScreenKt$CompetitionListScreen$lambda$20$lambda$19$lambda$18$lambda$17$$inlined$items$default$1 INSTANCE = new CompetitionListScreenKt$CompetitionListScreen$lambda$20$lambda$19$lambda$18$lambda$17$$inlined$items$default$1();

    @Override
    public final Void invoke(Object item) {
        return null;
    }
}
