/*
 * Builds ProfileViewModel instances for Dagger. Each get() pulls a WalletInfoUC from the held
 * provider and passes it to the constructor. create() wires in a provider, and newInstance() takes
 * the use case directly.
 */
package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile;

import com.sollevan.zap.zapdriver.domain.usecase.wallet_usecase.WalletInfoUC;
import javax.inject.Provider;

public final class ProfileViewModel_Factory implements Provider {
  private final Provider walletInfoUCProvider;

  public ProfileViewModel_Factory(Provider walletInfoUCProvider) {
    this.walletInfoUCProvider = walletInfoUCProvider;
  }

  @Override
  public ProfileViewModel get() {
    return newInstance((WalletInfoUC) walletInfoUCProvider.get());
  }

  public static ProfileViewModel_Factory create(Provider walletInfoUCProvider) {
    return new ProfileViewModel_Factory(walletInfoUCProvider);
  }

  public static ProfileViewModel newInstance(WalletInfoUC walletInfoUC) {
    return new ProfileViewModel(walletInfoUC);
  }
}
