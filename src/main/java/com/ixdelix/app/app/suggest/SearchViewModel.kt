/*
 * Backs a search screen with two LiveData streams: suggestResults gets a loading state and then
 * success, empty or error from a remote search, and historyResults gets a search history list read
 * from AppJsonCache. A boolean picks one of two parallel paths in every public method: true
 * selects searchIntelligentAssistant and the suggestHelperSearchHistory list, while false selects
 * searchHelpItem and suggestSearchHistory. History reads and writes run on the shared
 * ThreadFactory executor. Only the latest suggestion request is tracked, in disposable, and
 * onCleared disposes it.
 */
package com.ixdelix.app.app.suggest

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ixdelix.commonlibrary.util.ThreadFactory
import com.ixdelix.dataserviceslibrary.Resource
import com.ixdelix.dataserviceslibrary.api.MicroApi
import com.ixdelix.dataserviceslibrary.api.MicroEntityTransformer
import com.ixdelix.dataserviceslibrary.api.ResultCodeCheckTransformer
import com.ixdelix.dataserviceslibrary.api.netError
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.suggest.SuggestItem
import com.ixdelix.dataserviceslibrary.cache.AppJsonCache
import com.ixdelix.dataserviceslibrary.repositories.observeSafely
import io.reactivex.disposables.Disposable

class SearchViewModel() : ViewModel() {

    /**
     * Upper bound on stored history entries, applied by deduplicateAndLimit after every save.
     */
    private val maxHistorySize = 10

    /**
     * Holds only the most recent suggestion request, replaced on each loadSuggestions call.
     */
    private var disposable: Disposable? = null

    val suggestResults = MutableLiveData<Resource<List<SuggestItem>>>()
    val historyResults = MutableLiveData<Resource<List<String>>>()

    override fun onCleared() {
        super.onCleared()
        disposable?.dispose()
    }

    fun loadSuggestions(key: String, rebate: Boolean) {
        // Disposing the previous request first stops a slower earlier response from overwriting
        // the results for the newer key.
        disposable?.dispose()
        if (rebate) {
            suggestResults.value = Resource.loading()
            // Both branches send the same single "title" parameter and differ only in endpoint and
            // in the transformer applied to the response.
            disposable = MicroApi.getApi().searchIntelligentAssistant(hashMapOf<String, Any>("title" to key))
                .compose(ResultCodeCheckTransformer())
                .observeSafely()
                .subscribe({
                    // An empty list becomes Resource.empty instead of a success with no items, so
                    // observers see three distinct outcomes besides loading.
                    if (it.data.isEmpty()) {
                        suggestResults.value = Resource.empty<List<SuggestItem>>()
                    } else {
                        suggestResults.value = Resource.success(it.data)
                    }
                }, {
                    suggestResults.value = Resource.error(it.netError())
                })
        } else {
            suggestResults.value = Resource.loading()
            disposable = MicroApi.getApi().searchHelpItem(hashMapOf<String, Any>("title" to key))
                .compose(MicroEntityTransformer())
                .observeSafely()
                .subscribe({
                    if (it.data.isEmpty()) {
                        suggestResults.value = Resource.empty<List<SuggestItem>>()
                    } else {
                        suggestResults.value = Resource.success(it.data)
                    }
                }, {
                    suggestResults.value = Resource.error(it.netError())
                })
        }
    }

    /**
     * Puts key at the front of the chosen history list and writes it back deduplicated and capped;
     * nothing is posted to historyResults, so callers must reload to see the change.
     */
    fun saveSearchHistory(key: String, isHelper: Boolean) {
        if (isHelper) {
            ThreadFactory.getInstance().executor.execute(object : Runnable {
                override fun run() {
                    // The return leaves run() once an existing list has been updated; only when
                    // the cache holds null does the code below start a new list containing just
                    // key.
                    AppJsonCache.suggestHelperSearchHistory?.toMutableList()?.let { mutableList ->
                        mutableList.add(0, key)
                        AppJsonCache.suggestHelperSearchHistory = deduplicateAndLimit(mutableList)
                        return
                    }

                    ArrayList<String>().apply {
                        add(0, key)
                        AppJsonCache.suggestHelperSearchHistory = deduplicateAndLimit(this@apply)
                    }
                }
            })

        } else {

            ThreadFactory.getInstance().executor.execute(object : Runnable {
                override fun run() {
                    AppJsonCache.suggestSearchHistory?.toMutableList()?.let { mutableList ->
                        mutableList.add(0, key)
                        AppJsonCache.suggestSearchHistory = deduplicateAndLimit(mutableList)
                        return
                    }
                    ArrayList<String>().apply {
                        add(0, key)
                        AppJsonCache.suggestSearchHistory = deduplicateAndLimit(this@apply)
                    }
                }
            })
        }
    }

    // Removes duplicates keeping the first occurrence, then caps the size.
    private fun deduplicateAndLimit(list: MutableList<String>): MutableList<String> {
        // Example: saving "b" onto ["a","b"] gives ["b","a","b"], and the insertion-ordered set
        // reduces it to ["b","a"], so a repeated key moves to the front instead of appearing
        // twice.
        val distinct = LinkedHashSet<String>()
        distinct.addAll(list)
        var tmpList = distinct.toMutableList()
        // With eleven entries the last one is cut, and since saveSearchHistory inserts new keys at
        // index 0, that is the oldest.
        if (tmpList.size > maxHistorySize) {
            tmpList = tmpList.subList(0, maxHistorySize)
        }
        return tmpList
    }

    fun clearSearchHistory(rebate: Boolean) {
        if (rebate) {
            ThreadFactory.getInstance().executor.execute(object : Runnable {
                override fun run() {
                    // Writes an empty list, then reads the cache back so the posted value is
                    // whatever the cache now returns.
                    AppJsonCache.suggestHelperSearchHistory = ArrayList()
                    val historyList = AppJsonCache.suggestHelperSearchHistory ?: ArrayList()
                    historyResults.postValue(Resource.success(historyList))
                }
            })
        } else {
            ThreadFactory.getInstance().executor.execute(object : Runnable {
                override fun run() {
                    AppJsonCache.suggestSearchHistory = ArrayList()
                    val historyList = AppJsonCache.suggestSearchHistory ?: ArrayList()
                    historyResults.postValue(Resource.success(historyList))
                }
            })
        }
    }

    /**
     * Posts the chosen history list, or an empty list when the cache holds null; postValue is
     * needed because the read runs on the executor thread.
     */
    fun loadSearchHistory(rebate: Boolean) {
        if (rebate) {
            ThreadFactory.getInstance().executor.execute(object : Runnable {
                override fun run() {
                    val historyList = AppJsonCache.suggestHelperSearchHistory ?: ArrayList()
                    historyResults.postValue(Resource.success(historyList))
                }
            })
        } else {
            ThreadFactory.getInstance().executor.execute(object : Runnable {
                override fun run() {
                    val historyList = AppJsonCache.suggestSearchHistory ?: ArrayList()
                    historyResults.postValue(Resource.success(historyList))
                }
            })
        }
    }
}
