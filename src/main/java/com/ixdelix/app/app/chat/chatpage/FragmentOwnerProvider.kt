/*
 * Supplies the same Fragment it was built with on every call.
 */
package com.ixdelix.app.app.chat.chatpage

import androidx.fragment.app.Fragment

class FragmentOwnerProvider(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
