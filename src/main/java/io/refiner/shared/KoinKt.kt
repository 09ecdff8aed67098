package io.refiner.shared

import com.microsoft.clarity.j5.u
import com.microsoft.clarity.nf.a
import com.microsoft.clarity.o5.e
import com.microsoft.clarity.o5.j
import com.microsoft.clarity.o5.m
import com.microsoft.clarity.yc.b
import com.microsoft.clarity.yc.c
import com.microsoft.clarity.yc.d
import io.refiner.shared.api.Environment
import io.refiner.shared.model.RefinerConfigs
import unnamed.MultiCaseLambda

private const val REFINER = "Refiner"

@JvmField
var environment: Environment = Environment.PROD

@JvmField
val coreModule: a = a(false).also { b.g.invoke(it) }

fun initShared(
    sdkModule: a,
    initialized: () -> Unit
): com.microsoft.clarity.hf.b {
    val koinApp = com.microsoft.clarity.hf.b()
    // Runs first, so the registry read below already holds what this call set up.
    MultiCaseLambda(sdkModule, 26).invoke(koinApp)

    // Create the eager instances registered by the loaded modules and time it
    val koin = koinApp.a_4
    val koinLogger = koin.c
    if (koinLogger.o(1)) {
        com.microsoft.clarity.e4.a.h(1, "Eager instances ...")
    }
    val start = System.nanoTime()
    val registry = koin.b
    // An empty map skips the loop but still reaches the clear below.
    val eagerInstances = (registry.d_2 as HashMap<*, *>).values
    if (!eagerInstances.isEmpty()) {
        val registryKoin = registry.b_3 as com.microsoft.clarity.hf.a
        val context = u(registryKoin.c, registryKoin.a.b_3)
        for (instance in eagerInstances) {
            (instance as com.microsoft.clarity.lf.c).b(context)
        }
    }
    (registry.d_2 as HashMap<*, *>).clear()
    // Nanoseconds divided by 1E06 give milliseconds, e.g. 2,500,000 ns prints 2.5.
    val message = "Eager instances created in " + (System.nanoTime() - start) / 1E06 + " ms"
    if (koinLogger.o(1)) {
        com.microsoft.clarity.e4.a.h(1, message)
    }

    // Must be set before initialized() runs; getKoin() reads this lateinit property and throws if
    // it is unset.
    LibKoinContext.koinApp = koinApp
    // Replaces the PROD default with the value from AppInfo.
    environment = (koin.a.b_3.a(null, AppInfo::class, null) as AppInfo).environment

    val configs = koin.a.b_3.a(null, RefinerConfigs::class, null) as RefinerConfigs
    val logger = koin.a.b_3.a(c.e, j::class, null) as j

    val defaultLogger = j.b_3
    // Set the default log tag
    synchronized(e.a) {
        e.b = REFINER
    }
    // PROD logs from Info only in debug mode and otherwise only Assert; DEV and TEST log from
    // Verbose.
    defaultLogger.b(
        if (environment == Environment.PROD) {
            if (configs.debugMode) m.Info else m.Assert
        } else {
            m.Verbose
        }
    )

    // Called only after the store, environment and log level are in place.
    initialized()

    return koinApp
}

internal fun com.microsoft.clarity.if_.a.injectLogger(modelClass: Any): Lazy<j> {
    val parameters = d(modelClass, 0)
    return lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoin().a.b_3.a(parameters, j::class, null) as j
    }
}

internal inline fun <reified T : Any> com.microsoft.clarity.rf.b.getWith(vararg params: Any): T =
    this.a({ com.microsoft.clarity.of.a(params.copyOf().toMutableList()) }, T::class, null) as T
