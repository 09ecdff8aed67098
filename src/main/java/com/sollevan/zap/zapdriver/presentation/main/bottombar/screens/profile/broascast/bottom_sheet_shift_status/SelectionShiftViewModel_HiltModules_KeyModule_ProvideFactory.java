/*
 * Provides SelectionShiftViewModel's key as a String through Dagger's Provider interface. get()
 * forwards to the static provide(), which reads KeyModule.provide() and checks it for null.
 */
package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.broascast.bottom_sheet_shift_status;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SelectionShiftViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public String get() {
    return provide();
  }

  public static SelectionShiftViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    String key = SelectionShiftViewModel_HiltModules.KeyModule.provide();
    // Throws NullPointerException if the key is null, which cannot happen while KeyModule returns
    // a string literal.
    Preconditions.checkNotNullFromProvides(key);
    return key;
  }

  public static final class InstanceHolder {
    /**
     * The lone instance, built on first use of the holder class and returned by each create()
     * call.
     */
    private static final SelectionShiftViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SelectionShiftViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
