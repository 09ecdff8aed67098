package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.broascast;

import com.sollevan.zap.zapdriver.domain.usecase.broadcast.BroadcastHeaderUseCase;
import com.microsoft.clarity.kd.a;

public final class BroadCastViewModel_Factory implements a {
  /**
   * Named getAppBroadcastHeaderUseCaseProvider, but it must yield a BroadcastHeaderUseCase or
   * get() fails its cast.
   */
  private final a getAppBroadcastHeaderUseCaseProvider;

  public BroadCastViewModel_Factory(
      a getAppBroadcastHeaderUseCaseProvider) {
    this.getAppBroadcastHeaderUseCaseProvider = getAppBroadcastHeaderUseCaseProvider;
  }

  @Override
  public BroadCastViewModel get() {
    // A fresh view model per call; the provider is queried each time, not once at construction.
    return newInstance((BroadcastHeaderUseCase) getAppBroadcastHeaderUseCaseProvider.get());
  }

  public static BroadCastViewModel_Factory create(
      a getAppBroadcastHeaderUseCaseProvider) {
    return new BroadCastViewModel_Factory(getAppBroadcastHeaderUseCaseProvider);
  }

  public static BroadCastViewModel newInstance(BroadcastHeaderUseCase getAppBroadcastHeaderUseCase) {
    return new BroadCastViewModel(getAppBroadcastHeaderUseCase);
  }
}
