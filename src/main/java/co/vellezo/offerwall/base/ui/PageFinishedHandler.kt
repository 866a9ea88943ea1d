package co.vellezo.offerwall.base.ui

/**
 * A page finished loading: the activity's first load is over (a later error no longer counts as a
 * failed first load).
 */
internal class PageFinishedHandler(private val host: WebBaseActivity) : (String) -> Unit {
    override fun invoke(url: String) {
        host.firstLoad = false
    }
}
