/*
 * Builds ShiftBroadCastListNewViewModel from a MoviesRepositoryImpl supplied by the held provider,
 * which could be a MoviesRepositoryImpl_Factory. Each get() constructs a new view model.
 */
package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.broascast.check;

import javax.inject.Provider;

public final class ShiftBroadCastListNewViewModel_Factory implements Provider {
  private final Provider repositoryProvider;

  public ShiftBroadCastListNewViewModel_Factory(
      Provider repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ShiftBroadCastListNewViewModel get() {
    // A provider returning anything other than a MoviesRepositoryImpl makes this cast throw
    // ClassCastException.
    return newInstance((MoviesRepositoryImpl) repositoryProvider.get());
  }

  public static ShiftBroadCastListNewViewModel_Factory create(
      Provider repositoryProvider) {
    return new ShiftBroadCastListNewViewModel_Factory(repositoryProvider);
  }

  public static ShiftBroadCastListNewViewModel newInstance(MoviesRepositoryImpl repository) {
    return new ShiftBroadCastListNewViewModel(repository);
  }
}
