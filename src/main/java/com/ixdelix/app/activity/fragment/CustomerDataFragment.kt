/*
 * Shows one customer's profile on a pager page and lets the user edit marital status, education,
 * profession and user type through one shared single-choice dialog. initView reads the user id
 * from the arguments, binds the views, builds the presenter with this fragment and the id, and
 * asks it to load data; the set* and show* overrides then write whatever they receive into the
 * views. An edit goes through checkShowDialog, which may ask for confirmation first, then sets
 * mType and opens showChoseGroupDialog, whose selection callback reads mType to pick the field to
 * save. The get* methods return trimmed view text, and remark editing round-trips through
 * SubmitMessageActivity with request code 300.
 */
package com.ixdelix.app.activity.fragment

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Unbinder
import com.ixdelix.app.R
import com.ixdelix.app.activity.SubmitMessageActivity
import com.ixdelix.app.presenter.CustomerDataPresenter
import com.ixdelix.app.web.FullScreenWebActivity
import com.ixdelix.app.widget.SelectGroupingDialog
import com.ixdelix.app.widget.dialog.ChoseGroupDialog
import com.ixdelix.app.widget.dialog.EditRemarkDialog
import com.ixdelix.commonlibrary.base.lifecycle.BaseViewPagerFragment
import com.ixdelix.commonlibrary.util.StringUtils
import com.ixdelix.commonlibrary.widget.dialog.CustomNormalDialog
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.CustomerDataBean
import com.ixdelix.dataserviceslibrary.format.WeightFormatter
import com.ixdelix.dataserviceslibrary.manager.BroadcastManager
import com.ixdelix.dataserviceslibrary.repositories.web.WebUrls
import com.wang.avi.AVLoadingIndicatorView
import java.util.Arrays
import java.util.Objects

/**
 * 客户信息
 */
class CustomerDataFragment : BaseViewPagerFragment(), ICustomerDataFragment, EditRemarkDialog.OnRemarkEditedListener, ChoseGroupDialog.ItemChoseListener {

    //所在种类 2001 婚恋状态  2002 教育背景  2003 分组
    var mType = SELECT_GROUPING_TYPE

    /**
     * Created in initView and set to null in onDestroyView, so every mPersenter!! call here
     * assumes it runs between those two points.
     */
    private var mPersenter: CustomerDataPresenter? = null
    /**
     * Read from the "user_id" argument in initView and left at 0 when there is no arguments
     * bundle; used for the presenter, the ID label, saveProfile and the remark screen.
     */
    private var mUser_id = 0
    /**
     * Local option lists used as dialog items; selectGroupingStr is in code order, so position 0
     * maps to "1" and position 3 to "4" in getGroup.
     */
    internal var selectGroupingStr = arrayOf(
        "减脂期",
        "过渡期",
        "保持期",
        "意向期"
    )
    //婚否
    internal var maritalStatusStr = arrayOf("未婚", "已婚", "离异", "其他")
    //用户类型 0，减脂 1，抗衰 2，糖尿病
    internal var userTagStr = arrayOf("减脂", "抗衰", "糖尿病")
    //学历
    internal var educationBackgroundStr = arrayOf("小学", "初中", "高中", "大专", "本科", "研究生", "硕士", "博士")
    //所在行业
    internal var professionStr = arrayOf(
        "专业技术人员",
        "服务业工作者",
        "企业管理人员",
        "农民",
        "工人",
        "家务",
        "退休人员",
        "其他"
    )

    /**
     * Option lists from setDataList; showChoseGroupDialog falls back to the local arrays only when
     * one of these is non-null and empty.
     */
    private var mEduType: List<String>? = null
    private var mJobType: List<String>? = null
    private var mMarriageType: List<String>? = null
    /**
     * Edit flags from setIsShowDialogCheck: 0 opens the picker directly, and any other value shows
     * the confirmation dialog first. User type has no flag.
     */
    private var mJob_edit: Int = 0
    private var mEdu_edit: Int = 0
    private var mMarriage_edit: Int = 0

    /**
     * ButterKnife fills these lateinit fields in initView; they must not be read before that or
     * after unbinder.unbind in onDestroyView.
     */
    @BindView(R.id.tv_ixdelix_id)
    lateinit var mIxdelix_id_tv: TextView

    @BindView(R.id.marital_status_tv)
    lateinit var mMarital_status_tv: TextView

    @BindView(R.id.marital_status_iv)
    lateinit var mMarital_status_iv: ImageView

    @BindView(R.id.marital_status_container)
    lateinit var mMarital_status_container: LinearLayout

    @BindView(R.id.education_background_tv)
    lateinit var mEducation_background_tv: TextView

    @BindView(R.id.education_background_iv)
    lateinit var mEducation_background_iv: ImageView

    @BindView(R.id.education_background_container)
    lateinit var mEducation_background_container: LinearLayout

    @BindView(R.id.profession_tv)
    lateinit var mProfession_tv: TextView

    @BindView(R.id.profession_iv)
    lateinit var mProfession_iv: ImageView

    @BindView(R.id.profession_container)
    lateinit var mProfession_container: LinearLayout

    @BindView(R.id.tv_gender)
    lateinit var mTvGender: TextView

    @BindView(R.id.tv_age)
    lateinit var mTvYearOld: TextView

    @BindView(R.id.tv_height)
    lateinit var mTvHeight: TextView

    @BindView(R.id.tv_registdatetime)
    lateinit var mTvRegistDateTime: TextView

    @BindView(R.id.tv_source)
    lateinit var mSource: TextView
    @BindView(R.id.tv_phone_number)
    lateinit var mTvPhoneNum: TextView   //电话号码

    /**
     * Bound through the easeui library's R class rather than the app's R; initView sets it to the
     * target-weight label followed by the unit in parentheses.
     */
    @BindView(com.hyphenate.easeui.R.id.unit)
    lateinit var mWeightRangeUnit: TextView

    @BindView(R.id.tv_health_weight_range)
    lateinit var mTvHealthWeightRange: TextView   //目标体重

    @BindView(R.id.tv_rerequest)
    lateinit var mTvRerequest: TextView   //重新请求

    /**
     * Three mutually exclusive state containers; showLoading, showError and showHaveData each make
     * exactly one of them visible.
     */
    @BindView(R.id.ll_have_data)
    lateinit var mLlHaveData: LinearLayout

    @BindView(R.id.ll_net_error)
    lateinit var mLlNetError: LinearLayout

    @BindView(R.id.ll_loading_data)
    lateinit var mLlLoadingData: LinearLayout

    @BindView(R.id.av_loading_view)
    lateinit var mAvLoadingView: AVLoadingIndicatorView

    @BindView(R.id.tv_dealer_group)
    lateinit var mTvDealerGroup: TextView   //分组

    //用户类型 0，减脂 1，抗衰 2，糖尿病
    @BindView(R.id.tv_user_type)
    lateinit var mTv_user_type: TextView

    @BindView(R.id.wechat_container)
    lateinit var mWechatContainer: LinearLayout   //微信

    @BindView(R.id.wechat_name_tv)
    lateinit var mWechat_name_tv: TextView   //微信昵称

    @BindView(R.id.tv_set_backup)
    lateinit var mTvSetBuckup: TextView   //备注

    /**
     * Built lazily on the first showChoseGroupDialog and then reused; its listener reads mType
     * when an item is picked, so the field that last set mType gets the choice.
     */
    private var mChoseGroupDialog: SelectGroupingDialog? = null
    /**
     * Set by ButterKnife.bind in initView and released in onDestroyView.
     */
    internal lateinit var unbinder: Unbinder

    /**
     * 检查是否可以修改对话框
     */
    private fun checkShowDialog(view: TextView,type: Int) {
        // The type alone decides the path: profession, education and marital status open the
        // picker when their flag is 0 and ask for confirmation otherwise, user type always opens
        // it, and any other type does nothing.
        when (type) {
            PROFESSION_TYPE -> if (mJob_edit == 0) {
                mType = type
                showChoseGroupDialog()
            } else {
                showCheckDialog(type)
            }
            EDUCATION_BACKGROUND_TYPE -> if (mEdu_edit == 0) {
                mType = type
                showChoseGroupDialog()
            } else {
                showCheckDialog(type)
            }
            USER_TAG_TYPE -> {
                mType = type
                showChoseGroupDialog()
            }
            MARITAL_STATUS_TYPE -> if (mMarriage_edit == 0) {
                mType = type
                showChoseGroupDialog()
            } else {
                showCheckDialog(type)
            }
            else -> {
            }
        }

    }

    /**
     * 展示编辑对话框
     */
    private fun showCheckDialog(type: Int) {
        // Objects.requireNonNull throws NullPointerException when the fragment has no activity.
        // Cancel leaves mType unchanged; only the positive button goes on to the picker.
        val dialog = CustomNormalDialog(Objects.requireNonNull(activity)!!)
        dialog.setTitle("学员已上传该资料\n是否要对学员资料进行修改")
        dialog.addNegativeButton("取消") { }
        dialog.addPositiveButton("确定") {
            // mType is set inside the callback, so the picker's listener saves to the field that
            // was confirmed.
            mType = type
            showChoseGroupDialog()
        }
    }

    /**
     *赋值
     *
     * @param bean
     */
    override fun bindData(bean: CustomerDataBean) {
        // Only toggles the dealer-group row: visible when profile.userTag is 0, gone for any other
        // value, e.g. userTag 1 gives GONE. The other fields arrive through the setters.
        val data = bean.profile
        val container = requireView().findViewById<LinearLayout>(R.id.dealer_group_container)
        val isShow = data.userTag == 0
        container.visibility = if (isShow) View.VISIBLE else View.GONE

    }

    /**
     * Puts the edited remark into the view, then opens the remark screen with the user id, the
     * trimmed remark and the group code from getGroup().
     */
    override fun edited(result: String) {
        mTvSetBuckup.text = result
        go2SetGroupRemarkActivity(mUser_id, getBackup(), getGroup())
    }



    /**
     * Trims by hand, the same way java.lang.String.trim does: characters with code <= ' ' are
     * skipped from the front until a visible one is found, then from the back. Example "  ab "
     * (length 5): startIndex goes 0→2, endIndex goes 4→3, and the result is "ab". For all-blank
     * text startIndex runs past endIndex and subSequence(n, n) gives ""; empty text skips the loop
     * and also gives "".
     */
    override fun getBackup(): String {
        val charSequence = mTvSetBuckup.text.toString()

        var startIndex = 0
        var endIndex = charSequence.length - 1
        var startFlag = false
        var endFlag = false

        while (startIndex <= endIndex) {
            val c = if (startFlag) charSequence[endIndex] else charSequence[startIndex]

            if (!startFlag) {
                if (c <= ' ') {
                    startIndex++
                } else {
                    startFlag = true
                }
            } else {
                if (c <= ' ') {
                    endIndex--
                } else {
                    endFlag = true
                }
            }

            if (startFlag && endFlag)
                break
        }

        val subSequence = charSequence.subSequence(startIndex, endIndex + 1)
        return subSequence.toString()
    }

    /**
     * Returns the education text trimmed with the same scan as getBackup.
     */
    override fun getEdu(): String {
        val trim = mEducation_background_tv.text.toString()

        var startIndex = 0
        var endIndex = trim.length - 1
        var startFlag = false
        var endFlag = false

        while (startIndex <= endIndex) {
            val c = if (startFlag) trim[endIndex] else trim[startIndex]

            if (!startFlag) {
                if (c <= ' ') {
                    startIndex++
                } else {
                    startFlag = true
                }
            } else {
                if (c <= ' ') {
                    endIndex--
                } else {
                    endFlag = true
                }
            }

            if (startFlag && endFlag)
                break
        }

        val subSequence = trim.subSequence(startIndex, endIndex + 1)
        return subSequence.toString()
    }

    /**
     * Trims the group label and maps it to its code, e.g. " 保持期 " gives "3". Any other label,
     * including 平台期, which setGroup shows for "12", maps to "1".
     */
    override fun getGroup(): String {

        val cs = mTvDealerGroup.text.toString()

        var index1 = 0
        var index2 = cs.length - 1
        var flag1 = false
        var flag2 = false

        while (index1 <= index2) {
            val c = if (!flag1) cs[index1] else cs[index2]

            if (!flag1) {
                if (c <= ' ') {
                    index1++
                } else {
                    flag1 = true
                }
            } else {
                if (c <= ' ') {
                    index2--
                } else {
                    flag2 = true
                }
            }

            if (flag1 && flag2) {
                break
            }
        }

        val text1 = cs.subSequence(index1, index2 + 1).toString()
        return when (text1) {
            "减脂期" -> "1"
            "过渡期" -> "2"
            "保持期" -> "3"
            "意向期" -> "4"
            else -> "1"
        }

    }

    /**
     * Returns the profession text trimmed with the same front-then-back scan.
     */
    override fun getJob(): String {
        val text =  mProfession_tv.text.toString()

        var startIndex = 0
        var endIndex = text.length - 1
        var startFlag = false
        var endFlag = false

        while (startIndex <= endIndex) {
            val c = if (startFlag) text[endIndex] else text[startIndex]

            if (!startFlag) {
                if (c <= ' ') {
                    startIndex++
                } else {
                    startFlag = true
                }
            } else {
                if (c <= ' ') {
                    endIndex--
                } else {
                    endFlag = true
                }
            }

            if (startFlag && endFlag)
                break
        }

        val subSequence = text.subSequence(startIndex, endIndex + 1)
        return subSequence.toString()

    }

    /**
     * Returns the marital-status text trimmed; here count and length play the start and end index
     * roles.
     */
    override fun getMarriage(): String {
        val charSequence = mMarital_status_tv.text.toString()

        var count = 0
        var length = charSequence.length - 1
        var flag = false
        var flag2 = false

        while (count <= length) {
            val c = if (!flag) charSequence[count] else charSequence[length]

            if (!flag) {
                if (c <= ' ') {
                    count++
                } else {
                    flag = true
                }
            } else {
                if (c <= ' ') {
                    length--
                } else {
                    flag2 = true
                }
            }

            if (flag && flag2)
                break
        }

        val subSequence = charSequence.subSequence(count, length + 1)
        return subSequence.toString()
    }

    /**
     * Looks up R.id.mTv_user_type through requireView on every call instead of using a bound
     * field; requireView throws IllegalStateException when the fragment has no view.
     */
    override fun getUserTag(): String {

        val charSequence = requireView().findViewById<TextView>(R.id.mTv_user_type).text.toString()

        var index1 = 0
        var index2 = charSequence.length - 1
        var flag1 = false
        var flag2 = false

        while (index1 <= index2) {
            val c = if (!flag1) charSequence[index1] else charSequence[index2]

            if (!flag1) {
                if (c <= ' ') {
                    index1++
                } else {
                    flag1 = true
                }
            } else {
                if (c <= ' ') {
                    index2--
                } else {
                    flag2 = true
                }
            }

            if (flag1 && flag2)
                break
        }

        val subSequence = charSequence.subSequence(index1, index2 + 1)
        return subSequence.toString()

    }

    /**
     * Sends userId, type 200 and the remark as "message"; dealer_group is not put into the intent.
     * Request code 300 is the one onActivityResult checks, and it reads the result under the key
     * "200".
     */
    override fun go2SetGroupRemarkActivity(userId: Int, remark: String, dealer_group: String) {
        val intent = Intent(activity, SubmitMessageActivity::class.java)
        intent.putExtra("userId", userId)
        intent.putExtra("type", 200)
        intent.putExtra("message", remark)
        startActivityForResult(intent, 300)
    }

    override fun getLayoutId() = R.layout.fragment_customer_data

    /**
     * Does nothing before the dialog is first built or while it is hidden.
     */
    override fun hideChoseGroupDialog() {
        if (mChoseGroupDialog != null) {
            if (mChoseGroupDialog!!.isShowing) {
                mChoseGroupDialog!!.dismiss()
            }
        }
    }

    /**
     * The hide callbacks do nothing; the state containers change only in showLoading, showError
     * and showHaveData.
     */
    override fun hideEditDialog() {
    }

    override fun hideError() {
    }

    override fun hideLoading() {
    }

    override fun hideNoData() {
    }

    /**
     * The order matters: the id is read before the presenter is built, because the presenter takes
     * it by value, and views are bound before any field below is touched.
     */
    @SuppressLint("SetTextI18n")
    override fun initView() {
        val bundle = arguments
        if (bundle != null) {
            // getInt returns 0 when the key is missing.
            mUser_id = bundle.getInt("user_id")
        }

        // Must run before any @BindView field is used; mRootView comes from the base class.
        unbinder = ButterKnife.bind(this, mRootView)

        // The presenter gets mUser_id as it is at this moment; later changes to the field do not
        // reach it.
        mPersenter = CustomerDataPresenter(this, mUser_id)
        //设置单位
        mWeightRangeUnit.text = getString(R.string.target_weight) + "(" + WeightFormatter.getUnit() + ")"
        //获取个人信息
        mPersenter!!.loadCustomerData()
        //设置ID
        mIxdelix_id_tv.text = "$mUser_id"
        //用户类型
        requireView().findViewById<LinearLayout>(R.id.user_tag_container)
        .setOnClickListener{
            // User type is wired here by hand rather than through @OnClick, and it skips the
            // edit-flag check inside checkShowDialog.
            checkShowDialog(requireView().findViewById(R.id.tv_user_type),USER_TAG_TYPE)
        }
    }

    override fun initEvent() {
        //不处理
    }

    /**
     * Shows the chosen group label, then asks the presenter to save with an empty string rather
     * than the chosen label.
     */
    override fun itemChose(result: String) {
        mTvDealerGroup.text = result

        //保存分组
        mPersenter!!.saveGroup("")
    }

    /**
     * Reloads through the presenter; the retry button in onViewClicked makes the same call.
     */
    override fun loadData() {

        mPersenter!!.loadCustomerData()

    }

    /**
     * Acts only on request code 300 with non-null data. An empty remark restores the prompt hint,
     * and a non-empty one fires three broadcasts so the chat, consult and contact lists refresh.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 300 && data != null) {
            val backup = data.getStringExtra("200")
            mTvSetBuckup.text = backup
            if (StringUtils.isNullOrEmpty(backup)) {
                mTvSetBuckup.hint = "点击设置备注"
            } else {
                //更新聊天列表
                BroadcastManager.sendBroadcast(context, Intent(), "BROADCAST_REFRESH_CHAT_LIST")
                //更新咨询列表
                BroadcastManager.sendBroadcast(context, Intent(), "BROADCAST_ACTION_REFRESH_CONSULT_LIST")
                //更新联系人列表
                BroadcastManager.sendBroadcast(context, Intent(), "BROADCAST_ACTION_REFRESH_CONTACTS_LIST")
            }
        }
    }

    /**
     * Detaches the presenter and unbinds the views before nulling the presenter; any later
     * callback that reaches mPersenter!! throws NullPointerException.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        mPersenter!!.detach()
        unbinder.unbind()
        mPersenter = null
    }

    /**
     * ButterKnife calls this for clicks on the listed views, and the branch is chosen by view.id.
     */
    @OnClick(R.id.tv_set_backup, R.id.tv_dealer_group, R.id.tv_rerequest, R.id.iv_edit_group, R.id.ll_backup_container, R.id.profession_container, R.id.marital_status_container, R.id.education_background_container)
    fun onViewClicked(view: View) {
        when (view.id) {
            // The retry button on the error state loads the data again.
            R.id.tv_rerequest -> mPersenter!!.loadCustomerData()
            R.id.tv_dealerGroup, R.id.iv_editGroup -> {
                // Groups are not edited here; this dialog explains that, and its positive button
                // opens the stage explanation page full screen.
                val dialog = CustomNormalDialog(Objects.requireNonNull(activity)!!)
                dialog.setTitle("减脂分组不可编辑，由安全\n服务体系减脂阶段自动分组")
                dialog.addNegativeButton("取消") { }
                dialog.addPositiveButton("安全服务体系") {
                    //打开h5页面，阶段说明
                    FullScreenWebActivity.start(activity!!, WebUrls.stageExplainUrl())
                }
            }
            // Both remark views go to showEditDialog, which passes the request to the presenter.
            R.id.ll_backup_container, R.id.tv_setBuckup -> showEditDialog()
            // Each profile row goes through checkShowDialog so its edit flag is honoured.
            R.id.mEducation_background_container //学历
            -> checkShowDialog(mEducation_background_tv,EDUCATION_BACKGROUND_TYPE)
            R.id.mProfession_container //职业
            ->checkShowDialog(mProfession_tv,PROFESSION_TYPE)
            R.id.mMarital_status_container //婚否
            -> checkShowDialog(mMarital_status_tv,MARITAL_STATUS_TYPE)
            else -> {
            }
        }
    }

    /**
     * Null or empty values are ignored, so the current remark text or hint stays.
     */
    override fun setBackup(backup: String?) {
        if (!TextUtils.isEmpty(backup)) {
            mTvSetBuckup.text = backup
        }
    }

    /**
     * Stored only; the lists are read when the dialog next opens, so a list that arrives later
     * applies on the next open.
     */
    override fun setDataList(eduType: List<String>, jobType: List<String>, marriageType: List<String>) {
        mEduType = eduType
        mJobType = jobType
        mMarriageType = marriageType
    }

    /**
     * Writes the value into the view that matches type; SELECT_GROUPING_TYPE and unknown types are
     * ignored, since group text goes through setGroup.
     */
    override fun setEditText(trim: String, type: Int) //赋值
    {
        when (type) {
            MARITAL_STATUS_TYPE -> mMarital_status_tv.text = trim
            EDUCATION_BACKGROUND_TYPE -> mEducation_background_tv.text = trim
            PROFESSION_TYPE -> mProfession_tv.text = trim
            USER_TAG_TYPE ->  mTv_user_type.text = trim
            else -> {
            }
        }

    }

    override fun setGender(gender: String) {
        mTvGender.text = gender
    }

    override fun setGroup(group: String) {
        // Maps group codes to labels: "11", "13" and "14" share labels with "1", "2" and "3", "12"
        // gets 平台期, and anything else shows 减脂期. Example "13" shows 过渡期, which getGroup turns back
        // into "2".
        when (group) {
            "1", "11" ->         // 减脂期
                mTvDealerGroup.text = "减脂期"
            "2", "13" ->         // 过渡期
                mTvDealerGroup.text = "过渡期"
            "3", "14" ->         // 保持期
                mTvDealerGroup.text = "保持期"
            "4" ->        // 意向期
                mTvDealerGroup.text = "意向期"
            "12" ->        // 平台期
                mTvDealerGroup.text = "平台期"
            else -> mTvDealerGroup.text = "减脂期"
        }
    }
    override fun setHealthWeightRange(range: String) {
        mTvHealthWeightRange.text = range
    }

    override fun setHeight(height: String) {
        mTvHeight.text = height
    }

    /**
     * The parameters share the fields' names, hence the this. qualifiers.
     */
    override fun setIsShowDialogCheck(mEdu_edit: Int, mJob_edit: Int, mMarriage_edit: Int) {
        this.mEdu_edit = mEdu_edit
        this.mJob_edit = mJob_edit
        this.mMarriage_edit = mMarriage_edit
    }

    override fun setPhoneNum(phoneNum: String) {
        mTvPhoneNum.text = phoneNum
    }

    override fun setRegisterDateTime(registerDateTime: String) {
        mTvRegistDateTime.text = registerDateTime
    }

    override fun setSource(source: String?) {
        // A null or empty source shows the fixed fallback label.
        mSource.text = if (source.isNullOrEmpty()) "其他来源" else source
    }

    override fun setUserType(userType: Int) {
        // Codes 0, 1 and 2 follow the order of userTagStr; any other value leaves the current text
        // unchanged.
        when (userType) {
            0 //减脂
            -> mTv_user_type.text = "减脂"
            1 //抗衰老
            -> mTv_user_type.text = "抗衰"
            2 //糖尿病
            -> mTv_user_type.text = "糖尿病"
            else -> {
            }
        }
    }

    override fun setWeChatName(weChatName: String?) {
        // Null or empty hides the whole WeChat row, not just the name.
        if (weChatName == null || weChatName.isEmpty()) {
            mWechatContainer.visibility = View.GONE
        } else {
            mWechatContainer.visibility = View.VISIBLE
            mWechat_name_tv.text = weChatName
        }
    }

    override fun setYearold(yearold: String) {
        mTvYearOld.text = yearold
    }

    /**
     * The first call builds the dialog with the marital list as its initial items. Each later
     * call, while the dialog is hidden, swaps in the list and title for mType and preselects the
     * current trimmed value, then shows it.
     */
    override fun showChoseGroupDialog() {
        if (mChoseGroupDialog == null) {
            mChoseGroupDialog =
                SelectGroupingDialog(context, object : SelectGroupingDialog.OnWeightSelectedListener {
                            override fun onSelectWeight(selected: String) {
                                // At selection time the current trimmed view text is compared with
                                // the pick, and saveProfile is called only when they differ; the
                                // view text itself is not changed here.
                                when (mType) {
                                    MARITAL_STATUS_TYPE -> {
                                        val trim = mMarital_status_tv.text.toString()

                                        var start = 0
                                        var end = trim.length - 1
                                        var isS = false
                                        var isE = false
                                        while (start <= end){
                                            val ch = if (!isS) trim[start] else trim[end]
                                            if (!isS){
                                                if (ch <= ' ') start++ else isS = true
                                            } else{
                                                if (ch <= ' ') end-- else isE = true
                                            }
                                            if (isS && isE)break
                                        }
                                        val trim1 = trim.subSequence(start, end + 1)
                                        // Example: view text " 已婚" trims to "已婚", so picking 已婚
                                        // sends no request.
                                        if (trim1.toString() != selected) //判断值是否一样
                                        {
                                            mPersenter!!.saveProfile(selected, MARITAL_STATUS_TYPE, mUser_id)   //婚否修改的请求
                                        }
                                    }
                                    EDUCATION_BACKGROUND_TYPE -> {
                                        val trim = mEducation_background_tv.text.toString()

                                        var start = 0
                                        var end = trim.length - 1
                                        var isS = false
                                        var isE = false
                                        while (start <= end){
                                            val ch = if (!isS) trim[start] else trim[end]
                                            if (!isS){
                                                if (ch <= ' ') start++ else isS = true
                                            } else{
                                                if (ch <= ' ') end-- else isE = true
                                            }
                                            if (isS && isE)break
                                        }
                                        val trim1 = trim.subSequence(start, end + 1)
                                        if (trim1.toString() != selected) //判断值是否一样
                                        {
                                            mPersenter!!.saveProfile(
                                                selected,
                                                EDUCATION_BACKGROUND_TYPE,
                                                mUser_id
                                            )  //学历修改的请求
                                        }
                                    }
                                    // Grouping saves every pick without comparing it to the
                                    // current value.
                                    SELECT_GROUPING_TYPE ->
                                        mPersenter!!.saveGroup(selected)
                                    PROFESSION_TYPE -> {
                                        val trim = mProfession_tv.text.toString()

                                        var start = 0
                                        var end = trim.length - 1
                                        var isS = false
                                        var isE = false
                                        while (start <= end){
                                            val ch = if (!isS) trim[start] else trim[end]
                                            if (!isS){
                                                if (ch <= ' ') start++ else isS = true
                                            } else{
                                                if (ch <= ' ') end-- else isE = true
                                            }
                                            if (isS && isE)break
                                        }
                                        val trim1 = trim.subSequence(start, end + 1)
                                        if (trim1.toString() != selected) //判断值是否一样
                                        {
                                            mPersenter!!.saveProfile(
                                                selected,
                                                PROFESSION_TYPE,
                                                mUser_id
                                            )  //职业修改的请求
                                        }
                                    }

                                    USER_TAG_TYPE ->{
                                        // Reads the current value by looking up
                                        // R.id.mTv_user_type, not through the bound mTv_user_type.
                                        val trim = requireView().findViewById<TextView>(R.id.mTv_user_type).text.toString()

                                        var start = 0
                                        var end = trim.length - 1
                                        var isS = false
                                        var isE = false
                                        while (start <= end){
                                            val ch = if (!isS) trim[start] else trim[end]
                                            if (!isS){
                                                if (ch <= ' ') start++ else isS = true
                                            } else{
                                                if (ch <= ' ') end-- else isE = true
                                            }
                                            if (isS && isE)break
                                        }
                                        val trim1 = trim.subSequence(start, end + 1)
                                        if (trim1.toString() != selected) //判断值是否一样
                                        {
                                            mPersenter!!.saveProfile(
                                                selected,
                                                USER_TAG_TYPE,
                                                mUser_id
                                            )  //用户类型修改的请求
                                        }

                                    }
                                }
                            }
                        }, Arrays.asList(*maritalStatusStr)
                    )
        }
        // Items, title and preselection are reset only while the dialog is hidden; a call while it
        // is visible just calls show again.
        if (!mChoseGroupDialog!!.isShowing) {
            var listType: List<String>? = null
            var textStr = ""
            when (mType) {
                USER_TAG_TYPE -> {
                    // User type always uses the local list, never a server one.
                    listType = Arrays.asList(*userTagStr)
                    //获取当前值
                    val trim = mTv_user_type.text.toString()

                    var start = 0
                    var end = trim.length - 1
                    var isS = false
                    var isE = false
                    while (start <= end) {
                        val ch = if (!isS) trim[start] else trim[end]
                        if (!isS) {
                            if (ch <= ' ') start++ else isS = true
                        } else {
                            if (ch <= ' ') end-- else isE = true
                        }
                        if (isS && isE) break
                    }
                    val trim1 = trim.subSequence(start, end + 1)
                    textStr = trim1.toString()
                    mChoseGroupDialog!!.setTitle("选择用户类型")
                }
                MARITAL_STATUS_TYPE -> {
                    // The local list is used only when mMarriageType is non-null and empty:
                    // emptyList() gives the four local items, while null leaves listType null for
                    // setItems.
                    if (mMarriageType != null && mMarriageType!!.size <= 0) {
                        listType = Arrays.asList(*maritalStatusStr)
                    } else {
                        listType = mMarriageType
                    }

                    val trim = mMarital_status_tv.text.toString()

                    var start = 0
                    var end = trim.length - 1
                    var isS = false
                    var isE = false
                    while (start <= end) {
                        val ch = if (!isS) trim[start] else trim[end]
                        if (!isS) {
                            if (ch <= ' ') start++ else isS = true
                        } else {
                            if (ch <= ' ') end-- else isE = true
                        }
                        if (isS && isE) break
                    }
                    val trim1 = trim.subSequence(start, end + 1)
                    textStr = trim1.toString()
                    mChoseGroupDialog!!.setTitle("婚姻状况")
                }
                EDUCATION_BACKGROUND_TYPE -> {
                    // Same fallback rule as marital status: a non-null empty mEduType gives the
                    // eight local items.
                    if (mEduType != null && mEduType!!.size <= 0) {
                        listType = Arrays.asList(*educationBackgroundStr)
                    } else {
                        listType = mEduType
                    }
                    val trim = mEducation_background_tv.text.toString()

                    var start = 0
                    var end = trim.length - 1
                    var isS = false
                    var isE = false
                    while (start <= end) {
                        val ch = if (!isS) trim[start] else trim[end]
                        if (!isS) {
                            if (ch <= ' ') start++ else isS = true
                        } else {
                            if (ch <= ' ') end-- else isE = true
                        }
                        if (isS && isE) break
                    }
                    val trim1 = trim.subSequence(start, end + 1)
                    textStr = trim1.toString()
                    mChoseGroupDialog!!.setTitle("学历")
                }
                SELECT_GROUPING_TYPE -> {
                 // Grouping always uses the local four-item list.
                 listType = Arrays.asList(*selectGroupingStr)
                    //获取当前值
                    val trim = mTvDealerGroup.text.toString()

                    var start = 0
                    var end = trim.length - 1
                    var isS = false
                    var isE = false
                    while (start <= end) {
                        val ch = if (!isS) trim[start] else trim[end]
                        if (!isS) {
                            if (ch <= ' ') start++ else isS = true
                        } else {
                            if (ch <= ' ') end-- else isE = true
                        }
                        if (isS && isE) break
                    }
                    val trim1 = trim.subSequence(start, end + 1)
                    textStr = trim1.toString()
                    mChoseGroupDialog!!.setTitle("选择分组")
                }
                PROFESSION_TYPE -> {
                    // Same fallback rule: a non-null empty mJobType gives the local profession
                    // list.
                    if (mJobType != null && mJobType!!.size <= 0) {
                        listType = Arrays.asList(*professionStr)
                    } else {
                        listType = mJobType
                    }
                    val trim = mProfession_tv.text.toString()

                    var start = 0
                    var end = trim.length - 1
                    var isS = false
                    var isE = false
                    while (start <= end) {
                        val ch = if (!isS) trim[start] else trim[end]
                        if (!isS) {
                            if (ch <= ' ') start++ else isS = true
                        } else {
                            if (ch <= ' ') end-- else isE = true
                        }
                        if (isS && isE) break
                    }
                    val trim1 = trim.subSequence(start, end + 1)
                    textStr = trim1.toString()
                    mChoseGroupDialog!!.setTitle("职业")
                }
                else -> {
                    // Any mType not matched above falls back to the grouping list and title.
                    listType = Arrays.asList(*selectGroupingStr)
                    //获取当前值
                    val trim = mTvDealerGroup.text.toString()

                    var start = 0
                    var end = trim.length - 1
                    var isS = false
                    var isE = false
                    while (start <= end) {
                        val ch = if (!isS) trim[start] else trim[end]
                        if (!isS) {
                            if (ch <= ' ') start++ else isS = true
                        } else {
                            if (ch <= ' ') end-- else isE = true
                        }
                        if (isS && isE) break
                    }
                    val trim1 = trim.subSequence(start, end + 1)
                    textStr = trim1.toString()
                    mChoseGroupDialog!!.setTitle("选择分组")
                }
            }
            //设置数据
            mChoseGroupDialog!!.setItems(listType)
            //设置默认选择
            mChoseGroupDialog!!.selectItem(textStr)
        }
        // Called on every invocation, whether or not the list was reset.
        mChoseGroupDialog!!.show()
    }

    /**
     * 展示编辑弹框
     * */
    override fun showEditDialog() {
        // No dialog is built here; the request goes to the presenter.
        mPersenter!!.goToSetGroupRemark()
    }

    /**
     * Network error state: only the error container stays visible.
     */
    override fun showError() {
        //显示网络错误
        mLlNetError.visibility = View.VISIBLE
        mLlLoadingData.visibility = View.GONE
        mLlHaveData.visibility = View.GONE
    }

    override fun showHaveData() {
        mLlHaveData.visibility = View.VISIBLE
        mLlNetError.visibility = View.GONE
        mLlLoadingData.visibility = View.GONE
    }

    /**
     * Loading state: the loading container is shown and its indicator started.
     */
    override fun showLoading() {
        //显示进度条
        mLlNetError.visibility = View.GONE
        mLlHaveData.visibility = View.GONE
        mLlLoadingData.visibility = View.VISIBLE
        mAvLoadingView.show()
    }

    override fun showNoData() {
        //数据为空

    }

    /**
     * Same label-to-code table as getGroup(), but applied to the argument instead of the view
     * text; unknown labels give "1".
     */
    override fun getGroup(str: String): String {
        //分组
        return when (str) {
            "减脂期" -> "1"
            "过渡期" -> "2"
            "保持期" -> "3"
            "意向期" -> "4"
            else -> "1"
        }
    }

    /**
     * The type codes 2001 to 2005 serve as mType values and as the type passed to saveProfile.
     */
    companion object {
        //所在种类 2001 婚恋状态  2002 教育背景  2003 分组
        val MARITAL_STATUS_TYPE = 2001

        val EDUCATION_BACKGROUND_TYPE = 2002

        val SELECT_GROUPING_TYPE = 2003
        val PROFESSION_TYPE = 2004
        val USER_TAG_TYPE = 2005

       /**
        * Stores the id under "user_id", the key initView reads; arguments set this way are
        * restored by Android when the fragment is recreated.
        */
       fun getInstance(userId: Int):CustomerDataFragment {
           val fragment = CustomerDataFragment()
           val bundle = Bundle()
           bundle.putInt("user_id", userId)
           fragment.arguments = bundle
           return fragment
        }

    }


}
