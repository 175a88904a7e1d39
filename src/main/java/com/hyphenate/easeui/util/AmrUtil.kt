/*
 * Converts PCM byte arrays into AMR and WAV files and decodes AMR streams back into PCM bytes, and
 * keeps one cache file where PCM chunks for speech recognition build up. clearWxPcmFile,
 * appendWxPcmToFile and getWxPcmBytes all use the same file in the app cache directory. A caller
 * therefore clears it before a session, appends each chunk, and then reads the whole buffer back.
 * pcm2Amr writes AMR_HEAD followed by encoded frames, and amr2pcm skips that many bytes before
 * decoding fixed 32-byte reads. pcm2Wav puts a 44-byte mono 16-bit WAV header in front of the PCM
 * bytes.
 */
package com.hyphenate.easeui.util

import android.content.Context

import io.kvh.media.amr.AmrDecoder
import io.kvh.media.amr.AmrEncoder

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream

object AmrUtil {
    /**
     * 每次解码160个采样点产生320个字节的pcm buffer。每次读取amr_frame_size为32个字节
     */
    private const val AMR_FRAME_SIZE = 32
    //160
    private const val PCM_FRAME_SIZE = 160
    /**
     * Number of 160-sample pieces taken from each down-sampled chunk in pcm2Amr, so every
     * 2560-byte read makes four encoder calls covering 640 samples.
     */
    private const val DOWN_SAMPLE_PIE_SAMPLE_RATE = 4
    /**
     * AMR头信息
     */
    private val AMR_HEAD = byteArrayOf(35, 33, 65, 77, 82, 10)


    const val SAMPLE_RATE_PCM_16000 = 16000
    const val SAMPLE_RATE_PCM_8000 = 8000

    // 清空微信语音的缓存文件
    fun clearWxPcmFile(context: Context):Boolean{
        // Returns true when there is no regular file to delete, otherwise the result of delete().
        val cacheDir = context.applicationContext.cacheDir
        val pcmFile  = File(cacheDir, "WxVoiceTranPcm.pcm")

        if(pcmFile.exists() && pcmFile.isFile){
            return pcmFile.delete()
        }
        return true
    }

    fun appendWxPcmToFile(pcm: ByteArray?,context: Context){

        if(pcm == null){
            return
        }

        val cacheDir = context.applicationContext.cacheDir
        val pcmFile  = File(cacheDir, "WxVoiceTranPcm.pcm")
        // Opened in append mode, so chunks keep piling up across calls until clearWxPcmFile
        // removes the file.
        val fos = FileOutputStream(pcmFile, true)
        fos.write(pcm)
        fos.close()


    }

    fun getWxPcmBytes(context: Context):ByteArray?{
        // Returns all the PCM appended since the last clear, or null when nothing has been
        // appended since then.
        val cacheDir = context.applicationContext.cacheDir
        val pcmFile  = File(cacheDir, "WxVoiceTranPcm.pcm")
        if(pcmFile.exists() && pcmFile.isFile){
            return pcmFile.readBytes()
        }
        return null
    }

    /**
     * pcm转化成amr并写入文件
     */
    fun pcm2Amr(pcmBytes:ByteArray,amrPath:String){
        AmrEncoder.init(0)
        val encType = AmrEncoder.Mode.MR122.ordinal
        // Each read takes up to 2560 bytes, and the inner loop then uses 4 × 160 = 640 shorts from
        // the down-sampled array, so ArrayUtil.downSample must return at least 640 elements here
        // or arraycopy throws.
        var pcmBuffer = ByteArray(2560)
        val bais = ByteArrayInputStream(pcmBytes)
        val amrBuffer = ByteArray(AMR_FRAME_SIZE)
        val amrFile = FileOutputStream(amrPath)
        // AMR_HEAD goes first; amr2pcm skips exactly its 6 bytes before decoding.
        amrFile.write(AMR_HEAD, 0, AMR_HEAD.size)

        var readLen = 0
        while (bais.read(pcmBuffer).also { readLen = it } != -1) {
            // Zero-fills the tail of a short final read so bytes left over from the previous chunk
            // are not encoded again; the last chunk is padded with zero samples up to 2560 bytes.
            if (readLen < pcmBuffer.size) pcmBuffer.fill(0, readLen, pcmBuffer.size)
            val buffer = ArrayUtil.toShortArraySmallEnd(pcmBuffer.clone())
            //降采样
            val downSample = ArrayUtil.downSample(buffer)
            var pieceBuffer: ShortArray
            for (i in 0 until DOWN_SAMPLE_PIE_SAMPLE_RATE) {
                pieceBuffer = ShortArray(PCM_FRAME_SIZE)
                System.arraycopy(
                    downSample,
                    i * pieceBuffer.size,
                    pieceBuffer,
                    0,
                    pieceBuffer.size
                )
                //amrBuffer用来存储编码数据
                val size = AmrEncoder.encode(encType, pieceBuffer, amrBuffer)
                // Writes only the byte count the encoder reports, not the whole 32-byte buffer.
                amrFile.write(amrBuffer, 0, size)


            }
        }
        bais.close()
        amrFile.close()
        AmrEncoder.exit()
    }

    /**
     * amr转化成pcm字节并返回
     */
    fun amr2pcm(amrInputStream: InputStream): ByteArray {
        val pcmOutputSteam = ByteArrayOutputStream()
        // Skips the 6-byte header that pcm2Amr writes; input from any other source must start with
        // a header of the same length.
        amrInputStream.skip(6)
        var amrBuffer = ByteArray(AMR_FRAME_SIZE)
        var pcmsBuffer = ShortArray(PCM_FRAME_SIZE)
        val dec = AmrDecoder.init()
        // Each 32-byte read is decoded into PCM_FRAME_SIZE samples, and those samples are appended
        // to the output as bytes.
        while (amrInputStream.read(amrBuffer, 0, amrBuffer.size) != -1) {
            AmrDecoder.decode(dec, amrBuffer.clone(), pcmsBuffer)
            pcmOutputSteam.write(ArrayUtil.toByteArraySmallEnd(pcmsBuffer))

        }
        AmrDecoder.exit(dec)
        return pcmOutputSteam.toByteArray()
    }

    /**
     * 构造Wav头部信息
     */
    fun pcm2Wav(pcmBytes:ByteArray,wavePath:String,sampleRate:Int = 16000){
        //44个字节的头
        val pcmOutputSteam = FileOutputStream(wavePath)

        // All multi-byte fields in the header are little-endian and the sizes come from
        // pcmBytes.size: with 32000 PCM bytes, the RIFF size at bytes 4–7 is 32036 and the data
        // size at 40–43 is 32000.
        val wavHeadData = ByteArray(44)
        with(wavHeadData){
            this[0] = 'R'.toByte()
            this[1] = 'I'.toByte()
            this[2] = 'F'.toByte()
            this[3] = 'F'.toByte()
            //总的文件数据大小
            this[4] = ((pcmBytes.size + 36) and 0xff).toByte()
            this[5] = ((pcmBytes.size + 36) shr 8 and 0xff).toByte()
            this[6] = ((pcmBytes.size + 36) shr 16 and 0xff).toByte()
            this[7] = ((pcmBytes.size + 36) shr 24 and 0xff).toByte()
            this[8] = 'W'.toByte()
            this[9] = 'A'.toByte()
            this[10] = 'V'.toByte()
            this[11] = 'E'.toByte()
            //音频数据格式
            this[12] = 'f'.toByte()
            this[13] = 'm'.toByte()
            this[14] = 't'.toByte()
            this[15] = ' '.toByte()

            //fmt 数据位数
            this[16] = 16
            this[17] = 0
            this[18] = 0
            this[19] = 0
            //编码格式
            this[20] = 1
            this[21] = 0
            //通道数
            this[22] = 1
            this[23] = 0
            //采样率
            this[24] = (sampleRate and 0xff).toByte()
            this[25] = (sampleRate shr 8 and 0xff).toByte()
            this[26] = (sampleRate shr 16 and 0xff).toByte()
            this[27] = (sampleRate shr 24 and 0xff).toByte()

            //传输速率
            val byteRate = sampleRate * 16 * 1 / 8
            this[28] = (byteRate and 0xff).toByte()
            this[29] = (byteRate shr 8 and 0xff).toByte()
            this[30] = (byteRate shr 16 and 0xff).toByte()
            this[31] = (byteRate shr 24 and 0xff).toByte()

            //每个采样点的字节数
            this[32] = 2
            this[33] = 0
            // 位数／采样
            this[34] = 16
            this[35] = 0

            //data
            this[36] = 'd'.toByte()
            this[37] = 'a'.toByte()
            this[38] = 't'.toByte()
            this[39] = 'a'.toByte()

            //数据数量
            this[40] = (pcmBytes.size and 0xff).toByte()
            this[41] = (pcmBytes.size shr 8 and 0xff).toByte()
            this[42] = (pcmBytes.size shr 16 and 0xff).toByte()
            this[43] = (pcmBytes.size shr 24 and 0xff).toByte()
        }
        //写入wav头部
        pcmOutputSteam.write(wavHeadData,0,wavHeadData.size)
        val arrayInputStream = ByteArrayInputStream(pcmBytes)
        // Copies the PCM after the header in 160-byte pieces, writing only len bytes of the last
        // partial read.
        val pcmBuffer = ByteArray(PCM_FRAME_SIZE)
        var len = 0
        while (arrayInputStream.read(pcmBuffer).also { len = it } != -1) {
            pcmOutputSteam.write(pcmBuffer, 0, len)
        }
        arrayInputStream.close()
        pcmOutputSteam.close()
    }
}
