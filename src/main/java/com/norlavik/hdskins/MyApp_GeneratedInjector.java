package com.norlavik.hdskins;

/**
 * Lets the singleton component inject MyApp, which the system creates, not Dagger.
 */
public interface MyApp_GeneratedInjector {
  void injectMyApp(MyApp myApp);
}
