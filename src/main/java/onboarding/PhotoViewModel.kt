package onboarding

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.garlatec.android.datasource.api.OnBoardingAPI
import com.garlatec.android.domain.dto.onboarding.OnBoardingPhoto
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import logging.ErrorLogger
import message.UiMessage

/**
 * The taste-selection onboarding (PhotoOnBoardingActivity): its list ([items]: the guide, [Unit],
 * then the server's sample photos), the photos the member liked and the message to show.
 */
class PhotoViewModel(private val api: OnBoardingAPI) : ViewModel() {

    private val disposables = CompositeDisposable()

    private val itemList = MutableLiveData<List<Any>>(listOf(Unit))
    val items: LiveData<List<Any>> get() = itemList

    private val selectedSnos = LinkedHashSet<Long>()

    private val messageData = MutableLiveData<UiMessage?>()
    /** The message to show now; null once shown. */
    val message: LiveData<UiMessage?> get() = messageData

    init {
        disposables.add(
            api.getOnBoardingPhotos().subscribeOn(Schedulers.io()).subscribe(
                { response -> itemList.postValue(listOf<Any>(Unit) + response.itemList) },
                { ErrorLogger.error(it, "onboarding photos") },
            ),
        )
    }

    fun isSelected(photo: OnBoardingPhoto): Boolean = photo.sno in selectedSnos

    /** Likes [photo] at the server, or takes the like back when it was liked; answers whether it is liked now. */
    fun onClickPhoto(photo: OnBoardingPhoto): Boolean {
        val selected = selectedSnos.add(photo.sno)
        if (!selected) selectedSnos.remove(photo.sno)
        val request = if (selected) api.reportOnBoardingPhotoLike(photo.sno) else api.reportOnBoardingPhotoUnLike(photo.sno)
        disposables.add(request.subscribeOn(Schedulers.io()).subscribe({}, { ErrorLogger.error(it, "onboarding photo like") }))
        return selected
    }

    fun showMessage(message: UiMessage) {
        messageData.value = message
    }

    fun onMessageShown() {
        messageData.value = null
    }

    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }
}
