package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.changepassword;

import com.sollevan.zap.zapdriver.domain.usecase.ChangePassUC;
import com.microsoft.clarity.kd.a;

/**
 * Builds a fresh ChangePasswordViewModel on every get(). No instance is cached here.
 */
public final class ChangePasswordViewModel_Factory implements a {
  private final a changePassUcProvider;

  public ChangePasswordViewModel_Factory(a changePassUcProvider) {
    this.changePassUcProvider = changePassUcProvider;
  }

  public static ChangePasswordViewModel_Factory create(a changePassUcProvider) {
    return new ChangePasswordViewModel_Factory(changePassUcProvider);
  }

  public static ChangePasswordViewModel newInstance(ChangePassUC changePassUC) {
    return new ChangePasswordViewModel(changePassUC);
  }

  @Override
  public ChangePasswordViewModel get() {
    // The cast throws ClassCastException if the source yields anything other than a ChangePassUC.
    return newInstance((ChangePassUC) changePassUcProvider.get());
  }
}
