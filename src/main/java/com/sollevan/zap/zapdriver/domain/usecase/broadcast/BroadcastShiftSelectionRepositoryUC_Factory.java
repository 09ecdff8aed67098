/*
 * Supplies BroadcastShiftSelectionRepositoryUC objects: get takes a repository from repoProvider,
 * casts it to BroadcastShiftSelectionRepositoryImpl and passes it to newInstance, which builds a
 * new use case on every call.
 */
package com.sollevan.zap.zapdriver.domain.usecase.broadcast;

import com.sollevan.zap.zapdriver.data.repository.broadcast.BroadcastShiftSelectionRepositoryImpl;
import javax.inject.Provider;

public final class BroadcastShiftSelectionRepositoryUC_Factory implements Provider {
  private final Provider repoProvider;

  public BroadcastShiftSelectionRepositoryUC_Factory(Provider repoProvider) {
    this.repoProvider = repoProvider;
  }

  public static BroadcastShiftSelectionRepositoryUC_Factory create(Provider repoProvider) {
    return new BroadcastShiftSelectionRepositoryUC_Factory(repoProvider);
  }

  public static BroadcastShiftSelectionRepositoryUC newInstance(
      BroadcastShiftSelectionRepositoryImpl repo) {
    return new BroadcastShiftSelectionRepositoryUC(repo);
  }

  @Override
  public BroadcastShiftSelectionRepositoryUC get() {
    // The cast is checked only at run time, since repoProvider is a raw Provider.
    return newInstance((BroadcastShiftSelectionRepositoryImpl) repoProvider.get());
  }
}
