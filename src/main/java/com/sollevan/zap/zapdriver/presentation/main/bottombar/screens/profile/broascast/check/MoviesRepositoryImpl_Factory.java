/*
 * Creates MoviesRepositoryImpl objects for Dagger from an AppServiceApi provider. get() fetches
 * the API object, casts it and constructs a new repository each time. create() wires in a
 * provider, and newInstance() takes the API directly.
 */
package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.broascast.check;

import com.sollevan.zap.zapdriver.data.remote.AppServiceApi;
import javax.inject.Provider;

public final class MoviesRepositoryImpl_Factory implements Provider {
  private final Provider movieApiServiceProvider;

  public MoviesRepositoryImpl_Factory(Provider movieApiServiceProvider) {
    this.movieApiServiceProvider = movieApiServiceProvider;
  }

  @Override
  public MoviesRepositoryImpl get() {
    return newInstance((AppServiceApi) movieApiServiceProvider.get());
  }

  public static MoviesRepositoryImpl_Factory create(
      Provider movieApiServiceProvider) {
    return new MoviesRepositoryImpl_Factory(movieApiServiceProvider);
  }

  /**
   * Bypasses the provider, so callers can pass any AppServiceApi directly.
   */
  public static MoviesRepositoryImpl newInstance(AppServiceApi movieApiService) {
    return new MoviesRepositoryImpl(movieApiService);
  }
}
