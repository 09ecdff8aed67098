/*
 * Hands every DataState the collected flow emits to the fragment's logException and returns Unit
 * without suspending. The fragment decides how that state is reported.
 */
package io.refiner.ui;

import io.refiner.shared.model.DataState;

import kotlinx.coroutines.flow.FlowCollector;

public final class FragmentErrorLogCollector implements FlowCollector {
    public final RefinerSurveyFragment $fragment;

    public FragmentErrorLogCollector(RefinerSurveyFragment refinerSurveyFragment) {
        this.$fragment = refinerSurveyFragment;
    }

    @Override // kotlinx.coroutines.flow.FlowCollector
    public final Object emit(Object obj, kotlin.coroutines.Continuation continuation) {
        this.$fragment.logException((DataState) obj);
        return kotlin.Unit.INSTANCE;
    }
}
