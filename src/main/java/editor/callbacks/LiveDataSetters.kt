package editor.callbacks

import androidx.lifecycle.MutableLiveData

/** `j` is the shrunk name of MutableLiveData.setValue that the editor's callbacks use. */
fun <T> MutableLiveData<T>.j(value: T) {
    this.value = value
}
