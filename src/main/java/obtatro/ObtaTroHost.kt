package obtatro

/**
 * Marks the application component as the host of the home-screen widget receivers' injection.
 */
interface ObtaTroHost {
    /** Fills a widget receiver's injected fields (its scope's contexts, and the benefit widget's repository). */
    fun injectWidgetReceiver(receiver: base.BaseWidgetReceiver<*>)
}
