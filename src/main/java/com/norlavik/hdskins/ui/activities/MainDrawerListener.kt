/*
 * Listens to the main drawer and calls the view model's generateTimeToUpdateTop when the drawer
 * starts settling from a closed state. Slide, open and close events do nothing.
 */
package com.norlavik.hdskins.ui.activities

import android.view.View
import androidx.drawerlayout.widget.DrawerLayout

class MainDrawerListener(private val activity: MainActivity) :
    DrawerLayout.DrawerListener {
    override fun onDrawerSlide(drawerView: View, slideOffset: Float) {

    }

    override fun onDrawerOpened(drawerView: View) {

    }

    override fun onDrawerClosed(drawerView: View) {

    }

    override fun onDrawerStateChanged(newState: Int) {
        if (newState == DrawerLayout.STATE_SETTLING) {
            // If drawerLayout is null, the safe call gives null, which is not equal to false, so
            // nothing is generated.
            if (activity.binding.slider.drawerLayout?.isOpen == false) activity.viewModel.generateTimeToUpdateTop()
        }
    }

}
