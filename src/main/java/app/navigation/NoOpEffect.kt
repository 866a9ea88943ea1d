package app.navigation

import app.effect3.Effect2

/**
 * Effect
 */
class NoOpEffect : Effect2()
