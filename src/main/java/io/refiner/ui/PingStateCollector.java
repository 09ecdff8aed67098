/*
 * Writes each DataState emitted by the collected flow into the view model's ping state flow, so
 * observers see the newest value. It returns Unit and never suspends.
 */
package io.refiner.ui;

import io.refiner.shared.model.DataState;

import kotlinx.coroutines.flow.FlowCollector;

public final class PingStateCollector implements FlowCollector {
    public final RefinerSurveyViewModel $viewModel;

    public PingStateCollector(RefinerSurveyViewModel refinerSurveyViewModel) {
        this.$viewModel = refinerSurveyViewModel;
    }

    @Override // kotlinx.coroutines.flow.FlowCollector
    public final Object emit(Object obj, kotlin.coroutines.Continuation continuation) {
        DataState dataState = (DataState) obj;
        this.$viewModel._pingStateFlow.setValue(dataState);
        return kotlin.Unit.INSTANCE;
    }
}
