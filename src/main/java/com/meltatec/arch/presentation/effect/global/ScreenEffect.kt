package com.meltatec.arch.presentation.effect.global

import com.meltatec.arch.presentation.effect.EffectAction

/** Effects on the screen a form lives in. */
interface ScreenEffect {

    /** Shows the string [messageResId] as a toast. */
    class Toast(messageResId: Int) : ToastEffect(messageResId), ScreenEffect

    /**
     * Closes the form. A form in a sheet closes with its own state (the address sheet on the saved
     * address), so the activity's runner leaves it alone.
     */
    class Close : EffectAction(), ScreenEffect
}
