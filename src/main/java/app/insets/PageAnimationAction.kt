package app.insets

/**
 * Press feedback for a view drawn with [animateAlpha]: dims it to 0.8 (animateAlpha eases there
 * and back to opaque), then runs [onClick].
 */
fun PageAnimationState.animate(onClick: () -> Unit) {
    alpha.floatValue = 0.8f
    onClick()
}
