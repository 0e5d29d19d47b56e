/*
 * Fills the preferencesRepository and glide fields of an existing ReportFragment. injectMembers
 * reads each held provider once per call and forwards the value to the matching static setter.
 * ReportFragment_Factory calls the same setters after construction, which keeps both routes
 * identical. Calling injectMembers again replaces both fields with new provider results.
 */
package com.norlavik.hdskins.ui.fragments;

import com.bumptech.glide.RequestManager;
import com.norlavik.hdskins.data.managers.PreferencesRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReportFragment_MembersInjector implements MembersInjector<ReportFragment> {
  private final Provider<PreferencesRepository> preferencesRepositoryProvider;

  private final Provider<RequestManager> glideProvider;

  public ReportFragment_MembersInjector(
      Provider<PreferencesRepository> preferencesRepositoryProvider,
      Provider<RequestManager> glideProvider) {
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
    this.glideProvider = glideProvider;
  }

  public static MembersInjector<ReportFragment> create(
      Provider<PreferencesRepository> preferencesRepositoryProvider,
      Provider<RequestManager> glideProvider) {
    return new ReportFragment_MembersInjector(preferencesRepositoryProvider, glideProvider);
  }

  @Override
  public void injectMembers(ReportFragment instance) {
    injectPreferencesRepository(instance, preferencesRepositoryProvider.get());
    injectGlide(instance, glideProvider.get());
  }

  /**
   * Writes the field directly, so that field cannot be private and must be reachable from this
   * package; the value is stored unchecked, null included.
   */
  public static void injectPreferencesRepository(ReportFragment instance,
      PreferencesRepository preferencesRepository) {
    instance.preferencesRepository = preferencesRepository;
  }

  public static void injectGlide(ReportFragment instance, RequestManager glide) {
    instance.glide = glide;
  }
}
