package search.ui

import androidx.compose.runtime.MutableIntState
import androidx.compose.animation.core.TweenSpec
import androidx.compose.foundation.ScrollState

suspend inline fun IntValueLoader(owner: ScrollState, stateFlow: MutableIntState) {
    // Reads the current intValue and passes it with a new TweenSpec to owner.f.
    owner.animateScrollTo(stateFlow.intValue, TweenSpec(null, 7))
}
