/*
 * A two-label suspend lambda over a k and a CoroutineWorker: invoke builds a fresh copy and runs
 * it, and invokeSuspend branches on the label stored in h.
 */
package com.microsoft.clarity.a5

import androidx.work.CoroutineWorker

// Coroutine body that hands its resumed result to the future held by [i]; its first step always fails.
class e(
    @JvmField val i: k,
    @JvmField val j: CoroutineWorker,
    continuation: com.microsoft.clarity.qd.e
) : com.microsoft.clarity.sd.i(2, continuation), com.microsoft.clarity.yd.e {
    @JvmField
    var g: k? = null

    @JvmField
    var h: Int = 0

    override fun create(value: Any?, continuation: com.microsoft.clarity.qd.e): com.microsoft.clarity.qd.e {
        return e(i, j, continuation)
    }

    override fun invoke(scope: Any?, continuation: Any?): Any? {
        // The result of invokeSuspend is discarded, and Unit is returned in every case.
        val lambda = create(scope, continuation as com.microsoft.clarity.qd.e) as e
        val unit = com.microsoft.clarity.ld.z.a
        lambda.invokeSuspend(unit)
        return unit
    }

    override fun invokeSuspend(result: Any?): Any? {
        // Label 0 is the first entry, label 1 is a resume after that step, and any other value is
        // rejected.
        val label = h
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            val future = g
            com.microsoft.clarity.ge.t.C1(result)
            // On resume, the incoming result goes to b_3.i of the k that the first step saved in
            // g.
            future!!.b_3.i(result)
            return com.microsoft.clarity.ld.z.a
        }
        com.microsoft.clarity.ge.t.C1(result)
        // State is saved before the throw, so a later invokeSuspend call on this instance takes
        // the label 1 branch.
        g = i
        h = 1
        throw IllegalStateException("Not implemented")
    }
}
