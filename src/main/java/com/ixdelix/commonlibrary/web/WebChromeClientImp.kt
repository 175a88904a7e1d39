/*
 * Connects a web page's file-input requests to native capture and gallery pickers.
 * onShowFileChooser stores the WebView's pending callback, classifies the page's accept types, and
 * opens a two-item bottom dialog. Item 0 asks for runtime permissions and launches camera capture
 * into a URI prepared beforehand. Item 1 launches a MediaStore pick. Every path ends by calling
 * the stored callback once, with URIs or null, and then clearing it; the shared chosen flag tells
 * the dialog's dismiss listener whether a branch has taken over that answer.
 */
package com.ixdelix.commonlibrary.web

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView

import androidx.fragment.app.FragmentActivity

import com.ixdelix.commonlibrary.CommonUtils
import com.ixdelix.commonlibrary.extension.showToast
import com.ixdelix.commonlibrary.widget.dialog.BottomItemSelectDialog
import com.ixdelix.commonlibrary.widget.picpicker.utils.FileUtils
import com.cytaro.rxresult.IntentResult
import com.cytaro.rxresult.RxResultHelper

import com.tbruyelle.rxpermissions2.RxPermissions

open class WebChromeClientImp(private val fragmentActivity: FragmentActivity) : WebChromeClient() {

    /**
     * Output URI for video capture. It is set while the intent is built, before launch, and read
     * back when the capture result arrives.
     */
    private var cameraVideoUri: Uri? = null

    /**
     * Output URI for photo capture. It is set only when a camera activity resolves, so it may be
     * null or left from an earlier capture.
     */
    private var cameraImageUri: Uri? = null

    /**
     * The pending WebView callback. Each branch answers it exactly once, then sets it to null so a
     * later dismiss or result cannot answer it again.
     */
    private var filePathCallback: ValueCallback<Array<Uri>>? = null

    /**
     * Set by the item listener just before dismiss() fires the dismiss listener. It stops that
     * listener from cancelling a request that a launched activity will answer.
     */
    private var chosen: Boolean = false

    /**
     * Forwards the title only when the host activity is a BaseAgentWebActivity; for any other host
     * it is dropped.
     */
    override fun onReceivedTitle(view: WebView, title: String?) {
        (fragmentActivity as? BaseAgentWebActivity)?.onReceivedTitle(view, title)
    }

    /**
     * Returning true tells WebView the callback will be invoked later. That is why every dialog
     * path below must end in onReceiveValue.
     */
    override fun onShowFileChooser(webView: WebView?, filePathCallback: ValueCallback<Array<Uri>>?, fileChooserParams: WebChromeClient.FileChooserParams?): Boolean {
        this.filePathCallback = filePathCallback
        val selectType = resolveSelectType(fileChooserParams)
        // Both TYPE_IMAGE and TYPE_DEFAULT open the image dialog, so only a video-only accept list
        // reaches the video chooser.
        when (selectType) {
            WebSelectType.TYPE_VIDEO -> {
                showVideoChooser()
            }
            WebSelectType.TYPE_IMAGE -> {
                showImageChooser()
            }
            WebSelectType.TYPE_DEFAULT -> {
                showImageChooser()
            }
        }

        return true
    }

    private fun buildCameraCaptureIntent(): Intent {
        val cameraCaptureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // If no camera app handles the intent, it is returned without EXTRA_OUTPUT and
        // cameraImageUri is not touched.
        if (cameraCaptureIntent.resolveActivity(fragmentActivity.packageManager) != null) {
            val imageFile = FileUtils.createCameraFile(fragmentActivity)
            cameraImageUri = CommonUtils.getFileUri(imageFile, fragmentActivity)
            cameraCaptureIntent.putExtra(MediaStore.EXTRA_OUTPUT, cameraImageUri)
            cameraCaptureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        return cameraCaptureIntent
    }

    private fun buildVideoCaptureIntent(): Intent {
        val takeVideoIntent = Intent(MediaStore.ACTION_VIDEO_CAPTURE)
        // The video file and its URI are created each time, before any permission result or
        // launch.
        takeVideoIntent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1)
        val videoFile = FileUtils.createVideoFile(fragmentActivity)
        cameraVideoUri = CommonUtils.getFileUri(videoFile, fragmentActivity)
        takeVideoIntent.putExtra(MediaStore.EXTRA_OUTPUT, cameraVideoUri)
        return takeVideoIntent
    }

    private fun buildImagePickIntent(): Intent {
        // ACTION_PICK on the external image collection returns a single content URI in the
        // result's data.
        val picImageIntent = Intent(Intent.ACTION_PICK, null);
        picImageIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
        return picImageIntent
    }

    private fun buildVideoPickIntent(): Intent {
        val pickVideoIntent = Intent(Intent.ACTION_PICK, null);
        pickVideoIntent.setDataAndType(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "video/*")
        return pickVideoIntent
    }

    private fun showImageChooser() {
        val list = ArrayList<String>()
        list.add("相机")
        list.add("图片")
        val dialog = BottomItemSelectDialog(fragmentActivity, list)
        dialog.setOnItemSelectedListener {
            chosen = true
            // Only indices 0 and 1 exist. Either way chosen is already true, so the dismiss below
            // does not send null.
            when {
                it == 0 -> {
                    RxPermissions(fragmentActivity).request(Manifest.permission.CAMERA)
                            .subscribe {
                                when (it) {
                                    true -> {
                                        RxResultHelper(fragmentActivity).request(buildCameraCaptureIntent()).subscribe {
                                            when {
                                                // A success code alone is not enough. Without a
                                                // prepared URI the page gets null instead of a value
                                                // from an empty array.
                                                it?.resultCode == Activity.RESULT_OK && cameraImageUri != null -> {
                                                    filePathCallback?.onReceiveValue(arrayOf(cameraImageUri!!))
                                                }
                                                else -> filePathCallback?.onReceiveValue(null)
                                            }
                                            filePathCallback = null
                                        }
                                    }
                                    else -> {
                                        "需要权限才能打开相机".showToast()
                                        filePathCallback?.onReceiveValue(null)
                                        filePathCallback = null
                                    }
                                }
                            }
                }
                it == 1 -> {
                    RxResultHelper(fragmentActivity).request(buildImagePickIntent()).subscribe {
                        handleActivityResult(it)
                        filePathCallback = null
                    }
                }
            }
            dialog.dismiss()
        }
        dialog.setOnDismissListener {
            // Reached when the user closes the dialog without choosing, for example by a back
            // press or an outside tap. The page gets null so the file input can be used again.
            when (!chosen) {
                true -> {
                    filePathCallback?.onReceiveValue(null)
                    filePathCallback = null
                }
                else -> {}
            }
            // Reset so the next dialog starts out assuming no choice.
            chosen = false
        }
        dialog.show()
    }

    private fun showVideoChooser() {
        val list = ArrayList<String>()
        list.add("拍摄")
        list.add("视频")
        val dialog = BottomItemSelectDialog(fragmentActivity, list)
        dialog.setOnItemSelectedListener {
            chosen = true
            when {
                it == 0 -> {
                    // The single boolean is true only if both camera and audio permissions are
                    // granted.
                    RxPermissions(fragmentActivity).request(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
                            .subscribe {
                                when (it) {
                                    true -> RxResultHelper(fragmentActivity).request(buildVideoCaptureIntent()).subscribe {
                                        when {
                                            it?.resultCode == Activity.RESULT_OK && cameraVideoUri != null -> {
                                                filePathCallback?.onReceiveValue(arrayOf(cameraVideoUri!!))
                                            }
                                            else -> filePathCallback?.onReceiveValue(null)
                                        }
                                        filePathCallback = null
                                    }
                                    else -> {
                                        "需要权限才能打开录像".showToast()
                                        filePathCallback?.onReceiveValue(null)
                                        filePathCallback = null
                                    }
                                }
                            }
                }
                it == 1 -> {
                    RxResultHelper(fragmentActivity).request(buildVideoPickIntent()).subscribe {
                        handleActivityResult(it)
                        filePathCallback = null
                    }
                }
            }
            dialog.dismiss()
        }
        dialog.setOnDismissListener {
            when (!this@WebChromeClientImp.chosen) {
                true -> {
                    filePathCallback?.onReceiveValue(null)
                    filePathCallback = null
                }
                else -> {}
            }
            // Uses the qualified name for the same shared flag that showImageChooser uses.
            this@WebChromeClientImp.chosen = false
        }
        dialog.show()
    }

    /**
     * Builds the result from a pick activity. A non-OK code or a missing intent gives null, which
     * cancels the request.
     */
    private fun handleActivityResult(intentResult: IntentResult?) {
        // 处理图库返回值
        var result: Array<Uri>? = null
        if (intentResult?.resultCode == Activity.RESULT_OK) {
            if (intentResult.intent != null) {
                val dataString = intentResult.intent!!.dataString
                val clipData = intentResult.intent!!.clipData
                // Multiple selections arrive as clipData, one URI per item.
                if (clipData != null) {
                    result = Array(clipData.itemCount) {
                        val uri = clipData.getItemAt(it).uri
                        uri
                    }
                }
                // dataString is checked after clipData. If both are present, the page receives
                // only the single data URI. For example, three clip items plus a data string give
                // a one-element array.
                if (dataString != null) result = arrayOf(Uri.parse(dataString))
            }
        }
        filePathCallback?.onReceiveValue(result)
    }

    /**
     * Below Lollipop, FileChooserParams is not consulted and the result is always TYPE_DEFAULT.
     */
    private fun resolveSelectType(fileChooserParams: WebChromeClient.FileChooserParams?): WebSelectType {
        return when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP -> {
                val videoAcceptTypes = fileChooserParams?.acceptTypes?.filter { it.contains("video/", true) }
                val imageAcceptTypes = fileChooserParams?.acceptTypes?.filter { it.contains("image/*", true) }
                when {
                    imageAcceptTypes?.isNotEmpty() == true -> {
                        WebSelectType.TYPE_IMAGE
                    }
                    videoAcceptTypes?.isNotEmpty() == true -> {
                        WebSelectType.TYPE_VIDEO
                    }
                    else -> WebSelectType.TYPE_DEFAULT
                }
            }
            else -> {
                WebSelectType.TYPE_DEFAULT
            }
        }
    }

    /**
     * Only TYPE_VIDEO changes the dialog. The other two values lead to the same image chooser.
     */
    enum class WebSelectType {
        TYPE_VIDEO, TYPE_IMAGE, TYPE_DEFAULT
    }
}
