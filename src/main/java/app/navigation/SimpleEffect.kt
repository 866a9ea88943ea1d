package app.navigation

import app.effect3.Effect

/**
 * Effect
 */
abstract class SimpleEffect : Effect() {

    class Dismiss : SimpleEffect()
}
