/*
 * Tracks whether the user is scrolling up by reading the sign of nested fling velocity and storing
 * it in a Compose mutable state that UI code can observe. The behavior never intercepts touches,
 * accepts every nested scroll so fling callbacks reach it, and never consumes the fling. On save,
 * the direction is wrapped together with the parent behavior's state in SavedState. On restore,
 * that wrapper is unpacked again.
 */
package com.meltatec.feature.ably.ui.widget.appbar

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.appbar.AppBarLayout
import androidx.compose.runtime.mutableStateOf

class ScrollDirectionAwareAppBarBehavior @JvmOverloads constructor(
    context: Context? = null,
    attrs: AttributeSet? = null,
) : AppBarLayout.Behavior(context, attrs) {

    /**
     * Starts as true, so the app bar counts as scrolling up until the first non-zero fling or a
     * restored state says otherwise.
     */
    @JvmField
    val scrollingUpState = androidx.compose.runtime.mutableStateOf(true)

    override fun onRestoreInstanceState(parent: CoordinatorLayout, appBarLayout: AppBarLayout, state: Parcelable) {
        // Only a SavedState carries the direction; any other state goes to the parent unchanged
        // and leaves the current direction as it is.
        if (state is SavedState) {
            // If the parent had no state to save, the wrapper itself is passed to the parent
            // instead of null.
            super.onRestoreInstanceState(parent, appBarLayout, state.superState ?: state)
            setScrollingUp(state.isScrollingUp)
        } else {
            super.onRestoreInstanceState(parent, appBarLayout, state)
        }
    }

    fun setScrollingUp(isScrollingUp: Boolean) {
        this.scrollingUpState.value = isScrollingUp
    }

    /**
     * Returning false means the app bar never takes over a touch stream, so drags stay with its
     * children.
     */
    @Suppress("UNUSED_PARAMETER")
    override fun onInterceptTouchEvent(parent: CoordinatorLayout, child: AppBarLayout, ev: MotionEvent) = false

    // The scroll direction follows the sign of the fling velocity.
    @Suppress("UNUSED_PARAMETER")
    override fun onNestedPreFling(
        coordinatorLayout: CoordinatorLayout,
        child: AppBarLayout,
        target: View,
        velocityX: Float,
        velocityY: Float,
    ): Boolean {
        // A velocityY of exactly zero matches neither branch and leaves the last direction in
        // place.
        when {
            velocityY > 0 -> setScrollingUp(false)
            velocityY < 0 -> setScrollingUp(true)
        }
        // Returning false leaves the fling unconsumed, so the scrolling child still flings
        // normally.
        return false
    }

    /**
     * Accepting every nested scroll, whatever its axes or type, makes CoordinatorLayout send later
     * pre-fling calls to this behavior.
     */
    @Suppress("UNUSED_PARAMETER")
    override fun onStartNestedScroll(
        parent: CoordinatorLayout,
        child: AppBarLayout,
        directTargetChild: View,
        target: View,
        nestedScrollAxes: Int,
        type: Int
    ) = true

    override fun onSaveInstanceState(parent: CoordinatorLayout, abl: AppBarLayout): Parcelable? {
        val superState = super.onSaveInstanceState(parent, abl)
        return SavedState(
            superState = superState,
            isScrollingUp = scrollingUpState.value as Boolean,
        )
    }

    data class SavedState(
        val superState: Parcelable?,
        val isScrollingUp: Boolean,
    ) : Parcelable {
        override fun describeContents() = 0

        /**
         * The write order, state first and then the flag as 1 or 0, must match the read order in
         * createFromParcel.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeParcelable(superState, flags)
            dest.writeInt(if (isScrollingUp) 1 else 0)
        }

        object SavedStateCreator : Parcelable.Creator<SavedState> {
            override fun createFromParcel(parcel: Parcel) = SavedState(
                superState = parcel.readParcelable(SavedState::class.java.classLoader),
                isScrollingUp = parcel.readInt() != 0,
            )

            override fun newArray(size: Int) = arrayOfNulls<SavedState>(size)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SavedState> = SavedStateCreator
        }
    }
}
