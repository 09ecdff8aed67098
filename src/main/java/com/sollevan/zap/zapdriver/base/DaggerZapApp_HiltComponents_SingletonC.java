/*
 * Builds and wires the app's object graph with Dagger and Hilt. A root component, created through
 * builder(), owns the network stack, token store, location services and two use cases. It hands
 * out child builders for the retained-activity, activity, ViewModel, fragment, view and service
 * scopes, and each child keeps references to its parents so it can read the root's cached
 * providers. Objects are created lazily by SwitchingProvider classes that branch on an integer id,
 * so nothing is constructed until a get() call asks for it. Repositories and most use cases are
 * rebuilt on every request, while ViewModels are looked up by class name and the service and
 * application object are filled through member-injection methods.
 */
package com.sollevan.zap.zapdriver.base;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.location.LocationManager;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.sollevan.zap.zapdriver.data.local.StoreData;
import com.sollevan.zap.zapdriver.data.location.location_provider.LocationProvider;
import com.sollevan.zap.zapdriver.data.location.location_service.LocationService;
import com.sollevan.zap.zapdriver.data.location.location_service.LocationService_MembersInjector;
import com.sollevan.zap.zapdriver.data.location.notification.LocationNotification;
import com.sollevan.zap.zapdriver.data.remote.AppServiceApi;
import com.sollevan.zap.zapdriver.data.remote.DpServiceApi;
import com.sollevan.zap.zapdriver.data.remote.IDPServiceApi;
import com.sollevan.zap.zapdriver.data.remote.UMServiceApi;
import com.sollevan.zap.zapdriver.data.remote.WalletServiceApi;
import com.sollevan.zap.zapdriver.data.repository.ArrivalByDriverRepositoryImpl;
import com.sollevan.zap.zapdriver.data.repository.ChangeCurrentFleetStatusRepositoryImpl;
import com.sollevan.zap.zapdriver.data.repository.ClientInfoImpl;
import com.sollevan.zap.zapdriver.data.repository.CreateShipmentRepositoryImpl;
import com.sollevan.zap.zapdriver.data.repository.DeliveryStatusByDriverRepositoryImpl;
import com.sollevan.zap.zapdriver.data.repository.DispatchDetailsRepositoryImpl;
import com.sollevan.zap.zapdriver.data.repository.DispatchRequestResultRepositoryImpl;
import com.sollevan.zap.zapdriver.data.repository.DriverInfoRepositoryImpl;
import com.sollevan.zap.zapdriver.data.repository.HealthCheckRepositoryImp;
import com.sollevan.zap.zapdriver.data.repository.LoginRepositoryImpl;
import com.sollevan.zap.zapdriver.data.repository.PasswordRepositoryImpl;
import com.sollevan.zap.zapdriver.data.repository.PickupResultRepositoryImpl;
import com.sollevan.zap.zapdriver.data.repository.ProfileRepositoryImpl;
import com.sollevan.zap.zapdriver.data.repository.ReasonListRepositoryImpl;
import com.sollevan.zap.zapdriver.data.repository.ReportRepositoryImpl;
import com.sollevan.zap.zapdriver.data.repository.SearchByVendorCodeRepositoryImpl;
import com.sollevan.zap.zapdriver.data.repository.SearchFleetReviewImpl;
import com.sollevan.zap.zapdriver.data.repository.SendLocationRepositoryImpl;
import com.sollevan.zap.zapdriver.data.repository.SubmitUnsuccessfulDeliveryRepositoryImpl;
import com.sollevan.zap.zapdriver.data.repository.SwapByDriverRepositoryImpl;
import com.sollevan.zap.zapdriver.data.repository.UnsuccessfulPickupByDriverRepositoryImpl;
import com.sollevan.zap.zapdriver.data.repository.broadcast.BroadCastHeaderRepositoryImpl;
import com.sollevan.zap.zapdriver.data.repository.broadcast.SelectionShiftRepositoryImpl;
import com.sollevan.zap.zapdriver.data.repository.broadcast.ShfitAndPolygonRepositoryImpl;
import com.sollevan.zap.zapdriver.data.repository.wallet_repository.WalletInfoImpl;
import com.sollevan.zap.zapdriver.di.AppRepoModule;
import com.sollevan.zap.zapdriver.di.ApplicationModule;
import com.sollevan.zap.zapdriver.di.ApplicationModule_FusedAndroidLocationProviderFactory;
import com.sollevan.zap.zapdriver.di.ApplicationModule_ProvideFusedLocationProviderClientFactory;
import com.sollevan.zap.zapdriver.di.ApplicationModule_ProvideLocationManagerFactory;
import com.sollevan.zap.zapdriver.di.ApplicationModule_ProvideLocationNotificationFactory;
import com.sollevan.zap.zapdriver.di.ApplicationModule_ProvideNotificationManagerFactory;
import com.sollevan.zap.zapdriver.di.UseCasesModule;
import com.sollevan.zap.zapdriver.di.UseCasesModule_ProvideChangeCurrentFleetStatusUCFactory;
import com.sollevan.zap.zapdriver.di.UseCasesModule_ProvideLoginUseCaseFactory;
import com.sollevan.zap.zapdriver.di.networkmodule.ApiServiceModule;
import com.sollevan.zap.zapdriver.di.networkmodule.ApiServiceModule_ProvideAppServiceFactory;
import com.sollevan.zap.zapdriver.di.networkmodule.ApiServiceModule_ProvideAuthAuthenticatorFactory;
import com.sollevan.zap.zapdriver.di.networkmodule.ApiServiceModule_ProvideAuthInterceptorFactory;
import com.sollevan.zap.zapdriver.di.networkmodule.ApiServiceModule_ProvideDpServiceFactory;
import com.sollevan.zap.zapdriver.di.networkmodule.ApiServiceModule_ProvideIDPServiceFactory;
import com.sollevan.zap.zapdriver.di.networkmodule.ApiServiceModule_ProvideOkHttpClientFactory;
import com.sollevan.zap.zapdriver.di.networkmodule.ApiServiceModule_ProvideTokenManagerFactory;
import com.sollevan.zap.zapdriver.di.networkmodule.ApiServiceModule_ProvideUMServiceFactory;
import com.sollevan.zap.zapdriver.di.networkmodule.ApiServiceModule_ProvideWalletServiceFactory;
import com.sollevan.zap.zapdriver.di.networkmodule.RetrofitBuilder;
import com.sollevan.zap.zapdriver.di.networkmodule.RetrofitFactory;
import com.sollevan.zap.zapdriver.di.networkmodule.token.AuthAuthenticator;
import com.sollevan.zap.zapdriver.di.networkmodule.token.AuthInterceptor;
import com.sollevan.zap.zapdriver.domain.usecase.ArrivalByDriverRepositoryUC;
import com.sollevan.zap.zapdriver.domain.usecase.ChangeCurrentFleetStatusUC;
import com.sollevan.zap.zapdriver.domain.usecase.ChangePassUC;
import com.sollevan.zap.zapdriver.domain.usecase.ClientInfoUC;
import com.sollevan.zap.zapdriver.domain.usecase.CreateShipmentRepositoryUC;
import com.sollevan.zap.zapdriver.domain.usecase.DeliveryStatusByDriverUC;
import com.sollevan.zap.zapdriver.domain.usecase.DispatchDetailsUC;
import com.sollevan.zap.zapdriver.domain.usecase.DispatchRequestResultUC;
import com.sollevan.zap.zapdriver.domain.usecase.DriverInfoUC;
import com.sollevan.zap.zapdriver.domain.usecase.HealthCheckAzpUC;
import com.sollevan.zap.zapdriver.domain.usecase.LoginUC;
import com.sollevan.zap.zapdriver.domain.usecase.PickupResultRepositoryUC;
import com.sollevan.zap.zapdriver.domain.usecase.ProfileUC;
import com.sollevan.zap.zapdriver.domain.usecase.ReasonListRepositoryUC;
import com.sollevan.zap.zapdriver.domain.usecase.ReportUC;
import com.sollevan.zap.zapdriver.domain.usecase.SearchByVendorCodeUC;
import com.sollevan.zap.zapdriver.domain.usecase.SearchFleetReviewUC;
import com.sollevan.zap.zapdriver.domain.usecase.SendLocationUC;
import com.sollevan.zap.zapdriver.domain.usecase.SubmitUnsuccessfulDeliveryUC;
import com.sollevan.zap.zapdriver.domain.usecase.SwapByDriverUC;
import com.sollevan.zap.zapdriver.domain.usecase.UnsuccessfulPickupByDriverUC;
import com.sollevan.zap.zapdriver.domain.usecase.broadcast.BroadcastHeaderUseCase;
import com.sollevan.zap.zapdriver.domain.usecase.broadcast.SelectionShiftUseCase;
import com.sollevan.zap.zapdriver.domain.usecase.broadcast.ShfitAndPolygonUseCase;
import com.sollevan.zap.zapdriver.domain.usecase.wallet_usecase.IbanUC;
import com.sollevan.zap.zapdriver.domain.usecase.wallet_usecase.WalletInfoUC;
import com.sollevan.zap.zapdriver.presentation.activity.LoginActivity;
import com.sollevan.zap.zapdriver.presentation.activity.MainActivity;
import com.sollevan.zap.zapdriver.presentation.common.checkstatus.CheckStatusViewModel;
import com.sollevan.zap.zapdriver.presentation.common.checkstatus.CheckStatusViewModel_HiltModules_KeyModule_ProvideFactory;
import com.sollevan.zap.zapdriver.presentation.location.LocationViewModel;
import com.sollevan.zap.zapdriver.presentation.login.login.LoginViewModel;
import com.sollevan.zap.zapdriver.presentation.login.login.LoginViewModel_HiltModules_KeyModule_ProvideFactory;
import com.sollevan.zap.zapdriver.presentation.login.resetpassword.ResetPasswordViewModel;
import com.sollevan.zap.zapdriver.presentation.login.resetpassword.ResetPasswordViewModel_HiltModules_KeyModule_ProvideFactory;
import com.sollevan.zap.zapdriver.presentation.main.ClientInfoViewModel;
import com.sollevan.zap.zapdriver.presentation.main.ClientInfoViewModel_HiltModules_KeyModule_ProvideFactory;
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.parcel.ChangeFleetStatusViewModel;
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.parcel.ChangeFleetStatusViewModel_HiltModules_KeyModule_ProvideFactory;
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.ProfileViewModel;
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.ProfileViewModel_HiltModules_KeyModule_ProvideFactory;
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.broascast.BroadCastViewModel;
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.broascast.BroadCastViewModel_HiltModules_KeyModule_ProvideFactory;
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.broascast.ShiftListViewModel;
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.broascast.ShiftListViewModel_HiltModules_KeyModule_ProvideFactory;
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.broascast.bottom_sheet_shift_status.SelectionShiftViewModel;
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.broascast.bottom_sheet_shift_status.SelectionShiftViewModel_HiltModules_KeyModule_ProvideFactory;
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.broascast.check.MoviesRepositoryImpl;
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.broascast.check.ShiftBroadCastListNewViewModel;
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.broascast.check.ShiftBroadCastListNewViewModel_HiltModules_KeyModule_ProvideFactory;
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.broascast.shift.ShiftPolygonViewModelNew;
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.broascast.shift.ShiftPolygonViewModelNew_HiltModules_KeyModule_ProvideFactory;
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.changepassword.ChangePasswordViewModel;
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.changepassword.ChangePasswordViewModel_HiltModules_KeyModule_ProvideFactory;
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.shiftpolygon.ShiftPolygonViewModel;
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.shiftpolygon.ShiftPolygonViewModel_HiltModules_KeyModule_ProvideFactory;
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.wallet.CashOutViewModel;
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.wallet.CashOutViewModel_HiltModules_KeyModule_ProvideFactory;
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.wallet.IbanViewModel;
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.wallet.IbanViewModel_HiltModules_KeyModule_ProvideFactory;
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.wallet.WalletViewModel;
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.wallet.WalletViewModel_HiltModules_KeyModule_ProvideFactory;
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.report.CreateShipmentViewModel;
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.report.CreateShipmentViewModel_HiltModules_KeyModule_ProvideFactory;
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.report.DispatchViewModel;
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.report.DispatchViewModel_HiltModules_KeyModule_ProvideFactory;
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.report.ReportViewModel;
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.report.ReportViewModel_HiltModules_KeyModule_ProvideFactory;
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.report.SearchByVendorCodeViewModel;
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.report.SearchByVendorCodeViewModel_HiltModules_KeyModule_ProvideFactory;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.google.common.collect.Maps;
import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.Preconditions;
import dagger.internal.SingleCheck;
import javax.inject.Provider;

import java.util.Map;
import java.util.Set;

import okhttp3.OkHttpClient;

/**
 * Holds only the static entry point. The private constructor keeps the outer class from being
 * instantiated, and every real component lives in one of its nested classes.
 */
public final class DaggerZapApp_HiltComponents_SingletonC {
  private DaggerZapApp_HiltComponents_SingletonC() {
  }

  /**
   * Returns a new, empty Builder on each call. The caller must supply an ApplicationContextModule
   * before build(), or construction fails.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects the two modules that carry state. The other module setters only check for null,
   * because the built graph never reads an instance of those modules.
   */
  public static final class Builder {
    /**
     * Required: build() rejects a null value here, because every Application and Context lookup in
     * the graph goes through this module.
     */
    private ApplicationContextModule applicationContextModule;

    /**
     * Optional: if it is still null when build() runs, it is replaced with a new ApiServiceModule.
     */
    private ApiServiceModule apiServiceModule;

    private Builder() {
    }

    /**
     * The argument is null-checked and then dropped. No field stores it, so calling this leaves
     * the built graph unchanged.
     */
    @Deprecated
    public Builder appRepoModule(AppRepoModule appRepoModule) {
      // getClass() is called only for its side effect of throwing NullPointerException when the
      // module is null; every setter in this document uses the same idiom.
      appRepoModule.getClass();
      return this;
    }

    /**
     * Like appRepoModule(), this only checks the module for null and keeps nothing.
     */
    @Deprecated
    public Builder applicationModule(ApplicationModule applicationModule) {
      applicationModule.getClass();
      return this;
    }

    /**
     * Stores the module for build(). A later call replaces an earlier one, and passing null fails
     * at once with NullPointerException rather than at build time.
     */
    public Builder apiServiceModule(ApiServiceModule apiServiceModule) {
      apiServiceModule.getClass();
      this.apiServiceModule = apiServiceModule;
      return this;
    }

    /**
     * Like the other deprecated setters, this only checks the module for null and keeps nothing.
     */
    @Deprecated
    public Builder useCasesModule(UseCasesModule useCasesModule) {
      useCasesModule.getClass();
      return this;
    }

    /**
     * Stores the one module build() insists on. Passing null fails here, and never calling this
     * fails in build().
     */
    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      applicationContextModule.getClass();
      this.applicationContextModule = applicationContextModule;
      return this;
    }

    /**
     * Always throws NullPointerException through throw null, so this module can never be passed in
     * through the builder.
     */
    @Deprecated
    public Builder hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule(
        HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule) {
      throw null;
    }

    /**
     * Resolves modules in a fixed order. The optional API module is defaulted first, then the
     * context module is checked, which throws IllegalStateException naming
     * ApplicationContextModule if it was never set. Each call creates a new, independent
     * SingletonCImpl, so two build() calls yield two graphs with separate OkHttpClient and
     * StoreData instances.
     */
    public ZapApp_HiltComponents.SingletonC build() {
      if (apiServiceModule == null) {
        this.apiServiceModule = new ApiServiceModule();
      }
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      return new SingletonCImpl(apiServiceModule, applicationContextModule);
    }
  }

  /**
   * Root scope, with one instance per build() call. It holds the cached providers that every child
   * component reaches through its singletonCImpl reference, and the service API helpers that
   * repositories at all levels call.
   */
  public static final class SingletonCImpl extends ZapApp_HiltComponents.SingletonC {
    private final ApplicationContextModule applicationContextModule;

    /**
     * Self reference handed to each SwitchingProvider and child builder, so that all of them point
     * at this exact root.
     */
    private final SingletonCImpl singletonCImpl = this;

    /**
     * These providers are raw Provider types, so callers cast the result of get(). Each is
     * assigned once in initialize() and must be set before any get(), because SwitchingProvider
     * cases read these fields when they run.
     */
    private Provider provideNotificationManagerProvider;

    private Provider provideLocationNotificationProvider;

    /**
     * The only root provider wrapped with SingleCheck rather than DoubleCheck; initialize() shows
     * how it is chosen.
     */
    private Provider retrofitFactoryProvider;

    /**
     * Backs the StoreData binding. Its single cached instance goes to AuthInterceptor,
     * AuthAuthenticator and LoginViewModel, so all three hold the same StoreData object.
     */
    private Provider provideTokenManagerProvider;

    private Provider provideAuthInterceptorProvider;

    private Provider provideAuthAuthenticatorProvider;

    /**
     * Cached OkHttpClient passed to all five service API helpers. Its interceptor and
     * authenticator are resolved the first time the client is requested.
     */
    private Provider provideOkHttpClientProvider;

    /**
     * Singleton use cases: every ChangeFleetStatusViewModel gets this same
     * ChangeCurrentFleetStatusUC, and every LoginViewModel and ResetPasswordViewModel gets the
     * same LoginUC through the next field.
     */
    private Provider provideChangeCurrentFleetStatusUCProvider;

    private Provider provideLoginUseCaseProvider;

    private Provider provideLocationManagerProvider;

    private Provider provideFusedLocationProviderClientProvider;

    /**
     * Cached LocationProvider built from the LocationManager and FusedLocationProviderClient
     * providers and injected into each LocationService.
     */
    private Provider fusedAndroidLocationProvider;

    /**
     * Passed as the first argument to every ApiServiceModule factory call, both in the API helpers
     * below and in SwitchingProvider cases 3 to 6.
     */
    private final ApiServiceModule apiServiceModule;

    /**
     * Stores both modules and then builds the provider table. No dependency is created yet,
     * because every provider made in initialize() defers its work until its first get().
     */
    private SingletonCImpl(ApiServiceModule apiServiceModuleParam,
        ApplicationContextModule applicationContextModuleParam) {
      this.applicationContextModule = applicationContextModuleParam;
      this.apiServiceModule = apiServiceModuleParam;
      initialize(apiServiceModuleParam, applicationContextModuleParam);

    }

    /**
     * Unscoped: each call goes back to the module factory with the shared RetrofitFactory and
     * OkHttpClient, and nothing here keeps the result. Every repository that asks receives
     * whatever the module returns for that call.
     */
    private DpServiceApi dpServiceDpServiceApi() {
      return ApiServiceModule_ProvideDpServiceFactory.provideDpService(apiServiceModule, (RetrofitFactory) retrofitFactoryProvider.get(), (OkHttpClient) provideOkHttpClientProvider.get());
    }

    /**
     * Same pattern as dpServiceDpServiceApi(). Its only caller is loginRepositoryImpl().
     */
    private IDPServiceApi iDPServiceIDPServiceApi() {
      return ApiServiceModule_ProvideIDPServiceFactory.provideIDPService(apiServiceModule, (RetrofitFactory) retrofitFactoryProvider.get(), (OkHttpClient) provideOkHttpClientProvider.get());
    }

    /**
     * Same unscoped pattern. It feeds LoginRepositoryImpl in this component and
     * PasswordRepositoryImpl in the ViewModel component.
     */
    private UMServiceApi uMServiceUMServiceApi() {
      return ApiServiceModule_ProvideUMServiceFactory.provideUMService(apiServiceModule, (RetrofitFactory) retrofitFactoryProvider.get(), (OkHttpClient) provideOkHttpClientProvider.get());
    }

    /**
     * Returns a fresh repository on each call. It feeds both the singleton use case in case 7 and,
     * directly, ShiftListViewModel, so those two never share a repository object.
     */
    private ChangeCurrentFleetStatusRepositoryImpl changeCurrentFleetStatusRepositoryImpl() {
      return new ChangeCurrentFleetStatusRepositoryImpl(appServiceAppServiceApi());
    }

    /**
     * Combines two separately obtained API objects. It is reached only through provider case 8,
     * whose DoubleCheck wrapper makes this run at most once per root.
     */
    private LoginRepositoryImpl loginRepositoryImpl() {
      return new LoginRepositoryImpl(iDPServiceIDPServiceApi(), uMServiceUMServiceApi());
    }

    /**
     * Same unscoped pattern. Each WalletInfoImpl built in the ViewModel component calls it again.
     */
    private WalletServiceApi walletServiceWalletServiceApi() {
      return ApiServiceModule_ProvideWalletServiceFactory.provideWalletService(apiServiceModule, (RetrofitFactory) retrofitFactoryProvider.get(), (OkHttpClient) provideOkHttpClientProvider.get());
    }

    /**
     * The service most repositories use. Because every repository helper calls it afresh, building
     * one ViewModel can go through the module factory many times.
     */
    private AppServiceApi appServiceAppServiceApi() {
      return ApiServiceModule_ProvideAppServiceFactory.provideAppService(apiServiceModule, (RetrofitFactory) retrofitFactoryProvider.get(), (OkHttpClient) provideOkHttpClientProvider.get());
    }

    /**
     * Creates one provider per singleton binding, identified by the integer id that
     * SwitchingProvider.get() switches on; for example, id 3 builds the OkHttpClient. DoubleCheck
     * builds the object on the first get() under a lock and returns the stored value on later
     * calls, so concurrent first calls still end up with one instance. The order of assignments
     * here does not set the order of creation, which follows get() calls: asking for id 3 first
     * pulls in id 4, then id 5, then id 6, and id 6 reuses the StoreData just cached.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final ApiServiceModule apiServiceModuleParam,
        final ApplicationContextModule applicationContextModuleParam) {
      this.provideNotificationManagerProvider = DoubleCheck.provider(new SwitchingProvider<NotificationManager>(singletonCImpl, 1));
      this.provideLocationNotificationProvider = DoubleCheck.provider(new SwitchingProvider<LocationNotification>(singletonCImpl, 0));
      // As a plain SwitchingProvider, this would build a new RetrofitFactory on every get().
      Provider retrofitFactory = new SwitchingProvider<RetrofitFactory>(singletonCImpl, 2);
      // Cache the factory once unless the provider already caches
      if (!(retrofitFactory instanceof SingleCheck) && !(retrofitFactory instanceof DoubleCheck)) {
        // SingleCheck keeps the first value but takes no lock, so threads racing on the first
        // get() may each build a factory. The factory from case 2 holds no fields, so one copy
        // behaves like any other.
        retrofitFactory = SingleCheck.provider(retrofitFactory);
      }
      this.retrofitFactoryProvider = retrofitFactory;
      this.provideTokenManagerProvider = DoubleCheck.provider(new SwitchingProvider<StoreData>(singletonCImpl, 5));
      this.provideAuthInterceptorProvider = DoubleCheck.provider(new SwitchingProvider<AuthInterceptor>(singletonCImpl, 4));
      this.provideAuthAuthenticatorProvider = DoubleCheck.provider(new SwitchingProvider<AuthAuthenticator>(singletonCImpl, 6));
      // Created after the providers it depends on in source order, although as noted above, what
      // matters is only that every field is set before the first get().
      this.provideOkHttpClientProvider = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(singletonCImpl, 3));
      this.provideChangeCurrentFleetStatusUCProvider = DoubleCheck.provider(new SwitchingProvider<ChangeCurrentFleetStatusUC>(singletonCImpl, 7));
      this.provideLoginUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<LoginUC>(singletonCImpl, 8));
      this.provideLocationManagerProvider = DoubleCheck.provider(new SwitchingProvider<LocationManager>(singletonCImpl, 10));
      this.provideFusedLocationProviderClientProvider = DoubleCheck.provider(new SwitchingProvider<FusedLocationProviderClient>(singletonCImpl, 11));
      this.fusedAndroidLocationProvider = DoubleCheck.provider(new SwitchingProvider<LocationProvider>(singletonCImpl, 9));
    }

    /**
     * Called by the application object to have its fields filled. It delegates to injectZapApp2,
     * which creates the LocationNotification, and with it the NotificationManager, on first use.
     */
    @Override
    public void injectZapApp(ZapApp zapApp) {
      injectZapApp2(zapApp);
    }

    /**
     * An empty set means no binding in this graph contributes a value for that flag.
     */
    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      return ImmutableSet.<Boolean>of();
    }

    /**
     * Each call returns a new builder bound to this root, so every retained component shares the
     * singletons above.
     */
    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      return new ActivityRetainedCBuilder(singletonCImpl);
    }

    /**
     * Services get their own builder chain. ServiceCImpl reads singletons from this root but has
     * no activity or retained parent.
     */
    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      return new ServiceCBuilder(singletonCImpl);
    }

    /**
     * Returns the same instance so calls can be chained; injectZapApp ignores the return value.
     */
    @CanIgnoreReturnValue
    private ZapApp injectZapApp2(ZapApp instance) {
      ZapApp_MembersInjector.injectNotification(instance, (LocationNotification) provideLocationNotificationProvider.get());
      return instance;
    }

    /**
     * One class serves all twelve root bindings. The id chosen in initialize() picks what get()
     * builds, and cases reach other bindings only through the cached provider fields of
     * singletonCImpl, never by calling another case directly.
     */
    public static final class SwitchingProvider<T> implements Provider {
      private final SingletonCImpl singletonCImpl;

      private final int id;

      public SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
      }

      /**
       * Builds a new object on every call; caching comes from the DoubleCheck or SingleCheck
       * wrapper around this provider. An id outside 0 to 11 reaches default and throws
       * AssertionError carrying that id.
       */
      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // LocationNotification
          {
            // Every case that needs the Application repeats this lookup. checkNotNullFromProvides
            // turns a null from the context module into a NullPointerException here rather than
            // inside module code.
            Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule);
            Preconditions.checkNotNullFromProvides(application);
            // Reading the NotificationManager provider creates it through case 1 if needed, so the
            // notification always receives the one cached manager.
            return (T) ApplicationModule_ProvideLocationNotificationFactory.provideLocationNotification(application, (NotificationManager) singletonCImpl.provideNotificationManagerProvider.get());
          }

          case 1: // NotificationManager
          {
            Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule);
            Preconditions.checkNotNullFromProvides(application);
            return (T) ApplicationModule_ProvideNotificationManagerFactory.provideNotificationManager(application);
          }

          // The anonymous factory makes a new RetrofitBuilder on each create() call. The base URL
          // passed in is decided by each service factory in ApiServiceModule, and the client is
          // always the one handed over by the caller.
          case 2: // RetrofitFactory
          return (T) new RetrofitFactory() {
            @Override
            public RetrofitBuilder create(String baseUrl, OkHttpClient okHttpClient) {
              return new RetrofitBuilder(baseUrl, okHttpClient);
            }
          };

          case 3: // OkHttpClient
          // Needs both auth objects before the client exists. They are built through cases 4 and
          // 6, and each of those asks for the StoreData from case 5, which is created once and
          // then reused.
          return (T) ApiServiceModule_ProvideOkHttpClientFactory.provideOkHttpClient(singletonCImpl.apiServiceModule, (AuthInterceptor) singletonCImpl.provideAuthInterceptorProvider.get(), (AuthAuthenticator) singletonCImpl.provideAuthAuthenticatorProvider.get());

          case 4: // AuthInterceptor
          return (T) ApiServiceModule_ProvideAuthInterceptorFactory.provideAuthInterceptor(singletonCImpl.apiServiceModule, (StoreData) singletonCImpl.provideTokenManagerProvider.get());

          case 5: // StoreData
          {
            ApiServiceModule module = singletonCImpl.apiServiceModule;
            // StoreData gets the plain Context from the context module, whereas the other cases
            // here use the Application object.
            Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule);
            Preconditions.checkNotNullFromProvides(context);
            return (T) ApiServiceModule_ProvideTokenManagerFactory.provideTokenManager(module, context);
          }

          case 6: // AuthAuthenticator
          return (T) ApiServiceModule_ProvideAuthAuthenticatorFactory.provideAuthAuthenticator(singletonCImpl.apiServiceModule, (StoreData) singletonCImpl.provideTokenManagerProvider.get());

          case 7: // ChangeCurrentFleetStatusUC
          // Builds the repository, and through it an AppServiceApi, only once per root, because
          // this case sits behind DoubleCheck.
          return (T) UseCasesModule_ProvideChangeCurrentFleetStatusUCFactory.provideChangeCurrentFleetStatusUC(singletonCImpl.changeCurrentFleetStatusRepositoryImpl());

          case 8: // LoginUC
          // Pulls in the IDP and UM service APIs through loginRepositoryImpl(), each obtained with
          // the shared RetrofitFactory and OkHttpClient.
          return (T) UseCasesModule_ProvideLoginUseCaseFactory.provideLoginUseCase(singletonCImpl.loginRepositoryImpl());

          case 9: // LocationProvider
          {
            Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule);
            Preconditions.checkNotNullFromProvides(application);
            // Takes the Application, then the cached LocationManager from case 10, then the cached
            // FusedLocationProviderClient from case 11. Either one is created here on demand if
            // nothing has asked for it before.
            return (T) ApplicationModule_FusedAndroidLocationProviderFactory.fusedAndroidLocationProvider(application, (LocationManager) singletonCImpl.provideLocationManagerProvider.get(), (FusedLocationProviderClient) singletonCImpl.provideFusedLocationProviderClientProvider.get());
          }

          case 10: // LocationManager
          {
            Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule);
            Preconditions.checkNotNullFromProvides(application);
            // Behind DoubleCheck, so the root keeps one LocationManager for its whole life.
            return (T) ApplicationModule_ProvideLocationManagerFactory.provideLocationManager(application);
          }

          case 11: // FusedLocationProviderClient
          {
            Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule);
            Preconditions.checkNotNullFromProvides(application);
            // Also behind DoubleCheck, so LocationProvider and any later caller share this client.
            return (T) ApplicationModule_ProvideFusedLocationProviderClientFactory.provideFusedLocationProviderClient(application);
          }

          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Creates a retained-activity component tied to the root it was made from.
   */
  public static final class ActivityRetainedCBuilder implements ZapApp_HiltComponents.ActivityRetainedC.Builder {
    private final SingletonCImpl singletonCImpl;

    private SavedStateHandleHolder savedStateHandleHolder;

    private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ActivityRetainedCBuilder savedStateHandleHolder(SavedStateHandleHolder savedStateHandleHolder) {
      this.savedStateHandleHolder = savedStateHandleHolder;
      return this;
    }

    @Override
    public ZapApp_HiltComponents.ActivityRetainedC build() {
      return new ActivityRetainedCImpl(singletonCImpl);
    }
  }

  /**
   * Scope kept for one activity across configuration changes. ActivityCImpl, ViewModelCImpl and
   * FragmentCImpl below all hold a reference to it next to the root.
   */
  public static final class ActivityRetainedCImpl extends ZapApp_HiltComponents.ActivityRetainedC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    /**
     * Wrapped in DoubleCheck, so getActivityRetainedLifecycle() hands out one
     * RetainedLifecycleImpl for the life of this component.
     */
    private Provider provideActivityRetainedLifecycleProvider;

    private ActivityRetainedCImpl(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;

      initialize();

    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<RetainedLifecycleImpl>(singletonCImpl, activityRetainedCImpl, 0));
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      // The cast is needed because the provider is raw. The object returned is the
      // RetainedLifecycleImpl built in case 0.
      return (ActivityRetainedLifecycle) provideActivityRetainedLifecycleProvider.get();
    }

    /**
     * Only id 0 is defined; any other id throws AssertionError.
     */
    public static final class SwitchingProvider<T> implements Provider {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final int id;

      public SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // RetainedLifecycleImpl
          return (T) new RetainedLifecycleImpl();

          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Requires an Activity: activity(null) throws NullPointerException through getClass(), and
   * build() without an earlier activity() call throws IllegalStateException.
   */
  public static final class ActivityCBuilder implements ZapApp_HiltComponents.ActivityC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private Activity activity;

    private ActivityCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      activity.getClass();
      this.activity = activity;
      return this;
    }

    @Override
    public ZapApp_HiltComponents.ActivityC build() {
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }
  }

  /**
   * Per-activity scope. Both inject methods have empty bodies, so injecting either activity sets
   * no fields from this graph.
   */
  public static final class ActivityCImpl extends ZapApp_HiltComponents.ActivityC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl = this;

    private ActivityCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;


    }

    @Override
    public void injectLoginActivity(LoginActivity loginActivity) {
    }

    @Override
    public void injectMainActivity(MainActivity mainActivity) {
    }

    /**
     * Each call builds a new key map and a new ViewModelCBuilder. The builder shares this
     * activity's retained component and root, so every ViewModel it makes sees the same
     * singletons.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      Map<Class<?>, Boolean> viewModelKeys = getViewModelKeys();
      ViewModelCBuilder builder = new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(viewModelKeys, builder);
    }

    @Override
    public Map<Class<?>, Boolean> getViewModelKeys() {
      return LazyClassKeyMap.of(Maps.toMap(ImmutableSet.<String>of(BroadCastViewModel_HiltModules_KeyModule_ProvideFactory.provide(), CashOutViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ChangeFleetStatusViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ChangePasswordViewModel_HiltModules_KeyModule_ProvideFactory.provide(), CheckStatusViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ClientInfoViewModel_HiltModules_KeyModule_ProvideFactory.provide(), CreateShipmentViewModel_HiltModules_KeyModule_ProvideFactory.provide(), DispatchViewModel_HiltModules_KeyModule_ProvideFactory.provide(), IbanViewModel_HiltModules_KeyModule_ProvideFactory.provide(), LoginViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ProfileViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ReportViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ResetPasswordViewModel_HiltModules_KeyModule_ProvideFactory.provide(), SearchByVendorCodeViewModel_HiltModules_KeyModule_ProvideFactory.provide(), SelectionShiftViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ShiftBroadCastListNewViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ShiftListViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ShiftPolygonViewModelNew_HiltModules_KeyModule_ProvideFactory.provide(), ShiftPolygonViewModel_HiltModules_KeyModule_ProvideFactory.provide(), WalletViewModel_HiltModules_KeyModule_ProvideFactory.provide()), key -> true));
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      return new ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }
  }

  /**
   * Both setters must run before build(). A missing SavedStateHandle or ViewModelLifecycle throws
   * IllegalStateException, and passing null to either setter throws NullPointerException.
   */
  public static final class ViewModelCBuilder implements ZapApp_HiltComponents.ViewModelC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private SavedStateHandle savedStateHandle;

    private ViewModelLifecycle viewModelLifecycle;

    private ViewModelCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      handle.getClass();
      this.savedStateHandle = handle;
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      viewModelLifecycle.getClass();
      this.viewModelLifecycle = viewModelLifecycle;
      return this;
    }

    @Override
    public ZapApp_HiltComponents.ViewModelC build() {
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
    }
  }

  /**
   * One component per ViewModel creation. Its helpers build repositories and use cases on every
   * call, so ViewModels share no such objects except the two singleton use cases taken from the
   * root.
   */
  public static final class ViewModelCImpl extends ZapApp_HiltComponents.ViewModelC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ViewModelCImpl viewModelCImpl = this;

    /**
     * These are twenty plain SwitchingProviders without a caching wrapper, so each get()
     * constructs a new ViewModel together with fresh dependencies.
     */
    private Provider broadCastViewModelProvider;

    private Provider cashOutViewModelProvider;

    private Provider changeFleetStatusViewModelProvider;

    private Provider changePasswordViewModelProvider;

    private Provider checkStatusViewModelProvider;

    private Provider clientInfoViewModelProvider;

    private Provider createShipmentViewModelProvider;

    private Provider dispatchViewModelProvider;

    private Provider ibanViewModelProvider;

    private Provider loginViewModelProvider;

    private Provider profileViewModelProvider;

    private Provider reportViewModelProvider;

    private Provider resetPasswordViewModelProvider;

    private Provider searchByVendorCodeViewModelProvider;

    private Provider selectionShiftViewModelProvider;

    private Provider shiftBroadCastListNewViewModelProvider;

    private Provider shiftListViewModelProvider;

    private Provider shiftPolygonViewModelNewProvider;

    private Provider shiftPolygonViewModelProvider;

    private Provider walletViewModelProvider;

    private ViewModelCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam,
        ViewModelLifecycle viewModelLifecycleParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;


      initialize(savedStateHandleParam, viewModelLifecycleParam);

    }

    /**
     * Each helper below returns a new object. A use-case helper calls its repository helper, which
     * calls a root service API helper, so nothing is reused between two calls.
     */
    private BroadCastHeaderRepositoryImpl broadCastHeaderRepositoryImpl() {
      return new BroadCastHeaderRepositoryImpl(singletonCImpl.appServiceAppServiceApi());
    }

    /**
     * Depends on passwordRepositoryImpl(), defined further down and backed by the UM service API.
     */
    private ChangePassUC changePassUC() {
      return new ChangePassUC(passwordRepositoryImpl());
    }

    /**
     * The only helper in this component backed by the Dp service API; it is reached through
     * CheckStatusViewModel.
     */
    private HealthCheckRepositoryImp healthCheckRepositoryImp() {
      return new HealthCheckRepositoryImp(singletonCImpl.dpServiceDpServiceApi());
    }

    private HealthCheckAzpUC healthCheckAzpUC() {
      return new HealthCheckAzpUC(healthCheckRepositoryImp());
    }

    /**
     * ServiceCImpl has its own copy of this helper, which builds the same kind of repository for
     * LocationViewModel.
     */
    private DriverInfoRepositoryImpl driverInfoRepositoryImpl() {
      return new DriverInfoRepositoryImpl(singletonCImpl.appServiceAppServiceApi());
    }

    private DriverInfoUC driverInfoUC() {
      return new DriverInfoUC(driverInfoRepositoryImpl());
    }

    private CreateShipmentRepositoryImpl createShipmentRepositoryImpl() {
      return new CreateShipmentRepositoryImpl(singletonCImpl.appServiceAppServiceApi());
    }

    private CreateShipmentRepositoryUC createShipmentRepositoryUC() {
      return new CreateShipmentRepositoryUC(createShipmentRepositoryImpl());
    }

    private DispatchDetailsRepositoryImpl dispatchDetailsRepositoryImpl() {
      return new DispatchDetailsRepositoryImpl(singletonCImpl.appServiceAppServiceApi());
    }

    private DispatchDetailsUC dispatchDetailsUC() {
      return new DispatchDetailsUC(dispatchDetailsRepositoryImpl());
    }

    private DispatchRequestResultRepositoryImpl dispatchRequestResultRepositoryImpl() {
      return new DispatchRequestResultRepositoryImpl(singletonCImpl.appServiceAppServiceApi());
    }

    private DispatchRequestResultUC dispatchRequestResultUC() {
      return new DispatchRequestResultUC(dispatchRequestResultRepositoryImpl());
    }

    private SwapByDriverRepositoryImpl swapByDriverRepositoryImpl() {
      return new SwapByDriverRepositoryImpl(singletonCImpl.appServiceAppServiceApi());
    }

    private SwapByDriverUC swapByDriverUC() {
      return new SwapByDriverUC(swapByDriverRepositoryImpl());
    }

    private DeliveryStatusByDriverRepositoryImpl deliveryStatusByDriverRepositoryImpl() {
      return new DeliveryStatusByDriverRepositoryImpl(singletonCImpl.appServiceAppServiceApi());
    }

    private DeliveryStatusByDriverUC deliveryStatusByDriverUC() {
      return new DeliveryStatusByDriverUC(deliveryStatusByDriverRepositoryImpl());
    }

    private PickupResultRepositoryImpl pickupResultRepositoryImpl() {
      return new PickupResultRepositoryImpl(singletonCImpl.appServiceAppServiceApi());
    }

    private PickupResultRepositoryUC pickupResultRepositoryUC() {
      return new PickupResultRepositoryUC(pickupResultRepositoryImpl());
    }

    private ReasonListRepositoryImpl reasonListRepositoryImpl() {
      return new ReasonListRepositoryImpl(singletonCImpl.appServiceAppServiceApi());
    }

    private ReasonListRepositoryUC reasonListRepositoryUC() {
      return new ReasonListRepositoryUC(reasonListRepositoryImpl());
    }

    private UnsuccessfulPickupByDriverRepositoryImpl unsuccessfulPickupByDriverRepositoryImpl() {
      return new UnsuccessfulPickupByDriverRepositoryImpl(singletonCImpl.appServiceAppServiceApi());
    }

    private UnsuccessfulPickupByDriverUC unsuccessfulPickupByDriverUC() {
      return new UnsuccessfulPickupByDriverUC(unsuccessfulPickupByDriverRepositoryImpl());
    }

    private SubmitUnsuccessfulDeliveryRepositoryImpl submitUnsuccessfulDeliveryRepositoryImpl() {
      return new SubmitUnsuccessfulDeliveryRepositoryImpl(singletonCImpl.appServiceAppServiceApi());
    }

    private SubmitUnsuccessfulDeliveryUC submitUnsuccessfulDeliveryUC() {
      return new SubmitUnsuccessfulDeliveryUC(submitUnsuccessfulDeliveryRepositoryImpl());
    }

    /**
     * ServiceCImpl repeats this helper as well, because it has no ViewModelCImpl to call.
     */
    private ArrivalByDriverRepositoryImpl arrivalByDriverRepositoryImpl() {
      return new ArrivalByDriverRepositoryImpl(singletonCImpl.appServiceAppServiceApi());
    }

    private ArrivalByDriverRepositoryUC arrivalByDriverRepositoryUC() {
      return new ArrivalByDriverRepositoryUC(arrivalByDriverRepositoryImpl());
    }

    /**
     * Called separately by walletInfoUC() and ibanUC(), so a WalletInfoUC and an IbanUC each hold
     * their own WalletInfoImpl.
     */
    private WalletInfoImpl walletInfoImpl() {
      return new WalletInfoImpl(singletonCImpl.walletServiceWalletServiceApi());
    }

    /**
     * The type is shared but the object is not: CashOutViewModel, ProfileViewModel and
     * WalletViewModel each get a separate WalletInfoUC.
     */
    private WalletInfoUC walletInfoUC() {
      return new WalletInfoUC(walletInfoImpl());
    }

    private IbanUC ibanUC() {
      return new IbanUC(walletInfoImpl());
    }

    private ClientInfoImpl clientInfoImpl() {
      return new ClientInfoImpl(singletonCImpl.appServiceAppServiceApi());
    }

    private ClientInfoUC clientInfoUC() {
      return new ClientInfoUC(clientInfoImpl());
    }

    private ReportRepositoryImpl reportRepositoryImpl() {
      return new ReportRepositoryImpl(singletonCImpl.appServiceAppServiceApi());
    }

    private ReportUC reportUC() {
      return new ReportUC(reportRepositoryImpl());
    }

    private SearchFleetReviewImpl searchFleetReviewImpl() {
      return new SearchFleetReviewImpl(singletonCImpl.appServiceAppServiceApi());
    }

    private SearchFleetReviewUC searchFleetReviewUC() {
      return new SearchFleetReviewUC(searchFleetReviewImpl());
    }

    /**
     * Backed by the UM service API rather than the app service, unlike most repositories in this
     * component.
     */
    private PasswordRepositoryImpl passwordRepositoryImpl() {
      return new PasswordRepositoryImpl(singletonCImpl.uMServiceUMServiceApi());
    }

    private SelectionShiftRepositoryImpl selectionShiftRepositoryImpl() {
      return new SelectionShiftRepositoryImpl(singletonCImpl.appServiceAppServiceApi());
    }

    private SelectionShiftUseCase selectionShiftUseCase() {
      return new SelectionShiftUseCase(selectionShiftRepositoryImpl());
    }

    /**
     * Passed straight to ShiftBroadCastListNewViewModel, with no use case in between.
     */
    private MoviesRepositoryImpl moviesRepositoryImpl() {
      return new MoviesRepositoryImpl(singletonCImpl.appServiceAppServiceApi());
    }

    private SearchByVendorCodeRepositoryImpl searchByVendorCodeRepositoryImpl() {
      return new SearchByVendorCodeRepositoryImpl(singletonCImpl.appServiceAppServiceApi());
    }

    private SearchByVendorCodeUC searchByVendorCodeUC() {
      return new SearchByVendorCodeUC(searchByVendorCodeRepositoryImpl());
    }

    private ShfitAndPolygonRepositoryImpl shfitAndPolygonRepositoryImpl() {
      return new ShfitAndPolygonRepositoryImpl(singletonCImpl.appServiceAppServiceApi());
    }

    /**
     * Takes two freshly built repositories, including its own SelectionShiftRepositoryImpl,
     * separate from the one selectionShiftUseCase() would make.
     */
    private BroadcastHeaderUseCase broadcastHeaderUseCase() {
      return new BroadcastHeaderUseCase(broadCastHeaderRepositoryImpl(), selectionShiftRepositoryImpl());
    }

    private ProfileRepositoryImpl profileRepositoryImpl() {
      return new ProfileRepositoryImpl(singletonCImpl.appServiceAppServiceApi());
    }

    private ProfileUC profileUC() {
      return new ProfileUC(profileRepositoryImpl());
    }

    /**
     * Like broadcastHeaderUseCase(), this builds its own SelectionShiftRepositoryImpl.
     * DispatchViewModel and ShiftPolygonViewModelNew both call it and receive separate instances.
     */
    private ShfitAndPolygonUseCase shfitAndPolygonUseCase() {
      return new ShfitAndPolygonUseCase(shfitAndPolygonRepositoryImpl(), selectionShiftRepositoryImpl());
    }

    /**
     * Assigns ids 0 to 19 in the same order as the entries of getHiltViewModelMap. Each id must
     * match a case label in SwitchingProvider.get(), or that provider throws AssertionError when
     * asked for its ViewModel.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
      this.broadCastViewModelProvider = new SwitchingProvider<BroadCastViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
      this.cashOutViewModelProvider = new SwitchingProvider<CashOutViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1);
      this.changeFleetStatusViewModelProvider = new SwitchingProvider<ChangeFleetStatusViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 2);
      this.changePasswordViewModelProvider = new SwitchingProvider<ChangePasswordViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 3);
      this.checkStatusViewModelProvider = new SwitchingProvider<CheckStatusViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 4);
      this.clientInfoViewModelProvider = new SwitchingProvider<ClientInfoViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 5);
      this.createShipmentViewModelProvider = new SwitchingProvider<CreateShipmentViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 6);
      this.dispatchViewModelProvider = new SwitchingProvider<DispatchViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 7);
      this.ibanViewModelProvider = new SwitchingProvider<IbanViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 8);
      this.loginViewModelProvider = new SwitchingProvider<LoginViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 9);
      this.profileViewModelProvider = new SwitchingProvider<ProfileViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 10);
      this.reportViewModelProvider = new SwitchingProvider<ReportViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 11);
      this.resetPasswordViewModelProvider = new SwitchingProvider<ResetPasswordViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 12);
      this.searchByVendorCodeViewModelProvider = new SwitchingProvider<SearchByVendorCodeViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 13);
      this.selectionShiftViewModelProvider = new SwitchingProvider<SelectionShiftViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 14);
      this.shiftBroadCastListNewViewModelProvider = new SwitchingProvider<ShiftBroadCastListNewViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 15);
      this.shiftListViewModelProvider = new SwitchingProvider<ShiftListViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 16);
      this.shiftPolygonViewModelNewProvider = new SwitchingProvider<ShiftPolygonViewModelNew>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 17);
      this.shiftPolygonViewModelProvider = new SwitchingProvider<ShiftPolygonViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 18);
      this.walletViewModelProvider = new SwitchingProvider<WalletViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 19);
    }

    @Override
    public Map<Class<?>, Provider<ViewModel>> getHiltViewModelMap() {
      return LazyClassKeyMap.of(ImmutableMap.<String, Provider<ViewModel>>builderWithExpectedSize(20).put("com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.broascast.BroadCastViewModel", broadCastViewModelProvider).put("com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.wallet.CashOutViewModel", cashOutViewModelProvider).put("com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.parcel.ChangeFleetStatusViewModel", changeFleetStatusViewModelProvider).put("com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.changepassword.ChangePasswordViewModel", changePasswordViewModelProvider).put("com.sollevan.zap.zapdriver.presentation.common.checkstatus.CheckStatusViewModel", checkStatusViewModelProvider).put("com.sollevan.zap.zapdriver.presentation.main.ClientInfoViewModel", clientInfoViewModelProvider).put("com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.report.CreateShipmentViewModel", createShipmentViewModelProvider).put("com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.report.DispatchViewModel", dispatchViewModelProvider).put("com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.wallet.IbanViewModel", ibanViewModelProvider).put("com.sollevan.zap.zapdriver.presentation.login.login.LoginViewModel", loginViewModelProvider).put("com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.ProfileViewModel", profileViewModelProvider).put("com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.report.ReportViewModel", reportViewModelProvider).put("com.sollevan.zap.zapdriver.presentation.login.resetpassword.ResetPasswordViewModel", resetPasswordViewModelProvider).put("com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.report.SearchByVendorCodeViewModel", searchByVendorCodeViewModelProvider).put("com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.broascast.bottom_sheet_shift_status.SelectionShiftViewModel", selectionShiftViewModelProvider).put("com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.broascast.check.ShiftBroadCastListNewViewModel", shiftBroadCastListNewViewModelProvider).put("com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.broascast.ShiftListViewModel", shiftListViewModelProvider).put("com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.broascast.shift.ShiftPolygonViewModelNew", shiftPolygonViewModelNewProvider).put("com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.shiftpolygon.ShiftPolygonViewModel", shiftPolygonViewModelProvider).put("com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.wallet.WalletViewModel", walletViewModelProvider).build());
    }

    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
      return ImmutableMap.<Class<?>, Object>of();
    }

    /**
     * Holds the component references so its cases can mix root singletons with this ViewModel
     * component's helpers.
     */
    public static final class SwitchingProvider<T> implements Provider {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ViewModelCImpl viewModelCImpl;

      private final int id;

      public SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          ViewModelCImpl viewModelCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // BroadCastViewModel
          return (T) new BroadCastViewModel(viewModelCImpl.broadcastHeaderUseCase());

          case 1: // CashOutViewModel
          return (T) new CashOutViewModel(viewModelCImpl.walletInfoUC());

          case 2: // ChangeFleetStatusViewModel
          // Uses the root's cached use case, so every instance of this ViewModel shares one
          // ChangeCurrentFleetStatusUC and the repository inside it.
          return (T) new ChangeFleetStatusViewModel((ChangeCurrentFleetStatusUC) singletonCImpl.provideChangeCurrentFleetStatusUCProvider.get());

          case 3: // ChangePasswordViewModel
          return (T) new ChangePasswordViewModel(viewModelCImpl.changePassUC());

          case 4: // CheckStatusViewModel
          return (T) new CheckStatusViewModel(viewModelCImpl.healthCheckAzpUC());

          case 5: // ClientInfoViewModel
          return (T) new ClientInfoViewModel(viewModelCImpl.clientInfoUC());

          case 6: // CreateShipmentViewModel
          return (T) new CreateShipmentViewModel(viewModelCImpl.createShipmentRepositoryUC());

          case 7: // DispatchViewModel
          // Eleven use cases, built in argument order. Between them they call
          // appServiceAppServiceApi() twelve times: one per use case, plus one more because
          // shfitAndPolygonUseCase() alone needs two repositories.
          return (T) new DispatchViewModel(viewModelCImpl.shfitAndPolygonUseCase(), viewModelCImpl.dispatchDetailsUC(), viewModelCImpl.dispatchRequestResultUC(), viewModelCImpl.swapByDriverUC(), viewModelCImpl.deliveryStatusByDriverUC(), viewModelCImpl.pickupResultRepositoryUC(), viewModelCImpl.reasonListRepositoryUC(), viewModelCImpl.unsuccessfulPickupByDriverUC(), viewModelCImpl.submitUnsuccessfulDeliveryUC(), viewModelCImpl.arrivalByDriverRepositoryUC(), viewModelCImpl.driverInfoUC());

          case 8: // IbanViewModel
          return (T) new IbanViewModel(viewModelCImpl.ibanUC());

          case 9: // LoginViewModel
          // Both arguments are root singletons, so this ViewModel holds the same StoreData object
          // as the network interceptor and authenticator.
          return (T) new LoginViewModel((LoginUC) singletonCImpl.provideLoginUseCaseProvider.get(), (StoreData) singletonCImpl.provideTokenManagerProvider.get());

          case 10: // ProfileViewModel
          // Gets its own WalletInfoUC and WalletInfoImpl, separate from those given to
          // WalletViewModel or CashOutViewModel.
          return (T) new ProfileViewModel(viewModelCImpl.walletInfoUC());

          case 11: // ReportViewModel
          // Two use cases, each with its own repository on the app service.
          return (T) new ReportViewModel(viewModelCImpl.reportUC(), viewModelCImpl.searchFleetReviewUC());

          case 12: // ResetPasswordViewModel
          // Receives the same LoginUC instance that LoginViewModel gets.
          return (T) new ResetPasswordViewModel((LoginUC) singletonCImpl.provideLoginUseCaseProvider.get());

          case 13: // SearchByVendorCodeViewModel
          return (T) new SearchByVendorCodeViewModel(viewModelCImpl.searchByVendorCodeUC());

          case 14: // SelectionShiftViewModel
          return (T) new SelectionShiftViewModel(viewModelCImpl.selectionShiftUseCase());

          case 15: // ShiftBroadCastListNewViewModel
          // Takes a repository directly rather than a use case.
          return (T) new ShiftBroadCastListNewViewModel(viewModelCImpl.moviesRepositoryImpl());

          case 16: // ShiftListViewModel
          // Gets a new ChangeCurrentFleetStatusRepositoryImpl from the root helper, not the use
          // case cached by root provider 7.
          return (T) new ShiftListViewModel(singletonCImpl.changeCurrentFleetStatusRepositoryImpl());

          case 17: // ShiftPolygonViewModelNew
          // Its profile and shift-polygon use cases are objects separate from those given to
          // ShiftPolygonViewModel or DispatchViewModel.
          return (T) new ShiftPolygonViewModelNew(viewModelCImpl.profileUC(), viewModelCImpl.shfitAndPolygonUseCase());

          case 18: // ShiftPolygonViewModel
          return (T) new ShiftPolygonViewModel(viewModelCImpl.profileUC());

          case 19: // WalletViewModel
          return (T) new WalletViewModel(viewModelCImpl.walletInfoUC());

          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Same null and missing-value rules as ActivityCBuilder, applied to a Fragment.
   */
  public static final class FragmentCBuilder implements ZapApp_HiltComponents.FragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private Fragment fragment;

    private FragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      fragment.getClass();
      this.fragment = fragment;
      return this;
    }

    @Override
    public ZapApp_HiltComponents.FragmentC build() {
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  /**
   * Per-fragment scope. It adds no bindings of its own and forwards ViewModel factory requests to
   * its activity.
   */
  public static final class FragmentCImpl extends ZapApp_HiltComponents.FragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl = this;

    private FragmentCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl, Fragment fragmentParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      return new ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }
  }

  /**
   * Requires a View: null in view() throws NullPointerException, and build() without view() throws
   * IllegalStateException.
   */
  public static final class ViewWithFragmentCBuilder implements ZapApp_HiltComponents.ViewWithFragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private View view;

    private ViewWithFragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    @Override
    public ViewWithFragmentCBuilder view(View view) {
      view.getClass();
      this.view = view;
      return this;
    }

    @Override
    public ZapApp_HiltComponents.ViewWithFragmentC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  /**
   * Keeps references to all four ancestors but defines no bindings or inject methods.
   */
  public static final class ViewWithFragmentCImpl extends ZapApp_HiltComponents.ViewWithFragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    private ViewWithFragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;


    }
  }

  /**
   * For views attached to an activity without a fragment parent; it follows the same null and
   * missing-value rules.
   */
  public static final class ViewCBuilder implements ZapApp_HiltComponents.ViewC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private View view;

    private ViewCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public ViewCBuilder view(View view) {
      view.getClass();
      this.view = view;
      return this;
    }

    @Override
    public ZapApp_HiltComponents.ViewC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
    }
  }

  /**
   * Like ViewWithFragmentCImpl, it only holds references to its ancestors.
   */
  public static final class ViewCImpl extends ZapApp_HiltComponents.ViewC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final ViewCImpl viewCImpl = this;

    private ViewCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }
  }

  /**
   * Requires a Service: build() throws IllegalStateException if service() was never called.
   */
  public static final class ServiceCBuilder implements ZapApp_HiltComponents.ServiceC.Builder {
    private final SingletonCImpl singletonCImpl;

    private Service service;

    private ServiceCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      service.getClass();
      this.service = service;
      return this;
    }

    @Override
    public ZapApp_HiltComponents.ServiceC build() {
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(singletonCImpl, service);
    }
  }

  /**
   * Service scope whose only parent is the root. It has its own arrival and driver-info helpers
   * because it has no ViewModelCImpl to call.
   */
  public static final class ServiceCImpl extends ZapApp_HiltComponents.ServiceC {
    private final SingletonCImpl singletonCImpl;

    private final ServiceCImpl serviceCImpl = this;

    private ServiceCImpl(SingletonCImpl singletonCImpl, Service serviceParam) {
      this.singletonCImpl = singletonCImpl;


    }

    /**
     * All three repositories built in this component use the root's AppServiceApi helper.
     */
    private SendLocationRepositoryImpl sendLocationRepositoryImpl() {
      return new SendLocationRepositoryImpl(singletonCImpl.appServiceAppServiceApi());
    }

    private SendLocationUC sendLocationUC() {
      return new SendLocationUC(sendLocationRepositoryImpl());
    }

    private ArrivalByDriverRepositoryImpl arrivalByDriverRepositoryImpl() {
      return new ArrivalByDriverRepositoryImpl(singletonCImpl.appServiceAppServiceApi());
    }

    private ArrivalByDriverRepositoryUC arrivalByDriverRepositoryUC() {
      return new ArrivalByDriverRepositoryUC(arrivalByDriverRepositoryImpl());
    }

    private DriverInfoRepositoryImpl driverInfoRepositoryImpl() {
      return new DriverInfoRepositoryImpl(singletonCImpl.appServiceAppServiceApi());
    }

    private DriverInfoUC driverInfoUC() {
      return new DriverInfoUC(driverInfoRepositoryImpl());
    }

    /**
     * Builds a LocationViewModel with plain constructor calls, so each call yields a new instance
     * with three fresh use cases and their repositories.
     */
    private LocationViewModel locationViewModel() {
      return new LocationViewModel(sendLocationUC(), arrivalByDriverRepositoryUC(), driverInfoUC());
    }

    @CanIgnoreReturnValue
    private LocationService injectLocationService2(LocationService instance) {
      LocationService_MembersInjector.injectNotification(instance, (LocationNotification) singletonCImpl.provideLocationNotificationProvider.get());
      LocationService_MembersInjector.injectLocation(instance, (LocationProvider) singletonCImpl.fusedAndroidLocationProvider.get());
      LocationService_MembersInjector.injectLocationViewModel(instance, locationViewModel());
      return instance;
    }

    @Override
    public void injectLocationService(LocationService locationService) {
      injectLocationService2(locationService);
    }
  }
}
