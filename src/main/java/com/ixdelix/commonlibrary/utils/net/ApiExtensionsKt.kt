/*
 * Carries paged list results from LiveData to a BaseQuickAdapter. Producers post an ApiResponse
 * whose state says where the request stands and whose operation describes one list change.
 * Consumers pass the response to dealListResult for callbacks, and pass its operation to
 * dealWithAdapter to change the adapter's data. Posts go through postValue, so only the latest
 * value pending before delivery reaches observers.
 */
package com.ixdelix.commonlibrary.utils.net

import androidx.lifecycle.MutableLiveData
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * Changes adapter.data and notifies only the touched range; insert, addAll and newData do nothing
 * when opData is null.
 */
fun <T, K : BaseViewHolder> OperationBean<T>.dealWithAdapter(adapter: BaseQuickAdapter<T, K>) {
    when (op) {
        AdapterOperation.delete -> {
            // Counted before removing: with 10 items, index 8 and count 5 this gives 2, and an
            // index past the end gives 0.
            val removed = minOf(count, adapter.data.size - index).coerceAtLeast(0)
            adapter.data.removeRange(index, count)
            adapter.notifyItemRangeRemoved(index, removed)
        }
        AdapterOperation.insert -> {
            opData?.let {
                adapter.data.addAll(index, it)
                adapter.notifyItemRangeInserted(index, it.size)
            }
        }
        AdapterOperation.addAll -> {
            opData?.let {
                adapter.addData(it)
            }
        }
        AdapterOperation.newData -> {
            opData?.let { adapter.setNewData(it) }
        }
    }
}

// Removes from the last index down so earlier positions stay valid; stops at the first failing removal.
fun <T> MutableList<T>.removeRange(start: Int, count: Int) {
    // With size 10, start 8 and count 5, the loop runs i = 1, 0 and removes positions 9 then 8.
    for (i in (minOf(count, size - start) - 1) downTo 0) {
        try {
            this.removeAt(i + start)
        } catch (e: Exception) {
            break
        }
    }
}

fun <T> MutableLiveData<ApiResponse<T>>.addData(list: List<T>,isEnd: Boolean) {

    val state = if (isEnd) ApiState.end else ApiState.success
    val response = if (value==null){
            ApiResponse(state, list)
        }else{
            // Reuses and mutates the current response, so its data keeps the old list and the
            // appended items travel only in operation.opData.
            value!!.apply { this.state = state }
        }.apply {
            operation = OperationBean(op = AdapterOperation.addAll, opData = list)
        }
    postValue(response)
}

fun <T> MutableLiveData<ApiResponse<T>>.postDeleteRange(index: Int, count: Int) {

    if (index < 0) {
        return
    }
    // Without a current response, the delete is dropped.
    value ?: return
    postValue(value?.apply {
        operation = OperationBean(op = AdapterOperation.delete, index = index, count = count)
    })
}

fun <T> MutableLiveData<ApiResponse<T>>.showLoading(isRefresh: Boolean = true) {
    val state = if (isRefresh) ApiState.refreshing else ApiState.loading
    val response = if (this.value==null){
        ApiResponse<T>(state)
    }else{
        // Only the state changes; the existing data and operation stay as they were.
        this.value!!.apply { this.state= state }
    }
    postValue(response)
}

fun <T> MutableLiveData<ApiResponse<T>>.postNewData(list: List<T>?,isEnd: Boolean) {
    val state = if (isEnd) ApiState.end else ApiState.success
    // Builds a fresh response that drops earlier data; a null list leaves dealWithAdapter nothing
    // to set.
    val response = ApiResponse(state, list).apply {
        operation = OperationBean(op = AdapterOperation.newData, opData = list)
    }
    postValue(response)
}

fun <T> MutableLiveData<ApiResponse<T>>.postError(throwable: Throwable) {
    postValue(ApiResponse(state = ApiState.error,error = throwable))
}

/**
 * Only success, empty and end reach the data branch. There, null data skips both dealData and
 * onEmpty, and loadMoreComplete gets true only for end.
 */
fun <T> ApiResponse<T>.dealListResult(
        dealData: (List<T>)->Unit,
        onError:(()->Unit)?,
        onRefreshing:((Boolean)->Unit)?,
        onEmpty:(()->Unit)?,
        loadMoreComplete:(Boolean)->Unit
){

    if (this.state.isSuccess() ){
        val listValue = this.data

        listValue?.let {convertList->
            if (convertList.isEmpty()){
                onEmpty?.invoke()
            }else{
                dealData.invoke(convertList)
            }
        }
        when(this.state){
            ApiState.end -> loadMoreComplete.invoke(true)
            else -> loadMoreComplete.invoke(false)
        }
    }
    // Runs for every state, so callers receive false whenever the response is not refreshing.
    onRefreshing?.invoke(this.state.refreshing())

    if (this.state.isError()) onError?.invoke()
}
