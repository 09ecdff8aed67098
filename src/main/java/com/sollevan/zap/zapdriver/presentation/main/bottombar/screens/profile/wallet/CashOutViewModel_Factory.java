/*
 * Builds CashOutViewModel objects for injection. get() asks the provider for a WalletInfoUC and
 * passes it to newInstance, which calls the constructor. WalletViewModel_Factory takes the same
 * dependency type.
 */
package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.wallet;

import com.sollevan.zap.zapdriver.domain.usecase.wallet_usecase.WalletInfoUC;
import javax.inject.Provider;

public final class CashOutViewModel_Factory implements Provider {
  /**
   * Raw provider field, so values it supplies need a cast before use.
   */
  private final Provider walletInfoUCProvider;

  public CashOutViewModel_Factory(Provider walletInfoUCProvider) {
    this.walletInfoUCProvider = walletInfoUCProvider;
  }

  public static CashOutViewModel_Factory create(Provider walletInfoUCProvider) {
    return new CashOutViewModel_Factory(walletInfoUCProvider);
  }

  public static CashOutViewModel newInstance(WalletInfoUC walletInfoUC) {
    return new CashOutViewModel(walletInfoUC);
  }

  @Override
  public CashOutViewModel get() {
    // The cast to WalletInfoUC turns the raw provider's Object result into the constructor's
    // argument type. A wrong type throws ClassCastException here.
    return newInstance((WalletInfoUC) walletInfoUCProvider.get());
  }
}
