package com.norlavik.hdskins.ui.fragments;

/**
 * Declares the single call through which a component fills a given fragment's fields.
 */
public interface ReportFragment_GeneratedInjector {
  void injectReportFragment(ReportFragment reportFragment);
}
