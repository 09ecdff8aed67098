package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.wallet;

import com.sollevan.zap.zapdriver.domain.usecase.wallet_usecase.IbanUC;
import com.microsoft.clarity.kd.a;

/**
 * Each get() builds a separate IbanViewModel. Nothing is reused between calls.
 */
public final class IbanViewModel_Factory implements a {
  private final a ibanUCProvider;

  public IbanViewModel_Factory(a ibanUCProvider) {
    this.ibanUCProvider = ibanUCProvider;
  }

  public static IbanViewModel_Factory create(a ibanUCProvider) {
    return new IbanViewModel_Factory(ibanUCProvider);
  }

  public static IbanViewModel newInstance(IbanUC ibanUC) {
    return new IbanViewModel(ibanUC);
  }

  @Override
  public IbanViewModel get() {
    // The cast throws ClassCastException if the source does not yield an IbanUC.
    return newInstance((IbanUC) ibanUCProvider.get());
  }
}
