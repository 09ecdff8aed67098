/*
 * Creates ReportViewModel instances from two providers, one for ReportUC and one for
 * SearchFleetReviewUC. The constructor or create() stores the providers, which are read only in
 * get(). get() fetches ReportUC first, then SearchFleetReviewUC, and builds a new view model on
 * each call through newInstance().
 */
package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.report;

import com.sollevan.zap.zapdriver.domain.usecase.ReportUC;
import com.sollevan.zap.zapdriver.domain.usecase.SearchFleetReviewUC;
import javax.inject.Provider;

public final class ReportViewModel_Factory implements Provider {
  private final Provider reportUCProvider;

  private final Provider searchFleetReviewUCProvider;

  public ReportViewModel_Factory(Provider reportUCProvider,
      Provider searchFleetReviewUCProvider) {
    this.reportUCProvider = reportUCProvider;
    this.searchFleetReviewUCProvider = searchFleetReviewUCProvider;
  }

  @Override
  public ReportViewModel get() {
    // Both providers are raw Provider types, so passing them to the constructor in swapped order compiles and
    // fails only here with a ClassCastException.
    return newInstance((ReportUC) reportUCProvider.get(), (SearchFleetReviewUC) searchFleetReviewUCProvider.get());
  }

  public static ReportViewModel_Factory create(Provider reportUCProvider,
      Provider searchFleetReviewUCProvider) {
    return new ReportViewModel_Factory(reportUCProvider, searchFleetReviewUCProvider);
  }

  /**
   * Takes already resolved use cases directly, in the same order the ReportViewModel constructor
   * receives them.
   */
  public static ReportViewModel newInstance(ReportUC reportUC,
      SearchFleetReviewUC searchFleetReviewUC) {
    return new ReportViewModel(reportUC, searchFleetReviewUC);
  }
}
