package com.meltatec.feature.ably.viewmodel.viewmodel.navigation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** The arguments ("TARGET") of the member's screens. */
object Targets {
    /** The personalization screen's: [source] names where it was opened from (the FROM analytics param). */
    @Parcelize
    data class PersonalizationTarget(val source: String?) : Parcelable
}
