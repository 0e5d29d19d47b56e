/*
 * Builds a BackgroundManager by fetching a Context, the preferences, a WorkManager and a Glide
 * RequestManager from four providers and passing them to AppModule. Each get() calls the module
 * again, so whether callers share one manager depends on how the component wraps this factory.
 */
package com.norlavik.hdskins.data.di;

import android.content.Context;

import androidx.work.WorkManager;

import com.bumptech.glide.RequestManager;
import com.norlavik.hdskins.data.managers.BackgroundManager;
import com.norlavik.hdskins.data.managers.PreferencesRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the BackgroundManager. The four providers are asked in parameter order on each get().
 */
public final class AppModule_ProvideBackgroundManagerInstanceFactory implements Factory<BackgroundManager> {
  private final Provider<Context> contextProvider;

  private final Provider<PreferencesRepository> preferencesRepositoryProvider;

  private final Provider<WorkManager> workManagerProvider;

  private final Provider<RequestManager> glideProvider;

  public AppModule_ProvideBackgroundManagerInstanceFactory(Provider<Context> contextProvider,
      Provider<PreferencesRepository> preferencesRepositoryProvider,
      Provider<WorkManager> workManagerProvider, Provider<RequestManager> glideProvider) {
    this.contextProvider = contextProvider;
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
    this.workManagerProvider = workManagerProvider;
    this.glideProvider = glideProvider;
  }

  @Override
  public BackgroundManager get() {
    // All four providers run before the module is called, so a failure in any of them stops the
    // manager from being built.
    return provideBackgroundManagerInstance(contextProvider.get(), preferencesRepositoryProvider.get(), workManagerProvider.get(), glideProvider.get());
  }

  public static AppModule_ProvideBackgroundManagerInstanceFactory create(
      Provider<Context> contextProvider,
      Provider<PreferencesRepository> preferencesRepositoryProvider,
      Provider<WorkManager> workManagerProvider, Provider<RequestManager> glideProvider) {
    return new AppModule_ProvideBackgroundManagerInstanceFactory(contextProvider, preferencesRepositoryProvider, workManagerProvider, glideProvider);
  }

  public static BackgroundManager provideBackgroundManagerInstance(Context context,
      PreferencesRepository preferencesRepository, WorkManager workManager, RequestManager glide) {
    // Throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideBackgroundManagerInstance(context, preferencesRepository, workManager, glide));
  }
}
