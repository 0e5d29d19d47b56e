// Stand-in for Firebase (not available here): only the receiver of the Kotlin extensions.
package com.google.firebase.ktx

object Firebase
