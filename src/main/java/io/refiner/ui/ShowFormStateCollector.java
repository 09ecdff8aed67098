/*
 * Stores each DataState emitted by the collected flow in the view model's show-form state flow, so
 * its observers get the latest value. It returns Unit without suspending.
 */
package io.refiner.ui;

import io.refiner.shared.model.DataState;

import kotlinx.coroutines.flow.FlowCollector;

public final class ShowFormStateCollector implements FlowCollector {
    public final RefinerSurveyViewModel $viewModel;

    public ShowFormStateCollector(RefinerSurveyViewModel refinerSurveyViewModel) {
        this.$viewModel = refinerSurveyViewModel;
    }

    @Override // kotlinx.coroutines.flow.FlowCollector
    public final Object emit(Object obj, kotlin.coroutines.Continuation continuation) {
        DataState dataState = (DataState) obj;
        this.$viewModel._showFormStateFlow.setValue(dataState);
        return kotlin.Unit.INSTANCE;
    }
}
