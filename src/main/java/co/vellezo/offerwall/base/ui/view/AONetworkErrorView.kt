/*
 * Builds a network error view by inflating a layout and verifying that its four child views exist.
 * The binding keeps only the root and the retry button. The host supplies the retry action through
 * setOnNetworkRetryClickListener.
 */
package co.vellezo.offerwall.base.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import co.vellezo.offerwall.base.ui.AONetworkErrorBinding
import co.vellezo.offerwall.base.ui.R

internal class AONetworkErrorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding: AONetworkErrorBinding

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.ao_network_error, this, false)
        addView(view)

        // every view of the layout is required; the first missing one is reported
        view.findViewById<AppCompatImageView>(R.id.ao_network_error_warning)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.ao_network_error_warning))
        view.findViewById<AOTextView>(R.id.network_error_description)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.network_error_description))
        view.findViewById<AOTextView>(R.id.network_error_text)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.network_error_text))
        // Only this lookup is kept. The three above just confirm their views exist and throw if
        // one is absent.
        val networkRetry = view.findViewById<AOButtonView>(R.id.network_retry)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.network_retry))

        binding = AONetworkErrorBinding(
            root = view as ConstraintLayout,
            networkRetry = networkRetry,
        )
    }

    fun setOnNetworkRetryClickListener(onRetry: () -> Unit) {
        // The listener goes on the AOButtonView as a whole, so a click anywhere on the button
        // calls onRetry. Each call replaces the previous listener.
        binding.networkRetry.setOnClickListener { onRetry() }
    }
}
