/*
 * Hook that Hilt_LoginActivity.inject casts its component to, then calls once.
 */
package com.sollevan.zap.zapdriver.presentation.activity;

public interface LoginActivity_GeneratedInjector {
  void injectLoginActivity(LoginActivity loginActivity);
}
