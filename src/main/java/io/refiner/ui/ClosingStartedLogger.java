/*
 * A stateless shared singleton whose only job is to write a debug log entry marking that closing
 * has started; it returns Unit.
 */
package io.refiner.ui;

public final class ClosingStartedLogger extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    public static final ClosingStartedLogger INSTANCE = new ClosingStartedLogger();

    public ClosingStartedLogger() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final kotlin.Unit invoke() {
        co.touchlab.kermit.Logger logger = co.touchlab.kermit.Logger.Companion;
        logger.getClass();
        String tag = logger.getTag();
        co.touchlab.kermit.Severity severity = co.touchlab.kermit.Severity.Debug;
        // With a minimum severity of Debug or lower the entry is passed to processLog; with Info,
        // Warn or higher nothing is logged.
        if (logger.getConfig().getMinSeverity().compareTo(severity) <= 0) {
            logger.processLog(severity, tag, null, "closingStarted");
        }
        return kotlin.Unit.INSTANCE;
    }
}
