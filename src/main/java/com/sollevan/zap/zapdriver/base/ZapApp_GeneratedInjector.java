/*
 * Entry point that the singleton component implements in order to fill a ZapApp instance's fields.
 */
package com.sollevan.zap.zapdriver.base;

public interface ZapApp_GeneratedInjector {
    void injectZapApp(ZapApp zapApp);
}
