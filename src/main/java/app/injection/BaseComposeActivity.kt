package app.injection

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable

abstract class BaseComposeActivity : BaseActivity() {
    @Composable
    abstract fun renderContent(savedInstanceState: Bundle?)

    open fun setupActivity(savedInstanceState: Bundle?) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs before setContent, so setup is done before the first composition.
        setupActivity(savedInstanceState)

        setContent {
            renderContent {
                // The saved state passes straight to renderContent and is null on a fresh start.
                renderContent(savedInstanceState)
            }
        }
    }
}
