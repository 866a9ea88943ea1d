package com.meltatec.arch.presentation.effect.global

/** Opens the screen of an intent action ("com.meltatec.intent.action.*"): a [GlobalEffect] with only its action. */
typealias StartIntentEffect = GlobalEffect
