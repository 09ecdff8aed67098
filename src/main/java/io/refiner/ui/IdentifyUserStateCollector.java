/*
 * Copies each DataState emitted by the collected flow into the view model's identify-user state
 * flow, so observers of that flow always see the latest value. It returns Unit without suspending.
 */
package io.refiner.ui;

import io.refiner.shared.model.DataState;

import kotlinx.coroutines.flow.FlowCollector;

public final class IdentifyUserStateCollector implements FlowCollector {
    public final RefinerSurveyViewModel $viewModel;

    public IdentifyUserStateCollector(RefinerSurveyViewModel refinerSurveyViewModel) {
        this.$viewModel = refinerSurveyViewModel;
    }

    @Override // kotlinx.coroutines.flow.FlowCollector
    public final Object emit(Object obj, kotlin.coroutines.Continuation continuation) {
        DataState dataState = (DataState) obj;
        this.$viewModel._identifyUserStateFlow.setValue(dataState);
        return kotlin.Unit.INSTANCE;
    }
}
