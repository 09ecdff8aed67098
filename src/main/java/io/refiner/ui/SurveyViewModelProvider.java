/*
 * Resolves RefinerSurveyViewModel from the Koin application held by LibKoinContext each time
 * invoke runs, with no qualifier and no parameters.
 */
package io.refiner.ui;

import io.refiner.shared.LibKoinContext;

public final class SurveyViewModelProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final SurveyViewModelProvider INSTANCE = new SurveyViewModelProvider();

    public SurveyViewModelProvider() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return (RefinerSurveyViewModel) LibKoinContext.INSTANCE.getKoinApp().getKoin().get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(RefinerSurveyViewModel.class), null, null);
    }
}
