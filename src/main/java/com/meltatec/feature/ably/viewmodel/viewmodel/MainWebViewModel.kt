/*
 * Reads a web view title and id from saved state once, at construction; either is null if its key
 * is missing.
 */
package com.meltatec.feature.ably.viewmodel.viewmodel

import androidx.lifecycle.SavedStateHandle
import com.meltatec.arch.presentation.viewmodel.BaseViewModel
import com.meltatec.arch.presentation.viewmodel.ScreenContext

class MainWebViewModel(
    handle: SavedStateHandle,
    screenContext: ScreenContext,
) : BaseViewModel(screenContext) {

    val title = handle.get<String>("main_webview_title")
    private val webViewId = handle.get<String>("main_webview_id")
}
