/*
 * Supplies the AppServiceApi client. get() reads a RetrofitFactory and an OkHttpClient from the
 * two stored providers and passes them, together with the stored module, to the module's
 * provideAppService. The static create and provideAppService methods let the factory be built, or
 * the module call be run, without going through get().
 */
package com.sollevan.zap.zapdriver.di.networkmodule;

import com.sollevan.zap.zapdriver.data.remote.AppServiceApi;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ApiServiceModule_ProvideAppServiceFactory implements Provider {
  private final ApiServiceModule module;

  private final Provider retrofitFactoryProvider;

  private final Provider okHttpClientProvider;

  public ApiServiceModule_ProvideAppServiceFactory(ApiServiceModule module,
      Provider retrofitFactoryProvider, Provider okHttpClientProvider) {
    this.module=module;
    this.retrofitFactoryProvider=retrofitFactoryProvider;
    this.okHttpClientProvider=okHttpClientProvider;
  }

  public static ApiServiceModule_ProvideAppServiceFactory create(ApiServiceModule module,
      Provider retrofitFactoryProvider, Provider okHttpClientProvider) {
    return new ApiServiceModule_ProvideAppServiceFactory(module, retrofitFactoryProvider, okHttpClientProvider);
  }

  public static AppServiceApi provideAppService(ApiServiceModule instance,
      RetrofitFactory retrofitFactory, OkHttpClient okHttpClient) {
    AppServiceApi api = instance.provideAppService(retrofitFactory, okHttpClient);
    // If the module returns null, a NullPointerException is thrown here, so a null api never
    // reaches the caller.
    Preconditions.checkNotNull(api);
    return api;
  }

  @Override
  public AppServiceApi get() {
    // Each call asks both providers again and calls the module again, because this factory keeps
    // no earlier result.
    return provideAppService(module, (RetrofitFactory) retrofitFactoryProvider.get(), (OkHttpClient) okHttpClientProvider.get());
  }
}
