/*
 * Builds LocationViewModel objects from three injected Providers. The factory keeps the providers,
 * and each get() call takes one value from every provider, casts it and passes the three to
 * newInstance, which calls the constructor with them in the same order.
 */
package com.sollevan.zap.zapdriver.presentation.location;

import com.sollevan.zap.zapdriver.domain.usecase.ArrivalByDriverRepositoryUC;
import com.sollevan.zap.zapdriver.domain.usecase.DriverInfoUC;
import com.sollevan.zap.zapdriver.domain.usecase.SendLocationUC;
import javax.inject.Provider;

public final class LocationViewModel_Factory implements Provider {
  private final Provider sendLocationUCProvider;

  private final Provider arrivalByDriverRepositoryUCProvider;

  private final Provider totalDriverInfoUCProvider;

  public LocationViewModel_Factory(Provider sendLocationUCProvider,
      Provider arrivalByDriverRepositoryUCProvider,
      Provider totalDriverInfoUCProvider) {
    this.sendLocationUCProvider = sendLocationUCProvider;
    this.arrivalByDriverRepositoryUCProvider = arrivalByDriverRepositoryUCProvider;
    this.totalDriverInfoUCProvider = totalDriverInfoUCProvider;
  }

  @Override
  public LocationViewModel get() {
    // Java evaluates arguments left to right, so sendLocationUCProvider is asked first, then
    // arrivalByDriverRepositoryUCProvider, then totalDriverInfoUCProvider, and each cast throws
    // ClassCastException when its provider returns another type.
    return newInstance((SendLocationUC) sendLocationUCProvider.get(), (ArrivalByDriverRepositoryUC) arrivalByDriverRepositoryUCProvider.get(), (DriverInfoUC) totalDriverInfoUCProvider.get());
  }

  /**
   * All three parameters have the same type, Provider. If two are swapped, the code still compiles, and
   * the error only shows up at the casts in get().
   */
  public static LocationViewModel_Factory create(Provider sendLocationUCProvider,
      Provider arrivalByDriverRepositoryUCProvider,
      Provider totalDriverInfoUCProvider) {
    return new LocationViewModel_Factory(sendLocationUCProvider, arrivalByDriverRepositoryUCProvider, totalDriverInfoUCProvider);
  }

  /**
   * Static path that bypasses the providers, for callers that already hold all three objects.
   */
  public static LocationViewModel newInstance(SendLocationUC sendLocationUC,
      ArrivalByDriverRepositoryUC arrivalByDriverRepositoryUC, DriverInfoUC totalDriverInfoUC) {
    return new LocationViewModel(sendLocationUC, arrivalByDriverRepositoryUC, totalDriverInfoUC);
  }
}
