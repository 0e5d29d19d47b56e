/*
 * Adds the GenerateBackgroundImage assisted factory to the map of worker factories, keyed by the
 * worker's fully qualified class name so it can be looked up.
 */
package com.norlavik.hdskins.data.jobs;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface GenerateBackgroundImage_HiltModule {
  @Binds
  @IntoMap
  @StringKey("com.norlavik.hdskins.data.jobs.GenerateBackgroundImage")
  WorkerAssistedFactory<? extends ListenableWorker> bind(
      GenerateBackgroundImage_AssistedFactory factory);
}
