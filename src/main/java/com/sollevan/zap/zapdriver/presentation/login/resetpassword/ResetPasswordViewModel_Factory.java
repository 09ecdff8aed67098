/*
 * Builds ResetPasswordViewModel objects from one Provider: each get() call takes a value from it,
 * casts it to LoginUC and hands it to newInstance.
 */
package com.sollevan.zap.zapdriver.presentation.login.resetpassword;

import com.sollevan.zap.zapdriver.domain.usecase.LoginUC;
import javax.inject.Provider;

public final class ResetPasswordViewModel_Factory implements Provider {
  private final Provider loginUseCaseProvider;

  public ResetPasswordViewModel_Factory(Provider loginUseCaseProvider) {
    this.loginUseCaseProvider = loginUseCaseProvider;
  }

  @Override
  public ResetPasswordViewModel get() {
    return newInstance((LoginUC) loginUseCaseProvider.get());
  }

  /**
   * Equivalent to the constructor; the provider is only stored here and is not called until get()
   * runs.
   */
  public static ResetPasswordViewModel_Factory create(Provider loginUseCaseProvider) {
    return new ResetPasswordViewModel_Factory(loginUseCaseProvider);
  }

  public static ResetPasswordViewModel newInstance(LoginUC loginUseCase) {
    return new ResetPasswordViewModel(loginUseCase);
  }
}
