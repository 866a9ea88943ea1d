package bellarex

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import button.ButtonSizes
import button.SolidButton
import app.ui.button.ButtonColor
import com.garlatec.android.R

@Composable
fun NotMyAccountButton(onClick: () -> Unit, modifier: Modifier) {
    // Arguments are positional, so they bind by SolidButton's parameter order; reordering its
    // parameters would silently mis-bind them.
    SolidButton(
        stringResource(R.string.sign_not_my_account),
        ButtonSizes.small,
        ButtonColor.GRAY,
        onClick,
        modifier
    )
}
