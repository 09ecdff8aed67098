/*
 * Builds ShiftPolygonViewModelNew objects for dependency injection. The factory keeps two
 * javax.inject providers. Each get() asks both providers for a value and passes them to
 * newInstance, which calls the constructor directly. The static create and newInstance let callers
 * either wrap providers or build a view model from ready values.
 */
package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.broascast.shift;

import com.sollevan.zap.zapdriver.domain.usecase.ProfileUC;
import com.sollevan.zap.zapdriver.domain.usecase.broadcast.ShfitAndPolygonUseCase;
import javax.inject.Provider;

public final class ShiftPolygonViewModelNew_Factory implements Provider {
  /**
   * Supplies the ProfileUC argument. It is read on every get() call, not once at construction.
   */
  private final Provider profileUCProvider;

  private final Provider shfitAndPolygonUseCaseProvider;

  public ShiftPolygonViewModelNew_Factory(Provider profileUCProvider,
      Provider shfitAndPolygonUseCaseProvider) {
    this.profileUCProvider = profileUCProvider;
    this.shfitAndPolygonUseCaseProvider = shfitAndPolygonUseCaseProvider;
  }

  public static ShiftPolygonViewModelNew_Factory create(Provider profileUCProvider,
      Provider shfitAndPolygonUseCaseProvider) {
    return new ShiftPolygonViewModelNew_Factory(profileUCProvider, shfitAndPolygonUseCaseProvider);
  }

  /**
   * Needs no providers, so it can build the view model from values the caller already holds.
   */
  public static ShiftPolygonViewModelNew newInstance(ProfileUC profileUC,
      ShfitAndPolygonUseCase shfitAndPolygonUseCase) {
    return new ShiftPolygonViewModelNew(profileUC, shfitAndPolygonUseCase);
  }

  @Override
  public ShiftPolygonViewModelNew get() {
    // The casts are needed because both provider fields are raw types. The ProfileUC provider is
    // queried first, then the use-case provider, and their results fill the constructor in that
    // order.
    return newInstance((ProfileUC) profileUCProvider.get(), (ShfitAndPolygonUseCase) shfitAndPolygonUseCaseProvider.get());
  }
}
