package co.vellezo.offerwall.base.ui

/**
 * Passes each text to WebEventSender with this activity and the "vellezo" key.
 */
internal class ForwardTextLambda(private val activity: WebBaseActivity) : (String) -> Unit {

    override fun invoke(text: String) {
        WebEventSender.send(activity, "vellezo", text)
    }
}
