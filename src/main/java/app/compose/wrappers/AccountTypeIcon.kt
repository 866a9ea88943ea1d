package app.compose.wrappers

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import channel.SignChannel

/** The icon of an account's sign-in channel. */
@Composable
fun AccountTypeIcon(type: SignChannel, modifier: Modifier = Modifier) {
    SnsIcon(channel = type, modifier = modifier)
}
