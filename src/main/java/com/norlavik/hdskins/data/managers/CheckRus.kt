/*
 * Holds a flag that starts true when the device's default language is Russian; callers can then
 * switch it on or off.
 */
package com.norlavik.hdskins.data.managers

import java.util.Locale
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class CheckRus @Inject constructor(){
    var checkRus = Locale.getDefault().language == "ru"
        private set

    fun enableCheckRus() {
        checkRus = true
    }

    fun disableCheckRus() {
        checkRus = false
    }
}
