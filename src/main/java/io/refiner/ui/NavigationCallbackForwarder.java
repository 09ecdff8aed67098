package io.refiner.ui;

import io.refiner.Refiner;

public final class NavigationCallbackForwarder extends com.microsoft.clarity.zd.p implements com.microsoft.clarity.yd.f {
    public static final NavigationCallbackForwarder INSTANCE = new NavigationCallbackForwarder();

    public NavigationCallbackForwarder() {
        super(3);
    }

    /**
     * Passes the form uuid, element and progress unchanged to the app's navigation callback; when
     * none is registered, nothing happens.
     */
    @Override // com.microsoft.clarity.yd.f
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        String formUuid = (String) obj;
        com.microsoft.clarity.xd.b.H(formUuid, "formUuid");
        com.microsoft.clarity.xd.b.H(obj2, "element");
        com.microsoft.clarity.xd.b.H(obj3, "progress");
        com.microsoft.clarity.yd.f onNavigationCallback = Refiner.INSTANCE.getOnNavigationCallback$android_release();
        if (onNavigationCallback != null) {
            onNavigationCallback.invoke(formUuid, obj2, obj3);
        }
        return com.microsoft.clarity.ld.z.a;
    }
}
