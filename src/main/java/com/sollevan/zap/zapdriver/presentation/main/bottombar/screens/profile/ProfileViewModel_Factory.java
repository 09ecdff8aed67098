package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile;

import com.sollevan.zap.zapdriver.domain.usecase.wallet_usecase.WalletInfoUC;
import com.microsoft.clarity.kd.a;

/**
 * Stores the provider without calling it, so WalletInfoUC is fetched only when get() runs.
 */
public final class ProfileViewModel_Factory implements a {
  private final a walletInfoUCProvider;

  public ProfileViewModel_Factory(a walletInfoUCProvider) {
    this.walletInfoUCProvider = walletInfoUCProvider;
  }

  @Override
  public ProfileViewModel get() {
    // Each call builds a new ProfileViewModel; a provider value that is not a WalletInfoUC throws
    // ClassCastException here.
    return newInstance((WalletInfoUC) walletInfoUCProvider.get());
  }

  public static ProfileViewModel_Factory create(a walletInfoUCProvider) {
    return new ProfileViewModel_Factory(walletInfoUCProvider);
  }

  public static ProfileViewModel newInstance(WalletInfoUC walletInfoUC) {
    return new ProfileViewModel(walletInfoUC);
  }
}
