package com.norlavik.hdskins.data.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.objectbox.BoxStore;

import javax.inject.Provider;

/**
 * Opens the BoxStore. Nothing is cached here, so every get() opens a store again; the component
 * keeps this binding behind DoubleCheck.
 */
public final class DBModule_ProvideObjectBoxInstanceFactory implements Factory<BoxStore> {
  private final Provider<Context> contextProvider;

  public DBModule_ProvideObjectBoxInstanceFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public BoxStore get() {
    return provideObjectBoxInstance(contextProvider.get());
  }

  public static DBModule_ProvideObjectBoxInstanceFactory create(Provider<Context> contextProvider) {
    return new DBModule_ProvideObjectBoxInstanceFactory(contextProvider);
  }

  public static BoxStore provideObjectBoxInstance(Context context) {
    return Preconditions.checkNotNullFromProvides(DBModule.INSTANCE.provideObjectBoxInstance(context));
  }
}
