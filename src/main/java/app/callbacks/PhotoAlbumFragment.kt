/*
 * Shows the attach-photo sheet as a Compose view backed by a fragment-scoped
 * PhotoPickerViewModel2, wiring the screen's close, album, camera and delete actions to the
 * fragment and view model. When the fragment is destroyed before a photo has been picked, it posts
 * an empty result under the navigation request key from its arguments, so a listener registered
 * for that key still receives a result.
 */
package app.callbacks

import androidx.compose.ui.platform.ViewCompositionStrategy
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import app.attachphoto.AttachPhotoModalScreen
import app.effect3.NoOpStateCallback
import app.photopicker.PhotoPickerViewModel2
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.CreationExtras

class PhotoAlbumFragment : HiltFragmentBase() {

    val viewModel: PhotoPickerViewModel2 by bindViewModel(
        lazy<ViewModelStoreOwner>(LazyThreadSafetyMode.NONE) { this }.let { owner ->
            createViewModelLazy(
                PhotoPickerViewModel2::class,
                { owner.value.viewModelStore },
                {
                    (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                        ?: androidx.lifecycle.viewmodel.CreationExtras.Empty
                },
                {
                    (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                        ?: defaultViewModelProviderFactory
                }
            )
        },
        NoOpStateCallback()
    )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)

        return ComposeView(requireContext()).apply {
            // Disposing on view-tree lifecycle destruction ties the composition to the fragment's
            // view, not to the fragment.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent { renderContent() }
        }
    }

    override fun onDestroy() {
        // Only an exit without a pick posts a result here; Bundle.EMPTY carries no entries, and
        // nothing is sent when the arguments hold no request key.
        if (!viewModel.hasPicked) {
            val result = Bundle.EMPTY
            arguments?.getString("_NAVIGATION_REQUEST_KEY")?.let {
                parentFragmentManager.setFragmentResult(it, result)
            }
        }
        super.onDestroy()
    }

    @Composable
    fun renderContent() {
        // Closing dismisses this sheet, and the camera button asks for the camera permission
        // before anything else.
        AttachPhotoModalScreen(
            hasCurrentPhoto = viewModel.canDeleteCurrentPhoto.collectAsStateWithLifecycle().value,
            onClose = { dismiss() },
            onClickAlbum = viewModel::onClickAlbum,
            onClickCamera = { PhotoPermissionAction(this, 0)() },
            onDeleteCurrentPhoto = viewModel::onDeleteCurrentPhoto
        )
    }
}
