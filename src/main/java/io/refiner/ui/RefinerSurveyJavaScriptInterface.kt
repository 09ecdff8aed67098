/*
 * Receives JSON strings posted from page script and turns them into typed callback calls.
 * postMessage decodes the text into an object, switches on its name field, pulls out the fields
 * that message needs and invokes the matching optional callback. Unknown names, absent callbacks
 * and missing fields all end with no call.
 */
package io.refiner.ui

import android.webkit.JavascriptInterface
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

class RefinerSurveyJavaScriptInterface(
    private val updateDimensions: ((width: Int, height: Int) -> Unit)? = null,
    private val movingStarted: ((progress: Int) -> Unit)? = null,
    private val closingStarted: (() -> Unit)? = null,
    private val closingFinished: (() -> Unit)? = null,
    private val addToQueue: ((threadPayloadForTasksQueue: JsonElement) -> Unit)? = null,
    private val navigatedTo: ((formUuid: String?, element: JsonObject?, progress: JsonElement?) -> Unit)? = null,
) {
    /**
     * JavascriptInterface makes the method callable from script; WebView invokes it on its own
     * background thread, so every callback runs off the main thread.
     */
    @JavascriptInterface
    @Suppress("CYCLOMATIC_COMPLEXITY_METRIC")
    fun postMessage(test: String?) {
        // A null argument becomes the text "null", which decodes to JsonNull; that, like any
        // non-object JSON, makes jsonObject throw, and malformed text throws during decoding.
        val decodedJson = Json.decodeFromString<JsonElement>(test.toString())
        val json: JsonObject? = decodedJson.jsonObject
        val name = json!!["name"]
        when (name?.jsonPrimitive?.contentOrNull) {
            "updateDimensions" -> {
                val dimensions = json["dimensions"]?.jsonObject
                // Example: {"width":320,"height":480} yields 320 and 480; a non-integer such as
                // 320.5 makes toInt throw.
                val width = dimensions?.get("width")?.jsonPrimitive?.content?.toInt()
                val height = dimensions?.get("height")?.jsonPrimitive?.content?.toInt()
                if (width != null && height != null) {
                    updateDimensions?.invoke(width, height)
                }
            }

            "movingStarted" -> {
                // The page's newHeight value is passed on as the progress argument.
                val progress = json["newHeight"]?.jsonPrimitive?.content?.toInt()
                if (progress != null) {
                    movingStarted?.invoke(progress)
                }
            }

            "closingStarted" -> {
                closingStarted?.invoke()
            }

            "closingFinished" -> {
                closingFinished?.invoke()
            }

            "addToQueue" -> {
                val queueThis = json["queueThis"]

                if (queueThis != null) {
                    // queueThis must be a JSON array; jsonArray throws for any other element.
                    addToQueue?.invoke(queueThis.jsonArray)
                }
            }

            "navigatedTo" -> {
                val navigatedTo = json["navigatedTo"]?.jsonObject
                val formUuid = navigatedTo?.get("formUuid")?.jsonPrimitive?.content
                val element = navigatedTo?.get("element")?.jsonObject
                // All three parts must be present, and element and progress must be JSON objects;
                // otherwise the callback is skipped or jsonObject throws.
                val progress = navigatedTo?.get("progress")?.jsonObject

                if (formUuid != null && element != null && progress != null) {
                    this.navigatedTo?.invoke(formUuid, element, progress)
                }
            }
        }
    }
}
