/*
 * Holds fixed tracking strings for the source screen and the platform.
 */
package com.meltatec.feature.ably.domain.entity.trackinglink

object TrackingLinkConstants {
    const val TRACKING_SOURCE_UNKNOW_SCREEN = "android_undefined"
    const val TRACKING_PLATFORM = "app"
}
