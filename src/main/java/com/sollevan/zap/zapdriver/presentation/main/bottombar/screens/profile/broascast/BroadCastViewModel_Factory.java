/*
 * Supplies BroadCastViewModel objects to Dagger. get() asks the stored provider for a
 * BroadcastHeaderUseCase, casts it and builds a new view model, so each call yields a separate
 * instance.
 */
package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.broascast;

import com.sollevan.zap.zapdriver.domain.usecase.broadcast.BroadcastHeaderUseCase;
import javax.inject.Provider;

public final class BroadCastViewModel_Factory implements Provider {
  private final Provider getAppBroadcastHeaderUseCaseProvider;

  public BroadCastViewModel_Factory(
      Provider getAppBroadcastHeaderUseCaseProvider) {
    this.getAppBroadcastHeaderUseCaseProvider = getAppBroadcastHeaderUseCaseProvider;
  }

  @Override
  public BroadCastViewModel get() {
    // The provider is raw, so this cast is checked only at run time, and a provider yielding
    // another type throws ClassCastException here.
    return newInstance((BroadcastHeaderUseCase) getAppBroadcastHeaderUseCaseProvider.get());
  }

  public static BroadCastViewModel_Factory create(
      Provider getAppBroadcastHeaderUseCaseProvider) {
    return new BroadCastViewModel_Factory(getAppBroadcastHeaderUseCaseProvider);
  }

  public static BroadCastViewModel newInstance(BroadcastHeaderUseCase getAppBroadcastHeaderUseCase) {
    return new BroadCastViewModel(getAppBroadcastHeaderUseCase);
  }
}
