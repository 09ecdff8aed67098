/*
 * Implements RetrofitFactory by forwarding create(baseUrl, okHttpClient) to
 * RetrofitBuilder_Factory.get, so each call yields a new RetrofitBuilder.
 */
package com.sollevan.zap.zapdriver.di.networkmodule;

import javax.inject.Provider;
import dagger.internal.InstanceFactory;

import okhttp3.OkHttpClient;

public final class RetrofitFactory_Impl implements RetrofitFactory {
  private final RetrofitBuilder_Factory delegateFactory;

  public RetrofitFactory_Impl(RetrofitBuilder_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public RetrofitBuilder create(String baseUrl, OkHttpClient okHttpClient) {
    return delegateFactory.get(baseUrl, okHttpClient);
  }

  public static Provider create(RetrofitBuilder_Factory delegateFactory) {
    // The single RetrofitFactory_Impl is wrapped in an InstanceFactory, so every get() on that
    // provider returns this one instance.
    return InstanceFactory.create(new RetrofitFactory_Impl(delegateFactory));
  }
}
