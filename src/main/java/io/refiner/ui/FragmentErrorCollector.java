/*
 * Forwards each DataState emitted by the collected flow to the fragment's logException without
 * suspending, then returns Unit. What is logged for a given state is up to the fragment.
 */
package io.refiner.ui;

import io.refiner.shared.model.DataState;

import kotlinx.coroutines.flow.FlowCollector;

public final class FragmentErrorCollector implements FlowCollector {
    public final RefinerSurveyFragment $fragment;

    public FragmentErrorCollector(RefinerSurveyFragment refinerSurveyFragment) {
        this.$fragment = refinerSurveyFragment;
    }

    @Override // kotlinx.coroutines.flow.FlowCollector
    public final Object emit(Object obj, kotlin.coroutines.Continuation continuation) {
        this.$fragment.logException((DataState) obj);
        return kotlin.Unit.INSTANCE;
    }
}
