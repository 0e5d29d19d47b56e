/*
 * Dagger-generated injector that fills InstallFragment.checkRus from a Provider; injectMembers
 * fetches a value from the provider on each call, and whether that value is shared depends on how
 * CheckRus is bound.
 */
package com.norlavik.hdskins.ui.fragments;

import com.norlavik.hdskins.data.managers.CheckRus;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class InstallFragment_MembersInjector implements MembersInjector<InstallFragment> {
  private final Provider<CheckRus> checkRusProvider;

  public InstallFragment_MembersInjector(Provider<CheckRus> checkRusProvider) {
    this.checkRusProvider = checkRusProvider;
  }

  public static MembersInjector<InstallFragment> create(Provider<CheckRus> checkRusProvider) {
    return new InstallFragment_MembersInjector(checkRusProvider);
  }

  @Override
  public void injectMembers(InstallFragment instance) {
    // Calling this again replaces the field with whatever the provider returns at that point.
    injectCheckRus(instance, checkRusProvider.get());
  }

  @InjectedFieldSignature("com.norlavik.hdskins.ui.fragments.InstallFragment.checkRus")
  public static void injectCheckRus(InstallFragment instance, CheckRus checkRus) {
    instance.checkRus = checkRus;
  }
}
