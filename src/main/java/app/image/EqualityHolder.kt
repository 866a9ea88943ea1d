package app.image

import androidx.compose.runtime.staticCompositionLocalOf

object EqualityHolder {

    /** Provides the [EqualityDelegate] used to decide whether two image models are the same. */
    @JvmField
    val DEFAULT_EQUALITY = staticCompositionLocalOf<EqualityDelegate> {
        EqualityDelegate.DEFAULT
    }
}
