package viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.garlatec.android.datasource.api.ReviewAPI
import javax.inject.Inject
import kotlinx.coroutines.launch
import network.ApiProvider
import retrofit2.await

/**
 * The photos attached to the review being written: each picked photo is uploaded first and the
 * review then refers to the uploaded image ([images]).
 */
class ImageViewModel @Inject constructor(
    private val reviewApi: ReviewAPI,
    private val apiProvider: ApiProvider,
) : ViewModel() {

    private val _images = MutableLiveData<List<String>>(emptyList())
    val images: LiveData<List<String>> = _images

    private val _uploadError = MutableLiveData<Throwable>()
    /** Why the last upload failed (a picked file that no longer exists: FileNotFoundException). */
    val uploadError: LiveData<Throwable> = _uploadError

    private val _imageCountExceeded = MutableLiveData<Int>()
    /** The limit, each time more photos were picked than it left room for. */
    val imageCountExceeded: LiveData<Int> = _imageCountExceeded

    private var pendingCount = 0

    /** Uploads the photos at [paths] and attaches them, unless more than [maxCount] would be attached. */
    fun addImages(paths: List<String>, maxCount: Int) {
        val attached = _images.value.orEmpty()
        if (attached.size + pendingCount + paths.size > maxCount) {
            _imageCountExceeded.value = maxCount
            return
        }
        pendingCount += paths.size
        viewModelScope.launch {
            runCatching {
                if (paths.any { !java.io.File(it).exists() }) throw java.io.FileNotFoundException(paths.joinToString())
                reviewApi.uploadReviewImages(paths.map { apiProvider.toMultipartPart("images", it) }).await().images
            }.onSuccess { _images.value = _images.value.orEmpty() + it }
                .onFailure { _uploadError.value = it }
            pendingCount -= paths.size
        }
    }
}
