/*
 * Supplies the activity's default ViewModelProvider.Factory, reading it afresh on each invoke
 * instead of capturing it at construction.
 */
package com.norlavik.hdskins.ui.activities

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryProducer(private val activity: ComponentActivity) :
    Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
