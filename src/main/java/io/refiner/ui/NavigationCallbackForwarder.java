/*
 * A stateless singleton that forwards form navigation events to the navigation callback registered
 * on Refiner. Each event carries a form uuid, an element and a progress value. When no callback is
 * set, it does nothing.
 */
package io.refiner.ui;

import io.refiner.Refiner;

public final class NavigationCallbackForwarder extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function3<Object, Object, Object, kotlin.Unit> {
    public static final NavigationCallbackForwarder INSTANCE = new NavigationCallbackForwarder();

    public NavigationCallbackForwarder() {
        super(3);
    }

    @Override // kotlin.jvm.functions.Function3
    public final kotlin.Unit invoke(Object obj, Object obj2, Object obj3) {
        String formUuid = (String) obj;
        // All three arguments must be non-null. A null one throws before the app callback is even
        // looked up.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(formUuid, "formUuid");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(obj2, "element");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(obj3, "progress");
        kotlin.jvm.functions.Function3 onNavigationCallback = Refiner.INSTANCE.getOnNavigationCallback$android_release();
        if (onNavigationCallback != null) {
            onNavigationCallback.invoke(formUuid, obj2, obj3);
        }
        return kotlin.Unit.INSTANCE;
    }
}
