package com.norlavik.hdskins.data.recivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base class of ApplicationSelectorReceiver. The first onReceive() injects the receiver through
 * the application's singleton component; the subclass's onReceive() must call super first.
 */
public abstract class Hilt_ApplicationSelectorReceiver extends BroadcastReceiver {
  private volatile boolean injected = false;

  private final Object injectedLock = new Object();

  @Override
  @CallSuper
  public void onReceive(Context context, Intent intent) {
    // BroadcastReceiver.onReceive is abstract, so there is no super call here.
    inject(context);
  }

  protected void inject(Context context) {
    if (!injected) {
      synchronized (injectedLock) {
        if (!injected) {
          ((ApplicationSelectorReceiver_GeneratedInjector) BroadcastReceiverComponentManager.generatedComponent(context)).injectApplicationSelectorReceiver(UnsafeCasts.<ApplicationSelectorReceiver>unsafeCast(this));
          injected = true;
        }
      }
    }
  }
}
