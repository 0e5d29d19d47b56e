package com.norlavik.hdskins.ui.fragments;

/**
 * Lets a component inject the five base fields of a BaseFragmentContainer it did not construct.
 */
public interface BaseFragmentContainer_GeneratedInjector {
  void injectBaseFragmentContainer(BaseFragmentContainer baseFragmentContainer);
}
