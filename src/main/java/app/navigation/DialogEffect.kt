package app.navigation

import androidx.annotation.StringRes
import app.effect3.Effect2

/**
 * Effect
 */
abstract class DialogEffect : Effect2() {

    /** 로딩 노출 이펙트 */
    class ShowLoadingEvent(
        val message: String? = null,
        @StringRes
        val messageRes: Int? = null,
        val cancelable: Boolean = false,
    ) : DialogEffect()

    /** 로딩 닫기 이펙트 */
    class DismissAction : DialogEffect()
}
