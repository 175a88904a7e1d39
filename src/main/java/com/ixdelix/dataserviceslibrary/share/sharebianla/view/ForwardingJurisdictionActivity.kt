package com.ixdelix.dataserviceslibrary.share.sharebianla.view

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.ixdelix.commonlibrary.event.EventMessage
import com.ixdelix.dataserviceslibrary.R
import org.greenrobot.eventbus.EventBus

/**
 * Picks who may see a new post: 0 everyone, 1 only the author, 2 friends. The choice goes back to the
 * posting page on the EventBus as an [EventMessage] of type 0.
 */
class ForwardingJurisdictionActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val current = intent.getIntExtra(EXTRA_JURISDICTION, 0)
        val list = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        // jurisdiction -> its label (the posting page shows type 1 with _2 and type 2 with _1)
        listOf(0 to R.string.common_jurisdiction_0, 1 to R.string.common_jurisdiction_2, 2 to R.string.common_jurisdiction_1)
            .forEach { (type, label) ->
                list.addView(TextView(this).apply {
                    setText(label)
                    gravity = Gravity.CENTER_VERTICAL
                    setPadding(48, 40, 48, 40)
                    setTextColor(if (type == current) Color.parseColor("#75C9A9") else Color.parseColor("#333333"))
                    setOnClickListener {
                        EventBus.getDefault().post(EventMessage(0, type))
                        finish()
                    }
                })
            }
        setContentView(list)
    }

    companion object {
        private const val EXTRA_JURISDICTION = "jurisdiction"

        @JvmStatic
        fun launch(context: Context, jurisdiction: Int) {
            context.startActivity(Intent(context, ForwardingJurisdictionActivity::class.java).putExtra(EXTRA_JURISDICTION, jurisdiction))
        }
    }
}
