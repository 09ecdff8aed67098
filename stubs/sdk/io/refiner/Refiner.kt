// Stand-in for the entry object of the unserved Refiner SDK (user surveys), offline: initialize
// sets up the survey code's Koin graph and keeps the project id, identifyUser keeps the user id;
// neither sends anything. The callbacks are those the survey screens read; nothing sets them.
package io.refiner

import android.content.Context
import android.os.Build
import com.russhwolf.settings.Settings
import io.refiner.shared.AppInfo
import io.refiner.shared.LibKoinContext
import io.refiner.shared.api.Environment
import io.refiner.shared.initShared
import io.refiner.shared.model.RefinerConfigs
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import org.koin.dsl.module

object Refiner {
    private const val SDK_VERSION = "1.5.5"

    var onCloseCallback: ((String) -> Unit)? = null

    @get:JvmName("getOnDismissCallback\$android_release")
    internal var onDismissCallback: ((String) -> Unit)? = null

    @get:JvmName("getOnShowCallback\$android_release")
    internal var onShowCallback: ((String) -> Unit)? = null

    @get:JvmName("getOnCompleteCallback\$android_release")
    internal var onCompleteCallback: ((String, JsonObject) -> Unit)? = null

    @get:JvmName("getOnNavigationCallback\$android_release")
    internal var onNavigationCallback: ((String, JsonObject, JsonElement) -> Unit)? = null

    fun initialize(context: Context, projectId: String, debugMode: Boolean) {
        val appContext = context.applicationContext
        val statusBarId = appContext.resources.getIdentifier("status_bar_height", "dimen", "android")
        val statusBarHeight = if (statusBarId > 0) appContext.resources.getDimensionPixelSize(statusBarId) else 0
        val sdkModule = module {
            single<Context> { appContext }
            single { AppInfo("android", Build.VERSION.RELEASE ?: "", SDK_VERSION, Environment.PROD) }
            single { RefinerConfigs(debugMode, statusBarHeight) }
        }
        initShared(sdkModule) {
            LibKoinContext.koinApp.koin.get<Settings>().putString("PROJECT_ID", projectId)
        }
    }

    fun identifyUser(userId: String) {
        LibKoinContext.koinApp.koin.get<Settings>().putString("USER_ID", userId)
    }
}
