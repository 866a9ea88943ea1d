package app.navigation

import app.effect3.Effect

class EffectBatch(vararg val effects: Effect) : Effect()
