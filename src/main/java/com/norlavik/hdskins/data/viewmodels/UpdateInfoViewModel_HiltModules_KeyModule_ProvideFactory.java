/*
 * Dagger factory for the boolean map entry of UpdateInfoViewModel: get and provide both return
 * KeyModule.provide, which is always true, and create hands out one shared instance that the
 * holder class builds on first use.
 */
package com.norlavik.hdskins.data.viewmodels;

import dagger.internal.Factory;

public final class UpdateInfoViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static UpdateInfoViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return UpdateInfoViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final UpdateInfoViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new UpdateInfoViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
