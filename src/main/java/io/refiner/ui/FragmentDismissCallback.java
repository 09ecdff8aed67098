/*
 * Dismisses the survey fragment for any form uuid passed in. The uuid itself is unused, but a null
 * one fails the non-null check and the fragment stays. No app callback is called.
 */
package io.refiner.ui;

public final class FragmentDismissCallback extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<Object, kotlin.Unit> {
    public final RefinerSurveyFragment $fragment;

    public FragmentDismissCallback(RefinerSurveyFragment refinerSurveyFragment) {
        super(1);
        this.$fragment = refinerSurveyFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final kotlin.Unit invoke(Object obj) {
        String formUuidValue = (String) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(formUuidValue, "<anonymous parameter 0>");
        this.$fragment.dismiss();
        return kotlin.Unit.INSTANCE;
    }
}
