/*
 * Builds ChangePasswordViewModel objects for injection. get() asks the stored provider for a
 * ChangePassUC and passes it to newInstance, which calls the constructor directly.
 */
package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.changepassword;

import com.sollevan.zap.zapdriver.domain.usecase.ChangePassUC;
import javax.inject.Provider;

public final class ChangePasswordViewModel_Factory implements Provider {
  private final Provider changePassUcProvider;

  public ChangePasswordViewModel_Factory(Provider changePassUcProvider) {
    this.changePassUcProvider = changePassUcProvider;
  }

  public static ChangePasswordViewModel_Factory create(Provider changePassUcProvider) {
    return new ChangePasswordViewModel_Factory(changePassUcProvider);
  }

  public static ChangePasswordViewModel newInstance(ChangePassUC changePassUC) {
    return new ChangePasswordViewModel(changePassUC);
  }

  @Override
  public ChangePasswordViewModel get() {
    // The cast is needed because the provider field is a raw type. If the provider yields another
    // type, the call fails here with a ClassCastException.
    return newInstance((ChangePassUC) changePassUcProvider.get());
  }
}
