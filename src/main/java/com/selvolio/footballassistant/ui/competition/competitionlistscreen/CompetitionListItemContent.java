/*
 * Renders one row of the competition list. It looks up the competition at the given index in the
 * captured list, builds or reuses a click handler for it, and draws CompetitionItem. The lazy list
 * calls the boxed four-argument invoke, which unboxes the index and flags and forwards them to the
 * typed overload.
 */
package com.selvolio.footballassistant.ui.competition.competitionlistscreen;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.selvolio.footballassistant.api.model.Competition;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

// Content of one competition row in the lazy list
public final class CompetitionListItemContent
        implements Function4 {
    final List items;
    final Function1 onCompetitionClick;

    @Override
    public Object invoke(Object scope, Object index, Object composer, Object changed) {
        invoke((LazyItemScope) scope, ((Number) index).intValue(), (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(LazyItemScope scope, int index, Composer composer, int changed) {
        ComposerKt.sourceInformation(composer, "CN(it)178@8834L22:LazyDsl.kt#428nma");
        int dirty;
        // When the caller left the scope bits unset, dirty gains 4 if the composer sees a new
        // scope and 2 if not.
        if ((changed & 6) == 0) {
            dirty = (composer.changed(scope) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // The index is handled the same way: dirty gains 32 if the index changed and 16 if not.
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(index) ? 32 : 16;
        }
        // The combined dirty flags decide whether the row is drawn or the composer skips to the
        // group end.
        if (composer.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(802480018, dirty, -1,
                        "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:178)");
            }
            // The index must lie within items; otherwise List.get throws
            // IndexOutOfBoundsException.
            Competition competition = (Competition) items.get(index);
            composer.startReplaceGroup(1573016131);
            ComposerKt.sourceInformation(composer,
                    "CN(competition)*122@5271L38,120@5145L165:CompetitionListScreen.kt#izsb2");
            ComposerKt.sourceInformationMarkerStart(composer, 327841025, "CC(remember):CompetitionListScreen.kt#9igjgp");
            // The non-short-circuit | runs both changed checks every time, so the composer records
            // both inputs. A new handler is made only when the callback or the competition
            // changed, or when nothing is remembered yet. Otherwise the same handler object goes
            // to CompetitionItem again.
            boolean inputsChanged = composer.changed(onCompetitionClick) | composer.changed(competition);
            Object remembered = composer.rememberedValue();
            if (inputsChanged || remembered == Composer.Companion.getEmpty()) {
                remembered = new CompetitionClickHandler(onCompetitionClick,
                        competition);
                composer.updateRememberedValue(remembered);
            }
            Function0 onClick = (Function0) remembered;
            ComposerKt.sourceInformationMarkerEnd(composer);
            // The flags argument is 0, so CompetitionItem gets no change information from this
            // caller.
            CompetitionItemKt.CompetitionItem(competition, onClick, composer, 0);
            composer.endReplaceGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            return;
        }
        composer.skipToGroupEnd();
    }

    /**
     * items is read on every invoke, not copied, so it must still hold a competition at each index
     * the list asks for.
     */
    public CompetitionListItemContent(List items,
            Function1 onCompetitionClick) {
        this.items = items;
        this.onCompetitionClick = onCompetitionClick;
    }
}
