/*
 * Builds and runs the personal centre screen. The header shows the avatar, nickname, ID, level and
 * community counts. Below it sit two RecyclerViews of MineItem entries: a one-line grid at the top
 * and a vertical list underneath. initRvData picks one preset pair of item lists from the user's
 * role in UserConfigProvider, and refreshView hands those lists to new adapters. MinePresenter
 * loads data and calls back through the IMineFragment methods, while LiveData observers patch
 * subtitles, counts and the presence of single items in place. Broadcast receivers, an Rx
 * subscription and a coroutine scope are started in initData and onResume and released in
 * onDestroy.
 */
package com.ixdelix.app.activity.fragment

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixdelix.app.R
import com.ixdelix.app.adapter.MineSelectAdapter
import com.ixdelix.app.app.homepage.PreloadDataLoader
import com.ixdelix.app.app.homepage.modules.HomeModulesViewModel
import com.ixdelix.app.app.homepage.modules.doctorrecommendmodule.DoctorModuleRecommendViewModel
import com.ixdelix.app.app.homepage.modules.viewmodel.HomeFunctionToolbarViewModel
import com.ixdelix.app.app.homepage.newfeature.EmptyFragment
import com.ixdelix.app.app.mine.function.MineItem
import com.ixdelix.app.app.mine.minefragment.MineViewModel
import com.ixdelix.app.presenter.MinePresenter
import com.ixdelix.app.widget.SignInDialog
import com.ixdelix.commonlibrary.base.BaseFragment
import com.ixdelix.commonlibrary.extension.orDefault
import com.ixdelix.commonlibrary.extension.showToast
import com.ixdelix.commonlibrary.util.StatusBarUtils
import com.ixdelix.commonlibrary.util.ScreenUtils
import com.ixdelix.commonlibrary.util.StringUtils
import com.ixdelix.commonlibrary.util.Utils
import com.ixdelix.commonlibrary.glideSupport.RequestOptions
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.MyZoneInfoBean
import com.ixdelix.dataserviceslibrary.cache.AppJsonCache
import com.ixdelix.dataserviceslibrary.manager.BroadcastManager
import com.ixdelix.dataserviceslibrary.provider.ProviderManager
import com.ixdelix.dataserviceslibrary.repositories.RepositoryFactory
import com.ixdelix.dataserviceslibrary.repositories.app.UserConfigProvider
import com.ixdelix.dataserviceslibrary.repositories.contacts.ContactUtils
import com.ixdelix.dataserviceslibrary.repositories.web.H5Urls
import com.bumptech.glide.Glide
import com.hyphenate.chat.EMMessage
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.fragment_mine.*
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * All MineItem fields below are created once per fragment instance and shared by the role-specific
 * list builders. A change made to one item (title, subtitle, count, selected) therefore appears
 * wherever that item is listed, until something sets it again.
 */
class MineFragment : BaseFragment(), IMineFragment {
    
    /**
     * Written by setHasStory and setTopMsg, and read only when a story item is tapped, so toStory
     * receives whichever value was reported last.
     */
    private var hasStory: Boolean = false
    
    /**
     * Both adapters are replaced on every refreshView. Callers use safe calls, so updates made
     * while an adapter is still null do nothing.
     */
    private var mRowSelectAdapter: MineSelectAdapter? = null
    private var mColumnSelectAdapter: MineSelectAdapter? = null
    
    /**
     * Holds the version-check subscription started by the startup broadcast, so onDestroy can
     * dispose it.
     */
    private var startUpDisposable: Disposable? = null
    
    private val isLimitedChannel by lazy(IsLimitedChannelCheck)
    
    /**
     * Evaluated once, on first access. It gates the introduction-related items in
     * setIsShowCoachPage and the dealer info load in onResume.
     */
    private val mIntroductionSwitch by lazy(IntroductionSwitchCheck)
    
    /**
     * Taken from the activity's store under a fixed key, so any code in the same activity asking
     * for that key gets this same instance. It is only read when the coach item is tapped.
     */
    private val coachRecommendVm by lazy {
        ViewModelProviders.of(requireActivity())["DoctorModuleRecommendFragment", DoctorModuleRecommendViewModel::class.java]
    }
    
    /**
     * Activity-scoped under a fixed key like the model above. It supplies the dealer info, service
     * count, slim-student flag and loading state that initViewmodelCallback observes.
     */
    private val vm by lazy {
        ViewModelProviders.of(requireActivity())["MineViewModel", MineViewModel::class.java]
    }
    
    private var showPosition: Boolean = true
    private var showTopic: Boolean = true
    
    /**
     * Built on first use with this fragment as its view; initData is the first place that touches
     * it.
     */
    internal val mPresenter: MinePresenter by lazy {
        MinePresenter(this)
    }
    /**
     * Constructed directly instead of through a ViewModel provider, so this fragment alone owns
     * it. It drives the sign-in call and loading signal in setTopMsg.
     */
    var homViewModel: HomeModulesViewModel = HomeModulesViewModel()
    /**
     * Scoped to this fragment, unlike the activity-scoped models above.
     */
    val viewModel: HomeFunctionToolbarViewModel by lazy {
        ViewModelProviders.of(this)[HomeFunctionToolbarViewModel::class.java]
    }
    
    // region 我的订单
    private val _order = MineItem("我的订单", R.drawable.mine_order, R.drawable.mine_jiantou, listener = { _ ->
        mPresenter.toOrder()
    })
    // endregion
    
    // region 切换身份
    private val _checkoutDoctorIdentity = MineItem("身份切换", R.drawable.mine_shenfenqiehuan, listener = CheckoutDoctorIdentityAction(this))
    // endregion
    
    // region 服务订单
    private val _serviceOrder = MineItem("服务订单", R.drawable.mine_fuwudingdan, listener = ServiceOrderClick(this))
    // endregion
    
    // region 我的钱包
    private val _myCommission = MineItem("我的钱包", R.drawable.mine_qianbao, listener = { _ -> limitDoctorVerify(MyCommissionAction) })
    // endregion
    
    // region 资质认证
    private val _qualificationCertification = MineItem("资质认证", R.drawable.mine_zizhirenzheng, listener = QualificationCertificationAction)
    // endregion
    
    // region 保证金
    private val _margin = MineItem("保证金", R.drawable.mine_baozhengjin, listener = {
        if (isDoctor && PreloadDataLoader.doctorVerifyLiveData.value?.isQualified() != true) verifyToast()
        else mPresenter.toMargin()
    })
    // endregion
    
    // region 我的积分
    private val _integral = MineItem("我的积分", R.drawable.mine_jifen, R.drawable.mine_jifen_tubiao, listener = { item ->
        mPresenter.toIntegral(item.subtitle)
    })
    // endregion
    
    // region 减脂学员医生服务
    private val _doctorServiceOfSlimStudent = MineItem("减脂学员医生服务", R.drawable.mine_jianzhixueyuan, listener = DoctorServiceOfSlimStudentAction)
    // endregion
    
    // region 预约管理
    private val _reservationManage = MineItem("预约管理", R.drawable.mine_yuyue, listener = ReservationManageAction)
    // endregion
    
    // region 邀请记录
    private val _inviteHistory = MineItem("邀请记录", R.drawable.mine_yaoqing, listener = InviteHistoryAction)
    // endregion
    
    // region 糖尿病人院外管理
    private val _diabetesPersonManage = MineItem("糖尿病人院外管理", R.drawable.mine_yuanwaiguanli, listener = DiabetesPersonManageAction)
    // endregion
    
    // region 邀请同行
    private val _invitePeer = MineItem("推荐同行", R.drawable.mine_yaoqingtonghang, listener = { _ -> limitDoctorVerify(InvitePeerDoctorAction) })
    // endregion
    
    // region 肥胖患者院外管理
    private val _hospital_management_with_obesity = MineItem("肥胖患者院外管理", R.drawable.mine_feipangyuanwaiguanli, listener = HospitalManagementWithObesityAction)
    // endregion
    
    // region 抗糖基化衰老院外管理
    private val _hospital_management_with_anti_aging = MineItem("抗糖基化衰老院外管理", R.drawable.mine_kangtangjihuashuailaoyuanwaiguanli, listener = HospitalManagementWithAntiAgingAction)
    // endregion
    
    // region 有奖邀请、推荐好友
    private val _inviteFriends = MineItem("有奖邀请", R.drawable.mine_youjiangyaoqing, R.drawable.mine_youjiangyaoqing_tubiao, "邀请好友赚健康豆", listener = InviteFriendsAction(this))
    // endregion
    
    // region 邀请赚佣金
    private val _inviteEarn = MineItem("邀请赚佣金", R.drawable.mine_youjiangyaoqing, listener = { _ -> limitDoctorVerify(InviteEarnDoctorAction) })
    // endregion
    
    // region 邀请医生
    private val _inviteDoctor = MineItem("邀请医生", R.drawable.mine_youjiangyaoqing, listener = InviteDoctorAction)
    // endregion
    
    // region 我的收藏
    private val _collect = MineItem("我的收藏", R.drawable.mine_shoucang, R.drawable.mine_xinqiu_tubiao, listener = { _ ->
        mPresenter.toCollect()
    })
    // endregion
    
    // region 我的转介绍
    private val _turnIntroduction = MineItem("我的转介绍", R.drawable.mine_zhuanjieshao, R.drawable.mine_tuiguang, listener = TurnIntroductionClick(this))
    // endregion
    
    // region 在线客服
    private val _customerService = MineItem("在线客服", R.drawable.mine_kfkefu, R.drawable.mine_kfxinuan_tubiao, listener = { _ ->
        mPresenter.toCustomerService()
        
    })
    // endregion
    
    // region 减脂方案
    private val _reducePlan = MineItem("减脂方案", R.drawable.mine_order, R.drawable.mine_plan, listener = { _ ->
        mPresenter.toReducePlan()
    })
    // endregion
    
    // region 抗衰方案
    private val _antiAgingPlan = MineItem("抗衰方案", R.drawable.mine_order, R.drawable.mine_plan, listener = AntiAgingPlanAction)
    // endregion
    
    // region 抗糖方案
    private val _controlSugarPlan = MineItem("抗糖方案", R.drawable.mine_order, R.drawable.mine_plan, listener = ControlSugarPlanAction)
    // endregion
    
    // region 减脂故事
    private val _slimStory = MineItem("减脂故事", R.drawable.mine_rizhi, R.drawable.mine_new_tubiao, listener = { _ ->
        mPresenter.toStory(hasStory)
    })
    // endregion
    
    // region 意见反馈
    private val _feedback = MineItem("意见反馈", R.drawable.mine_yijianfankui, listener = { _ ->
        mPresenter.toFeedback()
    })
    // endregion
    
    // region 我的培训
    private val _training = MineItem("我的培训", R.drawable.mine_peixun, listener = { _ ->
        mPresenter.toTraining()
    })
    // endregion
    
    // region 体检订单
    private val _medicalOrder = MineItem("体检订单", R.drawable.mine_tijian, listener = { _ ->
        mPresenter.toMedicalOrder()
    })
    // endregion
    
    // region 我的医生
    private val _myDoctor = MineItem("我的医生", R.drawable.mine_doctor, listener = MyDoctorAction)
    // endregion
    
    // region 医生资料
    private val _doctorInformation = MineItem("医生资料", R.drawable.mine_doctor, R.drawable.mine_yellow_jiantou, "未填写", listener = { _ ->
        H5Urls.blhtml_link_doctorPersonalInformationEdit.goToFullScreenWeb()
    })
    // endregion
    
    // region 健康档案
    private val _healthArchive = MineItem("健康档案", R.drawable.mine_jiankangdangan, listener = HealthArchiveAction)
    // endregion
    
    // region 我的管理师
    private val _myCoach = MineItem(if (UserConfigProvider.get().isCoach) "管理师主页" else "我的管理师", R.drawable.mine_guanlishi, listener = { _ ->
        if (UserConfigProvider.get().isCoach) mPresenter.toCoachHomePage()
        else {
            // Falls back to 0 when no recommendation or dealer has loaded. A 0 means there is no
            // coach to chat with, so the empty page is shown instead.
            val userId = (coachRecommendVm.recommendData.value?.dealerInfo?.userId ?: 0)
            if (userId != 0) {
                // Reads the same userId again and turns it into an IM id for a one-to-one chat.
                // Nothing opens if the provider lookup returns null.
                ProviderManager.getIxdelixProvider()?.goChatActivity(EMMessage.ChatType.Chat, ContactUtils.buildImId((coachRecommendVm.recommendData.value?.dealerInfo?.userId ?: 0)))
            } else EmptyFragment.show(requireActivity(), "管理师主页", "您还未咨询过任何管理师哦")
        }
    })
    // endregion
    
    // region 退货审核
    private val _returnAudit = MineItem("退货审核", R.drawable.mine_tuihuoshenhe, listener = { _ ->
        mPresenter.toReturnAudit()
    })
    // endregion
    
    // region 金融服务
    private val _finance = MineItem("金融服务", R.drawable.mine_jinronafuwu, listener = { _ ->
        mPresenter.toFinance()
    })
    // endregion
    
    // region 绑定血糖仪
    private val _bindGlucometer = MineItem("绑定血糖仪", R.drawable.mine_xuetangyi, listener = { _ ->
        mPresenter.toBindGlucometer()
        
    })
    // endregion
    
    // region 绑定血压计
    private val _bindBloodPressure = MineItem("绑定血压计", R.drawable.mine_xueyaji, listener = { _ ->
        mPresenter.toBindBloodPressure()
    })
    // endregion
    
    // region 控糖故事
    private val _controlSugarStory = MineItem("控糖故事", R.drawable.mine_kongtangguosu, listener = { _ ->
        mPresenter.toStory(hasStory)
    })
    // endregion
    
    // region 分隔符
    private val _divider = MineItem("divider")
    // endregion
    
    // region 测试用条目
    private val _test = MineItem("测试用。可调试的时候才会出现", R.drawable.mine_xuetangyi, listener = TestAction)
    // endregion
    
    // region 提醒记录
    private val _remind = MineItem("提醒记录", R.drawable.mine_jinronafuwu)
    // endregion
    val rowFunctionList: ArrayList<MineItem> = ArrayList()
    /**
     * initRvData refills this list on each refreshView. Observers and setIsShowCoachPage then edit
     * it in place, so item positions are found with indexOf every time rather than cached.
     */
    val columnFunctionList: ArrayList<MineItem> = ArrayList()
    
    /**
     * Sets up once: the ID label, two broadcast receivers, the presenter loads, the slim-student
     * request and then the LiveData observers.
     */
    @SuppressLint("SetTextI18n")
    override fun initData() {
        
        // When the id is null or empty, the label keeps whatever text the layout gives it.
        val id = UserConfigProvider.getInstance().userInfo.id
        if (!StringUtils.isNullOrEmpty(id)) {
            user_id_tv.text = "ID:$id"
        }
        
        // Registered with this class as its key, and onDestroy removes it under the same key. Each
        // startup-success broadcast fetches startup info on the io scheduler and handles the
        // result on the main thread. The empty error handler drops failures.
        BroadcastManager.registerReceiver(MineFragment::class.java, context, "BROADCAST_ACTION_REQUEST_START_SUCCESS", object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                // 判断是否有新版本
                startUpDisposable = RepositoryFactory.getUsrRepository().getStartUp()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        // A missing Android version leaves the update dot as it was.
                        val versionNumberForAndroid: String? = it?.getVersionNumberForAndroid()
                        if (versionNumberForAndroid != null) {
                            // A positive compareVersions result, server version against installed
                            // version name, shows the dot; zero or a negative result hides it.
                            setIsShowUpdate(ScreenUtils.compareVersions(versionNumberForAndroid, Utils.getVersionName(context)) > 0)
                        }
                    }, { })
            }
        })
        // The lists are rebuilt first, so a changed role takes effect, and then user info is
        // requested again.
        BroadcastManager.registerReceiver(MineFragment::class.java, context, "BROADCAST_ACTION_REFRESH_USER_INFO", object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                refreshView()
                mPresenter.loadUserInfo()
            }
        })
        
        PreloadDataLoader.flagLiveData.observe(this) { }
        
        homViewModel.coachReasonDialogShown
        mPresenter.loadUserInfo()
        removeOrAddColumnItemIfNotNeed()
        mPresenter.refreshOnShow()
        mPresenter.refreshStatus()
        val provider = UserConfigProvider.get()
        // Only dealer types one and two refresh qualification data here. The launch runs in this
        // fragment's scope, which onDestroy cancels, and doctorVerifyLiveData then delivers the
        // result to initViewmodelCallback.
        if (provider.isDealerTypeOneOrTwo) scope.launch { PreloadDataLoader.refreshDoctorVerify() }
        
        
        // The observers are attached after the requests start. LiveData still hands an active
        // observer its latest value, so results that arrive earlier are not lost.
        loadData()
        initViewmodelCallback()
    }
    
    /**
     * Rebuilds both lists for the current role and installs new adapters. Subtitles set earlier
     * stay on the shared item objects, but removals made by setIsShowCoachPage are undone until it
     * runs again.
     */
    private fun refreshView() {
        initRvData()
        // The span count equals the number of row items, so all of them fit on one line. The shown
        // presets hold two or four entries; for example, four items give four equal columns.
        my_fragment_top_rv.layoutManager = GridLayoutManager(context, rowFunctionList.size)
        mRowSelectAdapter = MineSelectAdapter(rowFunctionList) // 上面的
        my_fragment_top_rv.layoutManager = GridLayoutManager(context, rowFunctionList.size)
        my_fragment_top_rv.adapter = mRowSelectAdapter
        my_fragment_bottom_rv.layoutManager = LinearLayoutManager(context)
        mColumnSelectAdapter = MineSelectAdapter(true, columnFunctionList) // 下面的
        // With no animator, the in-place notifyItemChanged calls from the observers redraw without
        // a change animation.
        my_fragment_bottom_rv.itemAnimator = null
        my_fragment_bottom_rv.adapter = mColumnSelectAdapter
        ll_functions.visibility = if (isDoctor) View.GONE else View.VISIBLE
        
        // Hidden for doctors and for beauty users, shown for everyone else.
        ll_functions.visibility = if (isDoctor || UserConfigProvider.get().userInfo.isBeautyUser) View.GONE else View.VISIBLE
        
        tv_personal_page.visibility = if (isDoctor) View.VISIBLE else View.GONE  // tv_personal_page只有在医生身份下才可见
    }
    
    /**
     * 初始化控件的响应事件
     */
    override fun initEvent() {
        // 编辑信息
        mine_edit_iv.setOnClickListener { mPresenter.toEditInfo(showPosition, showTopic) }
        
        // 头像
        civ_user_nickPic.setOnClickListener { if (isDoctor) H5Urls.blhtml_link_doctorPersonalInformationEdit.goToFullScreenWeb() else mPresenter.toAvatarPage() }
        
        // 个人信息
        user_info_tv.setOnClickListener { if (isDoctor) _doctorInformation.listener?.invoke(_doctorInformation) else mPresenter.toMyCommunity() }
        
        community_my_container.setOnClickListener { mPresenter.toMyCommunity() }    // 我的帖子
        attention_container.setOnClickListener { mPresenter.toAttention() }         // 我的关注
        fans_container.setOnClickListener { mPresenter.toFans() }                   // 我的粉丝
    }
    
    /**
     * 初始化布局及控件
     */
    override fun initView() {
        // Pads the header for the status bar before the lists are built.
        StatusBarUtils.fitStatusBar(activity, cl_header)
        refreshView()
    }
    
    
    /**
     * Only toggles the coach-plan dot, and does nothing before the column adapter exists.
     */
    override fun CoachPlanIsConfirm(bl: Boolean) {
        mColumnSelectAdapter?.isShowCoachPlanDot(bl)
    }
    
    /**
     * Does nothing if the element is already present. Otherwise it inserts directly after the
     * anchor: an anchor at index 2 puts the element at 3. A missing anchor gives indexOf -1, so
     * the element lands at index 0.
     */
    fun <T> ArrayList<T>.addAfter(anchor: T, element: T) {
        if (contains(element)) return
        add(indexOf(anchor) + 1, element)
    }
    
    /**
     * Does nothing if the element is already present. Otherwise it inserts at the anchor's index
     * and pushes the anchor one step right: an anchor at 2 leaves the element at 2 and the anchor
     * at 3. A missing anchor gives -1, which ArrayList.add rejects with IndexOutOfBoundsException.
     */
    fun <T> ArrayList<T>.insertBefore(anchor: T, element: T) {
        if (contains(element)) return
        add(indexOf(anchor), element)
    }
    
    /**
     * Every observer uses this fragment as its lifecycle owner, so none outlives it. Each one
     * changes fields on a shared MineItem and then asks the column adapter to redraw.
     */
    fun initViewmodelCallback() {
        PreloadDataLoader.doctorVerifyLiveData.observe(this) {
            // A null bean gets the not-certified subtitle, the same as an unqualified one.
            _qualificationCertification.subtitle = if (it?.isQualified() == true) "已认证" else "未认证"
            _integral.subtitle = it?.score.orDefault("0")
            // Two items change together, so the whole column list is redrawn rather than a single
            // position.
            mColumnSelectAdapter?.notifyDataSetChanged()
        }
        
        vm.dealerHealthBeanInfo.observe(this) {
            if (it != null) {
                // Without a registration the subtitle is 未开启. With one, status 0 and status 1 map
                // to the two labels, and any other status keeps the previous subtitle.
                if (!it.hasReg) {
                    _turnIntroduction.subtitle = "未开启"
                } else {
                    when (it.info.status) {
                        0 -> _turnIntroduction.subtitle = "开启中"
                        1 -> _turnIntroduction.subtitle = "已关闭"
                    }
                }
                // The position is looked up at the moment of the change because the list's
                // contents move around.
                mColumnSelectAdapter?.notifyItemChanged(columnFunctionList.indexOf(_turnIntroduction))
            }
        }
        vm.serviceCount.observe(this) {
            // The count is stored on the item and drawn by the adapter on the item change.
            _reservationManage.count = it
            mColumnSelectAdapter?.notifyItemChanged(columnFunctionList.indexOf(_reservationManage))
        }
        
        vm.doctorServiceFlag.observe(this) {
            _doctorServiceOfSlimStudent.subtitle = if (it) "已开启" else "已关闭"
            // The selected state follows the same flag as the subtitle, so both always agree.
            _doctorServiceOfSlimStudent.selected = it
            mColumnSelectAdapter?.notifyItemChanged(columnFunctionList.indexOf(_doctorServiceOfSlimStudent))
        }
        
        // Adds the slim-student item at the top of the column list when the state is true and
        // removes it when false. Each branch checks the current index first, so repeated true or
        // false values never add a duplicate or remove twice.
        vm.loadingState.observe(this) {
            val index = columnFunctionList.indexOf(_doctorServiceOfSlimStudent)
            if (it && (index < 0)) {
                columnFunctionList.add(0, _doctorServiceOfSlimStudent)
                mColumnSelectAdapter?.notifyItemInserted(0)
            } else if (!it && index >= 0) {
                mColumnSelectAdapter?.notifyItemRemoved(index)
                columnFunctionList.remove(_doctorServiceOfSlimStudent)
            }
        }
    }
    
    fun removeOrAddColumnItemIfNotNeed() {
    }
    
    /**
     * The introduction item stays only when the switch, bl and dealer type one or two are all
     * true. For example, with the switch on and bl false it is removed. Calling remove on an item
     * that is absent does nothing.
     */
    override fun setIsShowCoachPage(bl: Boolean) {
        if (!mIntroductionSwitch || !bl || !UserConfigProvider.get().isDealerTypeOneOrTwo) columnFunctionList.remove(_turnIntroduction)
        // With the switch off, return audit and invite friends are also dropped.
        if (!mIntroductionSwitch) {
            columnFunctionList.remove(_returnAudit)
            columnFunctionList.remove(_inviteFriends)
        }
        // Hands the edited list back to the adapter after the removals.
        mColumnSelectAdapter?.upData(columnFunctionList)
    }
    
    override fun setHasStory(flag: Boolean) {
        hasStory = flag
    }
    
    @SuppressLint("SetTextI18n")
    override fun setTopMsg(myZoneInfoBean: MyZoneInfoBean?) {
        // A null bean leaves the header and privacy flags unchanged.
        myZoneInfoBean?.let {
            hasStory = it.hasStory
            // These privacy flags are later passed to toEditInfo when the edit icon is tapped.
            showPosition = it.showPosition
            showTopic = it.showTopic
            invitation_tv.text = myZoneInfoBean.topicCount.toString()
            attention_tv.text = myZoneInfoBean.followCount.toString()   // 我的关注
            fans_tv.text = myZoneInfoBean.fansCount.toString()          // 我的粉丝
            user_level.text = "Lv." + myZoneInfoBean.level
            // Level 0 hides the badge entirely, whatever text it was given.
            user_level.visibility = if (myZoneInfoBean.level == 0) View.GONE else View.VISIBLE  //如果是0级，直接不展示
            
            // The sign-in dialog appears only for non-doctors who have not signed in yet, and only
            // when the config provider also allows it.
            if (!UserConfigProvider.get().isDoctor && !it.hasSign && UserConfigProvider.getInstance().shouldShowUserSignedDialog()) {
                // Confirming shows a loading dialog bound to the activity (skipped if the fragment
                // is detached) and then starts signIn.
                val dialog = SignInDialog(requireContext(), it.signCount) {
                    activity?.let { a -> com.dratavan.android.dialog.utils.LoadingDialogUtils.showLoading(a, "正在签到", false) }
                    homViewModel.signIn()
                }
                dialog.show()
                // Any emission of signInLoading closes the dialog, whatever value it carries.
                homViewModel.signInLoading.observe(this) { dialog.dismiss() }
            }
        }
    }
    
    /**
     * 初始化数据
     */
    private fun initRvData() {
        // Both lists are cleared first, so repeated refreshes rebuild from scratch instead of
        // appending.
        rowFunctionList.clear()
        columnFunctionList.clear()
                
        // The first matching branch wins. Doctor-plus-coach must come before plain doctor, and the
        // dealer-type checks come before the plain coach branch, which also requires dealerType 0.
        if (isDoctor && UserConfigProvider.get().isCoach) {
            rowFunctionList.addAll(doctorAndCoachRowList())
            columnFunctionList.addAll(doctorAndCoachColumnList())
        } else if (isDoctor) {
            rowFunctionList.addAll(doctorRowList())
            columnFunctionList.addAll(doctorColumnList())
        } else if (isSalonCoach) {
            rowFunctionList.addAll(salonCoachRowList())
            columnFunctionList.addAll(salonCoachColumnList())
        } else if (UserConfigProvider.get().isDealerTypeOne) {
            rowFunctionList.addAll(glycolipidsCoachRowList())
            columnFunctionList.addAll(glycolipidsCoachColumnList())
        } else if (UserConfigProvider.get().isDealerTypeTwo) {
            rowFunctionList.addAll(diabetesServiceCoachRowList())
            columnFunctionList.addAll(diabetesServiceCoachColumnList())
        } else if (UserConfigProvider.get().isCoach && UserConfigProvider.get().userInfo.dealerType == 0) {
            // 管理师列表
            rowFunctionList.addAll(coachRowList())
            columnFunctionList.addAll(coachColumnList())
        } else if (UserConfigProvider.get().isBeautyUserOnly) {
            // 美容
            rowFunctionList.addAll(salonUserRowList())
            columnFunctionList.addAll(salonColumnList())
        } else if (UserConfigProvider.get().userInfo.userTag == 0) {
            // slim user
            rowFunctionList.addAll(slimUserRowList())
            columnFunctionList.addAll(slimUserColumnList())
        } else if (UserConfigProvider.get().userInfo.userTag == 1) {
            // anti aging user
            rowFunctionList.addAll(antiAgingUserRowList())
            columnFunctionList.addAll(antiAgingUserColumnList())
        } else if (UserConfigProvider.get().userInfo.userTag == 2) {
            // diabetes user
            rowFunctionList.addAll(diabetesUserRowList())
            columnFunctionList.addAll(diabetesUserColumnList())
        } else {
            //假如标签不对 默认是减肥用户
            rowFunctionList.addAll(slimUserRowList())
            // Any userTag other than 0, 1 or 2 falls back to the slim user lists.
            columnFunctionList.addAll(slimUserColumnList())
        }
        
        // 如果有训练课的话，并且我的培训banner不为空，就显示我的培训
        // 否则就不显示我的培训
        if (UserConfigProvider.getInstance().userInfo.hasTrainOrder && !UserConfigProvider.getInstance().userInfo.trainBannerUrl.isNullOrEmpty()) {
        } else {
            // Training stays only when the user has a training order and a non-empty banner URL; a
            // null or empty URL removes it even if an order exists.
            columnFunctionList.remove(_training)
        }
        
        if (AppJsonCache.startUpInfo?.privateConfig?.isChangeUserInfoSwitch == true) {
        } else {
            // A null startUpInfo or privateConfig counts as switched off, so identity switching is
            // removed.
            columnFunctionList.remove(_checkoutDoctorIdentity)
        }
    }
    
    /////////////////////////// 普通user的数据列表初始化 ////////////////////////////////////
    
    fun coachRowList() = arrayOf(_serviceOrder, _slimStory, _myCoach, _collect)
    
    /**
     * apply renames the shared item and returns it, so every list built with this call resets the
     * customer service title.
     */
    fun coachColumnList() = arrayOf(_training, _customerService.apply { title = "在线客服" }, _feedback)
    
    // 减脂用户
    fun slimUserRowList() = arrayOf(_reducePlan, _myDoctor, _slimStory, _myCoach)
    
    fun slimUserColumnList() = arrayOf(_order, _collect, _inviteFriends, _customerService, _feedback)
    
    // 抗衰用户
    fun antiAgingUserRowList() = arrayOf(_antiAgingPlan, _myDoctor, _slimStory.apply { title = "抗衰故事" }, _myCoach)
    
    /**
     * The row list above renames the shared story item to 抗衰故事 on the object itself. It keeps that
     * title for this fragment instance until salonCoachRowList or glycolipidsCoachRowList sets it
     * back.
     */
    fun antiAgingUserColumnList() = arrayOf(_order, _collect, _inviteFriends, _customerService, _feedback)
    
    // 糖尿病用户
    fun diabetesUserRowList() = arrayOf(_controlSugarPlan, _myDoctor, _healthArchive, _myCoach)
    
    /**
     * The two device-binding entries head the diabetes user's column list.
     */
    fun diabetesUserColumnList() = arrayOf(_bindGlucometer, _bindBloodPressure, _order, _controlSugarStory, _collect, _inviteFriends, _customerService, _feedback)
    
    // 普通用户 美容
    fun salonUserRowList() = arrayOf(_antiAgingPlan.apply { title = "管理方案" }, _myDoctor, _healthArchive, _myCoach)
    
    /**
     * The row list above renames the shared anti-aging plan item to 管理方案, and that title stays on
     * the object for later lists as well.
     */
    fun salonColumnList() = arrayOf(_bindGlucometer, _bindBloodPressure, _order, _controlSugarStory, _inviteFriends, _customerService, _feedback)
    // endregion
    
    // region 美容商家的数据列表初始化
    fun salonCoachRowList() = arrayOf(_slimStory.apply { title = "减脂故事" }, _myCoach)
    
    /**
     * Beauty merchants get only customer service and feedback below the grid.
     */
    fun salonCoachColumnList() = arrayOf(_customerService, _feedback)
    // endregion
    
    // region 【减脂】/【代谢】商家的数据列表初始化
    fun glycolipidsCoachRowList() = arrayOf(_serviceOrder, _slimStory.apply { title = "减脂故事" }, _myCoach, _inviteDoctor)
    
    /**
     * Identity switching and the introduction item here may still be removed afterwards by
     * initRvData and setIsShowCoachPage.
     */
    fun glycolipidsCoachColumnList() = arrayOf(_checkoutDoctorIdentity, _turnIntroduction, _diabetesPersonManage, _hospital_management_with_obesity, _hospital_management_with_anti_aging, _training, _collect, _returnAudit, _customerService, _feedback)
    // endregion
    
    // region 【糖尿病】商家的数据列表初始化
    fun diabetesServiceCoachRowList() = arrayOf(_serviceOrder, _slimStory, _myCoach.apply { title = "管理师主页" }, _collect)
    
    /**
     * The row list above forces the coach item's title to 管理师主页, no matter which title it received
     * at construction.
     */
    fun diabetesServiceCoachColumnList() = arrayOf(_checkoutDoctorIdentity, _turnIntroduction, _diabetesPersonManage, _hospital_management_with_obesity, _hospital_management_with_anti_aging, _training, _returnAudit, _customerService.apply { title = "在线客服" }, _feedback)
    // endregion
    
    // region 医生的数据列表初始化 + 【减脂】商家的数据列表初始化，合二为一
    fun doctorAndCoachRowList() = arrayOf(_serviceOrder, _myCommission, _myCoach, _inviteEarn)
    
    /**
     * The same _divider object sits at two positions, so an indexOf lookup on it would return only
     * the first one.
     */
    fun doctorAndCoachColumnList() = arrayOf(_qualificationCertification, _doctorInformation, _integral, _turnIntroduction, _divider, _training, _slimStory, _collect, _divider, _inviteHistory, _returnAudit, _customerService.apply { title = "在线客服" }, _feedback)
    // endregion
    
    // region 非管理师的医生的数据列表初始化
    fun doctorRowList() = arrayOf(_serviceOrder, _myCommission, _integral, _margin)
    
    /**
     * Plain doctors get identity switching, certification, the out-of-hospital management entries
     * and invite entries.
     */
    fun doctorColumnList() = arrayOf(_checkoutDoctorIdentity, _qualificationCertification, _diabetesPersonManage, _hospital_management_with_obesity, _hospital_management_with_anti_aging, _invitePeer, _inviteHistory, _customerService.apply { title = "在线客服" }, _feedback)
    // endregion
    
    val isSalonCoach: Boolean
        get() {
            // Read from the provider on each access, so a role change takes effect at the next
            // refreshView.
            return UserConfigProvider.get().isBeautyMerchantUser
        }
    
    val isDoctor: Boolean
        @JvmName(name = "isDoctor")
        get() {
            // Not cached: every click gate and refresh reads the current doctor flag.
            return UserConfigProvider.get().isDoctor
        }
    
    
    override fun getLayoutId(): Int {
        // The layout whose views the synthetic imports reference.
        return R.layout.fragment_mine
    }
    
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Re-showing a hidden fragment refreshes the same presenter state as the first load, but
        // without rebuilding the lists.
        if (!hidden) {
            mPresenter.refreshOnShow()
            mPresenter.refreshStatus()
        }
    }
    
    override fun onResume() {
        super.onResume()
        
        // The dealer info load needs both the introduction switch and dealer type one or two,
        // matching the conditions that keep the introduction item.
        if (mIntroductionSwitch && UserConfigProvider.get().isDealerTypeOneOrTwo) vm.loadDealerHealthBeanInfo()
        mPresenter.refreshOnResume()
        mPresenter.refreshStatus()
        val provider = UserConfigProvider.get()
        // Repeats the qualification refresh from initData on each resume, in the same cancellable
        // scope.
        if (provider.isDealerTypeOneOrTwo) scope.launch { PreloadDataLoader.refreshDoctorVerify() }
        
    }
    
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The presenter sees the result first. The slim-student info is reloaded only for this
        // fragment's own request code, and super runs last.
        mPresenter.onActivityResult(requestCode, resultCode, data)
        
        if (requestCode == REQUEST_CODE_DOCTOR_SERVICE_OF_SLIM_STUDENT) {
            vm.loadDoctorServiceOfSlimInfo()
        }
        super.onActivityResult(requestCode, resultCode, data)
    }
    
    // 医生未通过资质认证时只提示，否则执行 doIt
    fun limitDoctorVerify(doIt: () -> Unit) {
        // Non-doctors always run doIt. A doctor whose verification bean is null or unqualified
        // gets the toast and a refresh instead, and doIt is skipped.
        if (isDoctor) {
            val bean = PreloadDataLoader.doctorVerifyLiveData.value
            if (bean == null || !bean.isQualified()) return verifyToast()
        }
        doIt()
    }
    
    private fun verifyToast() {
        // Starts a fresh qualification request so a later tap can see the updated state, then
        // shows the prompt.
        PreloadDataLoader.refreshDoctorVerify()
        showToast("请先完成资质认证流程")
    }
    
    fun getDefaultImg(gender: String): Int {
        return when {
            // Doctors always get the doctor avatar. Otherwise "m" gives the male image and any
            // other gender value, empty included, gives the female one.
            isDoctor -> com.hyphenate.easeui.R.drawable.common_default_avatar_doctor
            "m" == gender -> com.hyphenate.easeui.R.drawable.common_default_male
            else -> com.hyphenate.easeui.R.drawable.common_default_female
        }
    }
    
    override fun setNickName(nickName: String) {
        tv_user_name.text = nickName
    }
    
    override fun setNickPic(nickPic: String?, gender: String) {
        // The placeholder and error image are both the default avatar, so a failed load looks the
        // same as no picture.
        val options: RequestOptions = RequestOptions()
            .placeholder(getDefaultImg(gender))
            .error(getDefaultImg(gender))
            .centerCrop()
            .dontAnimate()
        // A null or empty URL loads the default drawable directly instead of making a network
        // request.
        if (nickPic == null || nickPic.isEmpty()) Glide.with(civ_user_nickPic).load(getDefaultImg(gender)).apply(options).into(civ_user_nickPic)
        else Glide.with(civ_user_nickPic).load(nickPic).apply(options).into(civ_user_nickPic)
    }
    
    override fun setIsShowUpdate(bl: Boolean) {
        // The update dot is shown for true and removed from layout for false.
        tv_my_message_dot.visibility = if (bl) View.VISIBLE else View.GONE
    }
    
    override fun onDestroy() {
        super.onDestroy()
        // Disposes the last startup subscription and cancels pending coroutines, then unregisters
        // both receivers under the keys used in initData.
        startUpDisposable?.dispose()
        scope.cancel()
        BroadcastManager.unregisterReceiver(MineFragment::class.java, context, "BROADCAST_ACTION_REFRESH_USER_INFO")
        BroadcastManager.unregisterReceiver(MineFragment::class.java, context, "BROADCAST_ACTION_REQUEST_START_SUCCESS")
    }
    
    fun loadData() {
        // Also called again from onActivityResult after the slim-student service screen returns.
        vm.loadDoctorServiceOfSlimInfo()
    }
    
    override fun setPrivacyState(showPosition: Boolean, showTopic: Boolean) {
        // Updates the privacy flags without touching any views; they are read on the next edit
        // click.
        this.showPosition = showPosition
        this.showTopic = showTopic
    }
    
    /**
     * Created with the fragment. MainScope runs launched work on the main thread, and it is
     * cancelled in onDestroy.
     */
    val scope = MainScope()
    
    companion object {
        
        // Matched in onActivityResult to decide whether the slim-student service info must be
        // reloaded.
        const val REQUEST_CODE_DOCTOR_SERVICE_OF_SLIM_STUDENT = 1059
    }
}
