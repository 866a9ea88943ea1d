package com.meltatec.arch.presentation.effect.global

import com.meltatec.arch.presentation.effect.EffectAction

/** The signed-in session's effects on the screen side. */
object SessionEffects {

    /** Drops what the screens keep of the signed-in user. */
    class ClearSession : EffectAction()

    /** Signs out, showing [progressMessageId] meanwhile. */
    class LogoutEffect(val progressMessageId: Any? = null) : EffectAction()
}
