/*
 * Shows grouped chat phrases loaded from the network, with an optional cached copy, and returns
 * the tapped phrase to the calling fragment. loadData reads the JSON cache, awaits the API call,
 * or does both. viewModelValue then flattens the groups into title items and numbered-line items,
 * and stores them in trickList on the activity-scoped view model. The observer set in
 * initViewModelCallback passes that list to the multi-type adapter built by initRecycler. The
 * adapter must exist before trickList emits, because the observer uses the lateinit field.
 */
package com.ixdelix.app.app.chat

import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.ixdelix.app.R
import com.ixdelix.app.databinding.ChatFragmentVerbalTrickLibraryBinding
import com.ixdelix.app.databinding.ChatFragmentVerbalTrickLibraryItemBinding
import com.ixdelix.app.databinding.ChatFragmentVerbalTrickLibraryItemTiteBinding
import com.ixdelix.commonlibrary.base.base.IxdelixNoTitleActivity
import com.ixdelix.commonlibrary.base.base.MBaseFragment
import com.ixdelix.commonlibrary.config.JsonCache
import com.ixdelix.commonlibrary.extension.BindingViewHolder
import com.ixdelix.commonlibrary.extension.ItemBinder
import com.ixdelix.commonlibrary.extension.bindMultiItemAdapter
import com.ixdelix.commonlibrary.extension.orDefault
import com.ixdelix.commonlibrary.extension.showToast
import com.ixdelix.commonlibrary.widget.pagewrapper.PageWrapper
import com.ixdelix.dataserviceslibrary.api.MicroApi
import com.ixdelix.dataserviceslibrary.bean.chat.VerbalTrickWordBean
import com.ixdelix.dataserviceslibrary.domain.ApiCacheBean
import com.ixdelix.dataserviceslibrary.domain.CacheType
import com.ixdelix.dataserviceslibrary.domain.MicroBaseEntity
import com.ixdelix.dataserviceslibrary.domain.judgeApiData
import com.ixdelix.dataserviceslibrary.repositories.app.UserConfigProvider
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dratavan.android.lib.app.LBaseActivity
import com.dratavan.android.lib.app.LBaseFragment
import com.dratavan.android.lib.utils.LogUtils
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.launch

class VerbalTrickLibraryFragment:MBaseFragment<ChatFragmentVerbalTrickLibraryBinding>() {

    companion object {
        /**
         * Opens this fragment inside an IxdelixNoTitleActivity for a result; the chosen phrase
         * comes back in the result Intent under ARG_VERBAL_TRICK.
         */
        fun start(fragment: Fragment){
            LBaseActivity.startFragmentForResult(
                fragment,
                VerbalTrickLibraryFragment::class.java,
                IxdelixNoTitleActivity::class.java,
                null,
                29588
            )
        }
    }


    override fun customHeaderType(): LBaseFragment.CustomHeader {
       return LBaseFragment.CustomHeader.LINEAR
    }

    lateinit var adapter: BaseQuickAdapter<ChatMultiItem, BindingViewHolder>
    /**
     * Lazy, so binding.refresh is only read on first use; retry always reloads from the network.
     */
    val pageWrapper: PageWrapper by lazy {
        PageWrapper.withContent(binding.refresh)
            .apply { onRetry { loadData(true) } }
            .build()
    }
    
    /**
     * Scoped to the host activity under a fixed key, so other fragments in that activity share
     * this instance; activity!! throws if the fragment is detached.
     */
    val vm:VerbalTrickLibraryViewModel by lazy {
        ViewModelProviders.of(activity!!).get("VerbalTrickLibraryViewModel",VerbalTrickLibraryViewModel::class.java)
    }

    /**
     * Cleared after the first load, so the full-page loading state shows only once; later loads
     * rely on the swipe-refresh indicator.
     */
    var firstLoad=true
        get() = field
        set(value) {
            field = value
        }
    private fun initRecycler() {
        // View type 0 renders group titles and type 1 renders the numbered phrase lines built in
        // viewModelValue.
        adapter =binding.recycler .bindMultiItemAdapter(  hashMapOf(
                0 to ItemBinder(
                    vm.titleResId,
                    { h: BindingViewHolder, bean: ChatMultiItem ->
                        (h.binding as ChatFragmentVerbalTrickLibraryItemTiteBinding?)?.apply {
                            title = bean.content
                            executePendingBindings()
                        }
                    }),

                    1 to ItemBinder(
                    vm.emptyTextResId,
                    { h: BindingViewHolder, bean: ChatMultiItem ->
                        (h.binding as ChatFragmentVerbalTrickLibraryItemBinding?)?.apply {
                            text = bean.content
                            executePendingBindings()
                            root.setOnClickListener {
                                activity!!.apply {
                                    setResult(
                                        18,
                                        Intent().apply {
                                            // Strips the number prefix up to the first dot, so
                                            // "2.Hello. Bye" gives "Hello. Bye"; with no dot,
                                            // indexOf returns -1 and the whole text is kept, and
                                            // null content falls back to orDefault.
                                            putExtra(
                                                "ARG_VERBAL_TRICK",
                                                bean.content?.substring(bean.content.indexOf(".") + 1).orDefault()
                                            )
                                        })
                                    finish()
                                }
                            }
                        }
                    })
            ))
    }
    

    override fun setUpBinding(binding: ChatFragmentVerbalTrickLibraryBinding?) {
        super.setUpBinding(binding)
        binding?.viewModel=vm
    }

    override fun getHeaderTitle(): String = "话术库"

    override fun getLayoutResId(): Int = R.layout.chat_fragment_verbal_trick_library

    override fun initView() {
        super.initView()
        adapterCustomHeaderSystemBar(true)
        initRecycler()
        // Pull-to-refresh always skips the cache read.
        binding.refresh.setOnRefreshListener {
            loadData(true)
        }
    }

    override fun initViewModelCallback() {
        super.initViewModelCallback()
        vm.trickList.observe(this, Observer {
            adapter.setNewData(it)
        })
    }

    override fun loadData(isFromNet: Boolean) {
        super.loadData(isFromNet)
        launch {
            try {

                if(firstLoad){
                    pageWrapper.showLoading()
                    firstLoad=false
                }
                // The request is obtained before the cache is read, so the cacheOrNet path can
                // cancel it after a cache hit.
                val deferred: Deferred<MicroBaseEntity<List<VerbalTrickWordBean>>> =
                    MicroApi.getMicroNetApi().loadWords()

                val token = VerbalTrickWordListToken()
                // A network-forced load uses netAndCacheIt, which skips the cache read and saves
                // and shows the response. Otherwise cacheAndNet shows any valid cached copy first,
                // then replaces it with the fresh response and saves that.
                val cacheType = if (isFromNet) CacheType.netAndCacheIt else CacheType.cacheAndNet
                // cache key: "null" prefix, token type, user id and data version
                val cache = JsonCache(
                    token,
                    null,
                    "null${token.type}${UserConfigProvider.getInstance().userId}20211116"
                )
                val saveCache = cacheType != CacheType.justNet
                val showNetData = cacheType != CacheType.cacheBufferNet
                val readCache = when (cacheType) {
                    CacheType.justNet, CacheType.netAndCacheIt, CacheType.cacheBufferNet -> false
                    else -> true
                }
                val requestNet = cacheType != CacheType.justCache

                // Clears both loading indicators before publishing, so whichever result arrives
                // first, cached or network, ends the spinner.
                fun showData(bean: ApiCacheBean<*>) {
                    pageWrapper.showContent()
                    binding.refresh.isRefreshing = false
                    viewModelValue(bean)
                }

                var cacheHit = false
                if (readCache) {
                    val cached = cache.getStored()
                    // Only cached data that passes judgeApiData is shown; otherwise the list is
                    // filled by the network result alone.
                    if (judgeApiData(cached)) {
                        LogUtils.logD("获取缓存的数据")
                        showData(ApiCacheBean(true, cached!!))
                        cacheHit = true
                    }
                }
                if (cacheType == CacheType.cacheOrNet && cacheHit) {
                    deferred.cancel()
                    return@launch
                }
                if (requestNet) {
                    val result = deferred.await()
                    if (saveCache) {
                        // Saved even when the cached copy was already shown, so the next
                        // cacheAndNet load starts from this response.
                        cache.store(result)
                    }
                    if (showNetData) {
                        showData(ApiCacheBean(false, result))
                    }
                }
            }catch (e: Throwable){
                // Any failure switches to the error page with retry, even after cached data was
                // already displayed.
                pageWrapper.showError()
                showToast(e.message)
                LogUtils.logE(e)
            }
        }

    }

    // Each word group becomes a title item followed by its numbered lines.
    private fun viewModelValue(bean: ApiCacheBean<*>) {
        // The cast is unchecked; if checkData() returns null, trickList becomes null rather than
        // an empty list.
        vm.trickList.value =
            (bean.data as MicroBaseEntity<List<VerbalTrickWordBean>>).checkData()?.let { words ->
                ArrayList<ChatMultiItem>().apply {
                    words.forEach {
                        add(ChatMultiItem(0, it.title))
                        // Numbering restarts at 1 in each group, so lines "a" and "b" become "1.a"
                        // and "2.b"; the click handler relies on that dot to strip the prefix.
                        addAll(it.content.mapIndexed { index, s ->
                            ChatMultiItem(1, "${index + 1}.$s")
                        })
                    }
                }
            }
    }
}
