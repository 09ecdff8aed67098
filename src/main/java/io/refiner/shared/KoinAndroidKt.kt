package io.refiner.shared

import org.koin.core.module.Module

/**
 * The platformModuleDeclaration call receives this instance before any reader can see it.
 */
val platformModule: Module = Module(false).also { platformModuleDeclaration.invoke(it) }
