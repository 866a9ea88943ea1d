/*
 * Shows an optional root view in a dialog with no title and a black window background, and keeps
 * that view clear of the window insets by turning them into margins each time insets are
 * dispatched to it.
 */
package com.facebook.react.devsupport

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.facebook.react.R

internal class LogBoxDialog(context: Activity, private val reactRootView: View?) :
    Dialog(context, R.style.Theme_Catalyst_LogBox) {

  init {
    // The no-title feature has to be requested before any content is set, so this call comes ahead
    // of setContentView.
    requestWindowFeature(Window.FEATURE_NO_TITLE)
    if (reactRootView != null) {
      setContentView(reactRootView)
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    window?.setBackgroundDrawable(ColorDrawable(Color.BLACK))

    // With a null root view, the dialog has no content and no insets listener.
    reactRootView?.also { v ->
      val listener: (View, WindowInsetsCompat) -> WindowInsetsCompat = { view, insets ->
        applyInsetMargins(647, view, insets)
      }
      ViewCompat.setOnApplyWindowInsetsListener(v, listener)
    }
  }

  private companion object {
    // Applies the insets of the given types as margins on the view and consumes them.
    private fun applyInsetMargins(mask: Int, view: View, windowInsets: WindowInsetsCompat): WindowInsetsCompat {
      val insets = windowInsets.getInsets(mask)
      (view.layoutParams as FrameLayout.LayoutParams).setMargins(insets.left, insets.top, insets.right, insets.bottom)
      return WindowInsetsCompat.CONSUMED
    }
  }
}
