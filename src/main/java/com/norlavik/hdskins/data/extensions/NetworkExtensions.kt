/*
 * Answers whether the device is online through the system ConnectivityManager. It reads
 * NetworkCapabilities from API 23 and the deprecated NetworkInfo below that.
 */
package com.norlavik.hdskins.data.extensions

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build

/**
 * True when the active network can reach the internet.
 */
fun Context.isNetworkAvailable(): Boolean {
    // If the service is missing, the device counts as offline.
    val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager? ?: return false
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        // If there is no active network, or it has no capabilities, the answer is false.
        val capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork) ?: return false
        capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    } else {
        @Suppress("DEPRECATION")
        connectivityManager.activeNetworkInfo?.isConnected == true
    }
}
