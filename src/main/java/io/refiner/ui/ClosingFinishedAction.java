/*
 * Runs when the survey's closing finishes. It writes a debug log line, asks the fragment to
 * dismiss, then calls the fragment's activity-finish callback if one is set.
 */
package io.refiner.ui;

public final class ClosingFinishedAction extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    public final RefinerSurveyFragment $fragment;

    public ClosingFinishedAction(RefinerSurveyFragment refinerSurveyFragment) {
        super(0);
        this.$fragment = refinerSurveyFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final kotlin.Unit invoke() {
        co.touchlab.kermit.Logger logger = co.touchlab.kermit.Logger.Companion;
        logger.getClass();
        String tag = logger.getTag();
        co.touchlab.kermit.Severity severity = co.touchlab.kermit.Severity.Debug;
        // The entry is processed only when the configured minimum severity is Debug or lower; with
        // Info or higher the call is skipped.
        if (logger.getConfig().getMinSeverity().compareTo(severity) <= 0) {
            logger.processLog(severity, tag, null, "closingFinished");
        }
        // Dismissal is requested before the finish callback runs; a null callback just skips that
        // last step.
        this.$fragment.dismiss();
        kotlin.jvm.functions.Function0 activityFinishCallback = this.$fragment.getActivityFinishCallback();
        if (activityFinishCallback != null) {
            activityFinishCallback.invoke();
        }
        return kotlin.Unit.INSTANCE;
    }
}
