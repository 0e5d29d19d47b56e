/*
 * Holds one app-wide boolean flag, false at start, set by lock, cleared by unlock, read by
 * isLocked.
 */
package com.norlavik.hdskins.data.managers

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class FastScrollBlock @Inject constructor() {

  private var locked = false

  fun lock() {
    locked = true
  }

  fun isLocked(): Boolean {
    return locked
  }

  fun unlock() {
    locked = false
  }

}
