/*
 * Holds a lambda that builds a new tracking source from the SDK's Android context and the
 * lumberjack object per call.
 */
package co.vellezo.offerwall.core

import co.vellezo.offerwall.common.di.aoAndroidContext
import co.vellezo.offerwall.lumberjack.AOLumberjack

internal object LumberjackRepositoryFactory {
    val instance = {
        LumberjackTrackingSource(
            context = aoAndroidContext(),
            aoLumberJack = AOLumberjack,
        )
    }
}
