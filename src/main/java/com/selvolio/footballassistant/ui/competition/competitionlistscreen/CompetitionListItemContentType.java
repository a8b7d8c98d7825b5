/*
 * Adapts a per-item content-type function to the index-based form a lazy list asks for. The boxed
 * invoke unboxes the index. The typed overload fetches the item at that index and returns whatever
 * contentType gives for it.
 */
package com.selvolio.footballassistant.ui.competition.competitionlistscreen;

import java.util.List;

import kotlin.jvm.functions.Function1;

// Maps an item index to the content type of that item
public final class CompetitionListItemContentType
        implements Function1 {
    final Function1 contentType;
    final List items;

    @Override
    public Object invoke(Object index) {
        return invoke(((Number) index).intValue());
    }

    /**
     * An index outside items throws from List.get.
     */
    public final Object invoke(int index) {
        return contentType.invoke(items.get(index));
    }

    public CompetitionListItemContentType(Function1 contentType,
            List items) {
        this.contentType = contentType;
        this.items = items;
    }
}
