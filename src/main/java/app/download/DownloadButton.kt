package app.download

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.button.ButtonColor
import app.ui.button.PrimaryButton
import app.ui.button.PrimaryButtonStyle
import com.garlatec.android.R

/**
 * The large blue button under a coupon list: "download all" with its icon while coupons are left
 * to download (enabled), "download complete" without the icon once none are (disabled).
 */
@Composable
fun DownloadButton(
  modifier: Modifier,
  onClickDownloadAll: () -> Unit,
  isDownloadAll: Boolean,
) {
  val textRes = if (isDownloadAll) R.string.download_all else R.string.download_complete
  // The icon is added only in the download-all state.
  val iconStart = if (isDownloadAll) painterResource(R.drawable.icon_download) else null
  PrimaryButton(
    stringResource(textRes),
    PrimaryButtonStyle.Large,
    ButtonColor.BLUE,
    onClickDownloadAll,
    // The caller's modifier is applied first; the button then fills the width inside 16dp.
    modifier.padding(16.dp).fillMaxWidth(),
    isDownloadAll,
    false,
    iconStart,
    null,
  )
}
