package app.injection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import androidx.viewbinding.ViewBinding
import com.meltatec.arch.user.entity.User

abstract class BaseBindingActivity<T : ViewBinding> : BaseActivity() {
    /**
     * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: T

    /** The binding, or null before onCreate has inflated it. */
    val bindingOrNull: T? get() = if (::binding.isInitialized) binding else null

    /**
     * Overrides must call super, so the menu is refreshed after a user change.
     */
    override fun onUserChanged(user: User) {
        super.onUserChanged(user)

        // menu re-inflate
        invalidateOptionsMenu()
    }

    abstract fun inflateBinding(layoutInflater: LayoutInflater): T

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before setContentView takes its root.
        binding = inflateBinding(layoutInflater)
        setContentView(binding.root)
    }

    final override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Sends the up arrow through the back dispatcher, so registered back callbacks handle
            // it like a back press.
            android.R.id.home -> {
                onBackPressedDispatcher.onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }
}
