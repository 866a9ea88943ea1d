package app.camera.ui

import l7.l_2

class NoOpListener3 : l_2 {
    /**
     * Calls to a have no effect, and the class holds no state.
     */
    override fun a() {
    }
}
