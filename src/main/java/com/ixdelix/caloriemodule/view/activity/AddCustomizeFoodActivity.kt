/*
 * Lets the user create or edit a custom food entry (name, weight, calorie and picture) and submits
 * it as a multipart form. onCreate builds the screen, then initData pre-fills the fields from a
 * serialized bean in the intent extras, and initEvent wires the listeners. Every text change and
 * every picture result calls checkData, which enables saving only when the three trimmed fields
 * and imagePath are all non-empty. A picked picture arrives in onActivityResult, which may shrink
 * it on a background executor before showing it. On save, a null or non-null bean decides between
 * the add call and the edit call.
 */
package com.ixdelix.caloriemodule.view.activity

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.ixdelix.caloriemodule.R
import com.ixdelix.caloriemodule.bean.CustomFoodListBean
import com.ixdelix.caloriemodule.repository.CalorieRepository
import com.ixdelix.commonlibrary.CommonUtils
import com.ixdelix.commonlibrary.base.BaseActivity
import com.ixdelix.commonlibrary.util.CornerTransform
import com.ixdelix.commonlibrary.util.ExecutorHelper
import com.ixdelix.commonlibrary.glideSupport.RequestOptions
import com.ixdelix.commonlibrary.widget.picpicker.utils.PickerFileUtils
import com.ixdelix.commonlibrary.widget.picpicker.view.ImageSelectorActivity
import com.ixdelix.dataserviceslibrary.api.toMediaTypeOrNull
import com.ixdelix.dataserviceslibrary.format.BitmapUtils
import com.bumptech.glide.Glide
import kotlinx.android.synthetic.main.activity_add_customize_food.*
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import okhttp3.MultipartBody
import okhttp3.RequestBody
import java.io.File
import java.io.IOException
import java.io.OutputStream
import kotlin.math.roundToInt

class AddCustomizeFoodActivity : BaseActivity() {

    /**
     * Non-null only when the launching intent carried "FoodCustomBean". Its presence puts the
     * screen and the save action into edit mode and supplies the logId sent with the request.
     */
    var bean: CustomFoodListBean.FoodCustomListBean? = null
        private set
    /**
     * Holds either a remote URL from an existing bean or a local file path from the picker. Saving
     * branches on an http/https prefix, and an empty value keeps the save button disabled.
     */
    var imagePath = ""
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_customize_food)
        CommonUtils.tintStatusBar(this)
        initView()
        initData()
        initEvent()
    }

    private fun initView() {

    }

    private fun initData() {
        // The cast to a nullable type gives null when there are no extras or the key is absent,
        // which leaves the screen in add mode.
        bean = intent?.extras?.getSerializable("FoodCustomBean") as CustomFoodListBean.FoodCustomListBean?
        bean?.let {
            title_tv.text = "编辑"
            food_name_et.setText(it.itemName)
            // The stored amount and calorie are rounded for display, so 12.6 shows as 13. Saving
            // without touching these fields sends the rounded value.
            food_weight_et.setText(it.amount.roundToInt().toString())
            food_calorie_et.setText(it.calorie.roundToInt().toString())

            // Only a non-null iconUrl hides the tip and fills imagePath. An edited entry without
            // an icon keeps imagePath empty, so save stays disabled until a picture is picked.
            if (it.iconUrl != null) {
                select_tip_container.visibility = View.GONE
                select_pic_iv.visibility = View.VISIBLE
                imagePath = bean?.iconUrl!!
                val options = RequestOptions()
                    .transform(CornerTransform(5))
                    .placeholder(R.drawable.common_icon_image_place_holder)
                    .error(R.drawable.common_icon_image_place_holder)
                Glide.with(this).load(it.iconUrl).apply(options).into(select_pic_iv)
            }
        }

        // The text watchers are attached only later in initEvent, so the setText calls above did
        // not trigger checkData. This call sets the first button state: disabled for a new, empty
        // entry.
        checkData()
    }

    private fun initEvent() {
        iv_back.setOnClickListener {
            finish()
        }

        select_pic_container_ll.setOnClickListener {
            // The chosen picture is read back in onActivityResult, which reacts only to RESULT_OK
            // with request code 66.
            ImageSelectorActivity.start(this@AddCustomizeFoodActivity, 1, 1, 2, true, false, true, 1, 1)
        }

        food_name_et.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // Each of the three watchers recomputes the save button state on every keystroke.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                checkData()
            }

        })

        food_weight_et.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                checkData()
            }

        })

        food_calorie_et.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                checkData()
            }

        })

        save_btn.setOnClickListener {
            // The loading indicator stays visible until one of the subscribe callbacks below hides
            // it.
            showLoading()
            val part = mutableListOf<MultipartBody.Part>()
            food_name_et.text.toString().trim().let {
                part.add(MultipartBody.Part.createFormData("foodName", it))
            }
            food_weight_et.text.toString().trim().let {
                part.add(MultipartBody.Part.createFormData("amount", it))
            }
            food_calorie_et.text.toString().trim().let {
                part.add(MultipartBody.Part.createFormData("calorie", it))
            }

            // The unit is a fixed value sent with every request, whatever was typed.
            part.add(MultipartBody.Part.createFormData("unit", "克"))


            // logId is added only in edit mode and identifies the record to update.
            if (bean != null) {
                part.add(MultipartBody.Part.createFormData("logId", bean!!.id.toString()))
            }
            // A URL, such as an unchanged picture in edit mode, is sent as a plain text field. Any
            // other value is taken as a local file and uploaded as a file part.
            if (imagePath.startsWith("http://") || imagePath.startsWith("https://")) {
                part.add(MultipartBody.Part.createFormData("foodImg", imagePath))
            } else {
                part.add(
                    MultipartBody.Part.createFormData(
                        "foodImg", "image.jpg", RequestBody.create(
                            "image/png".toMediaTypeOrNull(),
                            File(imagePath)
                        )
                    )
                )
            }

            if (bean == null) {
                // Work runs on the io scheduler and results are observed on the main thread, so
                // hideLoading, the toasts and finish touch the UI safely.
                CalorieRepository.CalorieNetApi.NetApiHolder.createNetApi().addCustomFood(part)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        hideLoading()
                        // Code 1 counts as success and closes the screen. Otherwise the add path
                        // shows the server's alertMsg, while the edit path shows a fixed message.
                        if (it.code == 1) {
                            showToast("添加成功")
                            finish()
                        } else {
                            showToast(it.alertMsg)
                        }
                    }, {
                        hideLoading()
                        showToast("添加失败请稍后重试")
                    })
            } else {
                CalorieRepository.CalorieNetApi.NetApiHolder.createNetApi().editCustomFood(part)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        hideLoading()
                        if (it.code == 1) {
                            showToast("编辑成功")
                            finish()
                        } else {
                            showToast("编辑失败请稍后重试")
                        }
                    }, {
                        hideLoading()
                        showToast("编辑失败请稍后重试")
                    })
            }
        }
    }

    private fun checkData() {
        val name = food_name_et.text.toString().trim()
        val weight = food_weight_et.text.toString().trim()
        val calorie = food_calorie_et.text.toString().trim()

        // Each field is trimmed first, so a value of only spaces counts as empty and keeps saving
        // disabled.
        save_btn.isEnabled = name.isNotEmpty() && weight.isNotEmpty() && calorie.isNotEmpty() && imagePath.isNotEmpty()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Cancelled results are ignored, and imagePath keeps its previous value.
        if (resultCode != RESULT_OK) return

        if (requestCode == 66) {
            data?.let {
                // Only the first selected path is used.
                val strings = it.getSerializableExtra("outputList") as ArrayList<String>

                imagePath = strings[0]
                // decodeFile returns null for a file it cannot decode. That case goes to the else
                // branch and still shows the path without rewriting it.
                val originBitmap = BitmapFactory.decodeFile(imagePath)

                // pictures larger than 640x640 are scaled down and written back to the same file first
                if (originBitmap != null && (originBitmap.width > 640 || originBitmap.height > 640)) {
                    showLoading()
                    // Scaling and writing run off the main thread while the loading indicator is
                    // shown. The original file is overwritten, so imagePath needs no change
                    // afterwards.
                    ExecutorHelper.getInstance().getExecutor().execute {
                        var os: OutputStream? = null
                        try {
                            // Shrinks the image to fit within 640 by 640. For example, a 1280x960
                            // picture would keep its ratio at 640x480 if the helper preserves
                            // aspect.
                            val bitmap = BitmapUtils.scaleBitmap(originBitmap, 640, 640)
                            os = contentResolver?.openOutputStream(Uri.fromFile(File(imagePath)))
                            os?.let { stream ->
                                bitmap.compress(Bitmap.CompressFormat.JPEG, 70, stream)
                            }
                        } catch (e: IOException) {
                            // An IOException is only logged, and the UI update below still runs,
                            // so the picture shown may be the unscaled file.
                            e.printStackTrace()
                        } finally {
                            PickerFileUtils.closeQuietly(os)
                        }
                        // Views may be changed only on the main thread. checkData runs after
                        // imagePath is set, which can now enable save.
                        runOnUiThread {
                            hideLoading()
                            select_tip_container.visibility = View.GONE
                            select_pic_iv.visibility = View.VISIBLE

                            val options = RequestOptions()
                                .transform(CornerTransform(5))
                                .placeholder(R.drawable.common_icon_image_place_holder)
                                .error(R.drawable.common_icon_image_place_holder)
                            Glide.with(this).load(imagePath).apply(options).into(select_pic_iv)

                            checkData()
                        }
                    }
                } else {
                    // Pictures within the 640 limit are displayed straight from the picked file.
                    runOnUiThread {
                        hideLoading()
                        select_tip_container.visibility = View.GONE
                        select_pic_iv.visibility = View.VISIBLE

                        val options = RequestOptions()
                            .transform(CornerTransform(5))
                            .placeholder(R.drawable.common_icon_image_place_holder)
                            .error(R.drawable.common_icon_image_place_holder)
                        Glide.with(this).load(imagePath).apply(options).into(select_pic_iv)

                        checkData()
                    }
                }
                super.onActivityResult(requestCode, resultCode, data)
            }
        }
    }
}
