package app.delivery.ui3

/**
 * Timings of the goods detail's thumbnail nudge labels (GoodsDetailThumbnailLabels): label i starts
 * i x [NUDGE_LABEL_STAGGER_DELAY_MILLIS] after the first, blinks [NUDGE_LABEL_BLINK_COUNT] times down
 * to [BLINK_ALPHA] and back, then fades out over [ANIMATION_DURATION_MILLIS]. The stagger and the
 * down/up durations are those of the goods detail's other staggered label animation (BlinkAnimationLambda).
 */
object GoodsDetailConstants {
    const val NUDGE_LABEL_STAGGER_DELAY_MILLIS = 300L
    const val NUDGE_LABEL_BLINK_COUNT = 2
    const val BLINK_ALPHA = 0.3f
    const val BLINK_DOWN_DURATION_MILLIS = 450
    const val BLINK_UP_DURATION_MILLIS = 400
    const val ANIMATION_DURATION_MILLIS = 400L
}
