package com.sollevan.zap.zapdriver.domain.usecase.broadcast;

import com.sollevan.zap.zapdriver.data.repository.broadcast.BroadCastHeaderRepositoryImpl;
import com.sollevan.zap.zapdriver.data.repository.broadcast.SelectionShiftRepositoryImpl;
import com.microsoft.clarity.kd.a;

/**
 * Each get() builds a fresh BroadcastHeaderUseCase from two providers; neither result is cached.
 */
public final class BroadcastHeaderUseCase_Factory implements a {
  private final a broadCastHeaderProvider;

  private final a repositoryProvider;

  public BroadcastHeaderUseCase_Factory(a broadCastHeaderProvider,
      a repositoryProvider) {
    this.broadCastHeaderProvider = broadCastHeaderProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static BroadcastHeaderUseCase_Factory create(a broadCastHeaderProvider,
      a repositoryProvider) {
    return new BroadcastHeaderUseCase_Factory(broadCastHeaderProvider, repositoryProvider);
  }

  public static BroadcastHeaderUseCase newInstance(
      BroadCastHeaderRepositoryImpl broadCastHeaderRepository,
      SelectionShiftRepositoryImpl repository) {
    return new BroadcastHeaderUseCase(broadCastHeaderRepository, repository);
  }

  @Override
  public BroadcastHeaderUseCase get() {
    // The order must match the constructor: the header repository first,
    // SelectionShiftRepositoryImpl second. A provider of the wrong type throws ClassCastException.
    return newInstance((BroadCastHeaderRepositoryImpl) broadCastHeaderProvider.get(), (SelectionShiftRepositoryImpl) repositoryProvider.get());
  }
}
