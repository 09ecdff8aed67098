/*
 * Builds WalletViewModel objects for injection. get() obtains a WalletInfoUC from the stored
 * provider and forwards it to newInstance, which calls the constructor. CashOutViewModel_Factory
 * uses the same dependency type.
 */
package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.wallet;

import com.sollevan.zap.zapdriver.domain.usecase.wallet_usecase.WalletInfoUC;
import javax.inject.Provider;

public final class WalletViewModel_Factory implements Provider {
  private final Provider walletInfoUCProvider;

  public WalletViewModel_Factory(Provider walletInfoUCProvider) {
    this.walletInfoUCProvider = walletInfoUCProvider;
  }

  public static WalletViewModel_Factory create(Provider walletInfoUCProvider) {
    return new WalletViewModel_Factory(walletInfoUCProvider);
  }

  public static WalletViewModel newInstance(WalletInfoUC walletInfoUC) {
    return new WalletViewModel(walletInfoUC);
  }

  @Override
  public WalletViewModel get() {
    // A cast is needed because the provider field is raw. An unexpected type from the provider
    // throws ClassCastException here.
    return newInstance((WalletInfoUC) walletInfoUCProvider.get());
  }
}
