/*
 * Dispatches one single-argument callback to a different handler chosen by a fixed integer case,
 * applying it to the object captured at construction. The general invoke(Any?) covers layout,
 * graphics-layer, navigation-restore, error-reporting, dependency-loading and string-formatting
 * cases. Ids 6, 8, 9, 17, 19, 20, 21, 24 and 25 are passed on to invoke(Throwable?), which runs
 * completion or failure handling such as resuming continuations, cancelling jobs or calls, and
 * closing response bodies. Unlisted ids reach a final branch in invoke(Any?) that throws, so
 * caseId and the captured object's type must match when the instance is built.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import android.view.WindowManager

import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.platform.InspectorInfo
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntSize

import com.microsoft.clarity.c0.e0
import com.microsoft.clarity.fb.w
import com.microsoft.clarity.g4.u
import com.microsoft.clarity.g4.x
import com.microsoft.clarity.ge.t
import com.microsoft.clarity.ha.s0
import com.microsoft.clarity.i4.r0
import com.microsoft.clarity.ld.z
import com.microsoft.clarity.md.r
import com.microsoft.clarity.md.v
import com.microsoft.clarity.models.telemetry.ErrorType
import com.microsoft.clarity.w9.q

import io.refiner.shared.KoinAndroidKt
import io.refiner.shared.KoinKt

import java.io.IOException
import java.util.ArrayList
import java.util.concurrent.CancellationException

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel

import okhttp3.Call
import okhttp3.ResponseBody

/**
 * Single-argument lambda whose behaviour is chosen by [caseId]; [captured] is the value
 * the chosen case works on.
 */
class MultiCaseLambda(
    @JvmField val captured: Any?,
    @JvmField val caseId: Int
) : com.microsoft.clarity.zd.p(1), com.microsoft.clarity.yd.c {
    /**
     * Casts p1 and captured to the types the case expects, so a mismatched pairing fails with
     * ClassCastException.
     */
    override fun invoke(p1: Any?): Any? {
        return when (caseId) {
            // Copies the measured height into the captured int state, so anything reading it sees
            // the latest size.
            0 -> {
                (captured as MutableIntState).intValue =
                    (p1 as IntSize).height
                z.a
            }

            1 -> {
                // Writes "(this)" when the element is the captured container itself, so formatting
                // a container that holds itself does not recurse.
                if (p1 !== (captured as e0)) p1.toString() else "(this)"
            }

            2 -> {
                val scope = p1 as GraphicsLayerScope
                val layer = captured as com.microsoft.clarity.j2.f
                // NaN marks a property as unset, and only set properties are written, leaving the
                // scope's own values for the rest.
                if (!layer.d.isNaN() || !layer.e.isNaN()) {
                    // If only one pivot is given, the other defaults to the centre; for example d
                    // = NaN and e = 0.2 give TransformOrigin(0.5, 0.2).
                    val pivotX = if (!layer.d.isNaN()) layer.d else 0.5f
                    val pivotY = if (!layer.e.isNaN()) layer.e else 0.5f
                    scope.transformOrigin =
                        TransformOrigin(pivotX, pivotY)
                }
                if (!layer.f.isNaN()) scope.rotationX = layer.f
                if (!layer.g.isNaN()) scope.rotationY = layer.g
                if (!layer.h.isNaN()) scope.rotationZ = layer.h
                if (!layer.i.isNaN()) scope.translationX = layer.i
                if (!layer.j.isNaN()) scope.translationY = layer.j
                if (!layer.k.isNaN()) scope.shadowElevation = layer.k
                // Scales are written as a pair, with a missing one set to 1.0; for example l = 2
                // and m = NaN give scaleX 2 and scaleY 1.
                if (!layer.l.isNaN() || !layer.m.isNaN()) {
                    scope.scaleX = if (!layer.l.isNaN()) layer.l else 1.0f
                    scope.scaleY = if (!layer.m.isNaN()) layer.m else 1.0f
                }
                if (!layer.n.isNaN()) scope.alpha = layer.n
                z.a
            }

            3 -> {
                val key = p1 as String
                val s = captured as x
                val ownItems = s.b_3
                val valueItems = ArrayList<Any?>()
                // Gathers the b list of every value in the f_2 map before joining it with the
                // captured object's own b_3 items.
                for (value in (s.f_2.value as Map<*, *>).values) {
                    com.microsoft.clarity.md.u.R(valueItems, (value as u).b)
                }
                val combined = v.z0(valueItems, ownItems)
                // Evaluates to true when the key is absent from the list that v.z0 builds from
                // i.value and the combined items.
                !v.z0(s.i.value as List<*>, combined).contains(key)
            }

            4 -> {
                val bundle = p1 as Bundle?
                val navController = com.microsoft.clarity.vb.i.B(captured as Context)
                // With a null bundle nothing is restored, and the controller is still returned.
                if (bundle != null) {
                    // The class loader has to be set before any parcelable is read back out of the
                    // bundle.
                    bundle.setClassLoader(navController.a_4.getClassLoader())
                    navController.d = bundle.getBundle("android-support-nav:controller:navigatorState")
                    navController.e = bundle.getParcelableArray("android-support-nav:controller:backStack")
                    val backStackEntries =
                        navController.o
                    // Saved back-stack states are cleared first, so only states present in this
                    // bundle remain.
                    backStackEntries.clear()
                    val backStackEntryIds =
                        bundle.getIntArray("android-support-nav:controller:backStackDestIds")
                    val backStackEntriesIds =
                        bundle.getStringArrayList("android-support-nav:controller:backStackIds")
                    // Destination ids and back-stack ids are paired by index, and the pairing is
                    // skipped if either array is missing.
                    if (backStackEntryIds != null && backStackEntriesIds != null) {
                        backStackEntryIds.indices.forEach {
                            navController.n.put(
                                backStackEntryIds[it],
                                backStackEntriesIds[it]
                            )
                        }
                    }
                    // Each saved id names its own parcelable array under the states prefix plus
                    // the id, and its entries are added in stored order.
                    bundle.getStringArrayList("android-support-nav:controller:backStackStates")
                        ?.forEach {
                            val location = "android-support-nav:controller:backStackStates:" + it
                            bundle.getParcelableArray(location)
                                ?.let { states ->
                                    val backStack =
                                        com.microsoft.clarity.md.p(
                                            states.size
                                        )
                                    val stateIterator =
                                        com.microsoft.clarity.x.a.C(states)
                                    while (stateIterator.hasNext()) {
                                        backStack.addLast(
                                            stateIterator.next() as com.microsoft.clarity.g4.k
                                        )
                                    }
                                    backStackEntries[it] = backStack
                                }
                        }
                    navController.f_2 =
                        bundle.getBoolean("android-support-nav:controller:deepLinkHandled")
                }
                // The controller is the result whether or not state was restored.
                navController
            }

            5 -> {
                // Evaluates to true only when p1.a is the captured instance itself, compared by
                // reference.
                p1 as com.microsoft.clarity.i4.a
                (p1.a === (captured as r0))
            }

            6, 8, 9, 17, 19, 20, 21, 24, 25 -> {
                // These ids carry a throwable or null, and the typed overload below handles them.
                invoke(p1 as Throwable?)
                z.a
            }

            10 -> {
                // Any IOException just sets the k flag on the captured object; the exception
                // itself is not inspected.
                p1 as IOException
                (captured as com.microsoft.clarity.s5.i).k = true
                z.a
            }

            11 -> {
                // Forwards the exception unchanged to the callback stored in b.
                p1 as Exception
                (captured as com.microsoft.clarity.u9.p).b.invoke(p1)
                z.a
            }

            12 -> {
                // Reports the exception with the live-mode processing error type and null as the
                // third argument.
                p1 as Exception
                (captured as com.microsoft.clarity.v9.m).c.c(
                    p1,
                    ErrorType.LiveModeEventProcessing,
                    null
                )
                z.a
            }

            13 -> {
                p1 as Exception
                // Every handler in d_2 receives the same exception and error type, in list order.
                val errorHandlers = (captured as q).d_2 as ArrayList<com.microsoft.clarity.v9.b>
                val errorType = ErrorType.WebViewChannelMessageProcessing
                errorHandlers.forEach { it.a(p1, errorType) }
                z.a
            }

            14 -> {
                p1 as DisposableEffectScope
                val popWindow = captured as com.microsoft.clarity.ha.h
                // The window parameters are built completely before addView, because the window
                // manager reads them when the view is added.
                val layoutParams = WindowManager.LayoutParams().apply {
                    gravity = 81
                    type = 1000
                    width = -1
                    height = -2
                    format = -3
                    title = "Pop-Up Window"
                    token = popWindow.b_3.applicationWindowToken
                    windowAnimations = 64
                    // The no-move-animation flag is hidden, so it is set through reflection.
                    val layoutParamsClass =
                        Class.forName("android.view.WindowManager\$LayoutParams")
                    val privateFlagsField =
                        layoutParamsClass.getField("privateFlags")
                    val noMoveAnimField =
                        layoutParamsClass.getField("PRIVATE_FLAG_NO_MOVE_ANIMATION")
                    // Reads this instance's current private flags and ORs in the no-move-animation
                    // bit, keeping any bits already set.
                    val currentFlags =
                        privateFlagsField.getInt(this)
                    val noMoveAnimFlags =
                        noMoveAnimField.getInt(this)
                    privateFlagsField.setInt(
                        this,
                        currentFlags or noMoveAnimFlags
                    )
                    val styleConfig = (popWindow.c_2)
                    // When styleConfig.f is set, the 0x28000 bits are cleared; otherwise the
                    // 0x868008 bits are added.
                    if (styleConfig.f) {
                        flags = flags and 0x28000.inv()
                    } else {
                        flags = flags or 0x868008
                    }
                    // Adds 512 only when d is set and f is not; every other combination adds 256.
                    flags =
                        if (styleConfig.d && !styleConfig.f) {
                            flags or 512
                        } else {
                            flags or 256
                        }
                }
                popWindow.d.addView(
                    popWindow,
                    layoutParams
                )
                // The case returns the value of this call, made after the view has been added.
                com.microsoft.clarity.g.c(popWindow, 3)
            }

            15 -> {
                // Keeps the latest density on the captured object for later use.
                val density = p1 as Density
                (captured as s0).q = density
                z.a
            }

            16 -> {
                val inspectorInfo = p1 as InspectorInfo
                // Puts the captured custom value under "customShimmer" in the inspector
                // properties, named "shimmer".
                inspectorInfo.name = "shimmer"
                inspectorInfo.properties["customShimmer"] =
                    captured as com.microsoft.clarity.ia.a
                z.a
            }

            18 -> {
                p1 as com.microsoft.clarity.za.d
                val stateId = w.a
                val stateEntry = com.microsoft.clarity.za.e.e
                // Fetches the edit context through p1.i.e with the fixed state id and entry.
                val editCtx = p1.i.e(stateId, stateEntry) as com.microsoft.clarity.sb.b
                val rebuildMap =
                    p1.k.b_3
                val newBuildable = (captured as com.microsoft.clarity.fb.v)
                // The !! throws NullPointerException if rebuildMap has no entry for the key.
                val builderResult =
                    newBuildable.b(rebuildMap[newBuildable.key]!! as com.microsoft.clarity.yd.c)
                // After a(builderResult, p1) runs, the result is stored under the same key through
                // editCtx.d.
                newBuildable.a(builderResult, p1)
                editCtx.d(
                    newBuildable.key,
                    builderResult
                )
                z.a
            }

            22 -> {
                p1 as com.microsoft.clarity.fb.p
                val clientConfig = captured as com.microsoft.clarity.za.f
                // Copies the config's f into p1.c and appends one new entry built with 2 and null
                // to p1.a.
                p1.c = clientConfig.f
                p1.a.add(
                    com.microsoft.clarity.fb.e(
                        2,
                        null
                    )
                )
                z.a
            }

            23 -> {
                // toByte keeps only the low eight bits, so 300 becomes 44 before it is converted
                // and appended.
                val numericByte =
                    p1 as Number
                val numericString =
                    com.microsoft.clarity.nb.c.a(numericByte.toByte())
                (captured as StringBuilder).append(numericString)
                z.a
            }

            26 -> {
                p1 as com.microsoft.clarity.hf.b
                // Modules load in this order: the captured module, then the platform module, then
                // the core module.
                val modules = r
                    .q2(
                        arrayOf<com.microsoft.clarity.nf.a>(
                            captured as com.microsoft.clarity.nf.a,
                            KoinAndroidKt.getPlatformModule(),
                            KoinKt.coreModule
                        )
                    )
                val context = p1.a_4

                // Timing is measured only when context.c.o(2) is true; otherwise the same modules
                // load with no log.
                if (context.c.o(2)) {
                    val start = System.nanoTime()
                    p1.a(modules)
                    // Converts nanoseconds to milliseconds; for example, 2,500,000 ns becomes 2.5
                    // ms in the log line.
                    val elapsed =
                        ((System.nanoTime() - start) / 1_000_000.0).toDouble()
                    com.microsoft.clarity.e4.a.h(
                        2,
                        "loaded ${(context.b.c as Map<*, *>).size} definitions in ${elapsed} ms"
                    )
                } else {
                    p1.a(modules)
                }
                z.a
            }

            27 -> {
                // Same guard as case 1: the captured collection prints as a placeholder, so it
                // does not format itself.
                if (p1 === (captured as com.microsoft.clarity.md.a)) "(this Collection)" else p1.toString()
            }

            28 -> {
                val entry =
                    p1 as Map.Entry<*, *>
                // Delegates entry formatting to the captured map's own toString helper.
                com.microsoft.clarity.md.h.`_access$toString`(captured as com.microsoft.clarity.md.h, entry)
            }

            else -> {
                // Any caseId not handled above runs the argument check and then always throws
                // NullPointerException.
                LambdaArguments.check(p1)
                throw NullPointerException()
            }
        }
    }

    /**
     * A null p1 marks normal completion and a non-null p1 marks a failure; some cases ignore it.
     */
    fun invoke(p1: Throwable?) {
        when (caseId) {
            // Emits null on b_3 whether or not there was a failure.
            6 -> {
                (captured as com.microsoft.clarity.i4.k).b_3.tryEmit(null)
            }

            // Resumes the continuation successfully even when a throwable is passed.
            8 -> {
                (captured as CancellableContinuation<Any?>).resumeWith(Result.success(z.a))
            }

            9 -> {
                val future = captured as com.microsoft.clarity.a5.k
                if (p1 == null) {
                    // On normal completion the future must already be done; otherwise require
                    // throws IllegalArgumentException.
                    kotlin.require(future.b_3.isDone)
                } else if (p1 is CancellationException) {
                    future.b_3.cancel(true)
                } else {
                    // Other failures pass on their cause when one exists, and otherwise the
                    // throwable itself.
                    future.b_3.j(p1.cause ?: p1)
                }
            }

            17 -> {
                // Cancels a_4 only on failure; normal completion leaves it running.
                if (p1 != null) {
                    (captured as com.microsoft.clarity.za.d).a_4.cancel()
                }
            }

            19 -> {
                // The job is cancelled only on failure, with a CancellationException that carries
                // the failure's message.
                if (p1 != null) {
                    (captured as Job).cancel(
                        CancellationException(p1.message)
                    )
                }
            }

            20 -> {
                (captured as ResponseBody?)?.close()
            }

            21 -> {
                (captured as Call).cancel()
            }

            24 -> {
                ((captured as com.microsoft.clarity.xb.p) as com.microsoft.clarity.xb.o).j(p1)
            }

            else -> {
                // For any id not listed above, only a failure resumes b_3, with the value t.C0
                // builds from the throwable.
                if (p1 != null) {
                    (captured as com.microsoft.clarity.dc.c).b_3.resumeWith(
                        t.C0(p1)
                    )
                }
            }
        }
    }
}
