/*
 * Lets Hilt's WorkManager integration build GenerateBackgroundImage workers from Context and
 * WorkerParameters.
 */
package com.norlavik.hdskins.data.jobs;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface GenerateBackgroundImage_AssistedFactory extends WorkerAssistedFactory<GenerateBackgroundImage> {
}
