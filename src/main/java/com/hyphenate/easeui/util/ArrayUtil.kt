package com.hyphenate.easeui.util

/** 16-bit PCM samples to and from little-endian bytes, and halving the sample rate (16 kHz to the AMR coder's 8 kHz). */
object ArrayUtil {
    fun toShortArraySmallEnd(bytes: ByteArray): ShortArray =
        ShortArray(bytes.size / 2) { i -> ((bytes[2 * i].toInt() and 0xff) or (bytes[2 * i + 1].toInt() shl 8)).toShort() }

    fun toByteArraySmallEnd(samples: ShortArray): ByteArray =
        ByteArray(samples.size * 2) { i -> (samples[i / 2].toInt() shr (8 * (i % 2))).toByte() }

    fun downSample(samples: ShortArray): ShortArray = ShortArray(samples.size / 2) { i -> samples[2 * i] }
}
