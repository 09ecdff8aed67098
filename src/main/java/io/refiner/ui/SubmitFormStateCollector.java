/*
 * Copies each DataState emitted by the collected flow into the view model's submit-form state
 * flow, so observers of that flow see the latest value. It returns Unit and never suspends.
 */
package io.refiner.ui;

import io.refiner.shared.model.DataState;

import kotlinx.coroutines.flow.FlowCollector;

public final class SubmitFormStateCollector implements FlowCollector {
    public final RefinerSurveyViewModel $viewModel;

    public SubmitFormStateCollector(RefinerSurveyViewModel refinerSurveyViewModel) {
        this.$viewModel = refinerSurveyViewModel;
    }

    @Override // kotlinx.coroutines.flow.FlowCollector
    public final Object emit(Object obj, kotlin.coroutines.Continuation continuation) {
        DataState dataState = (DataState) obj;
        this.$viewModel._submitFormStateFlow.setValue(dataState);
        return kotlin.Unit.INSTANCE;
    }
}
