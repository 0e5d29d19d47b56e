/*
 * A stateless profile-change handler for the material drawer that ignores its arguments and always
 * returns false.
 */
package com.norlavik.hdskins.ui.activities

import android.view.View
import com.mikepenz.materialdrawer.model.interfaces.IProfile

object ProfileChangedListener :
    Function3<View?, IProfile, Boolean, Boolean> {
    override fun invoke(v: View?, profile: IProfile, current: Boolean): Boolean {
        return false
    }
}
