package search.ui

import o2.l1_2
import p1.h1_2
import app.util.lambda.b2_2

suspend inline fun IntValueLoader(owner: b2_2, stateFlow: l1_2) {
    // Reads the current intValue and passes it with a new h1_2 to owner.f.
    owner.f(stateFlow.intValue, h1_2(null, 7))
}
