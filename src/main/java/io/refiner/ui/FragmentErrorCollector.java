package io.refiner.ui;

import io.refiner.shared.model.DataState;

import kotlinx.coroutines.flow.FlowCollector;

public final class FragmentErrorCollector implements FlowCollector {
    public final RefinerSurveyFragment $fragment;

    public FragmentErrorCollector(RefinerSurveyFragment refinerSurveyFragment) {
        this.$fragment = refinerSurveyFragment;
    }

    /**
     * Passes every emitted state to the fragment's logException; each value must be a DataState or
     * the cast throws.
     */
    @Override // kotlinx.coroutines.flow.FlowCollector
    public final Object emit(Object obj, com.microsoft.clarity.qd.e continuation) {
        this.$fragment.logException((DataState) obj);
        return com.microsoft.clarity.ld.z.a;
    }
}
