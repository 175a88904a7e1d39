package com.ixdelix.app.activity.fragment

import androidx.lifecycle.Observer

import com.ixdelix.app.widget.SignInDialog
import com.dratavan.android.dialog.utils.a

internal class DialogDismissObserver(private val dialog: SignInDialog, private val fragment: MineFragment) : Observer<Int> {
    override fun onChanged(t: Int?) {
        dialog.dismiss()
        fragment.activity?.let { a.a(it) }
        fragment.homViewModel.signInResult().removeObservers(fragment)
    }
}
