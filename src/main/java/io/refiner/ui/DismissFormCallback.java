/*
 * Handles a dismissed form by its uuid. It first dismisses the fragment, then forwards the uuid to
 * the app's dismiss callback registered on Refiner.
 */
package io.refiner.ui;

import io.refiner.Refiner;

public final class DismissFormCallback extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<Object, kotlin.Unit> {
    public final RefinerSurveyFragment $fragment;

    public DismissFormCallback(RefinerSurveyFragment refinerSurveyFragment) {
        super(1);
        this.$fragment = refinerSurveyFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final kotlin.Unit invoke(Object obj) {
        String formUuidValue = (String) obj;
        // A null uuid throws here, before the fragment is dismissed.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(formUuidValue, "formUuid");
        this.$fragment.dismiss();
        kotlin.jvm.functions.Function1 onDismissCallback = Refiner.INSTANCE.getOnDismissCallback$android_release();
        // Returns null instead of Unit when no dismiss callback is registered.
        return onDismissCallback != null ? (kotlin.Unit) onDismissCallback.invoke(formUuidValue) : null;
    }
}
