package com.selvolio.footballassistant.ui.competition.competitionlistscreen;

import java.util.List;

import kotlin.jvm.functions.Function1;

// Maps an item index to the key of that item
public final class CompetitionListScreenKt$CompetitionListScreen$lambda$20$lambda$19$lambda$18$lambda$17$$inlined$items$default$2
        implements Function1 {
    final Function1 key;
    final List items;

    @Override
    public Object invoke(Object index) {
        return invoke(((Number) index).intValue());
    }

    public final Object invoke(int index) {
        return key.invoke(items.get(index));
    }

    public CompetitionListScreenKt$CompetitionListScreen$lambda$20$lambda$19$lambda$18$lambda$17$$inlined$items$default$2(Function1 key,
            List items) {
        this.key = key;
        this.items = items;
    }
}
