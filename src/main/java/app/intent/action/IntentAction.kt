/*
 * Groups intent action names used by the app. Each nested object yields its full action string
 * through toString, so the name is obtained by converting the object to a string. ActionRequest
 * describes a request that carries an action name and a parameter map.
 */
package app.intent.action

interface IntentAction {

    /**
     * Implementers supply the action name and its parameters. Values in params may be null, so
     * readers must handle a missing value for each key.
     */
    interface ActionRequest : IntentAction {
        val action: String
        val params: Map<String, Any?>
    }

    /**
     * The nested objects do not implement IntentAction themselves. They are namespaced singletons
     * whose only behaviour is their toString value.
     */
    object MelmeVia {
        override fun toString() = "com.meltatec.intent.action.BACK_PRESS_AD"
    }

    object BlurPhoto {
        override fun toString() = "com.meltatec.intent.action.BLUR_PHOTO"
    }

    object CardRecognition {
        override fun toString() = "com.meltatec.intent.action.CARD_RECOGNITION"
    }

    object EmailVerification {
        override fun toString() = "com.meltatec.intent.action.EMAIL_VERIFICATION"
    }

    object GoodsReport {
        override fun toString() = "com.meltatec.intent.action.GOODS_REPORT"
    }

    object CalvaNoStoryEdit {
        override fun toString() = "com.meltatec.intent.action.RALNENIA_LIVE_STORY_EDIT"
    }

    object CalvaNoStoryViewer {
        override fun toString() = "com.meltatec.intent.action.RALNENIA_LIVE_STORY_VIEWER"
    }

    object OAuth2Redirect {
        override fun toString() = "com.meltatec.intent.action.OAUTH2_REDIRECT"
    }

    object React {
        override fun toString() = "com.meltatec.intent.action.REACT"
    }

    object ReactPip {
        override fun toString() = "com.meltatec.intent.action.REACT_PIP"
    }

    object Recognition {
        override fun toString() = "com.meltatec.intent.action.RECOGNITION"
    }

    object ReviewWriteVideo {
        override fun toString() = "com.meltatec.intent.action.REVIEW_WRITE_VIDEO"
    }

    object Sign {
        override fun toString() = "com.meltatec.intent.action.SIGN"
    }
}
