package com.ixdelix.app.app.chat

import androidx.lifecycle.MutableLiveData
import com.ixdelix.app.R
import com.ixdelix.commonlibrary.base.base.BaseViewModel
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel

class VerbalTrickLibraryViewModel : BaseViewModel() {
    val trickList = MutableLiveData<List<ChatMultiItem>>()
    val titleResId = R.string.chat_trick_title
    val emptyTextResId = R.string.expert_reply_apply_name_hint

    private val scope = MainScope()

    override fun onCleared() {
        super.onCleared()
        scope.cancel()
    }
}
