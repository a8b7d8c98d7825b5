/*
 * Adapts a per-item key function to the index-based form a lazy list asks for. The boxed invoke
 * unboxes the index, and the typed overload returns key applied to the item at that index.
 */
package com.selvolio.footballassistant.ui.competition.competitionlistscreen;

import java.util.List;

import kotlin.jvm.functions.Function1;

// Maps an item index to the key of that item
public final class CompetitionListItemKey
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

    public CompetitionListItemKey(Function1 key,
            List items) {
        this.key = key;
        this.items = items;
    }
}
