/*
 * A stateless singleton that receives a height as a Number, converts it to int and logs it at
 * debug level as a moving-started message.
 */
package io.refiner.ui;

public final class MovingProgressLogger extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<Object, kotlin.Unit> {
    public static final MovingProgressLogger INSTANCE = new MovingProgressLogger();

    public MovingProgressLogger() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public final kotlin.Unit invoke(Object obj) {
        // intValue truncates any fractional part, so 12.7 is logged as 12.
        logMovingStarted(((Number) obj).intValue());
        return kotlin.Unit.INSTANCE;
    }

    // Writes a debug log entry when the log level allows it.
    public static void logMovingStarted(int height) {
        co.touchlab.kermit.Logger logger = co.touchlab.kermit.Logger.Companion;
        // For example, a height of 300 yields the message "movingStarted = h:300".
        String message = "movingStarted = h:" + height;
        logger.getClass();
        String tag = logger.getTag();
        co.touchlab.kermit.Severity severity = co.touchlab.kermit.Severity.Debug;
        if (logger.getConfig().getMinSeverity().compareTo(severity) <= 0) {
            logger.processLog(severity, tag, null, message);
        }
    }
}
