package com.meltatec.arch.presentation.effect.global

import com.meltatec.arch.presentation.effect.EffectAction

/** Closes the screen, handing [data] (if any) back to the screen that opened it. */
open class FinishEffect(val data: Map<String, Any?>? = null) : EffectAction() {

    /** Closes the whole activity the screen lives in. */
    class Activity : FinishEffect()
}
