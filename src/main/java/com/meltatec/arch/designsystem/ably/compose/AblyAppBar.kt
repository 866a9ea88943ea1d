package com.meltatec.arch.designsystem.ably.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.state.ContentBuilder
import app.ui2.AppTopBarScaffold
import app.ui2.BackButton
import app.ui2.CartButton
import app.ui2.SearchButton
import app.ui2.homeIcon

/**
 * The app's top bar alone (no content below it): the navigation icon at the start, the centred
 * title and the actions at the end, one bar high.
 */
@Composable
fun AblyAppBar(
    title: String = "",
    navigationIcon: (@Composable () -> Unit)? = null,
    actions: @Composable RowScope.() -> Unit = {},
) {
    AppTopBarScaffold(
        modifier = Modifier.height(52.dp),
        title = title,
        navigationIcon = navigationIcon,
        actions = actions,
    ) {}
}

/** The back button; without an onClick it goes back in the current context. */
@Composable
fun AppBarBackButton(onClick: (() -> Unit)? = null) {
    BackButton(onClick?.let { click -> { click() } })
}

@Composable
fun AppBarHomeButton(onClick: () -> Unit) {
    ContentBuilder(
        text = "\ud648",
        onClick = onClick,
        modifier = Modifier
            .fillMaxHeight(1f)
            .padding(horizontal = 8.dp),
        content = homeIcon,
    )
}

@Composable
fun AppBarSearchButton(onClick: () -> Unit) {
    SearchButton(onClick)
}

/** The cart button with its count badge (no badge at zero). */
@Composable
fun AppBarCartButton(count: Int, onClick: () -> Unit) {
    CartButton(count, onClick)
}
