/*
 * Supplies UnsettledRequestsUC objects through javax.inject: get takes a repository from the
 * stored provider, casts it to UnsettledRequestsRepositoryImpl and passes it to newInstance, so
 * every get call builds a new use case.
 */
package com.sollevan.zap.zapdriver.domain.usecase;

import com.sollevan.zap.zapdriver.data.repository.UnsettledRequestsRepositoryImpl;
import javax.inject.Provider;

public final class UnsettledRequestsUC_Factory implements Provider {
  private final Provider unsettledRequestsProvider;

  public UnsettledRequestsUC_Factory(Provider unsettledRequestsProvider) {
    this.unsettledRequestsProvider = unsettledRequestsProvider;
  }

  public static UnsettledRequestsUC_Factory create(Provider unsettledRequestsProvider) {
    return new UnsettledRequestsUC_Factory(unsettledRequestsProvider);
  }

  public static UnsettledRequestsUC newInstance(UnsettledRequestsRepositoryImpl repository) {
    return new UnsettledRequestsUC(repository);
  }

  @Override
  public UnsettledRequestsUC get() {
    // The provider is raw, so this cast is checked only at run time and throws ClassCastException
    // if the provider yields another type.
    return newInstance((UnsettledRequestsRepositoryImpl) unsettledRequestsProvider.get());
  }
}
