/*
 * Full-screen viewer that shows one image, named by a string extra, inside a ViewPager with a
 * single page holding a zoomable PhotoView. start() puts the string under "showImageView", and
 * onCreate reads it into imagePath. The page starts a looping level animation and a Glide load
 * that skips both caches and caps the bitmap size; ImageLoadListener stops the animation when the
 * load ends. Tapping the root view closes the screen.
 */
package com.ixdelix.dataserviceslibrary.imageviewer

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import com.ixdelix.commonlibrary.base.BaseActivity
import com.ixdelix.commonlibrary.util.LogUtils
import com.ixdelix.commonlibrary.widget.photoview.PhotoView
import com.ixdelix.dataserviceslibrary.R
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.dratavan.android.lib.extension.UrlUtils
import com.jaeger.library.StatusBarUtil
import kotlinx.android.synthetic.main.activity_see_food_pic.*

class SeeFoodPicActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        StatusBarUtil.setColor(this, resources.getColor(R.color.black))
        // The extra is read before super.onCreate, so imagePath already holds it while the base
        // class's onCreate runs.
        imagePath = UrlUtils.orDefault(intent.getStringExtra("showImageView"), "")
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_see_food_pic)
        view_pager.adapter = object : PagerAdapter() {
            override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
                container.removeView(`object` as View)
            }

            // There is exactly one page, so position is always 0.
            override fun getCount(): Int {
                return 1
            }

            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                val imageView = PhotoView(container.context)
                imageView.enable()
                imageView.scaleType = ImageView.ScaleType.CENTER_INSIDE
                // Animates the drawable level over Android's full 0 to 10000 range every 2
                // seconds, repeating without end, to drive a level-based placeholder;
                // ImageLoadListener cancels it.
                val imageAnim =
                    ObjectAnimator.ofInt(imageView, "ImageLevel", 0, 10000)
                imageAnim.duration = 2000
                imageAnim.repeatCount = ValueAnimator.INFINITE
                imageAnim.start()
                val url = imagePath

                LogUtils.info("imagePath = $url")
                // Because the memory cache is skipped and nothing goes to disk, the image is
                // fetched and decoded again every time this page is built.
                Glide.with(this@SeeFoodPicActivity).load(url)
                    .placeholder(R.drawable.rotate_pro)
                    .error(R.drawable.widget_state_error)
                    .dontAnimate()
                    .transform(ZoomImageTransformation())
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .listener(
                        ImageLoadListener(
                            imageView,
                            imageAnim
                        )
                    )
                    .into(imageView)
                // The page view has to be added to the container and returned as its key;
                // isViewFromObject and destroyItem depend on that key being the view itself.
                container.addView(imageView)
                return imageView
            }

            override fun isViewFromObject(view: View, `object`: Any): Boolean {
                return view == `object`
            }
        }
        view_pager.setCurrentItem(0, false)
        root_view.setOnClickListener {
            finish()
        }
    }

    var imagePath = ""
        private set

    companion object {
        fun start(
            activity: Activity,
            showImageView: String
        ) {
            val intent = Intent(activity, SeeFoodPicActivity::class.java)
            intent.putExtra("showImageView", showImageView)
            activity.startActivity(intent)
        }

    }

}
