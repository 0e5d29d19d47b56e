/*
 * Lets Hilt's WorkManager integration build GetTopSkins workers from Context and WorkerParameters.
 */
package com.norlavik.hdskins.data.jobs;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface GetTopSkins_AssistedFactory extends WorkerAssistedFactory<GetTopSkins> {
}
