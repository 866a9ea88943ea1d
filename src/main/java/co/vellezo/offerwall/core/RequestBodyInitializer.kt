package co.vellezo.offerwall.core

internal class RequestBodyInitializer(
    val params: Map<String, Any?>,
) : (MutableMap<String, Any?>) -> Unit {
    /**
     * Keys already in body are overwritten by params with the same name.
     */
    override fun invoke(body: MutableMap<String, Any?>) {
        body.putAll(params)
    }
}
