package app.navigation

import app.effect3.Effect

/**
 * Effect
 */
class ResetEffect : Effect()
