/*
 * Supplies the IDPServiceApi client. get() pulls a RetrofitFactory and an OkHttpClient from the
 * two stored providers and passes them to the module's provideIDPService. The static create and
 * provideIDPService methods allow building the factory, or running the module call, without get().
 */
package com.sollevan.zap.zapdriver.di.networkmodule;

import com.sollevan.zap.zapdriver.data.remote.IDPServiceApi;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ApiServiceModule_ProvideIDPServiceFactory implements Provider {
  private final ApiServiceModule module;

  private final Provider retrofitFactoryProvider;

  private final Provider okHttpClientProvider;

  public ApiServiceModule_ProvideIDPServiceFactory(ApiServiceModule module,
      Provider retrofitFactoryProvider, Provider okHttpClientProvider) {
    this.module=module;
    this.retrofitFactoryProvider=retrofitFactoryProvider;
    this.okHttpClientProvider=okHttpClientProvider;
  }

  public static ApiServiceModule_ProvideIDPServiceFactory create(ApiServiceModule module,
      Provider retrofitFactoryProvider, Provider okHttpClientProvider) {
    return new ApiServiceModule_ProvideIDPServiceFactory(module, retrofitFactoryProvider, okHttpClientProvider);
  }

  public static IDPServiceApi provideIDPService(ApiServiceModule instance,
      RetrofitFactory retrofitFactory, OkHttpClient okHttpClient) {
    IDPServiceApi api = instance.provideIDPService(retrofitFactory, okHttpClient);
    // A null api from the module throws NullPointerException here.
    Preconditions.checkNotNull(api);
    return api;
  }

  @Override
  public IDPServiceApi get() {
    // Each call asks both providers again and calls the module again. The casts fail with
    // ClassCastException if a provider yields another type.
    return provideIDPService(module, (RetrofitFactory) retrofitFactoryProvider.get(), (OkHttpClient) okHttpClientProvider.get());
  }
}
