package cloud.ixmerio.sdk.network.request

import androidx.annotation.Keep

/** Whether a shortform must carry any (OR) or all (AND) of the searched tags. */
@Keep
enum class IxmeRioShortformTagSearchOperator { OR, AND }
