package com.garlatec.android.ui.base

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import app.injection.BaseActivity

/**
 * Base of the screens that show one web page: [loadUrlOrHtml] prepares the page when the screen is
 * created, and [Content] draws it inside the app's providers (cart count, top bar actions).
 */
abstract class BaseWebViewActivity : BaseActivity() {

    abstract fun loadUrlOrHtml(savedInstanceState: Bundle?)

    @Composable
    abstract fun Content(savedInstanceState: Bundle?)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        loadUrlOrHtml(savedInstanceState)
        setContent {
            renderContent { Content(savedInstanceState) }
        }
    }
}
