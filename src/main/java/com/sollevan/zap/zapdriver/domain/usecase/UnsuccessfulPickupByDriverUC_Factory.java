package com.sollevan.zap.zapdriver.domain.usecase;

import com.sollevan.zap.zapdriver.data.repository.UnsuccessfulPickupByDriverRepositoryImpl;
import com.microsoft.clarity.kd.a;

/**
 * Each get() builds a fresh UnsuccessfulPickupByDriverUC. The repository is fetched from the
 * provider on every call, not held.
 */
public final class UnsuccessfulPickupByDriverUC_Factory implements a {
  private final a unsuccessfulPickupByDriverProvider;

  public UnsuccessfulPickupByDriverUC_Factory(a unsuccessfulPickupByDriverProvider) {
    this.unsuccessfulPickupByDriverProvider = unsuccessfulPickupByDriverProvider;
  }

  public static UnsuccessfulPickupByDriverUC_Factory create(
      a unsuccessfulPickupByDriverProvider) {
    return new UnsuccessfulPickupByDriverUC_Factory(unsuccessfulPickupByDriverProvider);
  }

  public static UnsuccessfulPickupByDriverUC newInstance(
      UnsuccessfulPickupByDriverRepositoryImpl repository) {
    return new UnsuccessfulPickupByDriverUC(repository);
  }

  @Override
  public UnsuccessfulPickupByDriverUC get() {
    // Throws ClassCastException if the provider yields another type.
    return newInstance((UnsuccessfulPickupByDriverRepositoryImpl) unsuccessfulPickupByDriverProvider.get());
  }
}
