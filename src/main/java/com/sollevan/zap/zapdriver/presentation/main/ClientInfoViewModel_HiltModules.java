/*
 * Pairs two holders for ClientInfoViewModel: the body-less binds in BindsModule widens it to
 * ViewModel, and KeyModule returns its key as a fixed string.
 */
package com.sollevan.zap.zapdriver.presentation.main;

import androidx.lifecycle.ViewModel;

public final class ClientInfoViewModel_HiltModules {
  private ClientInfoViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(ClientInfoViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      return "com.sollevan.zap.zapdriver.presentation.main.ClientInfoViewModel";
    }
  }
}
