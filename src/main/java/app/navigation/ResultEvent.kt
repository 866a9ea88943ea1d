package app.navigation

import app.effect3.Effect

class ResultEvent(
    val extras: Map<String, Any>?
) : Effect()
