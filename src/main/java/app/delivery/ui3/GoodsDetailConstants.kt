package app.delivery.ui3

/**
 * Timings of the goods detail's thumbnail nudge labels (GoodsDetailThumbnailLabels): label i starts
 * i x [NUDGE_LABEL_STAGGER_DELAY_MILLIS] after the first, blinks [NUDGE_LABEL_BLINK_COUNT] times down
 * to [BLINK_ALPHA] and back, then fades out over [ANIMATION_DURATION_MILLIS]. The tree holds none of
 * these labels' own values: the stagger (300) and the down/up durations (450, 400) are those of the
 * goods detail's other staggered label animation (BlinkAnimationLambda); the blink count (2), the
 * alpha (0.3) and the fade (400) are chosen placeholders.
 */
object GoodsDetailConstants {
    const val NUDGE_LABEL_STAGGER_DELAY_MILLIS = 300L
    const val NUDGE_LABEL_BLINK_COUNT = 2
    const val BLINK_ALPHA = 0.3f
    const val BLINK_DOWN_DURATION_MILLIS = 450
    const val BLINK_UP_DURATION_MILLIS = 400
    const val ANIMATION_DURATION_MILLIS = 400L
}
