/*
 * Supplies the AuthAuthenticator. get() reads a StoreData from the token-manager provider and
 * passes it to the module's provideAuthAuthenticator, then checks the result for null. create
 * builds the factory from a module and that provider.
 */
package com.sollevan.zap.zapdriver.di.networkmodule;

import com.sollevan.zap.zapdriver.data.local.StoreData;
import com.sollevan.zap.zapdriver.di.networkmodule.token.AuthAuthenticator;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ApiServiceModule_ProvideAuthAuthenticatorFactory implements Provider {
  private final ApiServiceModule module;

  private final Provider tokenManagerProvider;

  public ApiServiceModule_ProvideAuthAuthenticatorFactory(ApiServiceModule module,
      Provider tokenManagerProvider) {
    this.module=module;
    this.tokenManagerProvider=tokenManagerProvider;
  }

  public static ApiServiceModule_ProvideAuthAuthenticatorFactory create(ApiServiceModule module,
      Provider tokenManagerProvider) {
    return new ApiServiceModule_ProvideAuthAuthenticatorFactory(module, tokenManagerProvider);
  }

  public static AuthAuthenticator provideAuthAuthenticator(ApiServiceModule instance,
      StoreData tokenManager) {
    AuthAuthenticator authenticator = instance.provideAuthAuthenticator(tokenManager);
    // A null from the module throws NullPointerException here, so callers always receive an
    // authenticator.
    Preconditions.checkNotNull(authenticator);
    return authenticator;
  }

  @Override
  public AuthAuthenticator get() {
    // Every call fetches StoreData anew and asks the module again, because nothing is cached in
    // this class.
    return provideAuthAuthenticator(module, (StoreData) tokenManagerProvider.get());
  }
}
