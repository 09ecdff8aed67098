package com.sollevan.zap.zapdriver.domain.usecase;

import com.sollevan.zap.zapdriver.data.repository.UnsettledRequestsRepositoryImpl;
import com.microsoft.clarity.kd.a;

/**
 * Each get() builds a fresh UnsettledRequestsUC; nothing is cached here.
 */
public final class UnsettledRequestsUC_Factory implements a {
  private final a unsettledRequestsProvider;

  public UnsettledRequestsUC_Factory(a unsettledRequestsProvider) {
    this.unsettledRequestsProvider = unsettledRequestsProvider;
  }

  public static UnsettledRequestsUC_Factory create(a unsettledRequestsProvider) {
    return new UnsettledRequestsUC_Factory(unsettledRequestsProvider);
  }

  public static UnsettledRequestsUC newInstance(UnsettledRequestsRepositoryImpl repository) {
    return new UnsettledRequestsUC(repository);
  }

  @Override
  public UnsettledRequestsUC get() {
    // Throws ClassCastException if the provider yields anything other than
    // UnsettledRequestsRepositoryImpl.
    return newInstance((UnsettledRequestsRepositoryImpl) unsettledRequestsProvider.get());
  }
}
