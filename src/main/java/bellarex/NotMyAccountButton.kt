package bellarex

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui.button.PrimaryButton
import app.ui.button.PrimaryButtonStyle
import app.ui.button.ButtonColor
import com.garlatec.android.R

@Composable
fun NotMyAccountButton(onClick: () -> Unit, modifier: Modifier) {
    // Arguments are positional, so they bind by PrimaryButton's parameter order; reordering its
    // parameters would silently mis-bind them.
    PrimaryButton(
        stringResource(R.string.sign_not_my_account),
        PrimaryButtonStyle.Small,
        ButtonColor.GRAY,
        onClick,
        modifier
    )
}
