package live.ui

import l2.k4_2
import app.coroutines.context.m0_2

/**
 * Wraps one k4_2; each invoke call runs its c() once.
 */
class CalvaNoRefreshJob(val refresher: k4_2) {
    suspend fun invoke(scope: m0_2) {
        refresher.c()
    }
}
