/*
 * Supplies the activity's ViewModelStore on demand, which scopes a view model created through it
 * to that activity.
 */
package com.norlavik.hdskins.ui.activities

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProducer(private val activity: ComponentActivity) :
    Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
