/*
 * Connects the module's FastScrollBlock method to the component. Instance lookups through get()
 * and direct static calls from generated code take the same checked path.
 */
package com.norlavik.hdskins.data.di;

import com.norlavik.hdskins.data.managers.FastScrollBlock;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies a new FastScrollBlock; the module method takes no inputs.
 */
public final class AppModule_ProvideFastScrollBlockFactory implements Factory<FastScrollBlock> {
  @Override
  public FastScrollBlock get() {
    return provideFastScrollBlock();
  }

  public static AppModule_ProvideFastScrollBlockFactory create() {
    // No state lives here, so one lazily built instance, held by the nested class, is returned
    // from every create() call.
    return InstanceHolder.INSTANCE;
  }

  public static FastScrollBlock provideFastScrollBlock() {
    // If the module method returns null, checkNotNullFromProvides throws right here, not later
    // where the value is used.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideFastScrollBlock());
  }

  private static final class InstanceHolder {
    private static final AppModule_ProvideFastScrollBlockFactory INSTANCE = new AppModule_ProvideFastScrollBlockFactory();
  }
}
