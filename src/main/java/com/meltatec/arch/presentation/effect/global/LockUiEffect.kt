package com.meltatec.arch.presentation.effect.global

import com.meltatec.arch.presentation.effect.EffectAction

/** Keeps the user from touching the screen while work runs, showing [Lock.messageId]. */
sealed class LockUiEffect : EffectAction() {

    class Lock(val messageId: Any? = null) : LockUiEffect()

    class Unlock : LockUiEffect()
}
