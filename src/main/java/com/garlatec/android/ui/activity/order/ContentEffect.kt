/*
 * Suspending no-argument effect with an empty body, so running it returns at once.
 */
package com.garlatec.android.ui.activity.order

internal class ContentEffect : suspend () -> Unit {
    override suspend fun invoke() {
    }
}
