/*
 * Sends each DataState emitted by the collected flow to the fragment's logException and returns
 * Unit without suspending. The fragment's method decides what that state produces in the log.
 */
package io.refiner.ui;

import io.refiner.shared.model.DataState;

import kotlinx.coroutines.flow.FlowCollector;

public final class FragmentFailureCollector implements FlowCollector {
    public final RefinerSurveyFragment $fragment;

    public FragmentFailureCollector(RefinerSurveyFragment refinerSurveyFragment) {
        this.$fragment = refinerSurveyFragment;
    }

    @Override // kotlinx.coroutines.flow.FlowCollector
    public final Object emit(Object obj, kotlin.coroutines.Continuation continuation) {
        this.$fragment.logException((DataState) obj);
        return kotlin.Unit.INSTANCE;
    }
}
