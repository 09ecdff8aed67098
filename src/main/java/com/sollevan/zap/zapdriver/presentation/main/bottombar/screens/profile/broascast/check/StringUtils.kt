/*
 * Flattens an object into a string map through Gson's JSON tree.
 */
package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.broascast.check

import com.google.gson.Gson

class StringUtils {
    companion object{
        fun <T : Any> toMap(obj: T): Map<String, String> {
            val gson = Gson()
            val jsonElement = gson.toJsonTree(obj)
            val map = mutableMapOf<String, String>()
            // obj must serialize to a JSON object. Each top-level field becomes one text entry, so
            // 5 becomes "5".
            jsonElement.asJsonObject.entrySet().forEach { entry ->
                map[entry.key] = entry.value.asString
            }
            return map
        }
    }
}
