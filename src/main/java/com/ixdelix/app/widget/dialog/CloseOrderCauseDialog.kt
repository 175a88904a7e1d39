/*
 * Shows a bottom sheet where the user picks one fixed reason for closing an order, then sends that
 * reason to the server. The nested adapter keeps a single selected index, starting at the first
 * reason, so a reason is always sent. Tapping OK builds a multipart form with the selected reason
 * and the order's numberCode and calls cancelMyOrder. The response is handled on the main thread.
 * When the context resolves to an RxAppCompatActivity, a loading dialog is shown and the request
 * is bound to that activity's lifecycle. The listener given to setOnConfirmListener runs only when
 * the server answers with code 1.
 */
package com.ixdelix.app.widget.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixdelix.app.R
import com.ixdelix.app.api.IxdelixApi
import com.ixdelix.commonlibrary.util.ToastUtils
import com.ixdelix.commonlibrary.widget.dialog.BottomItemSelectRecyclerDecoration
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.MyOrderBean
import com.ixdelix.dataserviceslibrary.domain.BaseCodeBean
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.dratavan.android.dialog.utils.LoadingDialogUtils
import com.dratavan.android.lib.extension.getActivity
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import okhttp3.MultipartBody

class CloseOrderCauseDialog(context: Context, orderArrBean: MyOrderBean.OrderArrBean) :
        BottomSheetDialog(context) {
    /**
     * Stays null unless setOnConfirmListener is called, in which case a successful cancel does
     * nothing beyond the toast and dismiss.
     */
    private var confirmCallback: (() -> Unit)? = null

    /**
     * List order decides the adapter index, so the first entry is the reason sent when the user
     * taps nothing.
     */
    private val causes = mutableListOf("不想买了", "重复下单", "信息填写错误", "现阶段不适合减脂", "其他原因")
    private val adapter = SelectedAdapter(causes)

    init {
        setContentView(R.layout.dialog_close_order)
        val layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        // Each lookup uses !!, so a layout without this id throws while the dialog is constructed.
        findViewById<RecyclerView>(R.id.rl_select_item)!!.addItemDecoration(BottomItemSelectRecyclerDecoration(LinearLayout.VERTICAL))
        findViewById<RecyclerView>(R.id.rl_select_item)!!.layoutManager = layoutManager
        findViewById<RecyclerView>(R.id.rl_select_item)!!.adapter = adapter

        findViewById<TextView>(R.id.cancel_tv)!!.setOnClickListener {
            dismiss()
        }
        findViewById<TextView>(R.id.ok_tv)!!.setOnClickListener {
            val map = ArrayList<MultipartBody.Part>()
            // getSelect reads the adapter's current index, so taps on rows before OK decide this
            // value.
            map.add(MultipartBody.Part.createFormData("cancelReason", adapter.getSelect()))
            map.add(MultipartBody.Part.createFormData("numberCode", orderArrBean.numberCode))
            // Loading dialog and lifecycle binding only when hosted by an Rx activity
            val activity = context.getActivity() as? RxAppCompatActivity
            if (activity != null) {
                LoadingDialogUtils.show(activity, "正在关闭订单")
            }
            val request = IxdelixApi.NetApi.Factory.getApi().cancelMyOrder(map)
            (if (activity != null) request.compose(activity.bindToLifecycle<BaseCodeBean>()) else request)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        if (activity != null) {
                            LoadingDialogUtils.hide(activity)
                        }
                        // Only code 1 counts as success; any other code still shows the server's
                        // alertMsg and closes the sheet without the callback.
                        if (it.code == 1) {
                            confirmCallback?.invoke()
                        }
                        ToastUtils.show(it.alertMsg)
                        dismiss()
                    }, {
                        if (activity != null) {
                            LoadingDialogUtils.hide(activity)
                        }
                        // A network or parse failure closes the sheet and shows a fixed message,
                        // and the callback never runs.
                        dismiss()
                        ToastUtils.show("删除失败请稍后重试")
                    })
        }
    }

    fun setOnConfirmListener(listener: (() -> Unit)?) {
        confirmCallback = listener
    }


    /**
     * Single-choice list whose row icons are marked selected only at the stored index.
     */
    class SelectedAdapter(private val closeData: List<String>) : RecyclerView.Adapter<SelectedAdapter.SelectedViewHolder>() {

        /**
         * Starts at 0 and only changes through setSelect, which is called with positions of bound
         * rows.
         */
        private var selectedIndex = 0

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectedViewHolder {
            return SelectedViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_close_order_cause, parent, false))
        }

        override fun onBindViewHolder(holder: SelectedViewHolder, position: Int) {
            holder.rightText.text = closeData[position]
            holder.leftIcon.isSelected = selectedIndex == position
            // The icon and the whole row both select this row, and each rebind replaces the
            // listeners with ones that capture the current position.
            holder.leftIcon.setOnClickListener {
                setSelect(position)
            }

            holder.itemView.setOnClickListener {
                setSelect(position)
            }
        }

        override fun getItemCount() = closeData.size

        class SelectedViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

            val rightText: TextView = itemView.findViewById(R.id.rl_title_tv)

            val leftIcon: ImageView = itemView.findViewById(R.id.rl_select_frame)

        }

        fun setSelect(selectedIndex: Int) {
            this.selectedIndex = selectedIndex
            // Rebinding every row clears the icon on the previously chosen row and marks the new
            // one; e.g. going from 0 to 3 rebinds all five rows.
            notifyDataSetChanged()
        }

        fun getSelect(): String {
            // Indexes into the list handed to the constructor, here the dialog's causes list.
            return closeData[selectedIndex]
        }


    }

}
