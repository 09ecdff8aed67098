package com.sollevan.zap.zapdriver.presentation.common.checkstatus;

import com.sollevan.zap.zapdriver.domain.usecase.HealthCheckAzpUC;
import com.microsoft.clarity.kd.a;

/**
 * Builds a CheckStatusViewModel from one stored dependency source. Each get() call creates a new
 * view model instead of reusing one.
 */
public final class CheckStatusViewModel_Factory implements a {
  private final a healthCheckAzpUCProvider;

  public CheckStatusViewModel_Factory(a healthCheckAzpUCProvider) {
    this.healthCheckAzpUCProvider = healthCheckAzpUCProvider;
  }

  @Override
  public CheckStatusViewModel get() {
    // The cast throws ClassCastException if the source returns anything other than a
    // HealthCheckAzpUC.
    return newInstance((HealthCheckAzpUC) healthCheckAzpUCProvider.get());
  }

  public static CheckStatusViewModel_Factory create(
      a healthCheckAzpUCProvider) {
    return new CheckStatusViewModel_Factory(healthCheckAzpUCProvider);
  }

  public static CheckStatusViewModel newInstance(HealthCheckAzpUC healthCheckAzpUC) {
    return new CheckStatusViewModel(healthCheckAzpUC);
  }
}
