package io.refiner.ui;

import io.refiner.shared.AppInfo;

public final class AppInfoProvider extends com.microsoft.clarity.zd.p implements com.microsoft.clarity.yd.a {
    public final RefinerSurveyViewModel $viewModel;

    public AppInfoProvider(RefinerSurveyViewModel refinerSurveyViewModel) {
        super(0);
        this.$viewModel = refinerSurveyViewModel;
    }

    /**
     * Looks up AppInfo from the view model's Koin container each time it is invoked; nothing is
     * cached here.
     */
    @Override // com.microsoft.clarity.yd.a
    public final Object invoke() {
        return (AppInfo) this.$viewModel.getKoin().a.b_3.a(null, com.microsoft.clarity.zd.e0.a(AppInfo.class), null);
    }
}
