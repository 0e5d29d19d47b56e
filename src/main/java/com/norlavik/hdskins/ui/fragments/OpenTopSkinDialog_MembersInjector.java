/*
 * Fills the glide and checkRus fields of an already constructed OpenTopSkinDialog. injectMembers
 * pulls one value from each stored provider and hands it to the matching static setter.
 * OpenTopSkinDialog_Factory also calls these static setters directly, so both paths write the
 * fields the same way.
 */
package com.norlavik.hdskins.ui.fragments;

import com.bumptech.glide.RequestManager;
import com.norlavik.hdskins.data.managers.CheckRus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OpenTopSkinDialog_MembersInjector implements MembersInjector<OpenTopSkinDialog> {
  private final Provider<RequestManager> glideProvider;

  private final Provider<CheckRus> checkRusProvider;

  public OpenTopSkinDialog_MembersInjector(Provider<RequestManager> glideProvider,
      Provider<CheckRus> checkRusProvider) {
    this.glideProvider = glideProvider;
    this.checkRusProvider = checkRusProvider;
  }

  public static MembersInjector<OpenTopSkinDialog> create(Provider<RequestManager> glideProvider,
      Provider<CheckRus> checkRusProvider) {
    return new OpenTopSkinDialog_MembersInjector(glideProvider, checkRusProvider);
  }

  @Override
  public void injectMembers(OpenTopSkinDialog instance) {
    // Each call asks the providers again, so injecting twice overwrites both fields with fresh
    // provider results.
    injectGlide(instance, glideProvider.get());
    injectCheckRus(instance, checkRusProvider.get());
  }

  public static void injectGlide(OpenTopSkinDialog instance, RequestManager glide) {
    instance.glide = glide;
  }

  public static void injectCheckRus(OpenTopSkinDialog instance, CheckRus checkRus) {
    instance.checkRus = checkRus;
  }
}
