package com.norlavik.hdskins.ui.fragments;

/**
 * Lets a component inject the fields of a FragmentAllSkins that it did not construct.
 */
public interface FragmentAllSkins_GeneratedInjector {
  void injectFragmentAllSkins(FragmentAllSkins fragmentAllSkins);
}
