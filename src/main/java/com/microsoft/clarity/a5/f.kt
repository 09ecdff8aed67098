/*
 * Runs CoroutineWorker.g as a two-label suspend lambda and passes the outcome to the worker's f.
 * Label 0 calls g. If g suspends, the marker is returned, and the resume comes back in with label
 * 1 and the result. Both paths end by passing the value to f.i, and any throwable goes to f.j.
 */
package com.microsoft.clarity.a5

import androidx.work.CoroutineWorker

// Coroutine body that runs the worker and completes its future with the result or the failure.
class f(
    @JvmField val h: CoroutineWorker,
    continuation: com.microsoft.clarity.qd.e
) : com.microsoft.clarity.sd.i(2, continuation), com.microsoft.clarity.yd.e {
    @JvmField
    var g: Int = 0

    override fun create(value: Any?, continuation: com.microsoft.clarity.qd.e): com.microsoft.clarity.qd.e {
        return f(h, continuation)
    }

    override fun invoke(scope: Any?, continuation: Any?): Any? {
        // The suspension marker from invokeSuspend is passed through to the caller.
        return (create(scope, continuation as com.microsoft.clarity.qd.e) as f)
            .invokeSuspend(com.microsoft.clarity.ld.z.a)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = com.microsoft.clarity.rd.a.COROUTINE_SUSPENDED
        val label = g
        val worker = h
        var value = result
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
        } else {
            com.microsoft.clarity.ge.t.C1(value)
        }
        try {
            if (label == 0) {
                // The label moves forward before g is called, so a resume after suspension skips
                // the call and uses the incoming result.
                g = 1
                value = worker.g()
                if (value === suspended) {
                    return suspended
                }
            } else {
                com.microsoft.clarity.ge.t.C1(value)
            }
            // A value that is not an o throws ClassCastException here, and the catch below sends
            // it to f.j.
            worker.f.i(value as o)
        } catch (failure: Throwable) {
            worker.f.j(failure)
        }
        return com.microsoft.clarity.ld.z.a
    }
}
