package io.refiner.ui;

public final class ClosingFinishedAction extends com.microsoft.clarity.zd.p implements com.microsoft.clarity.yd.a {
    public final RefinerSurveyFragment $fragment;

    public ClosingFinishedAction(RefinerSurveyFragment refinerSurveyFragment) {
        super(0);
        this.$fragment = refinerSurveyFragment;
    }

    @Override // com.microsoft.clarity.yd.a
    public final Object invoke() {
        com.microsoft.clarity.o5.a logger = com.microsoft.clarity.o5.j.b_3;
        logger.getClass();
        String tag = com.microsoft.clarity.o5.e.b;
        com.microsoft.clarity.o5.m severity = com.microsoft.clarity.o5.m.Debug;
        // Logging depends only on the severity threshold and never skips the closing steps below.
        if (((com.microsoft.clarity.o5.f) logger.a).a.compareTo(severity) <= 0) {
            logger.a(severity, tag, "closingFinished", null);
        }
        // Dismisses the fragment before finishing the host; the activity callback is optional and
        // skipped when the fragment has none.
        this.$fragment.dismiss();
        com.microsoft.clarity.yd.a activityFinishCallback = this.$fragment.getActivityFinishCallback();
        if (activityFinishCallback != null) {
            activityFinishCallback.invoke();
        }
        return com.microsoft.clarity.ld.z.a;
    }
}
