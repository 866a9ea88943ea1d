package co.vellezo.offerwall.base.ui

object WebEventNames {
    const val NONE = 0
}
