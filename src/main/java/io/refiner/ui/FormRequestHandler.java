package io.refiner.ui;

import android.content.Intent;
import android.net.Uri;

import io.refiner.Refiner;

public final class FormRequestHandler extends com.microsoft.clarity.zd.p implements com.microsoft.clarity.yd.c {
    public final RefinerSurveyFragment $fragment;

    public FormRequestHandler(RefinerSurveyFragment refinerSurveyFragment) {
        super(1);
        this.$fragment = refinerSurveyFragment;
    }

    // Dispatches a request from the survey page by its action name (element 0) for the form (element 1).
    @Override // com.microsoft.clarity.yd.c
    public final Object invoke(Object obj) {
        com.microsoft.clarity.ve.d requestInfo = (com.microsoft.clarity.ve.d) obj;
        com.microsoft.clarity.xd.b.H(requestInfo, "requestInfo");
        // The uuid is read for every request before the action name is checked, so element 1 must
        // be present even for unknown actions.
        String formUuid = com.microsoft.clarity.ve.m.d(requestInfo.get(1)).a();
        com.microsoft.clarity.ve.d0 action = com.microsoft.clarity.ve.m.d(requestInfo.get(0));
        // An action of type w gives no name, and the whole request is then ignored.
        String actionName = action instanceof com.microsoft.clarity.ve.w ? null : action.a();
        if (actionName != null) {
            RefinerSurveyFragment refinerSurveyFragment = this.$fragment;
            switch (actionName) {
                // The app's dismiss callback runs before the view model records the dismissal.
                case "triggerDismissForm": {
                    com.microsoft.clarity.yd.c onDismissCallback = Refiner.INSTANCE.getOnDismissCallback$android_release();
                    if (onDismissCallback != null) {
                        onDismissCallback.invoke(formUuid);
                    }
                    refinerSurveyFragment.getViewModel().dismissForm(formUuid);
                    break;
                }
                case "triggerSubmitForm": {
                    // Element 2 goes to the app's complete callback and to the view model; element
                    // 3 goes only to the view model.
                    com.microsoft.clarity.ve.z data = com.microsoft.clarity.ve.m.c(requestInfo.get(2));
                    com.microsoft.clarity.ve.z data1 = com.microsoft.clarity.ve.m.c(requestInfo.get(3));
                    com.microsoft.clarity.yd.e onCompleteCallback = Refiner.INSTANCE.getOnCompleteCallback$android_release();
                    if (onCompleteCallback != null) {
                        onCompleteCallback.invoke(formUuid, data);
                    }
                    refinerSurveyFragment.getViewModel().submitForm(data, data1, formUuid);
                    break;
                }
                // The partial submit is started before the link opens; elements 3 and 4 go to the
                // view model and element 2 holds the url.
                case "triggerPartialSubmitFormAndRedirect": {
                    com.microsoft.clarity.ve.z data2 = com.microsoft.clarity.ve.m.c(requestInfo.get(2));
                    com.microsoft.clarity.ve.z data3 = com.microsoft.clarity.ve.m.c(requestInfo.get(3));
                    com.microsoft.clarity.ve.z data4 = com.microsoft.clarity.ve.m.c(requestInfo.get(4));
                    refinerSurveyFragment.getViewModel().partialSubmitForm(data3, data4, formUuid);
                    com.microsoft.clarity.ve.l url = (com.microsoft.clarity.ve.l) data2.get("url");
                    Uri parse = Uri.parse(url != null ? com.microsoft.clarity.ve.m.d(url).a() : null);
                    Intent viewIntent = new Intent("android.intent.action.VIEW", parse);
                    // The BROWSABLE category limits the view intent to activities that accept
                    // links opened from a browser.
                    viewIntent.addCategory(Intent.CATEGORY_BROWSABLE);
                    refinerSurveyFragment.startActivity(viewIntent);
                    break;
                }
                case "triggerMarkFormAsShown": {
                    com.microsoft.clarity.yd.c onShowCallback = Refiner.INSTANCE.getOnShowCallback$android_release();
                    if (onShowCallback != null) {
                        onShowCallback.invoke(formUuid);
                    }
                    refinerSurveyFragment.getViewModel().markFormAsShown(formUuid);
                    break;
                }
                // Unlike the redirect variant, elements 2 and 3 are the submitted data here, and
                // no link is opened.
                case "triggerPartialSubmitForm": {
                    com.microsoft.clarity.ve.z data5 = com.microsoft.clarity.ve.m.c(requestInfo.get(2));
                    com.microsoft.clarity.ve.z data6 = com.microsoft.clarity.ve.m.c(requestInfo.get(3));
                    refinerSurveyFragment.getViewModel().partialSubmitForm(data5, data6, formUuid);
                    break;
                }
                // Unknown action names are ignored without error.
                default:
                    break;
            }
        }
        return com.microsoft.clarity.ld.z.a;
    }
}
