/*
 * Supplies the AuthInterceptor. get() takes a StoreData from the token-manager provider and hands
 * it to the module's provideAuthInterceptor. The static helper does the same call with explicit
 * arguments and rejects a null result.
 */
package com.sollevan.zap.zapdriver.di.networkmodule;

import com.sollevan.zap.zapdriver.data.local.StoreData;
import com.sollevan.zap.zapdriver.di.networkmodule.token.AuthInterceptor;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ApiServiceModule_ProvideAuthInterceptorFactory implements Provider {
  private final ApiServiceModule module;

  private final Provider tokenManagerProvider;

  public ApiServiceModule_ProvideAuthInterceptorFactory(ApiServiceModule module,
      Provider tokenManagerProvider) {
    this.module=module;
    this.tokenManagerProvider=tokenManagerProvider;
  }

  public static ApiServiceModule_ProvideAuthInterceptorFactory create(ApiServiceModule module,
      Provider tokenManagerProvider) {
    return new ApiServiceModule_ProvideAuthInterceptorFactory(module, tokenManagerProvider);
  }

  public static AuthInterceptor provideAuthInterceptor(ApiServiceModule instance,
      StoreData tokenManager) {
    AuthInterceptor interceptor = instance.provideAuthInterceptor(tokenManager);
    // A null interceptor from the module fails here with NullPointerException.
    Preconditions.checkNotNull(interceptor);
    return interceptor;
  }

  @Override
  public AuthInterceptor get() {
    // No cached instance is kept, so each get() reads the provider and calls the module again. The
    // cast expects a StoreData.
    return provideAuthInterceptor(module, (StoreData) tokenManagerProvider.get());
  }
}
