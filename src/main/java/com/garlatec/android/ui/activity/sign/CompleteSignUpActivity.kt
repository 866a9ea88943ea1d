/*
 * Shows the screen that follows sign-up and binds its view model and that model's signUpInfo into
 * the layout. Pressing back sends the user to the main screen rather than going back to earlier
 * screens.
 */
package com.garlatec.android.ui.activity.sign

import android.os.Bundle
import android.view.Menu
import androidx.lifecycle.ViewModelLazy
import com.garlatec.android.R
import com.garlatec.android.ui.activity.folder.ViewModelFactoryProvider
import com.garlatec.android.ui.activity.BaseActivity
import completion.CompleteSignUpViewModel
import databinding.ActivityCompleteSignUpBinding
import navigation.MainNavigator
import com.garlatec.android.ui.activity.folder.ViewModelStoreProvider

class CompleteSignUpActivity(
    override val layoutId: Int = R.layout.activity_complete_sign_up
) : BaseActivity<ActivityCompleteSignUpBinding>() {
    /**
     * Created on first access in onCreate, using the store and factory that the two providers give
     * for this activity.
     */
    private val viewModel: CompleteSignUpViewModel by ViewModelLazy(
        CompleteSignUpViewModel::class,
        ViewModelStoreProvider(this),
        ViewModelFactoryProvider(this)
    )

    /**
     * super is never called, so the default back handling does not run; back always goes through
     * MainNavigator.navigateToMain.
     */
    override fun onBackPressed() {
        MainNavigator.navigateToMain(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // data binding variable ids
        binding.setVariable(197, viewModel)
        binding.setVariable(11, viewModel.signUpInfo)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        return true
    }
}
