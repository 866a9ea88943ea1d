package com.meltatec.feature.ably.viewmodel.viewmodel.filter

import app.effect3.Effect2

/** What the style feed's filter tells its screen. */
sealed class UserStyleFilterAction : Effect2() {

    /** The member chose the sort order [sortKey] in the sort sheet. */
    class SortSelected(val sortKey: String) : UserStyleFilterAction()
}
