/*
 * Builds IbanViewModel objects for injection. get() pulls an IbanUC from the stored provider and
 * passes it to newInstance, which calls the constructor.
 */
package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.wallet;

import com.sollevan.zap.zapdriver.domain.usecase.wallet_usecase.IbanUC;
import javax.inject.Provider;

public final class IbanViewModel_Factory implements Provider {
  private final Provider ibanUCProvider;

  public IbanViewModel_Factory(Provider ibanUCProvider) {
    this.ibanUCProvider = ibanUCProvider;
  }

  public static IbanViewModel_Factory create(Provider ibanUCProvider) {
    return new IbanViewModel_Factory(ibanUCProvider);
  }

  public static IbanViewModel newInstance(IbanUC ibanUC) {
    return new IbanViewModel(ibanUC);
  }

  @Override
  public IbanViewModel get() {
    // The raw provider returns Object, so the cast supplies the IbanUC type. The provider is asked
    // again on every call.
    return newInstance((IbanUC) ibanUCProvider.get());
  }
}
