/*
 * Copies each DataState emitted by the collected flow into the view model's track-screen state
 * flow, so observers of that flow see the latest value. It returns Unit without suspending.
 */
package io.refiner.ui;

import io.refiner.shared.model.DataState;

import kotlinx.coroutines.flow.FlowCollector;

public final class TrackScreenStateCollector implements FlowCollector {
    public final RefinerSurveyViewModel $viewModel;

    public TrackScreenStateCollector(RefinerSurveyViewModel refinerSurveyViewModel) {
        this.$viewModel = refinerSurveyViewModel;
    }

    @Override // kotlinx.coroutines.flow.FlowCollector
    public final Object emit(Object obj, kotlin.coroutines.Continuation continuation) {
        DataState dataState = (DataState) obj;
        this.$viewModel._trackScreenStateFlow.setValue(dataState);
        return kotlin.Unit.INSTANCE;
    }
}
