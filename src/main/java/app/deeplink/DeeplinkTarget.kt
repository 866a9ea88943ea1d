/*
 * Defines the deep-link destinations as parcelable action requests. Each case gives a fixed intent
 * action string and a params map built by DeeplinkParams, which carries the whole target object
 * under a single key instead of its fields as separate entries.
 */
package app.deeplink

import android.os.Parcelable
import app.intent.action.IntentAction.ActionRequest
import com.meltatec.feature.ably.domain.dto.GoodsAdvertisementInfo
import kotlinx.parcelize.Parcelize

sealed interface DeeplinkTarget : ActionRequest, Parcelable {
    /**
     * Only goodsSno and adInfo must be passed; adInfo may still be null, and the other fields
     * default to null.
     */
    @Parcelize
    data class GOODS(
        val goodsSno: Long,
        val adInfo: GoodsAdvertisementInfo?,
        val loggingAnalytics: String? = null,
        val headlineToggle1LineIsOn: Boolean? = null,
        val uid: String? = null,
        val couponSno: Long? = null,
        val trackingContent: String? = null,
        val listId: String? = null,
        val listParams: String? = null,
    ) : DeeplinkTarget {
        override val action: String
            get() = "com.meltatec.intent.action.GOODS"

        override val params: Map<String, Any>
            get() = DeeplinkParams.toParams(this)
    }
    @Parcelize
    data class GOODS_LIST(
        val goodsSno: Long,
        val type: String,
        val landingFrom: String?
    ) : DeeplinkTarget {

        override val action: String
            get() = "com.meltatec.intent.action.GOODS_LIST"

        override val params: Map<String, Any>
            get() = DeeplinkParams.toParams(this)
    }

    @Parcelize
    data class FOLDER_GOODS_EDIT(
        val categorySno: Long?,
        val order: String?,
        val isFastDelivery: Boolean
    ): DeeplinkTarget{

        override val action: String
            get() = "com.meltatec.intent.action.FOLDER_GOODS_EDIT"

        override val params: Map<String, Any>
            get() = DeeplinkParams.toParams(this)

    }

    object DeeplinkParams {
        /**
         * Returns a one-entry map whose value is the target itself; all three cases call it, so
         * they share the "TARGET" key.
         */
        fun toParams(target: DeeplinkTarget): Map<String, Any> {
            return mapOf("TARGET" to target)
        }
    }
}
