/*
 * Hosts the photo picker screen. It renders Compose content from the view model's flows. Back
 * presses first clear the busy state before the screen can close. On every resume it works out
 * again, from the media permissions, whether picking is enabled.
 */
package com.meltatec.feature.photo.ui

import app.callbacks.InjectableActivity
import app.callbacks.PickPhotosContent
import android.Manifest
import android.os.Build
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.lifecycle.ViewModelLazy
import app.photopicker.PhotoPickerViewModel
import app.effect3.NoOpStateCallback
import theme.AppTheme

class PickPhotosActivity : InjectableActivity() {

    val viewModel by bindViewModel(
        ViewModelLazy(
            PhotoPickerViewModel::class,
            { viewModelStore },
            { defaultViewModelProviderFactory },
            { defaultViewModelCreationExtras },
        ),
        NoOpStateCallback(),
    )

    /**
     * Because onCreate registers this callback against the activity, it only handles back presses
     * while the activity's lifecycle is active. While busyFlow is true, a back press calls
     * updateBusyState instead of closing the screen.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (viewModel.busyFlow.value) {
                viewModel.updateBusyState()
            } else {
                finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent { renderContent() }
        onBackPressedDispatcher.addCallback(this, backPressedCallback)
    }

    /**
     * Permissions can change while the activity is in the background, so the check runs on each
     * resume and not just once in onCreate.
     */
    override fun onResume() {
        super.onResume()

        val viewModel = viewModel
        // Example: on Android 14 with only READ_MEDIA_VISUAL_USER_SELECTED granted, all three
        // terms are false, so enabledState becomes false.
        val permissionChecker = viewModel.permissionChecker

        // On Android 14+ this is false only while the user has granted access to selected photos only.
        val isAllowed = Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE ||
            !permissionChecker.isGranted(Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED) ||
            permissionChecker.isGranted(Manifest.permission.READ_MEDIA_IMAGES)

        viewModel.enabledState.value = isAllowed
    }

    @Composable
    private fun renderContent() {
        // Each flow is passed on as a State object and not as a plain value, so PickPhotosContent
        // reads the current values itself.
        val isBusy = viewModel.busyFlow.collectAsState()
        val isEnabled = viewModel.enabledFlow.collectAsState()
        val photos = viewModel.photoListFlow.collectAsState()
        val selectedSize = viewModel.selectedCountFlow.collectAsState()
        val focusedPhotoInfo = viewModel.focusedPhotoFlow.collectAsState()
        val selectedPhotos = viewModel.selectedPhotosFlow.collectAsState()

        AppTheme.Content {
            // The constructed PickPhotosContent is invoked immediately with () to emit the screen
            // inside the theme.
            PickPhotosContent(
                activity = this,
                isEnabled = isEnabled,
                isBusy = isBusy,
                photos = photos,
                selectedSize = selectedSize,
                focusedPhotoInfo = focusedPhotoInfo,
                selectedPhotos = selectedPhotos,
            )()
        }
    }
}
