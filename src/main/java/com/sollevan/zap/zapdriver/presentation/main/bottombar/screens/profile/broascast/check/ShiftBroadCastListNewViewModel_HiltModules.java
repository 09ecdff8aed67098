package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.broascast.check;

import com.microsoft.clarity.z3.f1;

public final class ShiftBroadCastListNewViewModel_HiltModules {
  private ShiftBroadCastListNewViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Bodyless; it ties ShiftBroadCastListNewViewModel to the f1 return type and nothing more.
     */
    public abstract f1 binds(ShiftBroadCastListNewViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      // Identical to ShiftBroadCastListNewViewModel's fully qualified name; renaming the class
      // leaves this literal outdated.
      return "com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.broascast.check.ShiftBroadCastListNewViewModel";
    }
  }
}
