/*
 * Creates DispatchViewModel instances from eleven use-case providers, one for each constructor
 * argument of the view model. The constructor or static create() stores the providers, and nothing
 * is fetched until get() runs. get() pulls one value from each provider, casts it to its use-case
 * type and hands the eleven results to newInstance(), which calls the DispatchViewModel
 * constructor. Every get() builds a new view model, and the argument order is the same across the
 * constructor, create(), get() and newInstance().
 */
package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.report;

import com.sollevan.zap.zapdriver.domain.usecase.ArrivalByDriverRepositoryUC;
import com.sollevan.zap.zapdriver.domain.usecase.DeliveryStatusByDriverUC;
import com.sollevan.zap.zapdriver.domain.usecase.DispatchDetailsUC;
import com.sollevan.zap.zapdriver.domain.usecase.DispatchRequestResultUC;
import com.sollevan.zap.zapdriver.domain.usecase.DriverInfoUC;
import com.sollevan.zap.zapdriver.domain.usecase.PickupResultRepositoryUC;
import com.sollevan.zap.zapdriver.domain.usecase.ReasonListRepositoryUC;
import com.sollevan.zap.zapdriver.domain.usecase.SubmitUnsuccessfulDeliveryUC;
import com.sollevan.zap.zapdriver.domain.usecase.SwapByDriverUC;
import com.sollevan.zap.zapdriver.domain.usecase.UnsuccessfulPickupByDriverUC;
import com.sollevan.zap.zapdriver.domain.usecase.broadcast.ShfitAndPolygonUseCase;
import javax.inject.Provider;

public final class DispatchViewModel_Factory implements Provider {
  /**
   * Supplies the ShfitAndPolygonUseCase, which is the first argument to newInstance() and the only
   * use case imported from the broadcast package.
   */
  private final Provider shfitAndPolygonUseCaseProvider;

  private final Provider dispatchDetailsUCProvider;

  private final Provider dispatchRequestResultUCProvider;

  private final Provider swapByDriverUCProvider;

  private final Provider deliveryStatusByDriverUCProvider;

  private final Provider pickupResultRepositoryUCProvider;

  private final Provider reasonListRepositoryUCProvider;

  private final Provider unsuccessfulPickupByDriverUCProvider;

  /**
   * Supplies the SubmitUnsuccessfulDeliveryUC argument, the ninth one passed to newInstance().
   */
  private final Provider submitUnsuccessfulDeliveryProvider;

  private final Provider arrivalByDriverRepositoryUCProvider;

  /**
   * Supplies the DriverInfoUC argument, the eleventh and last one passed to newInstance().
   */
  private final Provider totalDriverInfoUCProvider;

  /**
   * All providers share type Provider, so swapping two arguments here or in create() still compiles. The
   * mix-up shows only as a ClassCastException when get() runs.
   */
  public DispatchViewModel_Factory(
      Provider shfitAndPolygonUseCaseProvider,
      Provider dispatchDetailsUCProvider,
      Provider dispatchRequestResultUCProvider,
      Provider swapByDriverUCProvider,
      Provider deliveryStatusByDriverUCProvider,
      Provider pickupResultRepositoryUCProvider,
      Provider reasonListRepositoryUCProvider,
      Provider unsuccessfulPickupByDriverUCProvider,
      Provider submitUnsuccessfulDeliveryProvider,
      Provider arrivalByDriverRepositoryUCProvider,
      Provider totalDriverInfoUCProvider) {
    // Providers are stored exactly as given, with no null check. A null provider therefore shows
    // up only as a NullPointerException once get() calls it.
    this.shfitAndPolygonUseCaseProvider = shfitAndPolygonUseCaseProvider;
    this.dispatchDetailsUCProvider = dispatchDetailsUCProvider;
    this.dispatchRequestResultUCProvider = dispatchRequestResultUCProvider;
    this.swapByDriverUCProvider = swapByDriverUCProvider;
    this.deliveryStatusByDriverUCProvider = deliveryStatusByDriverUCProvider;
    this.pickupResultRepositoryUCProvider = pickupResultRepositoryUCProvider;
    this.reasonListRepositoryUCProvider = reasonListRepositoryUCProvider;
    this.unsuccessfulPickupByDriverUCProvider = unsuccessfulPickupByDriverUCProvider;
    this.submitUnsuccessfulDeliveryProvider = submitUnsuccessfulDeliveryProvider;
    this.arrivalByDriverRepositoryUCProvider = arrivalByDriverRepositoryUCProvider;
    this.totalDriverInfoUCProvider = totalDriverInfoUCProvider;
  }

  @Override
  public DispatchViewModel get() {
    // Java evaluates these arguments left to right, so the providers are asked in field order. If,
    // for example, the fifth provider throws or its cast fails, the first four have already been
    // called and no view model is created.
    return newInstance((ShfitAndPolygonUseCase) shfitAndPolygonUseCaseProvider.get(), (DispatchDetailsUC) dispatchDetailsUCProvider.get(), (DispatchRequestResultUC) dispatchRequestResultUCProvider.get(), (SwapByDriverUC) swapByDriverUCProvider.get(), (DeliveryStatusByDriverUC) deliveryStatusByDriverUCProvider.get(), (PickupResultRepositoryUC) pickupResultRepositoryUCProvider.get(), (ReasonListRepositoryUC) reasonListRepositoryUCProvider.get(), (UnsuccessfulPickupByDriverUC) unsuccessfulPickupByDriverUCProvider.get(), (SubmitUnsuccessfulDeliveryUC) submitUnsuccessfulDeliveryProvider.get(), (ArrivalByDriverRepositoryUC) arrivalByDriverRepositoryUCProvider.get(), (DriverInfoUC) totalDriverInfoUCProvider.get());
  }

  /**
   * This static entry point works the same as the constructor and forwards the eleven providers in
   * the same positions.
   */
  public static DispatchViewModel_Factory create(
      Provider shfitAndPolygonUseCaseProvider,
      Provider dispatchDetailsUCProvider,
      Provider dispatchRequestResultUCProvider,
      Provider swapByDriverUCProvider,
      Provider deliveryStatusByDriverUCProvider,
      Provider pickupResultRepositoryUCProvider,
      Provider reasonListRepositoryUCProvider,
      Provider unsuccessfulPickupByDriverUCProvider,
      Provider submitUnsuccessfulDeliveryProvider,
      Provider arrivalByDriverRepositoryUCProvider,
      Provider totalDriverInfoUCProvider) {
    return new DispatchViewModel_Factory(shfitAndPolygonUseCaseProvider, dispatchDetailsUCProvider, dispatchRequestResultUCProvider, swapByDriverUCProvider, deliveryStatusByDriverUCProvider, pickupResultRepositoryUCProvider, reasonListRepositoryUCProvider, unsuccessfulPickupByDriverUCProvider, submitUnsuccessfulDeliveryProvider, arrivalByDriverRepositoryUCProvider, totalDriverInfoUCProvider);
  }

  /**
   * Builds the view model directly from use cases that are already resolved, bypassing the
   * providers. The first parameter, sapuc, is the ShfitAndPolygonUseCase.
   */
  public static DispatchViewModel newInstance(ShfitAndPolygonUseCase sapuc,
      DispatchDetailsUC dispatchDetailsUC, DispatchRequestResultUC dispatchRequestResultUC,
      SwapByDriverUC swapByDriverUC, DeliveryStatusByDriverUC deliveryStatusByDriverUC,
      PickupResultRepositoryUC pickupResultRepositoryUC,
      ReasonListRepositoryUC reasonListRepositoryUC,
      UnsuccessfulPickupByDriverUC unsuccessfulPickupByDriverUC,
      SubmitUnsuccessfulDeliveryUC submitUnsuccessfulDeliveryUC,
      ArrivalByDriverRepositoryUC arrivalByDriverRepositoryUC, DriverInfoUC driverInfoUC) {
    // Arguments reach DispatchViewModel's constructor by position, so their order here must follow
    // that constructor's parameter order.
    return new DispatchViewModel(sapuc, dispatchDetailsUC, dispatchRequestResultUC, swapByDriverUC, deliveryStatusByDriverUC, pickupResultRepositoryUC, reasonListRepositoryUC, unsuccessfulPickupByDriverUC, submitUnsuccessfulDeliveryUC, arrivalByDriverRepositoryUC, driverInfoUC);
  }
}
