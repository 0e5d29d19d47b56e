/*
 * Declares a single void method receiving a FragmentSearch, the hook for injecting it.
 */
package com.norlavik.hdskins.ui.fragments;

public interface FragmentSearch_GeneratedInjector {
    void injectFragmentSearch(FragmentSearch fragmentSearch);
}
