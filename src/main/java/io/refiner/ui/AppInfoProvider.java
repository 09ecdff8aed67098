/*
 * Supplies the AppInfo instance on demand by resolving it from the view model's Koin container
 * each time invoke runs.
 */
package io.refiner.ui;

import io.refiner.shared.AppInfo;

public final class AppInfoProvider extends kotlin.jvm.internal.Lambda<AppInfo> implements kotlin.jvm.functions.Function0<AppInfo> {
    public final RefinerSurveyViewModel $viewModel;

    public AppInfoProvider(RefinerSurveyViewModel refinerSurveyViewModel) {
        super(0);
        this.$viewModel = refinerSurveyViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final AppInfo invoke() {
        // The two null arguments pass no qualifier and no parameters, so the lookup is by class
        // alone.
        return (AppInfo) this.$viewModel.getKoin().get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(AppInfo.class), null, null);
    }
}
