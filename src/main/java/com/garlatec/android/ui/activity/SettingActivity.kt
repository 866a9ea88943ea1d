/*
 * Shows the settings layout bound to a user view model, applies that binding at once and hands
 * destruction on to the model.
 */
package com.garlatec.android.ui.activity

import android.os.Bundle
import android.view.Menu
import com.garlatec.android.R
import com.garlatec.android.databinding.ActivitySettingBinding
import com.garlatec.android.model.viewModel.UserViewModel

class SettingActivity(
    override val layoutId: Int = R.layout.activity_setting
) : BaseActivity<ActivitySettingBinding>() {

    /**
     * This must be assigned before onCreate, which reads it without a check and would throw
     * otherwise.
     */
    lateinit var viewModel: UserViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        super.binding.let {
            // 207 is the binding variable id of the view model
            it.setVariable(207, viewModel)
            // This pushes the bound values into the views now instead of on the next frame.
            it.executePendingBindings()
        }
    }

    override fun onDestroy() {
        if (::viewModel.isInitialized) viewModel.onDestroy()
        super.onDestroy()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        return true
    }
}
