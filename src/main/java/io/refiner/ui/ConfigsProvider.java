/*
 * Supplies RefinerConfigs on demand by resolving it from the view model's Koin container on every
 * invoke, with no qualifier and no parameters, so the lookup happens only when the function is
 * called.
 */
package io.refiner.ui;

import io.refiner.shared.model.RefinerConfigs;

public final class ConfigsProvider extends kotlin.jvm.internal.Lambda<RefinerConfigs> implements kotlin.jvm.functions.Function0<RefinerConfigs> {
    public final RefinerSurveyViewModel $viewModel;

    public ConfigsProvider(RefinerSurveyViewModel refinerSurveyViewModel) {
        super(0);
        this.$viewModel = refinerSurveyViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final RefinerConfigs invoke() {
        return (RefinerConfigs) this.$viewModel.getKoin().get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(RefinerConfigs.class), null, null);
    }
}
