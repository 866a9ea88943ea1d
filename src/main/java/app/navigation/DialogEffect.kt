package app.navigation

import androidx.annotation.DrawableRes
import app.effect3.Effect

/**
 * Effect
 */
abstract class DialogEffect : Effect() {

    /** 로딩 노출 이펙트 */
    class ShowLoadingEvent(
        val message: String? = null,
        @DrawableRes
        val iconRes: Int? = null,
        val cancelable: Boolean = false,
    ) : DialogEffect()

    /** 로딩 닫기 이펙트 */
    class DismissAction : DialogEffect()
}
