/*
 * Lists orders with load-more paging and keeps a live payment countdown on rows. A Timer ticks
 * each second and posts a scan of the data to the main thread, sending one message per order not
 * yet a second past its deadline; the handler turns each into a payload change, so only the
 * payload convert reruns for that row. The timer starts at construction and stops only in
 * cancelTimers, which the owner must call.
 */
package com.soltevik.android.order.ui.adapter

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.util.getItemView
import com.soltevik.android.core.feature.order.model.OrderModel
import com.soltevik.android.core.utils.DateUtils
import com.soltevik.android.core.utils.formatPrice
import com.soltevik.android.order.R
import java.util.Timer
import java.util.TimerTask

class OrderListAdapter :
  BaseQuickAdapter<OrderModel, OrderViewHolder>(R.layout.layout_order_item),
  LoadMoreModule {

  private var handler: Handler
  private var timer: Timer
  private var timerTask: CountTask

  inner class CountDownHandler(looper: Looper) : Handler(looper) {
    override fun handleMessage(msg: Message) {
      super.handleMessage(msg)
      // Payload 1 is non-empty, so the adapter binds through the three-argument convert instead of
      // the full one.
      if (msg.what == 1) {
        notifyItemChanged(msg.arg1, msg.what)
      }
    }
  }

  inner class CountTask : TimerTask() {
    override fun run() {
      // Runs on the timer thread and posts the scan to the main looper, where the list is read and
      // rows change. Orders whose deadline passed more than a tick ago get no tick, so their rows
      // stop refreshing.
      handler.post {
        data.forEachIndexed { index, orderModel ->
          val countDown = DateUtils.getMilli(orderModel.paymentExpired) - System.currentTimeMillis()
          // Example: a deadline 500 ms ago gives -500, still ticked, so the row gets its cancelled
          // look; at -1500 it is skipped.
          if (countDown > -1000) {
            val message = Message.obtain()
            message.what = 1
            // arg1 carries the index in data, used directly as the row position.
            message.arg1 = index
            handler.sendMessage(message)
          }
        }
      }
    }
  }

  private val ORDER_STATUS_PAY_TYPE = "待支付"

  init {
    handler = CountDownHandler(Looper.getMainLooper())
    timer = Timer()
    timerTask = CountTask()
    // First run immediately, then every 1000 ms.
    timer.schedule(timerTask, 0, 1000)
  }

  /**
   * A cancelled Timer cannot take new tasks and nothing here recreates it, so countdowns stop for
   * this adapter's lifetime.
   */
  fun cancelTimers() {
    handler.removeCallbacksAndMessages(null)
    timer.cancel()
    timer.purge()
  }

  override fun createBaseViewHolder(
    parent: ViewGroup,
    layoutResId: Int
  ): OrderViewHolder = OrderViewHolder(parent.getItemView(layoutResId))

  override fun convert(
    holder: OrderViewHolder,
    item: OrderModel,
    payloads: List<Any>
  ) {
    super.convert(holder, item, payloads)
    val countDown = DateUtils.getMilli(item.paymentExpired) - System.currentTimeMillis()
    // Remaining time shows only while positive; at zero or below the text keeps its last value.
    if (countDown > 0) {
      holder.setText(
        R.id.tv_order_time,
        context.getString(R.string.text_order_time, DateUtils.timing(countDown))
      )
    }
    // Only in the payload bind: an expired pending-payment order shows "已取消", with the pay
    // button and timer hidden.
    if (item.status == ORDER_STATUS_PAY_TYPE && countDown <= 0) {
      holder.setGone(R.id.btn_order_pay, true)
      holder.setGone(R.id.tv_order_time, true)
      holder.setText(
        R.id.tv_order_status,
        "已取消"
      )
    }
  }

  /**
   * Full bind resets status text and shows timer and pay button only for the pending status,
   * undoing any cancelled look on a recycled row.
   */
  override fun convert(holder: OrderViewHolder, item: OrderModel) {
    holder.updateGridData(item.details)
    holder.setText(
      R.id.tv_order_number,
      context.getString(R.string.text_order_number, item.code)
    )
      .setText(R.id.tv_order_status, item.status)
      .setText(
        R.id.tv_order_amount, "订单合计:" +
            context.getString(
              R.string.text_format_price, item.amount.formatPrice()
            )
      )
      .setText(
        R.id.tv_order_count,
        context.getString(R.string.text_order_count, item.details?.size)
      )
      .setGone(R.id.tv_order_time, item.status != ORDER_STATUS_PAY_TYPE)
      .setGone(R.id.btn_order_pay, item.status != ORDER_STATUS_PAY_TYPE)

    val countDown = DateUtils.getMilli(item.paymentExpired) - System.currentTimeMillis()
    if (countDown > 0) {
      holder.setText(
        R.id.tv_order_time,
        context.getString(R.string.text_order_time, DateUtils.timing(countDown))
      )
    }
  }
}
