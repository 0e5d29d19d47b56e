/*
 * Lets Hilt's WorkManager integration build CheckNewSkins workers from Context and
 * WorkerParameters.
 */
package com.norlavik.hdskins.data.jobs;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface CheckNewSkins_AssistedFactory extends WorkerAssistedFactory<CheckNewSkins> {
}
