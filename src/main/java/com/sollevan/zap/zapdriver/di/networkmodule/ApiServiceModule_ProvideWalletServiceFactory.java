/*
 * Supplies the WalletServiceApi client. get() pulls a RetrofitFactory and an OkHttpClient from the
 * two stored providers and hands them to the module's provideWalletService along with the stored
 * module. The static create and provideWalletService methods let the factory be built, or the
 * module call be run, without get().
 */
package com.sollevan.zap.zapdriver.di.networkmodule;

import com.sollevan.zap.zapdriver.data.remote.WalletServiceApi;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ApiServiceModule_ProvideWalletServiceFactory implements Provider {
  private final ApiServiceModule module;

  private final Provider retrofitFactoryProvider;

  private final Provider okHttpClientProvider;

  public ApiServiceModule_ProvideWalletServiceFactory(ApiServiceModule module,
      Provider retrofitFactoryProvider, Provider okHttpClientProvider) {
    this.module=module;
    this.retrofitFactoryProvider=retrofitFactoryProvider;
    this.okHttpClientProvider=okHttpClientProvider;
  }

  public static ApiServiceModule_ProvideWalletServiceFactory create(ApiServiceModule module,
      Provider retrofitFactoryProvider, Provider okHttpClientProvider) {
    return new ApiServiceModule_ProvideWalletServiceFactory(module, retrofitFactoryProvider, okHttpClientProvider);
  }

  public static WalletServiceApi provideWalletService(ApiServiceModule instance,
      RetrofitFactory retrofitFactory, OkHttpClient okHttpClient) {
    WalletServiceApi api = instance.provideWalletService(retrofitFactory, okHttpClient);
    // A null api from the module throws NullPointerException here instead of reaching callers.
    Preconditions.checkNotNull(api);
    return api;
  }

  @Override
  public WalletServiceApi get() {
    // Both providers are asked again on every call, and the casts fail with ClassCastException if
    // a provider yields another type.
    return provideWalletService(module, (RetrofitFactory) retrofitFactoryProvider.get(), (OkHttpClient) okHttpClientProvider.get());
  }
}
