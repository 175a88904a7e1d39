/*
 * Crops each image to the target size and paints it through a four-sided path, leaving one
 * triangular sliver along one edge unpainted. transform hands the work to drawCorners. drawCorners
 * chooses the slanted edge from cornerType and places the two ends of the slant using sizeRatio
 * and offsetRatio times the width for top types or the height for bottom types. updateDiskCacheKey
 * feeds the same three settings into Glide's cache key.
 */
package com.ixdelix.commonlibrary.util

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Shader
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.TransformationUtils
import java.security.MessageDigest

/**
 * 切角图片处理
 */

class CornerTransformation(
        private var cornerType: Int = CornerType.LEFT_TOP,
        private var sizeRatio: Float = 0.0f, //直角边长占图片边长的比例
        private var offsetRatio: Float = 0.1f //偏移长度占图片边长的比例
) : BitmapTransformation() {

    /**
     * Codes for cornerType; any other value leaves the path empty, so nothing is drawn.
     */
    object CornerType{
        /**
         * 左上角
         */
        const val LEFT_TOP = 0
        /**
         * 左下角
         */
        const val LEFT_BOTTOM = 1
        /**
         * 右上角
         */
        const val RIGHT_TOP = 2
        /**
         * 右下角
         */
        const val RIGHT_BOTTOM = 3
    }

    /**
     * 绘制切角
     */
    private fun drawCorners(pool: BitmapPool, bitmap: Bitmap?, outWidth: Int, outHeight: Int): Bitmap? {
        if (bitmap == null) {
            return null
        }

        val result = pool.get(outWidth, outHeight, Bitmap.Config.ARGB_8888)
            ?: Bitmap.createBitmap(outWidth, outHeight, Bitmap.Config.ARGB_8888)!!

        val canvas = Canvas(result)
        val paint = Paint()
        // Center-cropping to exactly outWidth by outHeight lines the shader pixels up with canvas
        // coordinates.
        val shader = BitmapShader(TransformationUtils.centerCrop(pool, bitmap, outWidth, outHeight), Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        paint.shader = shader
        paint.isAntiAlias = true

        //只绘制路径内的区域，路径外被切掉的部分即为切角
        val path = Path()
        /**
         * 按 sizeRatio 计算的长度
         */
        val d: Float = sizeRatio * when (cornerType) {
            CornerType.LEFT_TOP -> outWidth
            CornerType.LEFT_BOTTOM -> outHeight
            CornerType.RIGHT_TOP -> outWidth
            CornerType.RIGHT_BOTTOM -> outHeight
            else -> 0
        }
        /**
         * 按 offsetRatio 计算的长度
         */
        val offset: Float = offsetRatio * when (cornerType) {
            CornerType.LEFT_TOP -> outWidth
            CornerType.LEFT_BOTTOM -> outHeight
            CornerType.RIGHT_TOP -> outWidth
            CornerType.RIGHT_BOTTOM -> outHeight
            else -> 0
        }
        // Example, LEFT_TOP at 200 by 100 with the default ratios: d = 0 and offset = 20, so the
        // path runs (0,100), (20,0), (200,0), (200,100) and the triangle (0,0), (20,0), (0,100) is
        // cut off.
        when (cornerType) {
            CornerType.LEFT_TOP -> {
                path.moveTo(d, outHeight.toFloat())
                path.lineTo(offset, 0f)
                path.lineTo(outWidth.toFloat(), 0f)
                path.lineTo(outWidth.toFloat(), outHeight.toFloat())
                path.close()
            }
            // Slants the top edge from (0,d) to (outWidth,offset).
            CornerType.LEFT_BOTTOM -> {
                path.moveTo(0f, outHeight.toFloat())
                path.lineTo(0f, d)
                path.lineTo(outWidth.toFloat(), offset)
                path.lineTo(outWidth.toFloat(), outHeight.toFloat())
                path.close()
            }
            // Slants the right edge from (outWidth-d,0) to (outWidth-offset,outHeight).
            CornerType.RIGHT_TOP -> {
                path.moveTo(0f, outHeight.toFloat())
                path.lineTo(0f, 0f)
                path.lineTo(outWidth - d, 0f)
                path.lineTo(outWidth - offset, outHeight.toFloat())
                path.close()
            }
            // Slants the bottom edge from (0,outHeight-offset) to (outWidth,outHeight-d).
            CornerType.RIGHT_BOTTOM -> {
                path.moveTo(0f, outHeight - offset)
                path.lineTo(0f, 0f)
                path.lineTo(outWidth.toFloat(), 0f)
                path.lineTo(outWidth.toFloat(), outHeight - d)
                path.close()
            }
        }
        // Only the area inside the path takes shader pixels; anti-aliasing smooths the slant.
        canvas.drawPath(path, paint)
        return result
    }

    override fun transform(
        pool: BitmapPool,
        toTransform: Bitmap,
        outWidth: Int,
        outHeight: Int
    ): Bitmap? {
        return drawCorners(pool, toTransform, outWidth, outHeight)
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // With the default settings this hashes the class name plus "0,0.0,0.1". Any new field
        // that changes drawing must be added here, or cached results made with other settings get
        // reused.
        messageDigest.update(
            (CornerTransformation::class.java.name + cornerType + "," + sizeRatio + "," + offsetRatio).toByteArray()
        )
    }

    companion object
}
