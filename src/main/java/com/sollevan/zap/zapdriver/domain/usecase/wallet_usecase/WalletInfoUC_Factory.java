/*
 * Supplies WalletInfoUC objects: get casts the value from walletInfoRepositoryProvider to
 * WalletInfoImpl and passes it to newInstance. Each call builds a new WalletInfoUC around whatever
 * repository the provider returns.
 */
package com.sollevan.zap.zapdriver.domain.usecase.wallet_usecase;

import com.sollevan.zap.zapdriver.data.repository.wallet_repository.WalletInfoImpl;
import javax.inject.Provider;

public final class WalletInfoUC_Factory implements Provider {
  private final Provider walletInfoRepositoryProvider;

  public WalletInfoUC_Factory(Provider walletInfoRepositoryProvider) {
    this.walletInfoRepositoryProvider = walletInfoRepositoryProvider;
  }

  public static WalletInfoUC_Factory create(Provider walletInfoRepositoryProvider) {
    return new WalletInfoUC_Factory(walletInfoRepositoryProvider);
  }

  public static WalletInfoUC newInstance(WalletInfoImpl walletInfoRepository) {
    return new WalletInfoUC(walletInfoRepository);
  }

  @Override
  public WalletInfoUC get() {
    // A provider yielding another type throws ClassCastException here.
    return newInstance((WalletInfoImpl) walletInfoRepositoryProvider.get());
  }
}
