package com.norlavik.hdskins.ui.activities;

/**
 * Lets the activity component inject a BaseActivity; it has no injected fields of its own.
 */
public interface BaseActivity_GeneratedInjector {
  void injectBaseActivity(BaseActivity baseActivity);
}
