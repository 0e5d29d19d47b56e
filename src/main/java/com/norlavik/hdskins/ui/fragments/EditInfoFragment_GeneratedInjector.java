package com.norlavik.hdskins.ui.fragments;

/**
 * Lets a component inject an EditInfoFragment that was created elsewhere.
 */
public interface EditInfoFragment_GeneratedInjector {
  void injectEditInfoFragment(EditInfoFragment editInfoFragment);
}
