package com.sollevan.zap.zapdriver.presentation.main;

import com.microsoft.clarity.ge.t;
import com.microsoft.clarity.kd.a;

/**
 * This factory is stateless. create() returns one instance built on first use of InstanceHolder.
 */
public final class ClientInfoViewModel_HiltModules_KeyModule_ProvideFactory implements a {
  @Override
  public String get() {
    return provide();
  }

  public static ClientInfoViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * The key is passed to t.f0 and then returned unchanged.
   */
  public static String provide() {
    String key = ClientInfoViewModel_HiltModules.KeyModule.provide();
    t.f0(key);
    return key;
  }

  public static final class InstanceHolder {
    private static final ClientInfoViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ClientInfoViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
