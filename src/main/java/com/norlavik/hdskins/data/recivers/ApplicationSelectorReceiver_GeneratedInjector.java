package com.norlavik.hdskins.data.recivers;

/**
 * Lets the singleton component inject an ApplicationSelectorReceiver that the system or the
 * activity created.
 */
public interface ApplicationSelectorReceiver_GeneratedInjector {
  void injectApplicationSelectorReceiver(ApplicationSelectorReceiver applicationSelectorReceiver);
}
