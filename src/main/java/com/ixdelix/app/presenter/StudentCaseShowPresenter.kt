/*
 * Validates and uploads a trainee's before and after photos, either as a new case or as an edit to
 * an existing one. It also offers a bottom dialog that deletes a chosen image from the view. Both
 * upload paths read the two photos from the view, reject a pair where only one is set, and then
 * run the model call on a shared executor thread. init must run first so that the model exists.
 */
package com.ixdelix.app.presenter

import android.content.Context
import android.text.TextUtils
import android.widget.ImageView
import com.ixdelix.app.activity.coach.IStudentCaseShow
import com.ixdelix.app.model.CaseUploader
import com.ixdelix.commonlibrary.base.BasePresenter
import com.ixdelix.commonlibrary.util.ThreadFactory

class StudentCaseShowPresenter : BasePresenter<IStudentCaseShow>() {

    private lateinit var mModel: CaseUploader

    override fun init() {
        mModel = CaseUploader()
    }

    override fun destroy() {
        view = null
    }

    fun showDeleteDialog(context: Context, imageView: ImageView) {
        mModel.showBottomDialog(context) {
            view.deleteImage(imageView)
        }
    }

    //相片上传，验证信息完整，成功之后回调方法
    fun addDataToNet(traineeUserId: String) {
        val beforeReducePhoto = view.getBeforeReduceFatImage()
        val afterReducePhoto = view.getAfterReduceFatImage()
        // Only a half-filled pair is rejected, and a pair with both photos empty passes to the
        // model. For example, with the before photo set and the after photo empty, this check
        // fails, and the next one stops the upload with the after-photo prompt.
        if(TextUtils.isEmpty(beforeReducePhoto) && !TextUtils.isEmpty(afterReducePhoto)){
            view.showToast("请添加减脂前相片")
            return
        }

        if(TextUtils.isEmpty(afterReducePhoto) && !TextUtils.isEmpty(beforeReducePhoto)){
            view.showToast("请添加减脂后相片")
            return
        }

        view.showLoading()

        // The model call runs off the calling thread. The callbacks touch the view directly, so
        // the thread they run on is decided by CaseUploader.
        ThreadFactory.getInstance().executor.execute {
            mModel.addCase(traineeUserId, beforeReducePhoto, afterReducePhoto, { msg ->
                view.hideLoading()
                view.showToast(msg)
                view.addCaseSuccess()
            }, { msg ->
                view.hideLoading()
                view.showToast(msg)

            })
        }

    }

    fun modifyDataToNet(caseId: Int) {
        val beforeReducePhoto = view.getBeforeReduceFatImage()
        val afterReducePhoto = view.getAfterReduceFatImage()
        if(TextUtils.isEmpty(beforeReducePhoto) && !TextUtils.isEmpty(afterReducePhoto)){
            view.showToast("请添加减脂前相片")
            return
        }

        if(TextUtils.isEmpty(afterReducePhoto) && !TextUtils.isEmpty(beforeReducePhoto)){
            view.showToast("请添加减脂后相片")
            return
        }

        view.showLoading()

        // This follows the same flow as addDataToNet but is keyed by case id, and success also
        // calls addCaseSuccess.
        ThreadFactory.getInstance().executor.execute {
            mModel.modifyCase(caseId, beforeReducePhoto, afterReducePhoto, { msg ->
                view.hideLoading()
                view.showToast(msg)
                view.addCaseSuccess()
            }, { msg ->
                view.hideLoading()
                view.showToast(msg)
            })
        }
    }
}
