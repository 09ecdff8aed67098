package io.refiner.ui;

public final class ClosingStartedLogger extends com.microsoft.clarity.zd.p implements com.microsoft.clarity.yd.a {
    public static final ClosingStartedLogger INSTANCE = new ClosingStartedLogger();

    public ClosingStartedLogger() {
        super(0);
    }

    @Override // com.microsoft.clarity.yd.a
    public final Object invoke() {
        com.microsoft.clarity.o5.a logger = com.microsoft.clarity.o5.j.b_3;
        logger.getClass();
        String tag = com.microsoft.clarity.o5.e.b;
        com.microsoft.clarity.o5.m severity = com.microsoft.clarity.o5.m.Debug;
        // Writes the fixed closingStarted entry only when the configured minimum severity is at or
        // below Debug; otherwise nothing happens.
        if (((com.microsoft.clarity.o5.f) logger.a).a.compareTo(severity) <= 0) {
            logger.a(severity, tag, "closingStarted", null);
        }
        return com.microsoft.clarity.ld.z.a;
    }
}
