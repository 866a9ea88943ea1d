package com.meltatec.arch.presentation.effect

import app.effect3.Effect2

/**
 * Something a view model asks its screen to do: navigate, show a dialog, a toast or a loading
 * indicator, finish. The screen's effect handlers (app.effect3) carry it out.
 */
abstract class EffectAction : Effect2()
