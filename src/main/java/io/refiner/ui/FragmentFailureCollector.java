package io.refiner.ui;

import io.refiner.shared.model.DataState;

import kotlinx.coroutines.flow.FlowCollector;

public final class FragmentFailureCollector implements FlowCollector {
    public final RefinerSurveyFragment $fragment;

    public FragmentFailureCollector(RefinerSurveyFragment refinerSurveyFragment) {
        this.$fragment = refinerSurveyFragment;
    }

    /**
     * Sends each emitted state to logException on the fragment; values other than DataState make
     * the cast throw.
     */
    @Override // kotlinx.coroutines.flow.FlowCollector
    public final Object emit(Object obj, com.microsoft.clarity.qd.e continuation) {
        this.$fragment.logException((DataState) obj);
        return com.microsoft.clarity.ld.z.a;
    }
}
