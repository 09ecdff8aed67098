package io.refiner.ui;

public final class MovingProgressLogger extends com.microsoft.clarity.zd.p implements com.microsoft.clarity.yd.c {
    public static final MovingProgressLogger INSTANCE = new MovingProgressLogger();

    public MovingProgressLogger() {
        super(1);
    }

    @Override // com.microsoft.clarity.yd.c
    public final Object invoke(Object obj) {
        // Accepts any Number and truncates it to int, so a height of 12.7 is logged as 12.
        logMovingStarted(((Number) obj).intValue());
        return com.microsoft.clarity.ld.z.a;
    }

    // Writes a debug log entry when the log level allows it.
    public static void logMovingStarted(int height) {
        com.microsoft.clarity.o5.a logger = com.microsoft.clarity.o5.j.b_3;
        String message = "movingStarted = h:" + height;
        logger.getClass();
        String tag = com.microsoft.clarity.o5.e.b;
        com.microsoft.clarity.o5.m severity = com.microsoft.clarity.o5.m.Debug;
        // Logs only when the minimum severity is Debug or lower; otherwise the message is built
        // but dropped.
        if (((com.microsoft.clarity.o5.f) logger.a).a.compareTo(severity) <= 0) {
            logger.a(severity, tag, message, null);
        }
    }
}
