/*
 * Creates ReportFragment objects: get builds one with the no-argument constructor, then sets its
 * preferencesRepository and glide fields via ReportFragment_MembersInjector's static setters. The
 * providers are stored at construction, and each get call draws a new value from both. Two
 * fragments therefore share a dependency only if the provider returns the same object.
 */
package com.norlavik.hdskins.ui.fragments;

import com.bumptech.glide.RequestManager;
import com.norlavik.hdskins.data.managers.PreferencesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReportFragment_Factory implements Factory<ReportFragment> {
  private final Provider<PreferencesRepository> preferencesRepositoryProvider;

  private final Provider<RequestManager> glideProvider;

  public ReportFragment_Factory(Provider<PreferencesRepository> preferencesRepositoryProvider,
      Provider<RequestManager> glideProvider) {
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
    this.glideProvider = glideProvider;
  }

  @Override
  public ReportFragment get() {
    // Constructor first, fields second, so these dependencies are not yet assigned while the
    // fragment's own constructor runs.
    ReportFragment instance = newInstance();
    ReportFragment_MembersInjector.injectPreferencesRepository(instance, preferencesRepositoryProvider.get());
    ReportFragment_MembersInjector.injectGlide(instance, glideProvider.get());
    return instance;
  }

  public static ReportFragment_Factory create(
      Provider<PreferencesRepository> preferencesRepositoryProvider,
      Provider<RequestManager> glideProvider) {
    return new ReportFragment_Factory(preferencesRepositoryProvider, glideProvider);
  }

  public static ReportFragment newInstance() {
    return new ReportFragment();
  }
}
