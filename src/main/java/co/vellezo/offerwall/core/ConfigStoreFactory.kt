package co.vellezo.offerwall.core

/**
 * Creates a fresh UrlParameterHelper on every invoke, with no dependencies.
 */
internal object ConfigStoreFactory : Function0<UrlParameterHelper> {
    override fun invoke() = UrlParameterHelper()
}
