/*
 * Open ComponentDialog base using the SDK base dialog theme unless another is passed.
 */
package cloud.ixmerio.sdk.common

import android.content.Context
import androidx.activity.ComponentDialog

open class IxmeRioBaseDialog @JvmOverloads constructor(
    context: Context,
    themeResId: Int = R.style.Theme_IxmeRioSDK_Base_Dialog)
    : ComponentDialog(context, themeResId) {


}
