/*
 * Builds ClientInfoViewModel objects from one stored Provider: get() takes a value from it, casts
 * it to ClientInfoUC and passes it to newInstance, which calls the constructor.
 */
package com.sollevan.zap.zapdriver.presentation.main;

import com.sollevan.zap.zapdriver.domain.usecase.ClientInfoUC;
import javax.inject.Provider;

public final class ClientInfoViewModel_Factory implements Provider {
  private final Provider clientInfoUCProvider;

  public ClientInfoViewModel_Factory(Provider clientInfoUCProvider) {
    this.clientInfoUCProvider = clientInfoUCProvider;
  }

  @Override
  public ClientInfoViewModel get() {
    return newInstance((ClientInfoUC) clientInfoUCProvider.get());
  }

  public static ClientInfoViewModel_Factory create(Provider clientInfoUCProvider) {
    return new ClientInfoViewModel_Factory(clientInfoUCProvider);
  }

  /**
   * Static path for callers that already hold a ClientInfoUC; it does not use any provider.
   */
  public static ClientInfoViewModel newInstance(ClientInfoUC clientInfoUC) {
    return new ClientInfoViewModel(clientInfoUC);
  }
}
