package com.garlatec.android.util

import androidx.recyclerview.widget.RecyclerView
import io.reactivex.Observable

/**
 * Whether the list is scrolled away from its top (so the top button is to be shown), told on
 * subscribe and after each scroll that changes it; scroll listeners are removed on dispose.
 */
fun RecyclerView.isOnTopAsObservable(): Observable<Boolean> = Observable.create<Boolean> { emitter ->
    val listener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            emitter.onNext(recyclerView.canScrollVertically(-1))
        }
    }
    emitter.onNext(canScrollVertically(-1))
    addOnScrollListener(listener)
    emitter.setCancellable { removeOnScrollListener(listener) }
}.distinctUntilChanged()
