package com.meltatec.feature.recognition.ui

import androidx.compose.runtime.Composable
import recognition.ui.card.CardRecognitionSections

@Composable
internal fun CardRecognitionContent(activity: CardRecognitionActivity) {
    // Passes the activity's view model to the shared card sections, with the default modifier.
    CardRecognitionSections.CardRecognitionContent(activity.viewModel)
}
