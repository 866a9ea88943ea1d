package com.meltatec.arch.presentation.effect.global

import com.meltatec.arch.presentation.effect.EffectAction

/** Closes the screen, handing [result] (if any) back to the screen that opened it. */
open class FinishEffect(val result: Map<String, *>? = null) : EffectAction() {

    /** Closes the whole activity the screen lives in. */
    class Activity : FinishEffect()
}
