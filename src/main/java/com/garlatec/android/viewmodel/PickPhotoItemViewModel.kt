/*
 * Holds the state of one photo cell in a picker: whether the cell's photo is selected and its
 * position in a selection list shared with the other cells. bindPhoto comes first and sets the
 * photo, the limit and the shared list, and it re-selects the photo if the list already holds it.
 * toggleSelected then switches between selectPhoto and unselectPhoto. A selected cell observes the
 * shared list, so its numberOfSelected tracks the photo's zero-based index. Going over the limit
 * is reported through stateProvider.onFail rather than thrown.
 */
package com.garlatec.android.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData

import com.garlatec.android.data.dto.Photo
import com.garlatec.android.util.provider.StateProvider
import com.garlatec.android.util.extension.safeLet

class PickPhotoItemViewModel(
  private val stateProvider: StateProvider<*>
) : BaseViewModel() {

  private val _photo: MutableLiveData<Photo> = MutableLiveData()
  val photo: LiveData<Photo>
    get() = _photo

  private val _selected: MutableLiveData<Boolean> = MutableLiveData(false)
  val selected: LiveData<Boolean>
    get() = _selected

  /**
   * The caller owns this list and shares it between cells. This class only ever assigns a new list
   * to its value and never mutates the list in place.
   */
  private var selectedPhotoList: MutableLiveData<List<Photo>>? = null
  private var maxPhotoCount = 0

  private val _numberOfSelected: MediatorLiveData<Int> = MediatorLiveData()
  val numberOfSelected: LiveData<Int>
    get() = _numberOfSelected

  object TooManyPhotosException : Exception()

  /**
   * Fails for a photo not yet in the shared list once it holds maxPhotoCount photos, e.g. max 3 and
   * three selected; with the default 0 every new selection fails.
   */
  private fun selectPhoto() {
    val size = selectedPhotoList?.value?.size ?: 0

    /**
     * The contains check lets a photo that is already listed pass at the limit, which bindPhoto
     * depends on when it re-selects.
     */
    if (size >= maxPhotoCount && photo.value?.let { selectedPhotoList?.value?.contains(it) } != true) {
      stateProvider.onFail(TooManyPhotosException)
      return
    }
    _selected.value = true
    safeLet(selectedPhotoList, selectedPhotoList?.value, photo.value) { select, list, item ->
      if (!list.contains(item)) {
        selectedPhotoList?.value = list + item
      }

      // Each selection adds this source, and bindPhoto and unselectPhoto remove it first. With [A,
      // B, C] and A unselected, the list becomes [B, C], and C's cell updates from 2 to 1.
      _numberOfSelected.addSource(select) {
        _numberOfSelected.value = it.indexOf(item)
      }
    }
  }

  private fun unselectPhoto() {
    _selected.value = false
    selectedPhotoList?.let(_numberOfSelected::removeSource)

    safeLet(selectedPhotoList?.value, photo.value) { list, item ->
      selectedPhotoList?.value = list - item
    }
  }

  fun bindPhoto(photo: Photo, selectedPhotoListLiveData: MutableLiveData<List<Photo>>, maxPhotoCount: Int) {
    _photo.value = photo
    this.maxPhotoCount = maxPhotoCount

    this.selectedPhotoList?.let(_numberOfSelected::removeSource)
    this.selectedPhotoList = selectedPhotoListLiveData
    // A rebound cell takes its selected state from the list, not from whatever the cell showed
    // before.
    _selected.value = selectedPhotoListLiveData.value?.contains(photo) ?: false

    if (_selected.value == true) {
      selectPhoto()
    }
  }

  fun toggleSelected() {
    if (selected.value != true) {
      selectPhoto()
    } else {
      unselectPhoto()
    }
  }
}
