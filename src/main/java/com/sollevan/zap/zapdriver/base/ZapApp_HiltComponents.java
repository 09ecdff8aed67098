/*
 * Declares the app's Hilt component tree as nested abstract classes and builder interfaces. The
 * tree follows the builder methods: the singleton root builds activity-retained and service
 * components, activity-retained builds activity components, activity builds fragment, view and
 * view-model components, and fragment builds view-with-fragment components. Each component lists
 * the injector and entry-point interfaces it must fulfil. Each Builder sub-interface narrows a
 * Hilt builder type so the matching BuilderModule can bind it. Hilt_ZapApp creates the root
 * through DaggerZapApp_HiltComponents_SingletonC.builder().
 */
package com.sollevan.zap.zapdriver.base;

import android.app.Activity;
import android.app.Service;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.sollevan.zap.zapdriver.data.location.location_service.LocationService_GeneratedInjector;
import com.sollevan.zap.zapdriver.presentation.activity.LoginActivity_GeneratedInjector;
import com.sollevan.zap.zapdriver.presentation.activity.MainActivity_GeneratedInjector;
import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponent;

import java.util.Map;
import java.util.Set;

public final class ZapApp_HiltComponents {
    /**
     * The private constructor stops this holder from being instantiated; only its nested types are
     * meant to be used.
     */
    private ZapApp_HiltComponents() {
    }

    /**
     * Root component. It injects ZapApp and exposes builders for the activity-retained and service
     * components, which Hilt's managers reach through the entry-point interfaces it implements.
     */
    public static abstract class SingletonC implements ZapApp_GeneratedInjector, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, ServiceComponentManager.ServiceComponentBuilderEntryPoint, GeneratedComponent {
        /**
         * Declared with a raw Set, so callers receive elements with no declared type.
         */
        public abstract Set getDisableFragmentGetContextFix();

        /**
         * Hilt's activity-retained component manager calls this to build an ActivityRetainedC.
         */
        @Override
        public abstract ActivityRetainedComponentBuilder retainedComponentBuilder();

        /**
         * ServiceComponentManager, created per service in Hilt_LocationService, calls this to
         * build a ServiceC for each service instance.
         */
        @Override
        public abstract ServiceComponentBuilder serviceComponentBuilder();
    }

    /**
     * Component that survives an activity's configuration changes. It creates activity components
     * and exposes the retained lifecycle object.
     */
    public static abstract class ActivityRetainedC implements ActivityRetainedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {
        @Override
        public abstract ActivityComponentBuilder activityComponentBuilder();

        @Override
        public abstract ActivityRetainedLifecycle getActivityRetainedLifecycle();

        public interface Builder extends ActivityRetainedComponentBuilder {
            /**
             * Narrows build() to return ActivityRetainedComponent so the binding module can offer
             * this builder as the general Hilt builder type.
             */
            @Override
            ActivityRetainedComponent build();
        }
    }

    /**
     * Binding contract: when Hilt asks for an ActivityRetainedComponentBuilder, it receives this
     * component's own Builder.
     */
    public interface ActivityRetainedCBuilderModule {
        ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
    }

    /**
     * Activity-level component. It injects LoginActivity and MainActivity, supplies the view-model
     * factory entry points, and creates fragment, view and view-model child components.
     */
    public static abstract class ActivityC implements LoginActivity_GeneratedInjector, MainActivity_GeneratedInjector, ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, GeneratedComponent {
        public abstract FragmentComponentBuilder fragmentComponentBuilder();

        @Override
        public abstract DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory();

        @Override
        public abstract ViewModelComponentBuilder getViewModelComponentBuilder();

        /**
         * Map of view-model classes known to Hilt for this activity. The default factory checks it
         * to decide which view models it creates.
         */
        @Override
        public abstract Map<Class<?>, Boolean> getViewModelKeys();

        public abstract ViewComponentBuilder viewComponentBuilder();

        public interface Builder extends ActivityComponentBuilder {
            /**
             * activity(...) must be called before build() so activity-scoped bindings can use that
             * instance.
             */
            @Override
            ActivityComponentBuilder activity(Activity activity);

            @Override
            ActivityComponent build();
        }
    }

    public interface ActivityCBuilderModule {
        ActivityComponentBuilder bind(ActivityC.Builder builder);
    }

    /**
     * Fragment-level component, built from ActivityC.fragmentComponentBuilder(). It can create
     * view components that also see fragment bindings.
     */
    public static abstract class FragmentC implements FragmentComponent, GeneratedComponent {
        public abstract DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory();

        public abstract ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder();

        /**
         * fragment(...) must supply the fragment instance before build() is called.
         */
        public interface Builder extends FragmentComponentBuilder {
            FragmentComponent build();

            FragmentComponentBuilder fragment(Fragment fragment);
        }
    }

    public interface FragmentCBuilderModule {
        FragmentComponentBuilder bind(FragmentC.Builder builder);
    }

    /**
     * Service-level component that injects LocationService. Hilt_LocationService casts its
     * component to LocationService_GeneratedInjector and calls it from onCreate.
     */
    public static abstract class ServiceC implements LocationService_GeneratedInjector, ServiceComponent, GeneratedComponent {

        public interface Builder extends ServiceComponentBuilder {
            @Override
            ServiceComponent build();

            /**
             * The service instance must be supplied before build().
             */
            @Override
            ServiceComponentBuilder service(Service service);
        }
    }

    public interface ServiceCBuilderModule {
        ServiceComponentBuilder bind(ServiceC.Builder builder);
    }

    /**
     * View-level component built from ActivityC.viewComponentBuilder(); like ViewWithFragmentC,
     * which is built from FragmentC, it receives its view before build().
     */
    public static abstract class ViewC implements ViewComponent, GeneratedComponent {

        public interface Builder extends ViewComponentBuilder {
            ViewComponent build();

            ViewComponentBuilder view(View view);
        }
    }

    public interface ViewCBuilderModule {
        ViewComponentBuilder bind(ViewC.Builder builder);
    }

    /**
     * View-model component built for a view model from its SavedStateHandle and
     * ViewModelLifecycle, both set through the builder before build().
     */
    public static abstract class ViewModelC implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {

        public interface Builder extends ViewModelComponentBuilder {
            @Override
            ViewModelComponent build();

            @Override
            ViewModelComponentBuilder savedStateHandle(SavedStateHandle savedStateHandle);

            @Override
            ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle);
        }

        /**
         * Providers for view models, keyed by class; HiltViewModelFactory looks a class up here to
         * create an instance.
         */
        @Override
        public abstract Map<Class<?>, javax.inject.Provider<ViewModel>> getHiltViewModelMap();

        /**
         * Keyed by class like the map above, but its values are typed only as Object.
         */
        @Override
        public abstract Map<Class<?>, Object> getHiltViewModelAssistedMap();
    }

    public interface ViewModelCBuilderModule {
        ViewModelComponentBuilder bind(ViewModelC.Builder builder);
    }

    public static abstract class ViewWithFragmentC implements ViewWithFragmentComponent, GeneratedComponent {

        public interface Builder extends ViewWithFragmentComponentBuilder {
            ViewWithFragmentComponent build();

            ViewWithFragmentComponentBuilder view(View view);
        }
    }

    public interface ViewWithFragmentCBuilderModule {
        ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
    }
}
