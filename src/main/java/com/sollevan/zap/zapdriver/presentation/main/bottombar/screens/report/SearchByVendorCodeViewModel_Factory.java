/*
 * Creates SearchByVendorCodeViewModel instances from one SearchByVendorCodeUC provider. The
 * constructor or static create() stores the provider, and get() fetches and casts its value on
 * every call to build a new view model. newInstance() accepts an already resolved use case
 * instead.
 */
package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.report;

import com.sollevan.zap.zapdriver.domain.usecase.SearchByVendorCodeUC;
import javax.inject.Provider;

public final class SearchByVendorCodeViewModel_Factory implements Provider {
  private final Provider searchByVendorCodeUCProvider;

  public SearchByVendorCodeViewModel_Factory(
      Provider searchByVendorCodeUCProvider) {
    this.searchByVendorCodeUCProvider = searchByVendorCodeUCProvider;
  }

  @Override
  public SearchByVendorCodeViewModel get() {
    return newInstance((SearchByVendorCodeUC) searchByVendorCodeUCProvider.get());
  }

  public static SearchByVendorCodeViewModel_Factory create(
      Provider searchByVendorCodeUCProvider) {
    return new SearchByVendorCodeViewModel_Factory(searchByVendorCodeUCProvider);
  }

  public static SearchByVendorCodeViewModel newInstance(
      SearchByVendorCodeUC searchByVendorCodeUC) {
    return new SearchByVendorCodeViewModel(searchByVendorCodeUC);
  }
}
