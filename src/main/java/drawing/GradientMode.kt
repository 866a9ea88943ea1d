package drawing

/** The edge at which ConditionalGradientDraw fades the content. */
enum class GradientMode { LEFT, RIGHT }
