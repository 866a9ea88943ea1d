package com.garlatec.android.palette.recycler

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

/**
 * The palette's list base that [OnlyVerticalStateRecyclerView] extends, with the view constructors
 * that layouts inflate through.
 */
open class StateRecyclerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr)
