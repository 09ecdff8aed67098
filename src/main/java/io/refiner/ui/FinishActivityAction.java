/*
 * Wraps the survey activity's finish call as a no-argument function. It holds the activity so
 * another component can end it later.
 */
package io.refiner.ui;

public final class FinishActivityAction extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    public final RefinerSurveyActivity $activity;

    public FinishActivityAction(RefinerSurveyActivity refinerSurveyActivity) {
        super(0);
        this.$activity = refinerSurveyActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final kotlin.Unit invoke() {
        this.$activity.finish();
        return kotlin.Unit.INSTANCE;
    }
}
