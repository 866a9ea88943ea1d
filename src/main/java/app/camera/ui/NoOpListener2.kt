package app.camera.ui

import l7.l_2

class NoOpListener2 : l_2 {
    /**
     * Calls to a() are accepted and deliberately ignored.
     */
    override fun a() {
        // no-op
    }
}
