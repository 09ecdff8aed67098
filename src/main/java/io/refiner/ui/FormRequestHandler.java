/*
 * Turns requests from the survey page, each a JSON array, into app callbacks and view model calls.
 * The fragment supplies the view model, and the global Refiner object holds the optional app
 * callbacks. For dismiss, submit and mark-as-shown, the app callback runs before the view model
 * call. Partial submit with redirect also opens a URL in a browsable activity.
 */
package io.refiner.ui;

import android.content.Intent;
import android.net.Uri;

import io.refiner.Refiner;

public final class FormRequestHandler extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<Object, kotlin.Unit> {
    public final RefinerSurveyFragment $fragment;

    public FormRequestHandler(RefinerSurveyFragment refinerSurveyFragment) {
        super(1);
        this.$fragment = refinerSurveyFragment;
    }

    // Dispatches a request from the survey page by its action name (element 0) for the form (element 1).
    @Override // kotlin.jvm.functions.Function1
    public final kotlin.Unit invoke(Object obj) {
        kotlinx.serialization.json.JsonArray requestInfo = (kotlinx.serialization.json.JsonArray) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(requestInfo, "requestInfo");
        // The uuid is read before the action, so an array with fewer than two elements throws here
        // whatever the action is. getJsonPrimitive also throws if the element is not a JSON
        // primitive.
        String formUuid = kotlinx.serialization.json.JsonElementKt.getJsonPrimitive(requestInfo.get(1)).getContent();
        kotlinx.serialization.json.JsonPrimitive action = kotlinx.serialization.json.JsonElementKt.getJsonPrimitive(requestInfo.get(0));
        // A JSON null action becomes null. Null or unrecognised action names fall through with no
        // effect, and Unit is returned.
        String actionName = action instanceof kotlinx.serialization.json.JsonNull ? null : action.getContent();
        if (actionName != null) {
            RefinerSurveyFragment refinerSurveyFragment = this.$fragment;
            switch (actionName) {
                case "triggerDismissForm": {
                    kotlin.jvm.functions.Function1 onDismissCallback = Refiner.INSTANCE.getOnDismissCallback$android_release();
                    if (onDismissCallback != null) {
                        onDismissCallback.invoke(formUuid);
                    }
                    refinerSurveyFragment.getViewModel().dismissForm(formUuid);
                    break;
                }
                case "triggerSubmitForm": {
                    // Element 2 goes both to the completion callback and, with element 3, to
                    // submitForm. Both elements must be JSON objects, or getJsonObject throws.
                    kotlinx.serialization.json.JsonObject data = kotlinx.serialization.json.JsonElementKt.getJsonObject(requestInfo.get(2));
                    kotlinx.serialization.json.JsonObject data1 = kotlinx.serialization.json.JsonElementKt.getJsonObject(requestInfo.get(3));
                    kotlin.jvm.functions.Function2 onCompleteCallback = Refiner.INSTANCE.getOnCompleteCallback$android_release();
                    if (onCompleteCallback != null) {
                        onCompleteCallback.invoke(formUuid, data);
                    }
                    refinerSurveyFragment.getViewModel().submitForm(data, data1, formUuid);
                    break;
                }
                case "triggerPartialSubmitFormAndRedirect": {
                    // Here element 2 carries only the redirect target under "url". Elements 3 and
                    // 4 form the partial submission, which is sent before the browser is opened.
                    kotlinx.serialization.json.JsonObject data2 = kotlinx.serialization.json.JsonElementKt.getJsonObject(requestInfo.get(2));
                    kotlinx.serialization.json.JsonObject data3 = kotlinx.serialization.json.JsonElementKt.getJsonObject(requestInfo.get(3));
                    kotlinx.serialization.json.JsonObject data4 = kotlinx.serialization.json.JsonElementKt.getJsonObject(requestInfo.get(4));
                    refinerSurveyFragment.getViewModel().partialSubmitForm(data3, data4, formUuid);
                    kotlinx.serialization.json.JsonElement url = (kotlinx.serialization.json.JsonElement) data2.get("url");
                    Uri parse = Uri.parse(url != null ? kotlinx.serialization.json.JsonElementKt.getJsonPrimitive(url).getContent() : null);
                    Intent viewIntent = new Intent("android.intent.action.VIEW", parse);
                    // The BROWSABLE category limits the target to activities that accept being
                    // opened from a link.
                    viewIntent.addCategory(Intent.CATEGORY_BROWSABLE);
                    refinerSurveyFragment.startActivity(viewIntent);
                    break;
                }
                // For example, ["triggerMarkFormAsShown","f1"] calls onShowCallback("f1") if one
                // is set, then markFormAsShown("f1").
                case "triggerMarkFormAsShown": {
                    kotlin.jvm.functions.Function1 onShowCallback = Refiner.INSTANCE.getOnShowCallback$android_release();
                    if (onShowCallback != null) {
                        onShowCallback.invoke(formUuid);
                    }
                    refinerSurveyFragment.getViewModel().markFormAsShown(formUuid);
                    break;
                }
                case "triggerPartialSubmitForm": {
                    // Unlike the redirecting variant, elements 2 and 3 are the partial submission,
                    // and no app callback runs.
                    kotlinx.serialization.json.JsonObject data5 = kotlinx.serialization.json.JsonElementKt.getJsonObject(requestInfo.get(2));
                    kotlinx.serialization.json.JsonObject data6 = kotlinx.serialization.json.JsonElementKt.getJsonObject(requestInfo.get(3));
                    refinerSurveyFragment.getViewModel().partialSubmitForm(data5, data6, formUuid);
                    break;
                }
                default:
                    break;
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
