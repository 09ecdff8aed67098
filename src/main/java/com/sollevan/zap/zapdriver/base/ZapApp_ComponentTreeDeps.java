/*
 * Empty class with no fields or methods; it holds no state or behaviour.
 */
package com.sollevan.zap.zapdriver.base;

public final class ZapApp_ComponentTreeDeps {
}
