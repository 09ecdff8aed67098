package io.refiner.ui;

public final class FragmentDismissCallback extends com.microsoft.clarity.zd.p implements com.microsoft.clarity.yd.c {
    public final RefinerSurveyFragment $fragment;

    public FragmentDismissCallback(RefinerSurveyFragment refinerSurveyFragment) {
        super(1);
        this.$fragment = refinerSurveyFragment;
    }

    /**
     * Ignores the form uuid and only closes the fragment; unlike DismissFormCallback, no app
     * callback is told.
     */
    @Override // com.microsoft.clarity.yd.c
    public final Object invoke(Object obj) {
        String formUuidValue = (String) obj;
        com.microsoft.clarity.xd.b.H(formUuidValue, "<anonymous parameter 0>");
        this.$fragment.dismiss();
        return com.microsoft.clarity.ld.z.a;
    }
}
