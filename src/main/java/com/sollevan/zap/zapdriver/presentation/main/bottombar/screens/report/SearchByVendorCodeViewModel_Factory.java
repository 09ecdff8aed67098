package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.report;

import com.sollevan.zap.zapdriver.domain.usecase.SearchByVendorCodeUC;
import com.microsoft.clarity.kd.a;

/**
 * Builds SearchByVendorCodeViewModel from a provider of its use case, and every get() call makes a
 * new view model.
 */
public final class SearchByVendorCodeViewModel_Factory implements a {
  private final a searchByVendorCodeUCProvider;

  public SearchByVendorCodeViewModel_Factory(
      a searchByVendorCodeUCProvider) {
    this.searchByVendorCodeUCProvider = searchByVendorCodeUCProvider;
  }

  @Override
  public SearchByVendorCodeViewModel get() {
    // The cast throws ClassCastException if the provider yields anything other than a
    // SearchByVendorCodeUC.
    return newInstance((SearchByVendorCodeUC) searchByVendorCodeUCProvider.get());
  }

  public static SearchByVendorCodeViewModel_Factory create(
      a searchByVendorCodeUCProvider) {
    return new SearchByVendorCodeViewModel_Factory(searchByVendorCodeUCProvider);
  }

  public static SearchByVendorCodeViewModel newInstance(
      SearchByVendorCodeUC searchByVendorCodeUC) {
    return new SearchByVendorCodeViewModel(searchByVendorCodeUC);
  }
}
