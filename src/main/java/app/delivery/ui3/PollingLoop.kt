package app.delivery.ui3

import c2.c1_2
import p1.m_2
import app.coroutines.context.x0_2

/**
 * Scrolls [loader] to the first page, then moves it one page forward every three seconds.
 *
 * @param loader The pager to scroll.
 */
internal class PollingLoop(private val loader: c1_2) : suspend () -> Unit {

    /**
     * The loop never ends on its own; each pass targets the page after the current one.
     */
    override suspend operator fun invoke() {
        c1_2.u(loader, 0)
        x0_2.b(3000)

        while (true) {
            loader.f(
                loader.j().inc(),
                m_2.d(7, null),
            )
            x0_2.b(3000)
        }
    }
}
