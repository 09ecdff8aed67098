/*
 * Supplies ShfitAndPolygonUseCase objects from two providers: get casts the value from
 * shfitAndPolygonProvider to ShfitAndPolygonRepositoryImpl and the value from repoProvider to
 * SelectionShiftRepositoryImpl, then passes them in that order to newInstance. Every call builds a
 * new use case.
 */
package com.sollevan.zap.zapdriver.domain.usecase.broadcast;

import com.sollevan.zap.zapdriver.data.repository.broadcast.SelectionShiftRepositoryImpl;
import com.sollevan.zap.zapdriver.data.repository.broadcast.ShfitAndPolygonRepositoryImpl;
import javax.inject.Provider;

public final class ShfitAndPolygonUseCase_Factory implements Provider {
  private final Provider shfitAndPolygonProvider;

  private final Provider repoProvider;

  /**
   * The first argument must supply the polygon repository and the second the shift repository.
   * Swapped providers fail in get with ClassCastException.
   */
  public ShfitAndPolygonUseCase_Factory(Provider shfitAndPolygonProvider,
      Provider repoProvider) {
    this.shfitAndPolygonProvider = shfitAndPolygonProvider;
    this.repoProvider = repoProvider;
  }

  public static ShfitAndPolygonUseCase_Factory create(Provider shfitAndPolygonProvider,
      Provider repoProvider) {
    return new ShfitAndPolygonUseCase_Factory(shfitAndPolygonProvider, repoProvider);
  }

  public static ShfitAndPolygonUseCase newInstance(
      ShfitAndPolygonRepositoryImpl shfitAndPolygonRepository,
      SelectionShiftRepositoryImpl repo) {
    return new ShfitAndPolygonUseCase(shfitAndPolygonRepository, repo);
  }

  @Override
  public ShfitAndPolygonUseCase get() {
    // Both providers are queried on each get call, so a repository is shared between use cases
    // only if its provider returns the same object.
    return newInstance((ShfitAndPolygonRepositoryImpl) shfitAndPolygonProvider.get(), (SelectionShiftRepositoryImpl) repoProvider.get());
  }
}
