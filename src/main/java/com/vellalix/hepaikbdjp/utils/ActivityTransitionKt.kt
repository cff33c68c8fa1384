/*
 * Extension that starts intent with a scene-transition animation, building the shared elements
 * through TransitionParticipants (system bar backgrounds plus the caller's pairs) and passing the
 * options bundle to startActivity.
 */
package com.vellalix.hepaikbdjp.utils

import android.app.Activity
import android.content.Intent
import android.view.View

import androidx.core.app.ActivityOptionsCompat
import androidx.core.util.Pair

fun Activity.transitionAnim(
    intent: Intent,
    includeStatusBar: Boolean,
    vararg otherParticipants: Pair<View, String>
) {
    val pairs = TransitionParticipants.createSafeTransitionParticipants(
        this, includeStatusBar, *otherParticipants
    )
    val activityOptions: ActivityOptionsCompat =
        ActivityOptionsCompat.makeSceneTransitionAnimation(this, *pairs)
    this.startActivity(intent, activityOptions.toBundle())
}
