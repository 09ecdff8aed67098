package com.sollevan.zap.zapdriver.base;

import android.app.Activity;
import android.app.Service;
import android.view.View;

import androidx.fragment.app.k;

import com.sollevan.zap.zapdriver.data.location.location_service.LocationService_GeneratedInjector;
import com.sollevan.zap.zapdriver.presentation.activity.LoginActivity_GeneratedInjector;
import com.sollevan.zap.zapdriver.presentation.activity.MainActivity_GeneratedInjector;
import com.microsoft.clarity.oa.c;
import com.microsoft.clarity.oa.d;
import com.microsoft.clarity.oa.e;
import com.microsoft.clarity.oa.f;
import com.microsoft.clarity.oa.g;
import com.microsoft.clarity.sa.b;
import com.microsoft.clarity.sa.h;
import com.microsoft.clarity.ta.j;
import com.microsoft.clarity.va.a;
import com.microsoft.clarity.z3.w0;

import java.util.Map;
import java.util.Set;

/**
 * Holds one abstract component per scope. The private constructor stops instantiation.
 */
public final class ZapApp_HiltComponents {
    private ZapApp_HiltComponents() {
    }

    /**
     * Application-wide component. It injects ZapApp through ZapApp_GeneratedInjector and hands out
     * the builders for retained and service components.
     */
    public static abstract class SingletonC implements ZapApp_GeneratedInjector, com.microsoft.clarity.ta.d, j, a {
        public abstract Set getDisableFragmentGetContextFix();

        @Override
        public abstract com.microsoft.clarity.ra.b retainedComponentBuilder();

        @Override
        public abstract com.microsoft.clarity.ra.d serviceComponentBuilder();
    }

    /**
     * Sits between the application and activities, outliving single activity instances, and builds
     * the activity components.
     */
    public static abstract class ActivityRetainedC implements com.microsoft.clarity.oa.b, com.microsoft.clarity.ta.a, com.microsoft.clarity.ta.f, a {
        @Override
        public abstract com.microsoft.clarity.ra.a activityComponentBuilder();

        @Override
        public abstract com.microsoft.clarity.na.a getActivityRetainedLifecycle();

        public interface Builder extends com.microsoft.clarity.ra.b {
            @Override
            com.microsoft.clarity.oa.b build();
        }
    }

    /**
     * Each BuilderModule binds a concrete Builder to its general builder type, so the parent
     * component can return it.
     */
    public interface ActivityRetainedCBuilderModule {
        com.microsoft.clarity.ra.b bind(ActivityRetainedC.Builder builder);
    }

    /**
     * One component per activity. It injects LoginActivity and MainActivity, so another injected
     * activity needs its injector added here.
     */
    public static abstract class ActivityC implements LoginActivity_GeneratedInjector, MainActivity_GeneratedInjector, com.microsoft.clarity.oa.a, com.microsoft.clarity.sa.a, h, a {
        public abstract com.microsoft.clarity.ra.c fragmentComponentBuilder();

        @Override
        public abstract b getHiltInternalFactoryFactory();

        @Override
        public abstract com.microsoft.clarity.ra.f getViewModelComponentBuilder();

        @Override
        public abstract Set getViewModelKeys();

        public abstract com.microsoft.clarity.ra.e viewComponentBuilder();

        /**
         * The activity must be supplied before build is called.
         */
        public interface Builder extends com.microsoft.clarity.ra.a {
            @Override
            com.microsoft.clarity.ra.a activity(Activity activity);

            @Override
            com.microsoft.clarity.oa.a build();
        }
    }

    public interface ActivityCBuilderModule {
        com.microsoft.clarity.ra.a bind(ActivityC.Builder builder);
    }

    public static abstract class FragmentC implements c, a {
        public abstract b getHiltInternalFactoryFactory();

        public abstract com.microsoft.clarity.ra.g viewWithFragmentComponentBuilder();

        /**
         * The fragment must be supplied before build is called.
         */
        public interface Builder extends com.microsoft.clarity.ra.c {
            c build();

            com.microsoft.clarity.ra.c fragment(k fragment);
        }
    }

    public interface FragmentCBuilderModule {
        com.microsoft.clarity.ra.c bind(FragmentC.Builder builder);
    }

    /**
     * Injects LocationService. Its builder requires the Service instance.
     */
    public static abstract class ServiceC implements LocationService_GeneratedInjector, d, a {

        public interface Builder extends com.microsoft.clarity.ra.d {
            @Override
            d build();

            @Override
            com.microsoft.clarity.ra.d service(Service service);
        }
    }

    public interface ServiceCBuilderModule {
        com.microsoft.clarity.ra.d bind(ServiceC.Builder builder);
    }

    public static abstract class ViewC implements e, a {

        public interface Builder extends com.microsoft.clarity.ra.e {
            e build();

            com.microsoft.clarity.ra.e view(View view);
        }
    }

    public interface ViewCBuilderModule {
        com.microsoft.clarity.ra.e bind(ViewC.Builder builder);
    }

    /**
     * Built per view model with a SavedStateHandle and lifecycle. It exposes the map used to look
     * up Hilt view models.
     */
    public static abstract class ViewModelC implements f, com.microsoft.clarity.sa.f, a {

        public interface Builder extends com.microsoft.clarity.ra.f {
            @Override
            f build();

            @Override
            com.microsoft.clarity.ra.f savedStateHandle(w0 savedStateHandle);

            @Override
            com.microsoft.clarity.ra.f viewModelLifecycle(com.microsoft.clarity.na.b viewModelLifecycle);
        }

        @Override
        public abstract Map getHiltViewModelMap();
    }

    public interface ViewModelCBuilderModule {
        com.microsoft.clarity.ra.f bind(ViewModelC.Builder builder);
    }

    /**
     * For views inside a fragment, created through FragmentC.viewWithFragmentComponentBuilder.
     */
    public static abstract class ViewWithFragmentC implements g, a {

        public interface Builder extends com.microsoft.clarity.ra.g {
            g build();

            com.microsoft.clarity.ra.g view(View view);
        }
    }

    public interface ViewWithFragmentCBuilderModule {
        com.microsoft.clarity.ra.g bind(ViewWithFragmentC.Builder builder);
    }
}
