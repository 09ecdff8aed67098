/*
 * Hook that Hilt_MainActivity.inject casts its component to, then calls once.
 */
package com.sollevan.zap.zapdriver.presentation.activity;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
