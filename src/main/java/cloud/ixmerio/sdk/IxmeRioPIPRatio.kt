package cloud.ixmerio.sdk

import androidx.annotation.Keep

/** Width to height of the player's picture-in-picture window (for portrait video). */
@Keep
enum class IxmeRioPIPRatio { RATIO_1X1, RATIO_1X2, RATIO_2X3, RATIO_3X4, RATIO_9X16 }
