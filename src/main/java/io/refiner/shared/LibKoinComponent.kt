/*
 * Makes implementers resolve dependencies from the container stored in LibKoinContext.
 */
package io.refiner.shared

import org.koin.core.Koin
import org.koin.core.component.KoinComponent

interface LibKoinComponent : KoinComponent {
    override fun getKoin(): Koin = LibKoinContext.koinApp.koin
}
