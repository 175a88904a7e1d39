/*
 * Drives the shared VoiceRecognizer instance for speech-to-text. init sets the recognition options
 * and registers a listener that passes results to onSuccess, error codes to onError, and cancel or
 * finish states to onDestroy. It then initialises the recognizer with the application context.
 * Callers run init, start and appendData, with isLast true on the final chunk, then destroy; every
 * method except destroy returns this object for chaining.
 */
package com.hyphenate.easeui.util

import android.content.Context
import android.widget.Toast

import com.dratavan.android.lib.extension.UrlUtils
import com.qq.wx.voice.data.recognizer.VoiceRecordState
import com.qq.wx.voice.data.recognizer.VoiceRecognizer
import com.qq.wx.voice.data.recognizer.VoiceRecognizerListener
import com.qq.wx.voice.data.recognizer.VoiceRecognizerResult

object DataVoiceTranUtil {

    fun init(context: Context,
             onSuccess: (String) -> Unit,
             onError: (Int) -> Unit,
             onDestroy:(() -> Unit)? = null):DataVoiceTranUtil{
        VoiceRecognizer.shareInstance().setContRes(true)
        //超过1分钟的语音是否进行语音转文字
        VoiceRecognizer.shareInstance().setLongVoice(false)
        //自动添加标点符号
        VoiceRecognizer.shareInstance().setPunctuation(false)
        //设置录音超时时间
        VoiceRecognizer.shareInstance().setTimeout(1000*5)
        //设置识别语言
        VoiceRecognizer.shareInstance().setLanguage(1)


        VoiceRecognizer.shareInstance().setListener(object: VoiceRecognizerListener {
            override fun onGetError(errorCode: Int) {
                onError(errorCode)
            }

            override fun onGetResult(dataVoice: VoiceRecognizerResult?) {
                // A null result gives null text, which goes through UrlUtils.safe before it
                // reaches onSuccess.
                onSuccess.invoke(UrlUtils.safe(dataVoice?.text))
            }

            override fun onGetVoicePackage(data: ByteArray?, length: String?) {

            }
            override fun onGetVoiceRecordState(voiceRecordState: VoiceRecordState?) {
                // Both Canceling and Canceled trigger onDestroy, as does AllFinished; every other
                // state, including null, is ignored.
                when(voiceRecordState){
                    VoiceRecordState.Canceled,
                    VoiceRecordState.AllFinished,
                    VoiceRecordState.Canceling ->{
                        onDestroy?.invoke()

                    }
                    else -> Unit
                }
            }
            override fun onVolumeChanged(volume: Int) {
            }
        })
        val i = VoiceRecognizer.shareInstance().init(context.applicationContext, "YOUR_WX_APP_ID")
        // A negative return counts as failure and is only shown as a toast; init still returns
        // this, so the caller cannot detect the failure.
        if (i < 0) {
            Toast.makeText(context, "初始化语音识别失败", Toast.LENGTH_SHORT).show()
        }
        return this
    }

    fun destroy(){
        VoiceRecognizer.shareInstance().destroy()
    }

    fun start():DataVoiceTranUtil{
        VoiceRecognizer.shareInstance().start()
        return this
    }

    fun appendData(byteArray: ByteArray,offset:Int,length:Int,isLast:Boolean):DataVoiceTranUtil{
        VoiceRecognizer.shareInstance().appendData(byteArray,offset,length,isLast)
        return this
    }
}
