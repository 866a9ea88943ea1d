package search.ui

import androidx.compose.runtime.MutableIntState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.ScrollState

suspend inline fun IntValueLoader(owner: ScrollState, stateFlow: MutableIntState) {
    // Reads the current intValue and animates owner's scroll to it with a default tween.
    owner.animateScrollTo(stateFlow.intValue, tween())
}
