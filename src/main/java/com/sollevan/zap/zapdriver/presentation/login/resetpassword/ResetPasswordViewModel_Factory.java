package com.sollevan.zap.zapdriver.presentation.login.resetpassword;

import com.sollevan.zap.zapdriver.domain.usecase.LoginUC;
import com.microsoft.clarity.kd.a;

/**
 * Builds a ResetPasswordViewModel from one source that must yield a LoginUC. That is the same use
 * case type LoginViewModel takes.
 */
public final class ResetPasswordViewModel_Factory implements a {
  private final a loginUseCaseProvider;

  public ResetPasswordViewModel_Factory(a loginUseCaseProvider) {
    this.loginUseCaseProvider = loginUseCaseProvider;
  }

  @Override
  public ResetPasswordViewModel get() {
    // A new view model is created on every call. The cast throws ClassCastException if the source
    // yields something other than a LoginUC.
    return newInstance((LoginUC) loginUseCaseProvider.get());
  }

  public static ResetPasswordViewModel_Factory create(a loginUseCaseProvider) {
    return new ResetPasswordViewModel_Factory(loginUseCaseProvider);
  }

  public static ResetPasswordViewModel newInstance(LoginUC loginUseCase) {
    return new ResetPasswordViewModel(loginUseCase);
  }
}
