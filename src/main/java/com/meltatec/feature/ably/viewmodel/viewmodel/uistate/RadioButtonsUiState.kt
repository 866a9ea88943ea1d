package com.meltatec.feature.ably.viewmodel.viewmodel.uistate

/** What the radio buttons sheet shows: its title, the item texts, and the selected one. */
data class RadioButtonsUiState(
    val title: String,
    val items: List<String>,
    val selectedItem: String,
)
