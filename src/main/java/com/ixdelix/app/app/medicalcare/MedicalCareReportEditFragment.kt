/*
 * Shows a screen for adding a new medical care report or editing an existing one, made of an
 * institution name, a date and up to 12 photos. When a data id is passed in, loadData fetches the
 * report, fills the fields and locks the date and institution, leaving only the photos editable.
 * Submitting checks the fields, uploads any local photos and sends the remote URLs with the name
 * and a hyphen-separated date. A successful submit closes the screen, posts an event and, unless
 * opened from the list, opens the list screen.
 */
package com.ixdelix.app.app.medicalcare

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixdelix.app.R
import com.ixdelix.app.app.medicalcare.adapter.MedicalCareImageSelectorAdapter
import com.ixdelix.app.databinding.FragmentMedicalCareEditBinding
import com.ixdelix.app.widget.UnlimitedDatePickerPopWindow
import com.ixdelix.commonlibrary.base.base.IxdelixCupertinoTitleActivity
import com.ixdelix.commonlibrary.base.base.MBaseFragment
import com.ixdelix.commonlibrary.widget.pagewrapper.PageWrapper
import com.ixdelix.commonlibrary.widget.picpicker.model.LocalMedia
import com.ixdelix.commonlibrary.widget.picpicker.view.ImagePreviewActivity
import com.ixdelix.commonlibrary.widget.picpicker.view.ImageSelectorActivity
import com.ixdelix.dataserviceslibrary.api.MicroApi
import com.ixdelix.dataserviceslibrary.bean.event.BEvents
import com.ixdelix.commonlibrary.extension.orDefault
import com.ixdelix.commonlibrary.extension.showToast
import com.ixdelix.commonlibrary.widget.mediaselection.MediaSelection
import com.ixdelix.dataserviceslibrary.format.BitmapUtils
import com.dratavan.android.lib.app.LBaseActivity
import com.dratavan.android.lib.extension.log
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File
import java.util.Calendar
import java.util.HashMap

class MedicalCareReportEditFragment : MBaseFragment<FragmentMedicalCareEditBinding>() {

    companion object Launcher{
        @JvmStatic
        fun launch(activity: Activity,dataId:String?=null,fromList:Boolean =false){
            // Both launchers pass DATA_KEY and FROM_LIST, which the lazy properties below read
            // back; a null dataId means create mode.
            LBaseActivity.start(activity,MedicalCareReportEditFragment::class.java,IxdelixCupertinoTitleActivity::class.java,mapOf("DATA_KEY" to dataId,"FROM_LIST" to fromList))
        }

        @JvmStatic
        fun launch(fragment: Fragment,dataId: String?=null,fromList:Boolean =false){
            LBaseActivity.start(fragment,MedicalCareReportEditFragment::class.java,IxdelixCupertinoTitleActivity::class.java,mapOf("DATA_KEY" to dataId,"FROM_LIST" to fromList))
        }
    }

    private val dataId by lazy { arguments?.getString("DATA_KEY") }
    private val fromList by lazy { (arguments?.getBoolean("FROM_LIST") ?: false) }

    override fun getLayoutResId(): Int =
        R.layout.fragment_medical_care_edit

    @SuppressLint("SetTextI18n")
    private fun showDatePicker() {
        // The picker opens on the date already shown, or on today when the field is empty.
        var currentYear: Int
        var currentMonth: Int
        var currentDay: Int
        val currentDateText = binding.tvMedicalCareTime.text.toString().trim()
        if (currentDateText.isNotEmpty()) {
            // Parsing relies on the field holding the year年month月day日 form that the picker
            // callback writes; in edit mode the server's dayTime is also shown here, but the date
            // row is then disabled, so the picker cannot be opened on it.
            currentYear = currentDateText.substring(0, currentDateText.indexOf("年")).trim().toInt()
            currentMonth =
                currentDateText.substring(currentDateText.indexOf("年") + 1, currentDateText.indexOf("月")).trim().toInt()
            currentDay =
                currentDateText.substring(currentDateText.indexOf("月") + 1, currentDateText.indexOf("日")).trim().toInt()
        } else {
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = System.currentTimeMillis()
            currentYear = calendar.get(Calendar.YEAR)
            // Calendar.MONTH counts from 0, so adding 1 gives 1–12, the same range the parsed text
            // and the picker callback use.
            currentMonth = calendar.get(Calendar.MONTH) + 1
            currentDay = calendar.get(Calendar.DAY_OF_MONTH)
        }
        val popWindow =
            UnlimitedDatePickerPopWindow(requireContext(), currentYear, currentMonth, currentDay, object :
                UnlimitedDatePickerPopWindow.DateSelectListener {
                override fun onDateSelected(year: Int, month: Int, day: Int) {
                    // Writes the date back in the same form the parser above reads, so reopening
                    // the picker starts on the chosen date.
                    binding.tvMedicalCareTime.text = "${year}年" + "${month}月" + "${day}日"
                }
            })
        popWindow.show()
    }
    private val imageAdapter = MedicalCareImageSelectorAdapter(12, true)
    /**
     * Built on first use, from initView or loadData; its retry action runs loadData again after an
     * error.
     */
    private val pageWrapper by lazy {
        val builder = PageWrapper.withContentView(binding.llContainer)
        builder.onRetry {
            loadData()
        }
        builder.build()
    }

    override fun initView() {
        super.initView()
        // Create mode gets one title and shows the form at once; edit mode shows the loading state
        // until loadData fills the form.
        if (dataId == null){
            setTitle("新增")
        } else{
            setTitle("编辑")
            pageWrapper.showLoading()
        }
        binding.llMedicalCareTime.setOnClickListener {
            showDatePicker()
        }
        binding.rvImageList.layoutManager = GridLayoutManager(requireContext(), 4, RecyclerView.VERTICAL, false)

        binding.rvImageList.adapter = imageAdapter
        imageAdapter.setOnAddClickListener {
            selectImage()
        }
        // Every current image, remote or local, goes into MediaSelection before the preview opens
        // on the tapped position.
        imageAdapter.setOnItemClickListener { position, _ ->
            val imgUrlList = imageAdapter.dataList.map { LocalMedia(it) }
            //加入整个 mediaSelection数据集
            MediaSelection.setSelectedMedia(imgUrlList)
            ImagePreviewActivity.start(requireActivity(), ArrayList<LocalMedia>(),0, 0, position,"2")
        }
        binding.submitButton.setOnClickListener {
            val time = binding.tvMedicalCareTime.text.toString().trim()
            val hospital = binding.etMedicalCareHospital.text.toString().trim()
            val imageList = imageAdapter.dataList
            // Checks run in order (institution, then date, then photos), and only the first
            // failing one shows a toast.
            when{
                hospital.isEmpty() -> showToast("机构名称不能为空")
                time.isEmpty() -> showToast("请选择医疗日期")
                imageList.isEmpty() -> showToast("请选择照片")
                else -> submit(time,hospital,imageList)
            }
        }

    }

    override fun loadData() {
        super.loadData()
        // Only edit mode fetches; in create mode nothing is loaded.
        dataId?.let {
            MainScope().launch {
                kotlin.runCatching{
                    pageWrapper.showLoading()
                    val responseBean = MicroApi.microNetApi.loadMedicalReportDetail(it)
                    pageWrapper.showContent()
                    // The server gives remote URLs, so uploadImages later keeps these as they are
                    // and uploads only photos added afterwards.
                    imageAdapter.addData(responseBean.data.medicalReportImagesResp.map {
                        it.imageUrl
                    })
                    // Date and institution are locked after loading, so an edit can only change
                    // the photos.
                    binding.llMedicalCareTime.isEnabled = false

                    binding.tvMedicalCareTime.text = responseBean.data.dayTime
                    binding.llMedicalCareHospital.isEnabled = false

                    binding.etMedicalCareHospital.isEnabled = false
                    binding.etMedicalCareHospital.setText(responseBean.data.name)
                }.getOrElse {
                    // Any exception in the block, whether from the request or from filling the
                    // views, shows the error page, whose retry calls loadData.
                    pageWrapper.showError()
                }
            }
        }

    }

    private fun selectImage() {
        ImageSelectorActivity.start(
            this,
            0,
            12 - imageAdapter.dataList.size,
            1,
            true,
            true,
            false,
            0,
            0)
    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A result is only used when it is OK, has request code 66 and carries data; its
        // outputList paths are appended to the adapter.
        if (resultCode == Activity.RESULT_OK && requestCode == 66 && data != null) {
            val list: ArrayList<String> = data.getStringArrayListExtra("outputList")
            imageAdapter.addData(list)
        }

    }

    private fun submit(time: String, hospital:String, images:List<String>){
        MainScope().launch {
            kotlin.runCatching {
                showLoading()
                // Photos are uploaded before the report is sent, so the report holds only remote
                // URLs.
                val imgList = uploadImages(images)
                val bodyMap = HashMap<String, Any?>()
                // In create mode id is null, so the same call serves both adding and editing.
                bodyMap["id"] = dataId
                bodyMap["name"] = hospital
                // Turns the displayed form into year-month-day with hyphens and no zero padding,
                // for example 5月 becomes 5-.
                bodyMap["time"] = time.replace("年","-").replace("月","-").replace("日","")
                bodyMap["imgUrl"] = imgList
                MicroApi.microNetApi.addMedicalReport(bodyMap as HashMap<String, Any>)
                showToast("提交成功")
                hideLoading()
                // The activity is closed and the event posted before the list screen is opened
                // when this screen was not started from the list.
                activity?.finish()
                BEvents.addMedicalCareReport.postEvent()
                if (fromList.not()){
                    MedicalCareReportListFragment.start(this@MedicalCareReportEditFragment)
                }
            }.getOrElse {
                // Any failure, in uploading or in sending, hides the loading state and shows one
                // failure toast.
                it.log()
                hideLoading()
                showToast("提交失败")
            }
        }
    }

    // Remote URLs are kept as they are; local files are compressed, uploaded and their returned URLs appended.
    private suspend fun uploadImages(images: List<String>): MutableList<String> {
        val serverImages: MutableList<String> = images.filter { it.startsWith("http://") || it.startsWith("https://") }.toMutableList()
        val clientImages = images.filter { it.startsWith("http://").or(it.startsWith("https://")).not() }
        // With no local files, no upload request is made.
        if (clientImages.isEmpty()){
            return serverImages
        }
        val multipartBuilder : MultipartBody.Builder = MultipartBody.Builder()
        multipartBuilder.setType(MultipartBody.FORM)
        clientImages.forEach {
            val file = File(it)
            // Paths that are not existing files are skipped, so the returned list can hold fewer
            // items than were passed in.
            if (file.exists() && file.isFile){
                //对上传图片进行压缩
                val compressSize =  720f
                val compressPic = BitmapUtils.compressImage(it, compressSize, false)
                val multiFile = File(compressPic)
                // The compressed copy is sent, but under the original file name, and every part
                // uses the same field name "files" in one multipart form.
                multipartBuilder.addFormDataPart("files", file.name, multiFile.asRequestBody("image/png".toMediaTypeOrNull()))
            }
        }
        val requestBody: MultipartBody = multipartBuilder.build()
        MicroApi.microNetApi.uploadImageBatch(requestBody.parts)
            .data.apply {
            // Uploaded URLs are appended after the kept remote ones, so the order can differ from
            // the adapter's when remote and local images are mixed.
            serverImages.addAll(this)
        }
        return serverImages
    }


}
