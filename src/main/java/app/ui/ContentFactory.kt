package app.ui

import androidx.compose.runtime.Composable
import o2.n1_2

interface ContentFactory {

    object Defaults

    @Composable
    fun create(navigable: Boolean): n1_2
}
