package io.refiner.ui;

import io.refiner.Refiner;

public final class DismissFormCallback extends com.microsoft.clarity.zd.p implements com.microsoft.clarity.yd.c {
    public final RefinerSurveyFragment $fragment;

    public DismissFormCallback(RefinerSurveyFragment refinerSurveyFragment) {
        super(1);
        this.$fragment = refinerSurveyFragment;
    }

    /**
     * Closes the fragment first, then passes the form uuid to the app's dismiss callback; returns
     * null when none is registered.
     */
    @Override // com.microsoft.clarity.yd.c
    public final Object invoke(Object obj) {
        String formUuidValue = (String) obj;
        com.microsoft.clarity.xd.b.H(formUuidValue, "formUuid");
        this.$fragment.dismiss();
        com.microsoft.clarity.yd.c onDismissCallback = Refiner.INSTANCE.getOnDismissCallback$android_release();
        return onDismissCallback != null ? (com.microsoft.clarity.ld.z) onDismissCallback.invoke(formUuidValue) : null;
    }
}
