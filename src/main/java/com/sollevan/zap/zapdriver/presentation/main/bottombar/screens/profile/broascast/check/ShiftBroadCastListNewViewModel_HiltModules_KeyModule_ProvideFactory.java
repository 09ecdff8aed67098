package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.broascast.check;

import com.microsoft.clarity.ge.t;
import com.microsoft.clarity.kd.a;

public final class ShiftBroadCastListNewViewModel_HiltModules_KeyModule_ProvideFactory implements a {
  @Override
  public String get() {
    return provide();
  }

  public static ShiftBroadCastListNewViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The holder is initialized lazily and once, so this always returns the same instance.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    String key = ShiftBroadCastListNewViewModel_HiltModules.KeyModule.provide();
    // Its return value is unused; the method returns the KeyModule string exactly as provided.
    t.f0(key);
    return key;
  }

  public static final class InstanceHolder {
    private static final ShiftBroadCastListNewViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ShiftBroadCastListNewViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
