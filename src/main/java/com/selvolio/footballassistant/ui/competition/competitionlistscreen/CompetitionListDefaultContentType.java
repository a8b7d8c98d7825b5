package com.selvolio.footballassistant.ui.competition.competitionlistscreen;

import kotlin.jvm.functions.Function1;

// Default content type of the lazy list items
public final class CompetitionListDefaultContentType
        implements Function1 {
    public static final CompetitionListDefaultContentType INSTANCE = new CompetitionListDefaultContentType();

    /**
     * Every row reports null, so all rows share one content type and can reuse each other's
     * compositions.
     */
    @Override
    public final Void invoke(Object item) {
        return null;
    }
}
