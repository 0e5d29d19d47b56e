package com.norlavik.hdskins.data.managers

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Singleton, so every injection point reads and flips one shared flag.
 */
@Singleton
class FastScrollBlock @Inject constructor() {

  private var sHolderPicassoLocker = false

  fun onPicassoHolderLocker() {
    sHolderPicassoLocker = true
  }

  fun getPicassoHolderLocker(): Boolean {
    return sHolderPicassoLocker
  }

  fun offPicassoHolderLocker() {
    sHolderPicassoLocker = false
  }

}
