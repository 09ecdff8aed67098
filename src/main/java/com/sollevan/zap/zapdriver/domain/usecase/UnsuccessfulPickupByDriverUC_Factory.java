/*
 * Supplies UnsuccessfulPickupByDriverUC objects: get asks the stored provider for a repository,
 * casts it to UnsuccessfulPickupByDriverRepositoryImpl and hands it to newInstance, which builds a
 * new use case on every call.
 */
package com.sollevan.zap.zapdriver.domain.usecase;

import com.sollevan.zap.zapdriver.data.repository.UnsuccessfulPickupByDriverRepositoryImpl;
import javax.inject.Provider;

public final class UnsuccessfulPickupByDriverUC_Factory implements Provider {
  private final Provider unsuccessfulPickupByDriverProvider;

  public UnsuccessfulPickupByDriverUC_Factory(Provider unsuccessfulPickupByDriverProvider) {
    this.unsuccessfulPickupByDriverProvider = unsuccessfulPickupByDriverProvider;
  }

  public static UnsuccessfulPickupByDriverUC_Factory create(
      Provider unsuccessfulPickupByDriverProvider) {
    return new UnsuccessfulPickupByDriverUC_Factory(unsuccessfulPickupByDriverProvider);
  }

  /**
   * Callers that already hold a repository can use this to build the use case without going
   * through a provider.
   */
  public static UnsuccessfulPickupByDriverUC newInstance(
      UnsuccessfulPickupByDriverRepositoryImpl repository) {
    return new UnsuccessfulPickupByDriverUC(repository);
  }

  @Override
  public UnsuccessfulPickupByDriverUC get() {
    // A provider that yields anything but the repository type fails here with ClassCastException.
    return newInstance((UnsuccessfulPickupByDriverRepositoryImpl) unsuccessfulPickupByDriverProvider.get());
  }
}
