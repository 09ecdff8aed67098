/*
 * Supplies the DpServiceApi client. get() reads a RetrofitFactory and an OkHttpClient from the two
 * stored providers and passes both to the module's provideDpService together with the stored
 * module. The static helper runs that module call directly and refuses a null result.
 */
package com.sollevan.zap.zapdriver.di.networkmodule;

import com.sollevan.zap.zapdriver.data.remote.DpServiceApi;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ApiServiceModule_ProvideDpServiceFactory implements Provider {
  private final ApiServiceModule module;

  private final Provider retrofitFactoryProvider;

  private final Provider okHttpClientProvider;

  public ApiServiceModule_ProvideDpServiceFactory(ApiServiceModule module,
      Provider retrofitFactoryProvider, Provider okHttpClientProvider) {
    this.module=module;
    this.retrofitFactoryProvider=retrofitFactoryProvider;
    this.okHttpClientProvider=okHttpClientProvider;
  }

  public static ApiServiceModule_ProvideDpServiceFactory create(ApiServiceModule module,
      Provider retrofitFactoryProvider, Provider okHttpClientProvider) {
    return new ApiServiceModule_ProvideDpServiceFactory(module, retrofitFactoryProvider, okHttpClientProvider);
  }

  public static DpServiceApi provideDpService(ApiServiceModule instance,
      RetrofitFactory retrofitFactory, OkHttpClient okHttpClient) {
    DpServiceApi api = instance.provideDpService(retrofitFactory, okHttpClient);
    // If the module returns null, NullPointerException is thrown here instead of the api being
    // returned.
    Preconditions.checkNotNull(api);
    return api;
  }

  @Override
  public DpServiceApi get() {
    // The providers are asked in argument order, factory first and then client, on every call.
    // Nothing is cached here.
    return provideDpService(module, (RetrofitFactory) retrofitFactoryProvider.get(), (OkHttpClient) okHttpClientProvider.get());
  }
}
