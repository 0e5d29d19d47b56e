/*
 * Dagger factory for the boolean map entry of UploadedSkinsViewModel: get and provide both return
 * KeyModule.provide, which is always true, and create hands out one shared instance that the
 * holder class builds on first use.
 */
package com.norlavik.hdskins.data.viewmodels;

import dagger.internal.Factory;

public final class UploadedSkinsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static UploadedSkinsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return UploadedSkinsViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final UploadedSkinsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new UploadedSkinsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
