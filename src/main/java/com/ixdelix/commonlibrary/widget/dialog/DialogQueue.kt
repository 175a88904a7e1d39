/*
 * Only the head of pendingQueue is ever shown. Each queued dialog gets a dismiss listener that
 * removes the head and shows the new head after that entry's optional delay. The dismiss listener
 * replaces any listener set earlier on that dialog.
 */
package com.ixdelix.commonlibrary.widget.dialog

import android.app.Dialog
import com.ixdelix.commonlibrary.App
import com.ixdelix.commonlibrary.extension.getLongOrDefault
import java.util.concurrent.ConcurrentLinkedQueue

// Shows queued dialogs one after another; the next one is shown when the current one is dismissed
object DialogQueue {
    private var currentDialog: Dialog? = null
    private val pendingQueue = ConcurrentLinkedQueue<Pair<Dialog, (() -> Long)?>>()

    private fun advanceQueue() {
        removeHead()
        showNext()
    }

    private fun removeHead() {
        //这之后可能队列为空了
        pendingQueue.poll()
    }

    private fun isAlmostEmpty(): Boolean {
        // This is called right after an add, so a size below 2 means the new dialog is the only
        // entry and must be started here. If one dialog is already waiting, the size becomes 2 and
        // the new dialog waits its turn.
        return pendingQueue.size < 2
    }

    private fun showNext() {
        if (pendingQueue.isEmpty()) return
        // element() reads the head without removing it. The entry stays queued until its own
        // dismiss polls it, which is how enqueue's size check knows a dialog is active.
        pendingQueue.element().run {
            currentDialog = first
            // The delay block runs now, when this dialog's turn comes, not when it was enqueued.
            App.getMainHandler().postDelayed({ currentDialog?.show() },
                    second?.invoke().getLongOrDefault())
        }

    }

    fun enqueue(dialog: Dialog?, delayBlock: (() -> Long)? = null): DialogQueue {
        if (dialog != null)
            synchronized(this, {
                dialog.setOnDismissListener { advanceQueue() }
                pendingQueue.add(dialog to delayBlock)
                if (isAlmostEmpty()) {
                    showNext()
                }
            })
        return this
    }

    fun dismissAll() {
        pendingQueue.clear()
        currentDialog?.dismiss()
        currentDialog = null
    }
}
