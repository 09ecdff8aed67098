package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.broascast.check;

import com.microsoft.clarity.kd.a;

public final class ShiftBroadCastListNewViewModel_Factory implements a {
  private final a repositoryProvider;

  public ShiftBroadCastListNewViewModel_Factory(
      a repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ShiftBroadCastListNewViewModel get() {
    // MoviesRepositoryImpl lives in this package, hence no import; each call creates a new
    // repository-backed view model.
    return newInstance((MoviesRepositoryImpl) repositoryProvider.get());
  }

  public static ShiftBroadCastListNewViewModel_Factory create(
      a repositoryProvider) {
    return new ShiftBroadCastListNewViewModel_Factory(repositoryProvider);
  }

  /**
   * Usable without a provider, passing the repository straight into the constructor.
   */
  public static ShiftBroadCastListNewViewModel newInstance(MoviesRepositoryImpl repository) {
    return new ShiftBroadCastListNewViewModel(repository);
  }
}
