package com.garlatec.android.ui.activity

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import com.meltatec.arch.user.entity.User

/**
 * Base of the screens laid out with data binding: [layoutId] is inflated into [binding] on create
 * (bound to this activity's lifecycle). A user change seen while the screen was not in front is
 * handed to [onResumeWithUserChanged] when it comes back.
 */
abstract class BaseActivity<B : ViewDataBinding> : app.injection.BaseActivity() {

    abstract val layoutId: Int

    lateinit var binding: B

    /** The latest user that changed while this screen was not resumed; null when none did. */
    private var userChangedInBackground: User? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, layoutId)
        binding.lifecycleOwner = this
    }

    override fun onUserChanged(user: User) {
        super.onUserChanged(user)
        if (!lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            userChangedInBackground = user
        }
    }

    override fun onResume() {
        super.onResume()
        val user = userChangedInBackground ?: return
        userChangedInBackground = null
        onResumeWithUserChanged(user)
    }

    /** The user changed while this screen was in the background; it is in front again now. */
    protected open fun onResumeWithUserChanged(user: User) {
    }
}
