/*
 * A ResponsStatus subclass that carries a failure payload of any type.
 */
package com.sollevan.zap.zapdriver.utils

class Fail(error: Any) : ResponsStatus() {
    var err: Any = error
}
