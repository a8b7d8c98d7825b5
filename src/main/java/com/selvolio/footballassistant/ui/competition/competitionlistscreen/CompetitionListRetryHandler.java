/*
 * Wraps a view model as a no-argument function that calls its load method with false. This lets
 * the call be passed where a () -> Unit is expected. The superclass stores the receiver along with
 * the method's name and signature.
 */
package com.selvolio.footballassistant.ui.competition.competitionlistscreen;

import com.selvolio.footballassistant.ui.competition.CompetitionViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.AdaptedFunctionReference;

// Reference to CompetitionViewModel.load with its default argument
final class CompetitionListRetryHandler extends AdaptedFunctionReference implements Function0 {
    @Override
    public Object invoke() {
        invokeUnit();
        return Unit.INSTANCE;
    }

    public final void invokeUnit() {
        ((CompetitionViewModel) receiver).load(false);
    }

    CompetitionListRetryHandler(Object viewModel) {
        // receiver is this viewModel; invokeUnit casts it, so it must be a CompetitionViewModel.
        super(0, viewModel, CompetitionViewModel.class, "load", "load(Z)V", 0);
    }
}
