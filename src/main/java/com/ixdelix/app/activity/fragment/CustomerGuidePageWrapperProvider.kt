package com.ixdelix.app.activity.fragment

import android.widget.LinearLayout
import com.ixdelix.app.R
import com.ixdelix.commonlibrary.widget.pagewrapper.PageWrapper

/** Builds the page wrapper around the fragment's container; retrying reloads the data. */
internal class CustomerGuidePageWrapperProvider(
    private val fragment: CustomerGuideFragment,
) : () -> PageWrapper {
    override fun invoke(): PageWrapper {
        val contentView = fragment.requireView().findViewById<LinearLayout>(R.id.all_container)
        return PageWrapper.with(contentView).apply {
            onRetry { fragment.loadData() }
        }.build()
    }
}
