// Stand-in for the Koin module bodies of the unserved Refiner SDK, offline: what coreModule and
// platformModule (KoinKt.kt, KoinAndroidKt.kt) declare, only the types the survey code asks Koin
// for. Nothing here opens a connection; the survey API connects only when a request is sent.
package io.refiner.shared

import android.content.Context
import co.touchlab.kermit.Logger
import com.russhwolf.settings.Settings
import com.russhwolf.settings.SharedPreferencesSettings
import io.ktor.client.engine.HttpClientEngine
import io.ktor.client.engine.okhttp.OkHttp
import io.refiner.shared.api.RefinerApi
import io.refiner.shared.api.RefinerApiImpl
import org.koin.dsl.ModuleDeclaration

/** Survey API and loggers (the default Kermit logger; initShared sets its tag and level). */
internal val coreModuleDeclaration: ModuleDeclaration = {
    single<RefinerApi> { RefinerApiImpl(getWith("RefinerApiImpl"), get(), environment) }
    factory<Logger> { Logger }
}

/** Android key-value store and HTTP engine; the Context comes from Refiner.initialize. */
internal val platformModuleDeclaration: ModuleDeclaration = {
    single<Settings> {
        SharedPreferencesSettings(get<Context>().getSharedPreferences("refiner_settings", Context.MODE_PRIVATE))
    }
    single<HttpClientEngine> { OkHttp.create() }
}
