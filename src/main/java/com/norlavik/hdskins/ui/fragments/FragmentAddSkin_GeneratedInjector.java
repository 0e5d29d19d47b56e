package com.norlavik.hdskins.ui.fragments;

/**
 * Lets a component inject a FragmentAddSkin that was created elsewhere.
 */
public interface FragmentAddSkin_GeneratedInjector {
  void injectFragmentAddSkin(FragmentAddSkin fragmentAddSkin);
}
