/*
 * Hosts the survey bottom sheet. onCreate either reuses the fragment that the fragment manager
 * restored after recreation, or builds a new one from the intent extras and shows it. It then
 * gives the fragment a finish action, reads the form uuid out of the component data JSON, and
 * publishes two top-level callbacks built around that fragment. onDestroy reports the uuid through
 * Refiner.onCloseCallback, then clears the top-level callbacks only if they still hold this
 * instance's objects.
 */
package io.refiner.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import io.refiner.R
import io.refiner.Refiner
import io.refiner.shared.ext.AnySerializer
import io.refiner.shared.ext.toJsonElement
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/**
 * Shared by every instance of the activity; each onCreate overwrites them, so they refer to the
 * most recently created survey.
 */
var forceDismiss: ((String) -> Unit)? = null
var forceClose: ((String) -> Unit)? = null

class RefinerSurveyActivity : AppCompatActivity() {

    private var formId: String? = null
    private var dismissCallback: ((String) -> Unit)? = null
    private var closeCallback: ((String) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_survey_refiner)
        // After recreation the fragment manager re-adds the dialog fragment itself, so reusing it
        // avoids showing a second sheet.
        val restoredFragment = if (savedInstanceState != null) supportFragmentManager.fragments.filterIsInstance<RefinerSurveyFragment>().firstOrNull() else null
        val refinerSurveyFragment = restoredFragment ?: RefinerSurveyFragment()
        if (restoredFragment == null) refinerSurveyFragment.arguments = intent?.extras
        // Assigned on restored fragments too, because a recreated fragment is a new object whose
        // field starts out null.
        refinerSurveyFragment.activityFinishCallback = FinishActivityAction(this)
        // Keeps the form uuid so the close callback can report it once the activity is destroyed.
        intent?.extras?.getString(RefinerSurveyFragment.COMPONENT_DATA)?.let {
            val decodedJson = Json.decodeFromString(AnySerializer, it).toJsonElement()
            val json: JsonObject = decodedJson.jsonObject
            val uuid = json["uuid"]
            formId = uuid?.jsonPrimitive?.content
        }
        if (restoredFragment == null) refinerSurveyFragment.show(supportFragmentManager, refinerSurveyFragment.tag)
        forceDismiss = DismissFormCallback(refinerSurveyFragment).also { dismissCallback = it }
        forceClose = FragmentDismissCallback(refinerSurveyFragment).also { closeCallback = it }

    }

    override fun onDestroy() {
        //Manually triggering on close callback to track on destroy event of a activity.
        formId?.let {
            Refiner.onCloseCallback?.invoke(it)
        }
        // A newer survey may already have set its own callbacks; only this one's are cleared.
        if (forceDismiss === dismissCallback) forceDismiss = null
        if (forceClose === closeCallback) forceClose = null
        super.onDestroy()
    }
}
