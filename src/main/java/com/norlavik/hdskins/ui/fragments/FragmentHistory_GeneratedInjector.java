/*
 * Declares a single void method receiving a FragmentHistory, the hook for injecting it.
 */
package com.norlavik.hdskins.ui.fragments;

public interface FragmentHistory_GeneratedInjector {
    void injectFragmentHistory(FragmentHistory fragmentHistory);
}
