/*
 * Shows a single back button that finishes the fragment's host activity; a click does nothing if
 * there is no activity.
 */
package com.garlatec.android.ui.fragment.ranking

import androidx.compose.runtime.Composable
import app.ui2.NavigationButtons

class RankingTabContentLambda(
    private val fragment: RankingTabFragment
) {
    @Composable
    operator fun invoke() {
        NavigationButtons.BackButton(
            onClick = { fragment.activity?.finish() }
        )
    }
}
