/*
 * Dagger factory that supplies the boolean map entry keyed by Top100ViewModel by delegating to
 * Top100ViewModel_HiltModules.KeyModule.provide; create always returns one shared instance, which
 * the holder class builds on first use.
 */
package com.norlavik.hdskins.data.viewmodels;

import dagger.internal.Factory;

public final class Top100ViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static Top100ViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return Top100ViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final Top100ViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new Top100ViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
