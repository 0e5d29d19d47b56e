/*
 * Declares a single void method receiving a FragmentFavorites, the hook for injecting it.
 */
package com.norlavik.hdskins.ui.fragments;

public interface FragmentFavorites_GeneratedInjector {
    void injectFragmentFavorites(FragmentFavorites fragmentFavorites);
}
