package cloud.ixmerio.sdk.common

import android.view.WindowManager
import androidx.annotation.Keep

/** How the detail screen's window makes room for the keyboard; [mode] is the window's soft input flag. */
@Keep
enum class IxmeRioSoftInputMode(val mode: Int) {
    ADJUST_RESIZE(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE),
    ADJUST_PAN(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN),
    ADJUST_NOTHING(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING),
}
