package com.sollevan.zap.zapdriver.acquisition.utils.registeration_util;

import com.google.android.gms.tasks.OnSuccessListener;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Forwards each successful task result to the stored callback of the SMS user-consent broadcast
 * (SmsRetrieverUserConsentBroadcast in SmsBraodcastReciever.kt).
 */
public final class SmsConsentListener implements OnSuccessListener<Object> {
    public final Function1<Object, Unit> callback;

    public SmsConsentListener(Function1<Object, Unit> cVar) {
        this.callback = cVar;
    }

    @Override
    public final void onSuccess(Object obj) {
        this.callback.invoke(obj);
    }
}
