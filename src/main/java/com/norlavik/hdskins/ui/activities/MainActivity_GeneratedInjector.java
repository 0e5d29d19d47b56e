package com.norlavik.hdskins.ui.activities;

/**
 * Lets the activity component inject a MainActivity that the system created.
 */
public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
