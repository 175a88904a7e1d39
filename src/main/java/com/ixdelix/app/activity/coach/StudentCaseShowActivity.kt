/*
 * Shows one student's weight-loss case (avatar, name, age, fat and weight reduction) and lets the
 * coach attach or remove a before and an after photo, then submit the case. Data comes from intent
 * extras: a CandidateBean when present, otherwise a StudentShowBean.CaseBean. A CASE_FLAG of "add"
 * makes the right button add a new case for the candidate's userId; any other value modifies the
 * existing case by caseId. The chosen photo paths are kept in mBeforeImage and mAfterImage and
 * exposed through IStudentCaseShow. addCaseSuccess posts a RefreshEvent over EventBus, which this
 * activity also receives and then finishes.
 */
package com.ixdelix.app.activity.coach

import android.app.Activity
import android.content.Intent
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.ixdelix.app.R
import com.ixdelix.app.presenter.StudentCaseShowPresenter
import com.ixdelix.commonlibrary.CommonUtils
import com.ixdelix.commonlibrary.base.BaseMVPActivity
import com.ixdelix.commonlibrary.glideSupport.RequestOptions
import com.ixdelix.commonlibrary.widget.RightTittleButton
import com.ixdelix.commonlibrary.widget.picpicker.view.ImageSelectorActivity
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.coach.CandidateBean
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.coach.StudentShowBean
import com.bumptech.glide.Glide
import de.hdodenhof.circleimageview.CircleImageView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class StudentCaseShowActivity : BaseMVPActivity<IStudentCaseShow, StudentCaseShowPresenter>(), IStudentCaseShow, View.OnClickListener {

    /**
     * Set only from the intent; when non-null its data is shown instead of caseBean, and "add"
     * mode needs it for the userId.
     */
    private var candidateBean: CandidateBean? = null
    /**
     * Used when candidateBean is null and for the caseId in modify mode; initData fails on it if
     * both beans are missing.
     */
    private var caseBean: StudentShowBean.CaseBean? = null
    /**
     * Only the exact value "add" selects add mode; null, empty or any other text means modify.
     */
    private var caseFlag: String? = null
    // 减脂前图片请求码
    private val REDUCE_FAT_BEFORE_REQUESET_IMAGE_CODE = 200
    // 减脂后图片请求代码
    private val REDUCE_FAT_AFTER_REQUESET_IMAGE_CODE = 300

    // 减脂前图片地址
    private var mBeforeImage = ""
    // 减脂后图片地址
    private var mAfterImage = ""

    /**
     * Fills the three fields that initData and onClick read, so it must run before either of them.
     */
    protected override fun init() {
        CommonUtils.setLightMode(this, R.color.white, 0)

        candidateBean = intent.getSerializableExtra("CANDIDATE_BEAN") as CandidateBean?
        caseBean = intent.getSerializableExtra("CASE_BEAN") as StudentShowBean.CaseBean?
        caseFlag = intent.getStringExtra("CASE_FLAG")
    }

    protected override fun initView() {

    }

    protected override fun initData() {
        // One span object is given to both the fat and the weight strings.
        val fatColorSpan = ForegroundColorSpan(ContextCompat.getColor(this, R.color.b_color_primary))
        val imgUrl: String
        val name: String?
        val age: Int
        val reduceFat: String
        val reduceWeight: String

        // The two branches read the same values from different beans and pass both reductions
        // through getDoubleStringNumber.
        if (candidateBean != null) {
            imgUrl = candidateBean!!.imageUrl
            name = candidateBean!!.nickName
            age = candidateBean!!.age
            reduceFat = getDoubleStringNumber(candidateBean!!.reduceFat)
            reduceWeight = getDoubleStringNumber(candidateBean!!.reduceWeight)
        } else {
            with(caseBean!!) {
                imgUrl = this.imageUrl
                name = nickName
                age = this.age
                reduceFat = getDoubleStringNumber(totalFatReduce)
                reduceWeight = getDoubleStringNumber(totalWeightReduce)
            }
        }
        Glide.with(this).load(imgUrl).apply(RequestOptions().placeholder(R.drawable.ic_student_head_default).error(R.drawable.ic_student_head_default).circleCrop()).into(findViewById<CircleImageView>(R.id.iv_student_head))
        findViewById<TextView>(R.id.tv_student_name).text = name
        findViewById<TextView>(R.id.tv_student_age).text = "$age\u5c81"
        val reduceFatTxt = "减脂${reduceFat}斤"
        val reduceFatSpannableString = SpannableString(reduceFatTxt)
        // The span covers only the number. Example: reduceFat "3" gives "减脂3斤", where "脂" is at
        // index 1, so the span is [2,3) and colours just "3".
        reduceFatSpannableString.setSpan(fatColorSpan, reduceFatTxt.indexOf("脂") + 1,
                reduceFatTxt.indexOf("脂") + reduceFat.length + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        findViewById<TextView>(R.id.tv_reduce_fat_info).text = reduceFatSpannableString
        val reduceWeghtTxt = "减重${reduceWeight}斤"
        val reduceWeightSpannableString = SpannableString(reduceWeghtTxt)
        // Same layout as the fat line: with "4.5", the text "减重4.5斤" is coloured over [2,5).
        reduceWeightSpannableString.setSpan(fatColorSpan, reduceWeghtTxt.indexOf("重") + 1,
                reduceWeghtTxt.indexOf("重") + reduceWeight.length + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        findViewById<TextView>(R.id.tv_reduce_weight_info).text = reduceWeightSpannableString

        //添加/完成
        if (!TextUtils.isEmpty(caseFlag) && "add" == caseFlag) {
            // The label matches the mode that onClick uses for this button.
            findViewById<RightTittleButton>(R.id.rtb_right).setText("添加")
        } else {
            findViewById<RightTittleButton>(R.id.rtb_right).setText("完成")
        }
    }

    protected override fun initEvent() {
        findViewById<ImageView>(R.id.iv_reduce_fat_before).setOnClickListener(this)
        findViewById<ImageView>(R.id.iv_reduce_fat_after).setOnClickListener(this)
        findViewById<RightTittleButton>(R.id.rtb_right).setOnClickListener(this)
        findViewById<ImageButton>(R.id.btn_back).setOnClickListener(this)
        // Paired with the unregister in onDestroy; the registration lets onRefreshEvent finish
        // this screen.
        EventBus.getDefault().register(this)
    }

    public override fun initPresenter(): StudentCaseShowPresenter {
        return StudentCaseShowPresenter()
    }

    override fun onClick(view: View?) {
        when (view?.getId()) {
        // 减脂前图片
            R.id.iv_reduce_fat_before -> {
                // An empty path means no photo, so the picker opens; its result comes back to
                // onActivityResult under this request code.
                if (TextUtils.isEmpty(mBeforeImage)) {
                    ImageSelectorActivity.start(REDUCE_FAT_BEFORE_REQUESET_IMAGE_CODE, this, 1, 1, 2, true, false, true, 8, 7)
                } else {
                    // With a photo already set, a second click offers deletion instead of
                    // replacing the photo.
                    mPresenter.showDeleteDialog(this, findViewById(R.id.iv_reduce_fat_before))
                }
            }

        // 减脂后图片
            R.id.iv_reduce_fat_after -> {
                if (TextUtils.isEmpty(mAfterImage)) {
                    ImageSelectorActivity.start(REDUCE_FAT_AFTER_REQUESET_IMAGE_CODE, this, 1, 1, 2, true, false, true, 8, 7)
                } else {
                    mPresenter.showDeleteDialog(this, findViewById(R.id.iv_reduce_fat_after))
                }
            }

            R.id.rtb_right -> {//添加/完成按钮
                if (!TextUtils.isEmpty(caseFlag) && "add" == caseFlag) {
                    // Add mode uses the candidate's userId, so it needs a non-null candidateBean.
                    mPresenter.addDataToNet(candidateBean!!.userId)
                } else {
                    // Modify mode uses the existing case's caseId, so it needs a non-null
                    // caseBean.
                    mPresenter.modifyDataToNet(caseBean!!.caseId)
                }
            }

            R.id.btn_back//返回
            -> finish()
        }

    }

    protected override fun attachView(): IStudentCaseShow {
        return this
    }

    /**
     * Results count only with RESULT_OK and exactly one path in "outputList"; anything else leaves
     * the stored path and the image unchanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == REDUCE_FAT_BEFORE_REQUESET_IMAGE_CODE && resultCode == Activity.RESULT_OK) {
            val list = data?.getStringArrayListExtra("outputList")
            if (list != null && list.size == 1) {
                mBeforeImage = list[0]
                showReduceFatImage(findViewById(R.id.iv_reduce_fat_before), mBeforeImage)
            }
        }
        if (requestCode == REDUCE_FAT_AFTER_REQUESET_IMAGE_CODE && resultCode == Activity.RESULT_OK) {
            val list = data?.getStringArrayListExtra("outputList")
            if (list != null && list.size == 1) {
                mAfterImage = list[0]
                showReduceFatImage(findViewById(R.id.iv_reduce_fat_after), mAfterImage)
            }
        }
    }

    /**
     * The path is empty when no before photo is chosen.
     */
    override fun getBeforeReduceFatImage(): String {
        return mBeforeImage
    }

    override fun getAfterReduceFatImage(): String {
        return mAfterImage
    }

    /**
     * Restores the placeholder and clears the path, so the next click on that view opens the
     * picker again. Any view other than the before image is treated as the after image.
     */
    override fun deleteImage(imageView: ImageView) {
        if (imageView.getId() == R.id.iv_reduce_fat_before) {
            imageView.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_add_stutdent_before_image))
            mBeforeImage = ""
        } else {
            imageView.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_add_student_after_image))
            mAfterImage = ""
        }
    }

    /**
     * Loads a local path chosen in the picker into the given view.
     */
    override fun showReduceFatImage(imageView: ImageView, imagePath: String) {
        Glide.with(this).load(imagePath).into(imageView)
    }

    /**
     * The activity is itself subscribed, so posting this event also ends up calling finish() here
     * through onRefreshEvent.
     */
    override fun addCaseSuccess() {
        EventBus.getDefault().post(RefreshEvent())
    }
    /**
     * 减脂数据处理,数值*2,小数部分为0时只保留整数部分
     */
    private fun getDoubleStringNumber(oldNumber: Float): String {
        // Doubles the value first. Example: 1.5f becomes "3.0", and 2.25f becomes "4.5".
        val newNumber = "${oldNumber * 2}"
        //非小数对应的数值变为整数,小数则保留
        val substring = newNumber.indexOf(".").let { newNumber.substring(0, it) }
        // Takes the fraction with its dot, e.g. ".0" or ".5", which parses as a Float.
        val decimal = newNumber.indexOf(".").let { newNumber.substring(it, newNumber.length) }
        // A zero fraction returns the integer text ("3.0" gives "3"); otherwise the full doubled
        // text is kept ("4.5").
        return if (decimal.toFloat() > 0) {
            newNumber
        } else {
            substring
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Ends the registration made in initEvent, so a finished activity stops receiving events.
        EventBus.getDefault().unregister(this)
    }

    /**
     * Delivered on the main thread, and finish() is called whatever the event holds.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshEvent(event: RefreshEvent) {
        finish()
    }

    override fun initLayout(): Int {
        return R.layout.activity_add_student_case
    }

    /**
     * Has no fields; the event's type alone carries the signal to refresh.
     */
    open class RefreshEvent {

    }
}
