/*
 * Passes each emitted DataState straight to the fragment's logException, returning Unit and never
 * suspending. Handling of the state itself is left entirely to the fragment.
 */
package io.refiner.ui;

import io.refiner.shared.model.DataState;

import kotlinx.coroutines.flow.FlowCollector;

public final class FragmentExceptionCollector implements FlowCollector {
    public final RefinerSurveyFragment $fragment;

    public FragmentExceptionCollector(RefinerSurveyFragment refinerSurveyFragment) {
        this.$fragment = refinerSurveyFragment;
    }

    @Override // kotlinx.coroutines.flow.FlowCollector
    public final Object emit(Object obj, kotlin.coroutines.Continuation continuation) {
        this.$fragment.logException((DataState) obj);
        return kotlin.Unit.INSTANCE;
    }
}
