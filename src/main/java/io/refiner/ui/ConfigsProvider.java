package io.refiner.ui;

import io.refiner.shared.model.RefinerConfigs;

public final class ConfigsProvider extends com.microsoft.clarity.zd.p implements com.microsoft.clarity.yd.a {
    public final RefinerSurveyViewModel $viewModel;

    public ConfigsProvider(RefinerSurveyViewModel refinerSurveyViewModel) {
        super(0);
        this.$viewModel = refinerSurveyViewModel;
    }

    /**
     * Looks up RefinerConfigs from the view model's Koin container on every call; nothing is
     * cached here.
     */
    @Override // com.microsoft.clarity.yd.a
    public final Object invoke() {
        return (RefinerConfigs) this.$viewModel.getKoin().a.b_3.a(null, com.microsoft.clarity.zd.e0.a(RefinerConfigs.class), null);
    }
}
