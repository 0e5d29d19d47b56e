/*
 * Hands the component a CheckRus from the module object's method. Both get() and the static
 * provideCheckRus end in the same null check.
 */
package com.norlavik.hdskins.data.di;

import com.norlavik.hdskins.data.managers.CheckRus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies a new CheckRus; the module method takes no inputs.
 */
public final class AppModule_ProvideCheckRusFactory implements Factory<CheckRus> {
  @Override
  public CheckRus get() {
    return provideCheckRus();
  }

  public static AppModule_ProvideCheckRusFactory create() {
    // The holder class is loaded only on the first create() call, so the one stateless instance is
    // made lazily and shared.
    return InstanceHolder.INSTANCE;
  }

  public static CheckRus provideCheckRus() {
    // This throws as soon as the module returns null, so a null CheckRus never reaches the graph.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideCheckRus());
  }

  private static final class InstanceHolder {
    private static final AppModule_ProvideCheckRusFactory INSTANCE = new AppModule_ProvideCheckRusFactory();
  }
}
