/*
 * Links a click stream and an optional visibility stream to this model only while the observing
 * lifecycle is resumed, subscribing on resume and dropping both subscriptions on pause.
 */
package com.garlatec.android.viewmodel.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.garlatec.android.viewmodel.BaseViewModel
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

class TopChildViewModel(
    private val clickObservable: Observable<Unit>,
    private val visibilityRelay: PublishRelay<Boolean>
) : BaseViewModel(), LifecycleObserver {
    var clickAction: (() -> Unit)? = null
    var visibleObservable: Observable<Boolean>? = null

    private val disposableSet by lazy { CompositeDisposable() }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        // clear() rather than dispose() keeps the set usable, so the next resume can add new
        // subscriptions.
        disposableSet.clear()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        clickObservable.subscribe {
            // Read at each click, so a null action simply ignores it.
            clickAction?.invoke()
        }.addTo(disposableSet)

        // Read once per resume, so a stream set later only applies after the next resume.
        visibleObservable?.subscribe {
            visibilityRelay.accept(it)
        }?.addTo(disposableSet)
    }
}
