package com.sollevan.zap.zapdriver.data.location.location_provider;

import com.google.android.gms.tasks.OnSuccessListener;
import kotlin.jvm.functions.Function1;

public final class LocationSuccessListener implements OnSuccessListener {
    public final Function1 callback;
    // Picks which location handler receives the result
    public final int selector;

    public LocationSuccessListener(Function1 cVar, int i) {
        this.selector = i;
        this.callback = cVar;
    }

    @Override
    public final void onSuccess(Object obj) {
        int i = this.selector;
        Function1 cVar = this.callback;
        // Selector 0 is the onLocationResult handler and any other value the invokeSuspend one;
        // both hand the result to the callback they were built with, so unknown selectors never throw.
        switch (i) {
            case 0:
                cVar.invoke(obj);
                return;
            default:
                cVar.invoke(obj);
                return;
        }
    }
}
