/*
 * Supplies the OkHttpClient. get() takes an AuthInterceptor and an AuthAuthenticator from the two
 * stored providers and passes both to the module's provideOkHttpClient. The factory depends on the
 * interceptor and authenticator factories, so their StoreData provider is resolved first, and it
 * feeds every service factory that needs a client.
 */
package com.sollevan.zap.zapdriver.di.networkmodule;

import com.sollevan.zap.zapdriver.di.networkmodule.token.AuthAuthenticator;
import com.sollevan.zap.zapdriver.di.networkmodule.token.AuthInterceptor;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ApiServiceModule_ProvideOkHttpClientFactory implements Provider {
  private final ApiServiceModule module;

  private final Provider authInterceptorProvider;

  private final Provider authAuthenticatorProvider;

  public ApiServiceModule_ProvideOkHttpClientFactory(ApiServiceModule module,
      Provider authInterceptorProvider, Provider authAuthenticatorProvider) {
    this.module=module;
    this.authInterceptorProvider=authInterceptorProvider;
    this.authAuthenticatorProvider=authAuthenticatorProvider;
  }

  public static ApiServiceModule_ProvideOkHttpClientFactory create(ApiServiceModule module,
      Provider authInterceptorProvider, Provider authAuthenticatorProvider) {
    return new ApiServiceModule_ProvideOkHttpClientFactory(module, authInterceptorProvider, authAuthenticatorProvider);
  }

  public static OkHttpClient provideOkHttpClient(ApiServiceModule instance,
      AuthInterceptor authInterceptor, AuthAuthenticator authAuthenticator) {
    OkHttpClient client = instance.provideOkHttpClient(authInterceptor, authAuthenticator);
    // A null client from the module throws NullPointerException here rather than being handed to
    // the service factories.
    Preconditions.checkNotNull(client);
    return client;
  }

  @Override
  public OkHttpClient get() {
    // The interceptor is fetched before the authenticator, and both are fetched again on every
    // call. Any caching of the client has to happen outside this class, because here each get()
    // calls the module anew.
    return provideOkHttpClient(module, (AuthInterceptor) authInterceptorProvider.get(), (AuthAuthenticator) authAuthenticatorProvider.get());
  }
}
