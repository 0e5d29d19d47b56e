/*
 * Declares a single void method receiving a FragmentTop100, the hook for injecting it.
 */
package com.norlavik.hdskins.ui.fragments;

public interface FragmentTop100_GeneratedInjector {
    void injectFragmentTop100(FragmentTop100 fragmentTop100);
}
