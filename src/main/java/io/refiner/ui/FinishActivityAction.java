package io.refiner.ui;

public final class FinishActivityAction extends com.microsoft.clarity.zd.p implements com.microsoft.clarity.yd.a {
    public final RefinerSurveyActivity $activity;

    public FinishActivityAction(RefinerSurveyActivity refinerSurveyActivity) {
        super(0);
        this.$activity = refinerSurveyActivity;
    }

    /**
     * Finishes the captured activity every time it runs; takes no arguments.
     */
    @Override // com.microsoft.clarity.yd.a
    public final Object invoke() {
        this.$activity.finish();
        return com.microsoft.clarity.ld.z.a;
    }
}
