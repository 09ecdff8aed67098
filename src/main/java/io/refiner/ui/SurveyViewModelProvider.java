package io.refiner.ui;

import io.refiner.shared.LibKoinContext;

public final class SurveyViewModelProvider extends com.microsoft.clarity.zd.p implements com.microsoft.clarity.yd.a {
    public static final SurveyViewModelProvider INSTANCE = new SurveyViewModelProvider();

    public SurveyViewModelProvider() {
        super(0);
    }

    /**
     * Resolves a RefinerSurveyViewModel from LibKoinContext's Koin application on every
     * invocation; nothing is cached here.
     */
    @Override // com.microsoft.clarity.yd.a
    public final Object invoke() {
        return (RefinerSurveyViewModel) LibKoinContext.INSTANCE.getKoinApp().a_4.a.b_3.a(null, com.microsoft.clarity.zd.e0.a(RefinerSurveyViewModel.class), null);
    }
}
