package app.download

import androidx.compose.ui.Modifier
import app.ui.button.PrimaryButton
import app.ui.button.PrimaryButtonStyle
import app.ui.color.ButtonColor
import com.garlatec.android.R

fun DownloadButton(
  changed: Int,
  modifier: Modifier?,
  onClickDownloadAll: Function0<Unit>,
  composer: o2.j_2?,
  isDownloadAll: Boolean,
) {
  val restartComposer = composer!!.u(-2086328384)
  // If bits 6 are unset, isDownloadAll is compared itself: 4 means changed, 2 means the same.
  val changedWithState = if ((changed and 6) == 0) {
    (if (restartComposer.p(isDownloadAll)) 4 else 2) or changed
  } else {
    changed
  }
  // The same is done for onClickDownloadAll in bits 0x30, and 0x180 is always set.
  val dirty = (if ((changed and 0x30) == 0) {
    changedWithState or (if (restartComposer.H(onClickDownloadAll)) 32 else 16)
  } else {
    changedWithState
  }) or 0x180
  var usedModifier = modifier
  // Skips only when both tracked arguments are unchanged and the composer allows skipping.
  if ((dirty and 0x93) == 146 && restartComposer.b()) {
    restartComposer.k()
  } else {
    val groupKey: Int
    val textRes: Int
    if (isDownloadAll) {
      groupKey = -1336923072
      textRes = R.string.download_all
    } else {
      groupKey = -1336851493
      textRes = R.string.download_complete
    }
    val text = groupedStringResource(restartComposer, groupKey, textRes, restartComposer, false)
    restartComposer.o(788167656)
    // The icon is added only in the download-all state.
    val iconStart = if (isDownloadAll) {
      f4.c_2.a(R.drawable.icon_download, 0, restartComposer)
    } else {
      null
    }
    restartComposer.V(false)
    // The flags move the isDownloadAll and click-lambda bits into the callee's slots.
    PrimaryButton(
      text,
      PrimaryButtonStyle.Large,
      ButtonColor.BLUE,
      onClickDownloadAll,
      androidx.compose.foundation.layout.g_2.f(androidx.compose.foundation.layout.f_2.f(Modifier, 16f), 1.0f),
      isDownloadAll,
      false,
      iconStart,
      null,
      restartComposer,
      ((dirty shl 6) and 0x1c00) or 0x180 or ((dirty shl 15) and 0x70000),
      704,
    )
    // Restarts pass Modifier instead of the caller's original modifier.
    usedModifier = Modifier
  }
  // Re-run with the same arguments when this scope is invalidated.
  val scope = restartComposer.X()
  if (scope != null) {
    scope.d = DownloadButtonRestart(changed, usedModifier, onClickDownloadAll, isDownloadAll)
  }
}
