/*
 * Builds the SDK's own dependency-injection container and sets up global logging. initShared loads
 * the SDK, platform and core modules, creates eager instances, and publishes the application
 * through LibKoinContext. It then reads AppInfo and RefinerConfigs to set the shared environment
 * and the default log threshold, and only then calls the callback. injectLogger and getWith
 * resolve instances from a scope, passing constructor parameters.
 */
package io.refiner.shared

import co.touchlab.kermit.Logger
import co.touchlab.kermit.Severity
import io.refiner.shared.api.Environment
import io.refiner.shared.model.RefinerConfigs
import org.koin.core.KoinApplication
import org.koin.core.component.KoinComponent
import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf
import org.koin.core.scope.Scope

private const val REFINER = "Refiner"

@JvmField
var environment: Environment = Environment.PROD

@JvmField
val coreModule: Module = Module(false).also { coreModuleDeclaration.invoke(it) }

fun initShared(
    sdkModule: Module,
    initialized: () -> Unit
): KoinApplication {
    val koinApp = KoinApplication.init()
    koinApp.modules(sdkModule, platformModule, coreModule)

    // Create the eager instances registered by the loaded modules
    val koin = koinApp.koin
    koinApp.createEagerInstances()

    LibKoinContext.koinApp = koinApp
    environment = koin.get<AppInfo>(AppInfo::class, null, null).environment

    val configs = koin.get<RefinerConfigs>(RefinerConfigs::class, null, null)
    val logger = koin.get<Logger>(Logger::class, null) { parametersOf(null) }

    val defaultLogger = Logger
    // Set the default log tag
    Logger.setTag(REFINER)
    // In PROD, debugMode false keeps only Assert messages and true lowers the threshold to Info.
    // DEV and TEST log everything from Verbose up.
    defaultLogger.setMinSeverity(
        if (environment == Environment.PROD) {
            if (configs.debugMode) Severity.Info else Severity.Assert
        } else {
            Severity.Verbose
        }
    )

    // The callback runs only after the container is published and logging is configured.
    initialized()

    return koinApp
}

internal fun KoinComponent.injectLogger(modelClass: Any): Lazy<Logger> {
    val parameters = { parametersOf(modelClass) }
    // Lookup is deferred to first access, so an implementer can be constructed before
    // LibKoinContext holds the application.
    return lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoin().get<Logger>(Logger::class, null, parameters)
    }
}

internal inline fun <reified T : Any> Scope.getWith(vararg params: Any): T =
    this.get(T::class, null) { ParametersHolder(params.copyOf().toMutableList()) }
