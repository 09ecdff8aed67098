/*
 * Builds CheckStatusViewModel objects from one stored Provider: get() takes a HealthCheckAzpUC
 * from it and passes it to newInstance, which calls the constructor.
 */
package com.sollevan.zap.zapdriver.presentation.common.checkstatus;

import com.sollevan.zap.zapdriver.domain.usecase.HealthCheckAzpUC;
import javax.inject.Provider;

public final class CheckStatusViewModel_Factory implements Provider {
  private final Provider healthCheckAzpUCProvider;

  public CheckStatusViewModel_Factory(Provider healthCheckAzpUCProvider) {
    this.healthCheckAzpUCProvider = healthCheckAzpUCProvider;
  }

  @Override
  public CheckStatusViewModel get() {
    // The Provider is raw, so get() returns Object, and this cast throws ClassCastException if the
    // provider yields any other type.
    return newInstance((HealthCheckAzpUC) healthCheckAzpUCProvider.get());
  }

  public static CheckStatusViewModel_Factory create(
      Provider healthCheckAzpUCProvider) {
    return new CheckStatusViewModel_Factory(healthCheckAzpUCProvider);
  }

  public static CheckStatusViewModel newInstance(HealthCheckAzpUC healthCheckAzpUC) {
    return new CheckStatusViewModel(healthCheckAzpUC);
  }
}
