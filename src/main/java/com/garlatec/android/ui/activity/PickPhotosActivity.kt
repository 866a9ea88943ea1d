/*
 * Lets the user pick photos and returns the picked list to the calling activity. On creation it
 * binds the view model and adapter into the layout, seeds the selection from any "picked_photo"
 * Uri extras, and loads local photos only once storage permission is granted. Outcomes arrive
 * through the StateProvider callbacks. onSuccess returns a non-empty list as the result, while
 * onFail handles the too-many-photos case, cancellation and other errors differently. The lateinit
 * fields must be assigned before they are used, and viewModel and listAdapter are already needed
 * in onCreate.
 */
package com.garlatec.android.ui.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import com.garlatec.android.R
import com.garlatec.android.data.dto.Photo
import com.garlatec.android.databinding.ActivityPickPhotosBinding
import com.garlatec.android.palette.DimensionUtils
import com.garlatec.android.palette.dialog.AlertDialogBuilder
import com.garlatec.android.palette.recycler.decoration.SpacingItemDecoration
import com.garlatec.android.ui.widget.recyclerView.adapter.PickPhotosListAdapter
import com.garlatec.android.util.provider.PermissionProvider
import com.garlatec.android.util.provider.StateProvider
import com.garlatec.android.util.provider.ToastProvider
import com.garlatec.android.util.typedarray.BundleUtils
import com.garlatec.android.viewmodel.PickPhotoItemViewModel
import com.garlatec.android.viewmodel.PickPhotoListViewModel
import io.reactivex.Observable
import java.util.concurrent.CancellationException

/**
 * 사진 선택 activity
 */
class PickPhotosActivity(override val layoutId: Int = R.layout.activity_pick_photos) :
        BaseActivity<ActivityPickPhotosBinding>(),
        StateProvider<List<Photo>> {

    // Member field
    lateinit var viewModel: PickPhotoListViewModel

    lateinit var toastProvider: ToastProvider

    lateinit var permissionManager: PermissionProvider

    lateinit var listAdapter: PickPhotosListAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.list.addItemDecoration(SpacingItemDecoration(DimensionUtils.dpToFloat(this, 3f), 3, null))
        // 데이터 바인딩 변수 id
        binding.setVariable(207, viewModel)
        // The numeric ids passed to setVariable must match the layout's data binding variables, or
        // the binding will not receive these objects.
        binding.setVariable(2, listAdapter)
        binding.executePendingBindings()
        // The preselected photos are put into the selection before local loading is requested.
        getPickedPhotos()
        getPhotosFromLocal()
    }

    private fun getPhotosFromLocal() {
        baseSubscribe(
            requestStoragePermission()

                // 권한이 허용된 경우에만 진행
                .filter {
                    it
                }
        ) {
            viewModel.requestNext()
        }
    }

    // 기본적으로 선택된 사진 가지고 오기
    private fun getPickedPhotos() {
        // If there are no extras or no "picked_photo" key, the chain yields null and the current
        // selection is left untouched.
        intent?.extras?.let {
            if (it.containsKey("picked_photo")) {
                it.getParcelableArrayList<Uri>("picked_photo")
            } else {
                null
            }
        }?.let {
            viewModel.selectedPhotoList.value = it.map { uri -> Photo(null, uri) }
        }
    }

    /**
     * The false from just() only starts the chain and is never read. If the explanation dialog is
     * not confirmed, nothing is emitted, so the write check and loading never run.
     */
    private fun requestStoragePermission() = Observable
            .just(false)
            .flatMap {
                // 권한에 대한 요청
                if (!permissionManager.checkPermission(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    AlertDialogBuilder
                            .from(this)
                            .setMessage(R.string.request_permission_for_image_upload)
                            .forObservable(R.string.ok)
                            .filter { isOk -> isOk }
                            .flatMap {
                                permissionManager.requestPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                            }
                } else {
                    Observable.just(true)
                }
            }
            .map { Manifest.permission.WRITE_EXTERNAL_STORAGE }
            .flatMap { permission ->
                if (!permissionManager.checkPermission(permission)) {
                    // The Boolean emitted here is the value getPhotosFromLocal filters on before
                    // it calls requestNext.
                    permissionManager.requestPermission(this, permission)
                } else {
                    Observable.just(true)
                }
            }

    override fun onSuccess(data: List<Photo>) {
        // 유저가 한장도 선택하지 않았다면
        if (data.isEmpty()) {
            // With an empty list the activity stays open and no result is set.
            toastProvider.short(R.string.please_select_pics)
            return
        }

        // The list goes under the same "picked_photo" key that getPickedPhotos reads, so the
        // caller can pass it back in to restore the selection.
        val intent = Intent().apply {
            putExtras(
                BundleUtils.bundleOfNotNull(
                        "picked_photo" to data
                )
            )
        }
        // 사진 목록 전달
        setResult(Activity.RESULT_OK, intent)
        // Activity 종료
        finish()
    }

    override fun onFail(throwable: Throwable) {
        // 최대 사진수 초과
        if (throwable == PickPhotoItemViewModel.TooManyPhotosException) {
            toastProvider.short(R.string.pic_maximum)
            return
        }

        // A cancellation ends the screen with RESULT_CANCELED and no result data.
        if (throwable is CancellationException) {
            setResult(Activity.RESULT_CANCELED)
            finish()
            return
        }

        // Any other error is only shown as a toast, and the activity keeps running.
        toastProvider.error(throwable)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // No items are inflated here. Returning true still lets the menu be displayed.
        return true
    }

}
