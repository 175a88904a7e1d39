/*
 * Reacts to any sign-in loading update by closing the sign-in dialog and the activity's loading
 * indicator.
 */
package com.ixdelix.app.activity.fragment

import androidx.lifecycle.Observer

import com.ixdelix.app.widget.SignInDialog
import com.dratavan.android.dialog.utils.LoadingDialogUtils

internal class DialogDismissObserver(private val dialog: SignInDialog, private val fragment: MineFragment) : Observer<Int> {
    override fun onChanged(t: Int?) {
        dialog.dismiss()
        // Skipped when the fragment has no activity attached.
        fragment.activity?.let { LoadingDialogUtils.dismissLoading(it) }
        // Drops every observer this fragment added to signInLoading, this one included, so it
        // fires once.
        fragment.homViewModel.signInLoading.removeObservers(fragment)
    }
}
