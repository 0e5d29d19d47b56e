package com.norlavik.hdskins.ui.fragments;

/**
 * Declares the single call through which a component fills a given dialog's fields.
 */
public interface OpenTopSkinDialog_GeneratedInjector {
  void injectOpenTopSkinDialog(OpenTopSkinDialog openTopSkinDialog);
}
