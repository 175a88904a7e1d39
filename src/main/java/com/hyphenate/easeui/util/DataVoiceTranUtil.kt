package com.hyphenate.easeui.util

import android.content.Context
import android.widget.Toast

import com.dratavan.android.lib.extension.UrlUtils
import com.qq.wx.voice.data.recognizer.VoiceRecordState
import com.qq.wx.voice.data.recognizer.h_2
import com.qq.wx.voice.data.recognizer.i
import com.qq.wx.voice.data.recognizer.j_2

object DataVoiceTranUtil {

    fun init(context: Context,
             onSuccess: (String?) -> Unit,
             onError: (Int) -> Unit,
             onDestroy:(() -> Unit)? = null):DataVoiceTranUtil{
        h_2.c().c(true)
        //超过1分钟的语音是否进行语音转文字
        h_2.c().b(false)
        //自动添加标点符号
        h_2.c().a(false)
        //设置录音超时时间
        h_2.c().b(1000*5)
        //设置识别语言
        h_2.c().a(1)


        h_2.c().a(object: i {
            override fun onGetError(errorCode: Int) {
                onError(errorCode)
            }

            override fun onGetResult(dataVoice: j_2?) {
                onSuccess.invoke((dataVoice?.a).UrlUtils())
            }

            override fun onGetVoicePackage(data: ByteArray?, length: String?) {

            }
            override fun onGetVoiceRecordState(voiceRecordState: VoiceRecordState?) {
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
        val i = h_2.c().a(context.applicationContext, "YOUR_WX_APP_ID")
        if (i < 0) {
            Toast.makeText(context, "初始化语音识别失败", Toast.LENGTH_SHORT).show()
        }
        return this
    }

    fun destroy(){
        h_2.c().a()
    }

    fun start():DataVoiceTranUtil{
        h_2.c().b()
        return this
    }

    fun appendData(byteArray: ByteArray,l1:Int,l2:Int,isLast:Boolean):DataVoiceTranUtil{
        h_2.c().a(byteArray,l1,l2,isLast)
        return this
    }
}
