package app.injection

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable

abstract class BaseComposeActivity : BaseActivity() {
    @Composable
    abstract fun Content(args: Bundle?)

    open fun setupActivity(savedInstanceState: Bundle?) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs before setContent, so setup is done before the first composition.
        setupActivity(savedInstanceState)

        setContent {
            WrapContent {
                // The saved state passes straight to Content and is null on a fresh start.
                Content(savedInstanceState)
            }
        }
    }
}
