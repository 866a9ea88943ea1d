package app.ui3

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.share.RewardShareSubtitle

/**
 * Holds a composable lambda as one shared instance.
 */
internal object ComposableCache {
    /**
     * Built once when the object loads, so every caller gets the same lambda instance.
     */
    val rewardShareSubtitle: @Composable () -> Unit = {
        RewardShareSubtitle(Modifier)
    }
}
