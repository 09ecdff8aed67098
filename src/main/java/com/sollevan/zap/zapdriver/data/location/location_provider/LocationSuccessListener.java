package com.sollevan.zap.zapdriver.data.location.location_provider;

import com.google.android.gms.tasks.OnSuccessListener;
import com.microsoft.clarity.yd.c;

public final class LocationSuccessListener implements OnSuccessListener {
    public final c callback;
    // Picks which location handler receives the result
    public final int selector;

    public LocationSuccessListener(c cVar, int i) {
        this.selector = i;
        this.callback = cVar;
    }

    @Override
    public final void onSuccess(Object obj) {
        int i = this.selector;
        c cVar = this.callback;
        // Selector 0 goes to the onLocationResult handler. Any other value goes to the
        // invokeSuspend handler, so unknown selectors never throw.
        switch (i) {
            case 0:
                FusedAndroidLocationProvider$getLocation$1$callback$1$onLocationResult$2.onLocationResult$lambda$0(obj, cVar);
                return;
            default:
                FusedAndroidLocationProvider$getLocation$1$callback$1.invokeSuspend$lambda$0(obj, cVar);
                return;
        }
    }
}
