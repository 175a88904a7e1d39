/*
 * Shows the user's fat-reducing friends in a list and switches between that list and a
 * heavy-change page inside a navigation host. Loading starts in loadData, which writes whether
 * READ_CONTACTS is granted into the shared view model's loading value. Its observer then either
 * registers a contacts ContentObserver and loads contacts, or falls back to the list state. Loaded
 * friends fill the adapter and set isEmpty, which loadingStatusChange reads to pick the empty or
 * content page, while friendCount picks the navigation state. Pull-to-refresh uses the separately
 * keyed heavy-change view model, whose loading flag ends the spinner.
 */
package com.ixdelix.app.app.slimcase

import android.Manifest
import android.app.Activity
import android.database.ContentObserver
import android.net.Uri
import android.os.Handler
import android.provider.ContactsContract
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixdelix.app.R
import com.ixdelix.app.app.viewmodel.HeavyChangeViewModel
import com.ixdelix.app.databinding.ActivityFatReducingFriendBinding
import com.ixdelix.commonlibrary.App
import com.ixdelix.commonlibrary.CommonUtils
import com.ixdelix.commonlibrary.base.BLBaseActivity
import com.ixdelix.commonlibrary.base.base.IxdelixCupertinoTitleActivity
import com.ixdelix.commonlibrary.base.base.MBaseFragment
import com.ixdelix.commonlibrary.extension.getIntOrDefault
import com.ixdelix.commonlibrary.widget.pagewrapper.PageWrapper
import com.tbruyelle.rxpermissions2.RxPermissions

class CaseFatReducingFriendFragment : MBaseFragment<ActivityFatReducingFriendBinding>() {
    companion object {
        /**
         * Opens this fragment hosted in IxdelixCupertinoTitleActivity, so callers need only an
         * Activity.
         */
        fun start(activity: Activity) {
            BLBaseActivity.startTargetActivity(
                activity, CaseFatReducingFriendFragment::class.java,
                IxdelixCupertinoTitleActivity::class.java
            )
        }

    }


    override fun getHeaderTitle(): String? {
        return "我的减脂好友"
    }

    private val friendsAdapter = FatReducingFriendsAdapter()


    /**
     * Scoped to the activity, so other fragments of that activity share this instance and it
     * outlives this view.
     */
    private val fatViewModel: FatReducingViewModel by lazy {
        ViewModelProviders.of(requireActivity()).get<FatReducingViewModel>(
            FatReducingViewModel::class.java
        )
    }

    /**
     * Fetched by an explicit key, so only callers using the same key share this instance.
     */
    private val heavyChangeViewModel: HeavyChangeViewModel by lazy {
        ViewModelProviders.of(requireActivity()).get(
            "HeavyChangeViewModel", HeavyChangeViewModel::class.java
        )
    }

    /**
     * Lazy because it needs the binding; loading and empty states are both 250dp tall. The retry
     * lambda reads this same property, which exists by the time retry runs.
     */
    private val pageWrapper: PageWrapper by lazy {
        PageWrapper.bind(binding.hasFreightDataShowContainer)
            .setStateHeight(
                PageWrapper.State.LOADING_TYPE,
                CommonUtils.dpToPx(250)
            )
            .setStateHeight(
                PageWrapper.State.EMPTY_TYPE,
                CommonUtils.dpToPx(250)
            )
            .attachEmptyLayout(R.layout.layout_empty_data_view)
            .onRetry {
                    pageWrapper.showLoading()
                    fatViewModel.loadContacts()
            }
            .build()
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_fat_reducing_friend
    }

    override fun initView() {
        super.initView()
        binding.hasFriendDataShowRv.layoutManager = LinearLayoutManager(activity)
        friendsAdapter.bindToRecyclerView(binding.hasFriendDataShowRv)
        initEvent()
        binding.refresh.setOnRefreshListener {
            // Refresh asks the heavy-change model for page 1 with 10 items, not for contacts; the
            // isLoading observer below stops the spinner.
            heavyChangeViewModel.loadHeavyChangePage(1, 10)
        }
    }

    override fun getViewModel(): ViewModel? {
        return fatViewModel
    }




    override fun initViewModelCallback() {
        super.initViewModelCallback()

        fatViewModel.friends.observe(this, Observer {
            if (it != null) {
                // For example, an empty list empties the adapter and sets isEmpty to true, so
                // loadingStatusChange later shows the empty page.
                friendsAdapter.setNewData(it)
                fatViewModel.isEmpty.value = it.size.getIntOrDefault() == 0
            }
            else {
                // Show the error page; retrying reloads the contacts
                pageWrapper.showError()
            }

        })

        // Up to five friends keeps the list; more switches to the heavy-change page
        fatViewModel.friendCount.observe(this, Observer {
            // For example, a count of 5 keeps the list visible and refresh enabled, while 6 hides
            // the list and disables refresh.
            if (it.getIntOrDefault() <= 5) {
                showEmptyState()
            }
            else {
                showHeavyChangeState()
            }
        })

        fatViewModel.loading.observe(this, Observer {
            if (it == true) {
                // Registering here means each later change to raw contacts triggers another
                // loadContacts through contentObserver.
                App.get().contentResolver.registerContentObserver(
                    ContactsContract.RawContacts.CONTENT_URI,
                    true,
                    contentObserver
                )
                fatViewModel.loadContacts()
            }
            else {
                // Without permission the list state is shown and no contacts are loaded.
                showEmptyState()
            }
        })
        heavyChangeViewModel.isLoading.observe(this, Observer {
            // Both null and false end the refresh spinner.
            if (it != true) {
                binding.refresh.isRefreshing = false
            }
        })

    }

    override fun loadData(force: Boolean) {
        super.loadData(force)
        // The permission is only checked here, never requested, so a denied permission makes
        // loading false.
        val hasPermissions = RxPermissions(requireActivity()).isGranted(Manifest.permission.READ_CONTACTS)
        fatViewModel.loading.value = hasPermissions
    }


    override fun loadingStatusChange(isLoading: Boolean) {
        super.loadingStatusChange(isLoading)
        if (isLoading) {
            pageWrapper.showLoading()
        } else {
            // Only an explicit true shows the empty page; a null isEmpty, as before any list
            // arrives, falls through to content.
            if (fatViewModel.isEmpty.value == true) {
                pageWrapper.showEmpty()
            } else {
                pageWrapper.showContent()
            }

        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        try {
            App.get().contentResolver.unregisterContentObserver(contentObserver)
        } catch (e: Exception) {
            // The observer may never have been registered
        }

    }

    private fun navController(): NavController {
        // Needs a nav host with id slim_case_fragment in the activity's layout.
        return Navigation.findNavController(requireActivity(), R.id.slim_case_fragment)
    }

    private fun showHeavyChangeState() {
        // Disables pull-to-refresh and hides the list container; navigation depends on the current
        // destination's label.
        binding.refresh.isEnabled = false
        binding.llFragment.visibility = View.GONE
        val destination = navController().currentDestination
        if (destination?.label == "HeavyChangeFragment") {
            navController().navigate(R.id.action_fatReducingHomeFragment_to_heavyChangeFragment)
        }
    }

    private fun showEmptyState() {
        // Re-enables pull-to-refresh and shows the list container again.
        binding.refresh.isEnabled = true
        binding.llFragment.visibility = View.VISIBLE
        val destination = navController().currentDestination
        if (destination?.label == "EmptyFragment") {
            navController().navigate(R.id.action_fatReducingHomeFragment_to_fatReducingEmptyFragment)
        }
    }

    private fun initEvent() {

        friendsAdapter.setOnItemClickListener { _, _, position ->

            friendsAdapter.getItem(position).let {
                // Items that resolve to null are ignored; others open the detail screen for that
                // friend.
                if (it != null) {
                    CaseFriendLossFatDetailsFragment.start(requireActivity(), it)
                }
            }


        }
    }

    override fun setUpBinding(binding: ActivityFatReducingFriendBinding?) {
        super.setUpBinding(binding)
        // Gives the layout bindings the view model and this fragment as lifecycle owner, so
        // LiveData-bound views update.
        binding?.viewModel = fatViewModel
        binding?.lifecycleOwner = this
    }


    /**
     * The no-argument Handler uses the looper of the thread creating this fragment, so onChange
     * runs there.
     */
    private val handler = Handler()

    // Reloads the friends when the system contacts change
    val contentObserver = object : ContentObserver(handler) {
        override fun onChange(
            selfChange: Boolean,
            uri: Uri?
        ) {
            super.onChange(selfChange, uri)
            // Every notification triggers a full reload; selfChange and the uri are not checked.
            fatViewModel.loadContacts()


        }
    }

}
