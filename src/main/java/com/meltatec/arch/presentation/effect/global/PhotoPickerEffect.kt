package com.meltatec.arch.presentation.effect.global

import android.net.Uri
import com.meltatec.arch.presentation.effect.EffectAction

/** What a screen does with itself: pick or open its content, hand a result back, close. */
sealed class PhotoPickerEffect : EffectAction() {

    /** Starts picking again (the screen reloads what it shows). */
    class Pick : PhotoPickerEffect()

    /** Opens the photo picker; [hasPhotoEditShop] offers the photo editor. */
    class Open(val hasPhotoEditShop: Boolean = false) : PhotoPickerEffect()

    /** [onPicked] gets the picked photo's address. */
    class Picked(val onPicked: (Uri) -> Unit) : PhotoPickerEffect()

    /** Opens [target] from the screen. */
    class Navigate(val target: Any) : PhotoPickerEffect()

    /** Hands [couponData] back to the screen that opened this one and closes. */
    class SelectResult(val couponData: Map<String, Any?>) : PhotoPickerEffect()

    /** Closes the screen, handing back [result] if any. */
    class Finish(val result: Map<String, Any?>? = null) : PhotoPickerEffect()

    /** Closes the sheet; [isUpdated] tells the screen below that its content changed. */
    class Dismiss(val isUpdated: Boolean = false) : PhotoPickerEffect()

    /** Closes the screen; [any] closes every screen of the flow. */
    class Close(val any: Boolean = false) : PhotoPickerEffect()
}
