/*
 * Declares a single void method receiving a FragmentMyUploadedSkins, the hook for injecting it.
 */
package com.norlavik.hdskins.ui.fragments;

public interface FragmentMyUploadedSkins_GeneratedInjector {
    void injectFragmentMyUploadedSkins(FragmentMyUploadedSkins fragmentMyUploadedSkins);
}
