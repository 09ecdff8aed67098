/*
 * Supplies the UMServiceApi client. get() reads a RetrofitFactory and an OkHttpClient from the two
 * stored providers and passes them, with the stored module, to the module's provideUMService. The
 * static helper performs that call with explicit arguments and rejects a null result.
 */
package com.sollevan.zap.zapdriver.di.networkmodule;

import com.sollevan.zap.zapdriver.data.remote.UMServiceApi;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ApiServiceModule_ProvideUMServiceFactory implements Provider {
  private final ApiServiceModule module;

  private final Provider retrofitFactoryProvider;

  private final Provider okHttpClientProvider;

  public ApiServiceModule_ProvideUMServiceFactory(ApiServiceModule module,
      Provider retrofitFactoryProvider, Provider okHttpClientProvider) {
    this.module=module;
    this.retrofitFactoryProvider=retrofitFactoryProvider;
    this.okHttpClientProvider=okHttpClientProvider;
  }

  public static ApiServiceModule_ProvideUMServiceFactory create(ApiServiceModule module,
      Provider retrofitFactoryProvider, Provider okHttpClientProvider) {
    return new ApiServiceModule_ProvideUMServiceFactory(module, retrofitFactoryProvider, okHttpClientProvider);
  }

  public static UMServiceApi provideUMService(ApiServiceModule instance,
      RetrofitFactory retrofitFactory, OkHttpClient okHttpClient) {
    UMServiceApi api = instance.provideUMService(retrofitFactory, okHttpClient);
    // If the module returns null, NullPointerException is thrown here.
    Preconditions.checkNotNull(api);
    return api;
  }

  @Override
  public UMServiceApi get() {
    // Each get() asks both providers again, factory first and then client, and calls the module
    // again. Nothing is cached.
    return provideUMService(module, (RetrofitFactory) retrofitFactoryProvider.get(), (OkHttpClient) okHttpClientProvider.get());
  }
}
