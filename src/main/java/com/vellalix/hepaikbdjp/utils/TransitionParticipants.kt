/*
 * Builds the shared-element array for a scene transition from the activity's decor view. The
 * status bar background is added only when requested, and the navigation bar background is added
 * after it; each is paired with its own transitionName. The caller's non-null pairs follow. A bar
 * view that the decor does not contain is left out.
 */
package com.vellalix.hepaikbdjp.utils

import android.app.Activity
import android.view.View

import androidx.core.util.Pair

object TransitionParticipants {

    @JvmStatic
    fun createSafeTransitionParticipants(
        activity: Activity,
        includeStatusBar: Boolean,
        vararg otherParticipants: Pair<View, String>
    ): Array<Pair<View, String>> {
        val decor = activity.window.decorView
        val statusBar = if (includeStatusBar) decor.findViewById<View>(android.R.id.statusBarBackground) else null
        val navBar = decor.findViewById<View>(android.R.id.navigationBarBackground)

        // Capacity 3 fits the two bars plus one caller pair, and the list grows past that.
        val participants = ArrayList<Pair<View, String>>(3)
        addTransitionParticipant(statusBar, participants)
        addTransitionParticipant(navBar, participants)

        // only add transition participants if there's at least one none-null element
        if (otherParticipants.size != 1 || otherParticipants[0] != null) {
            for (otherParticipant in otherParticipants) {
                if (otherParticipant != null) {
                    participants.add(otherParticipant)
                }
            }
        }
        return participants.toTypedArray()
    }

    private fun addTransitionParticipant(view: View?, participants: MutableList<Pair<View, String>>) {
        if (view == null) return
        // The view's current transitionName is used as the shared name, so the started activity
        // needs a view with the same name for the element to be matched.
        participants.add(Pair.create(view, view.transitionName))
    }
}
