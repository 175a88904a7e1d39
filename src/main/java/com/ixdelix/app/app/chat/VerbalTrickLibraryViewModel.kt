/*
 * Holds a live list of chat items and two layout resource IDs, one for the title row and one for
 * the empty-text row.
 */
package com.ixdelix.app.app.chat

import androidx.lifecycle.MutableLiveData
import com.ixdelix.app.R
import com.ixdelix.commonlibrary.base.base.BaseViewModel
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel

class VerbalTrickLibraryViewModel : BaseViewModel() {
    val trickList = MutableLiveData<List<ChatMultiItem>>()
    val titleResId = R.layout.chat_fragment_verbal_trick_library_item_tite
    val emptyTextResId = R.layout.chat_fragment_verbal_trick_library_item

    private val scope = MainScope()

    /**
     * The coroutine scope is cancelled when the ViewModel is cleared, so work launched in it
     * stops.
     */
    override fun onCleared() {
        super.onCleared()
        scope.cancel()
    }
}
