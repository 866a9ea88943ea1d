/*
 * Runs a block once when the owner's lifecycle reaches a chosen event, using an observer that
 * removes itself. Only ON_START, ON_RESUME and ON_DESTROY reach it, so any other target never
 * runs. If the observer is added late, the registry replays missed events, so the block may run
 * immediately.
 */
package com.garlatec.android.util.extension

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent

fun LifecycleOwner.runOnLifecycleEvent(targetEvent: Lifecycle.Event, run: () -> Unit) {

    lifecycle.addObserver(object : LifecycleObserver {
        /**
         * 이벤트 중복 실행방지
         */
        fun dispatchEvent(event: Lifecycle.Event) {

            // Removal happens before run(), so the block cannot fire twice.
            if (targetEvent == event || event == Lifecycle.Event.ON_DESTROY) {
                lifecycle.removeObserver(this)
            }

            if (targetEvent == event) {
                run()
            }
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_START)
        fun onStart() {
            dispatchEvent(Lifecycle.Event.ON_START)
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
        fun onResume() {
            dispatchEvent(Lifecycle.Event.ON_RESUME)
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        // ON_DESTROY 에서 auto remove 하도록 함
        fun onFragmentViewCreated() {
            dispatchEvent(Lifecycle.Event.ON_DESTROY)
        }
    })
}
