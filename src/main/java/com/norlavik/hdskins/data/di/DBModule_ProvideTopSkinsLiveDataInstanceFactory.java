/*
 * Builds an ObjectBoxLiveData of TopSkins for injection from a Box of TopSkins, so this binding
 * depends on the box binding rather than on the BoxStore directly.
 */
package com.norlavik.hdskins.data.di;

import com.norlavik.hdskins.data.db.TopSkins;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.objectbox.Box;
import io.objectbox.android.ObjectBoxLiveData;

import javax.inject.Provider;

public final class DBModule_ProvideTopSkinsLiveDataInstanceFactory implements Factory<ObjectBoxLiveData<TopSkins>> {
  private final Provider<Box<TopSkins>> topSkinsBoxProvider;

  public DBModule_ProvideTopSkinsLiveDataInstanceFactory(
      Provider<Box<TopSkins>> topSkinsBoxProvider) {
    this.topSkinsBoxProvider = topSkinsBoxProvider;
  }

  @Override
  public ObjectBoxLiveData<TopSkins> get() {
    // Each call takes the box from its provider and asks the module to wrap it in live data, so
    // unscoped use yields a new wrapper each time.
    return provideTopSkinsLiveDataInstance(topSkinsBoxProvider.get());
  }

  public static DBModule_ProvideTopSkinsLiveDataInstanceFactory create(
      Provider<Box<TopSkins>> topSkinsBoxProvider) {
    return new DBModule_ProvideTopSkinsLiveDataInstanceFactory(topSkinsBoxProvider);
  }

  public static ObjectBoxLiveData<TopSkins> provideTopSkinsLiveDataInstance(
      Box<TopSkins> topSkinsBox) {
    // Null from the module throws here rather than being injected.
    return Preconditions.checkNotNullFromProvides(DBModule.INSTANCE.provideTopSkinsLiveDataInstance(topSkinsBox));
  }
}
