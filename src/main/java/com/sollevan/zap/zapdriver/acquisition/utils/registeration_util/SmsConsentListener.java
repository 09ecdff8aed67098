package com.sollevan.zap.zapdriver.acquisition.utils.registeration_util;

import com.google.android.gms.tasks.OnSuccessListener;
import com.microsoft.clarity.yd.c;

/**
 * Forwards each successful task result, together with the stored callback, to the SMS user-consent
 * broadcast handler.
 */
public final class SmsConsentListener implements OnSuccessListener {
    public final c callback;

    public SmsConsentListener(c cVar) {
        this.callback = cVar;
    }

    @Override
    public final void onSuccess(Object obj) {
        SmsBraodcastRecieverKt$SmsRetrieverUserConsentBroadcast$1.onSuccess$lambda$0(obj, this.callback);
    }
}
