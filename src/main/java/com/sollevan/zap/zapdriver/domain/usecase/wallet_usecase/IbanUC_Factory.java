/*
 * Supplies IbanUC objects: get casts the value from walletInfoRepositoryProvider to WalletInfoImpl
 * and passes it to newInstance, so each call builds a new IbanUC.
 */
package com.sollevan.zap.zapdriver.domain.usecase.wallet_usecase;

import com.sollevan.zap.zapdriver.data.repository.wallet_repository.WalletInfoImpl;
import javax.inject.Provider;

public final class IbanUC_Factory implements Provider {
  private final Provider walletInfoRepositoryProvider;

  public IbanUC_Factory(Provider walletInfoRepositoryProvider) {
    this.walletInfoRepositoryProvider = walletInfoRepositoryProvider;
  }

  public static IbanUC_Factory create(Provider walletInfoRepositoryProvider) {
    return new IbanUC_Factory(walletInfoRepositoryProvider);
  }

  public static IbanUC newInstance(WalletInfoImpl walletInfoRepository) {
    return new IbanUC(walletInfoRepository);
  }

  @Override
  public IbanUC get() {
    // The raw provider means the cast is checked only at run time.
    return newInstance((WalletInfoImpl) walletInfoRepositoryProvider.get());
  }
}
