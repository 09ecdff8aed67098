/*
 * Supplies the StoreData used as the token manager. get() reads a Context from the stored provider
 * and passes it to the module's provideTokenManager. The interceptor and authenticator factories
 * take their StoreData from this kind of provider.
 */
package com.sollevan.zap.zapdriver.di.networkmodule;

import android.content.Context;

import com.sollevan.zap.zapdriver.data.local.StoreData;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ApiServiceModule_ProvideTokenManagerFactory implements Provider {
  private final ApiServiceModule module;

  private final Provider contextProvider;

  public ApiServiceModule_ProvideTokenManagerFactory(ApiServiceModule module,
      Provider contextProvider) {
    this.module=module;
    this.contextProvider=contextProvider;
  }

  public static ApiServiceModule_ProvideTokenManagerFactory create(ApiServiceModule module,
      Provider contextProvider) {
    return new ApiServiceModule_ProvideTokenManagerFactory(module, contextProvider);
  }

  public static StoreData provideTokenManager(ApiServiceModule instance, Context context) {
    StoreData data = instance.provideTokenManager(context);
    // A null StoreData from the module throws NullPointerException here.
    Preconditions.checkNotNull(data);
    return data;
  }

  @Override
  public StoreData get() {
    // No result is cached, so every call runs the module method again with a freshly fetched
    // Context.
    return provideTokenManager(module, (Context) contextProvider.get());
  }
}
