/*
 * Copies each DataState emitted by the collected flow into the view model's dismiss-form state
 * flow, so observers of that flow see the latest value. It never suspends and returns Unit.
 */
package io.refiner.ui;

import io.refiner.shared.model.DataState;

import kotlinx.coroutines.flow.FlowCollector;

public final class DismissFormStateCollector implements FlowCollector {
    public final RefinerSurveyViewModel $viewModel;

    public DismissFormStateCollector(RefinerSurveyViewModel refinerSurveyViewModel) {
        this.$viewModel = refinerSurveyViewModel;
    }

    @Override // kotlinx.coroutines.flow.FlowCollector
    public final Object emit(Object obj, kotlin.coroutines.Continuation continuation) {
        DataState dataState = (DataState) obj;
        this.$viewModel._dismissFormStateFlow.setValue(dataState);
        return kotlin.Unit.INSTANCE;
    }
}
