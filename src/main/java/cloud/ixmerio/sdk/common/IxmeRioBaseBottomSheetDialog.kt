/*
 * Open BottomSheetDialog base; JvmOverloads lets callers omit themeResId, defaulting to the SDK
 * bottom sheet theme.
 */
package cloud.ixmerio.sdk.common

import android.content.Context
import com.google.android.material.bottomsheet.BottomSheetDialog

open class  IxmeRioBaseBottomSheetDialog @JvmOverloads constructor(
    context: Context,
    themeResId: Int = R.style.Theme_IxmeRioSDK_Base_BottomSheetDialog)
    : BottomSheetDialog(context, themeResId) {

}
