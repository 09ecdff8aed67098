/*
 * Builds LoginViewModel objects: get() takes a LoginUC and a StoreData from the two stored
 * providers, in that order, and passes them to newInstance, which calls the constructor.
 */
package com.sollevan.zap.zapdriver.presentation.login.login;

import com.sollevan.zap.zapdriver.data.local.StoreData;
import com.sollevan.zap.zapdriver.domain.usecase.LoginUC;
import javax.inject.Provider;

public final class LoginViewModel_Factory implements Provider {
  private final Provider loginUseCaseProvider;

  private final Provider tokenManagerProvider;

  public LoginViewModel_Factory(Provider loginUseCaseProvider,
      Provider tokenManagerProvider) {
    this.loginUseCaseProvider = loginUseCaseProvider;
    this.tokenManagerProvider = tokenManagerProvider;
  }

  @Override
  public LoginViewModel get() {
    // Both providers are raw, so a wrong object from either one shows up here as a
    // ClassCastException at run time, not at compile time.
    return newInstance((LoginUC) loginUseCaseProvider.get(), (StoreData) tokenManagerProvider.get());
  }

  public static LoginViewModel_Factory create(Provider loginUseCaseProvider,
      Provider tokenManagerProvider) {
    return new LoginViewModel_Factory(loginUseCaseProvider, tokenManagerProvider);
  }

  public static LoginViewModel newInstance(LoginUC loginUseCase, StoreData tokenManager) {
    return new LoginViewModel(loginUseCase, tokenManager);
  }
}
