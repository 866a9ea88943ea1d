package app.activity

import android.view.View
import com.google.android.material.snackbar.Snackbar

/** A tap on the snackbar's content dismisses it. */
internal class SnackbarClickListener(private val snackbar: Snackbar) : View.OnClickListener {
    override fun onClick(v: View?) {
        snackbar.dismiss()
    }
}
