/*
 * Persists one value of type T as a JSON file and serves it as a nullable property delegate, with
 * a weak in-memory copy in front of the disk. The file name is the uppercase hex MD5 of the
 * explicit key, or of the property name when no key is given. Reads go from getValue or getStored
 * to getOrLoad and then readFromDisk. Writes go from setValue or store to cacheAndWrite and then
 * writeValue, and a null value deletes the file. The disk and cache methods lock on the instance,
 * and their errors are logged and end as null or as a skipped write.
 */
package com.ixdelix.commonlibrary.config

import com.ixdelix.commonlibrary.App
import com.ixdelix.commonlibrary.extension.logWithHint
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.BufferedWriter
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStreamWriter
import java.lang.ref.WeakReference
import java.math.BigInteger
import java.security.MessageDigest
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * typeToken carries the full generic type to Gson; key, when set, replaces the property name and
 * is required by getStored and store.
 */
class JsonCache<T : Any>(
    private val typeToken: TypeToken<T>,
    private val directory: String? = null,
    private val key: String? = null
) : ReadWriteProperty<Any?, T?> {

    private val gsonLazy = lazy { Gson() }
    private val gson: Gson get() = gsonLazy.value

    /**
     * Weak reference, so the GC may drop the cached object and the next read then falls back to
     * disk.
     */
    private var cacheRef: WeakReference<T?>? = null

    private fun getFile(fileName: String): File {
        val dir = directory
        return if (dir != null) {
            // Avoids a double slash, e.g. "/data/x/" gives "/data/x/ABC" and "/data/x" also gives
            // "/data/x/ABC".
            if (dir.trim().endsWith("/", ignoreCase = true)) {
                File("$directory$fileName")
            } else {
                File("$directory/$fileName")
            }
        } else {
            getDefaultFile(fileName)
        }
    }

    private fun getDefaultFile(fileName: String): File {
        val dir = File(cacheDirPath)
        if (!dir.exists()) {
            dir.mkdirs()
        }
        return File(dir, fileName)
    }

    @Synchronized
    private fun getOrLoad(filePrefix: String): T? {
        // After a null was stored, the reference holds null, so this falls through to disk, where
        // the file was deleted.
        cacheRef?.get()?.let { return it }
        val loaded = readFromDisk(filePrefix)
        // Only non-null results are cached, so a missing file is checked again on every read.
        if (loaded != null) {
            cacheRef = WeakReference(loaded)
        }
        return loaded
    }

    @Synchronized
    private fun readFromDisk(filePrefix: String): T? {
        try {
            val md5 = md5Hex(filePrefix) ?: return null
            val file = getFile(md5)
            var t: T? = null
            if (file.exists()) {
                val fileText = file.readText()
                // A parse exception lands in the catch below and the read returns null.
                t = gson.fromJson<T?>(fileText, typeToken.type)
            }
            return t
        } catch (error: Exception) {
            error.toString().logWithHint()
        }
        return null
    }

    @Synchronized
    private fun writeValue(filePrefix: String, value: T?) {
        try {
            val md5 = md5Hex(filePrefix) ?: return
            val file = getFile(md5)
            if (value == null) {
                // Null means removal, so later reads find no file and return null.
                file.delete()
                return
            }
            // FileOutputStream truncates any existing file; use closes the writer even if writing
            // throws.
            val outputStream = FileOutputStream(file)
            val writer = BufferedWriter(OutputStreamWriter(outputStream, Charsets.UTF_8), 8 * 1024)
            writer.use {
                it.write(gson.toJson(value))
                it.flush()
            }
        } catch (error: Exception) {
            error.toString().logWithHint()
        }
    }

    @Synchronized
    private fun cacheAndWrite(filePrefix: String, value: T?) {
        cacheRef = null
        // The cache takes the new value before the disk write, so it stays visible while
        // referenced even if the write fails.
        cacheRef = WeakReference(value)
        writeValue(filePrefix, value)
    }

    override fun getValue(thisRef: Any?, property: KProperty<*>): T? {
        return getOrLoad(key ?: property.name)
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T?) {
        cacheAndWrite(key ?: property.name, value)
    }

    /**
     * Without a key this returns null, and store does nothing.
     */
    fun getStored(): T? {
        return key?.let { getOrLoad(it) }
    }

    fun store(value: T?) {
        key?.let { cacheAndWrite(it, value) }
    }

    private fun md5Hex(value: String): String? {
        return try {
            val messageDigest = MessageDigest.getInstance("md5").digest(value.toByteArray(Charsets.UTF_8))
            // BigInteger drops leading zeros from the hex text, e.g. a first byte of 0x0A gives 31
            // digits, which the fold pads with one "0".
            val bigInt = BigInteger(1, messageDigest).toString(16)
            // 补全至 32 位
            (0 until 32 - bigInt.length).fold(bigInt) { acc, _ -> "0$acc" }
                .uppercase()
        } catch (error: Exception) {
            error.toString().logWithHint()
            null
        }
    }

    companion object {

        /**
         * Resolved once, on the first use of the companion, and creates the "cache" subfolder of
         * the app cache directory.
         */
        private val cacheDirPath: String = with(App.getInstance().cacheDir) {
            val dir = File(this, "cache")
            if (!dir.exists()) dir.mkdirs()
            dir.absolutePath
        }

    }
}
