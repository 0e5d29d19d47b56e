/*
 * Builds ready-to-use OpenTopSkinDialog instances: get creates a dialog through the no-argument
 * constructor, then fills its glide and checkRus fields through the static setters of
 * OpenTopSkinDialog_MembersInjector. The two providers are held from construction and asked again
 * on every get call, so each dialog receives whatever the providers hand out at that moment.
 */
package com.norlavik.hdskins.ui.fragments;

import com.bumptech.glide.RequestManager;
import com.norlavik.hdskins.data.managers.CheckRus;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OpenTopSkinDialog_Factory implements Factory<OpenTopSkinDialog> {
  private final Provider<RequestManager> glideProvider;

  private final Provider<CheckRus> checkRusProvider;

  public OpenTopSkinDialog_Factory(Provider<RequestManager> glideProvider,
      Provider<CheckRus> checkRusProvider) {
    this.glideProvider = glideProvider;
    this.checkRusProvider = checkRusProvider;
  }

  @Override
  public OpenTopSkinDialog get() {
    // Field injection follows construction, so the dialog's fields are not set by this class until
    // both setters below have run.
    OpenTopSkinDialog instance = newInstance();
    OpenTopSkinDialog_MembersInjector.injectGlide(instance, glideProvider.get());
    OpenTopSkinDialog_MembersInjector.injectCheckRus(instance, checkRusProvider.get());
    return instance;
  }

  public static OpenTopSkinDialog_Factory create(Provider<RequestManager> glideProvider,
      Provider<CheckRus> checkRusProvider) {
    return new OpenTopSkinDialog_Factory(glideProvider, checkRusProvider);
  }

  public static OpenTopSkinDialog newInstance() {
    return new OpenTopSkinDialog();
  }
}
