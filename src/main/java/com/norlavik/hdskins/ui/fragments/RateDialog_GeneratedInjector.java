package com.norlavik.hdskins.ui.fragments;

/**
 * Declares the single call through which a component fills a given dialog's fields.
 */
public interface RateDialog_GeneratedInjector {
  void injectRateDialog(RateDialog rateDialog);
}
