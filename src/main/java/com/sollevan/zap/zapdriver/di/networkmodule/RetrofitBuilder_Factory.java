/*
 * Builds a new RetrofitBuilder from a base URL and an OkHttpClient. The instance method get simply
 * forwards to the static newInstance, and nothing is stored.
 */
package com.sollevan.zap.zapdriver.di.networkmodule;

import okhttp3.OkHttpClient;

public final class RetrofitBuilder_Factory {
  public RetrofitBuilder_Factory() {
  }

  public static RetrofitBuilder_Factory create() {
    return new RetrofitBuilder_Factory();
  }

  public static RetrofitBuilder newInstance(String baseUrl, OkHttpClient okHttpClient) {
    return new RetrofitBuilder(baseUrl, okHttpClient);
  }

  public RetrofitBuilder get(String baseUrl, OkHttpClient okHttpClient) {
    return newInstance(baseUrl, okHttpClient);
  }
}
