/*
 * Binds one category cell: its name, a dimmed look for negative ids, and an action icon chosen by
 * the callback's operate type. Taps are routed to OperateCallback. Type 1 shows a top icon that
 * calls onItemTop, type 2 a remove icon that calls onItemRemove, and a tap on the cell itself
 * calls onItemSelect. bindBinding adds the drag start: a long click, or a move more than
 * longPressTimeout ms after the press, hands the holder to the drag listener. touchDownTime is a
 * delegate field, so all cells this delegate binds share it.
 */
package com.brimetor.art.product.viewhandler

import art.i8.slhn.R
import app.ui.list.BindingViewHolder
import android.annotation.SuppressLint
import android.content.Context
import android.view.MotionEvent
import android.view.View
import app.channel.ChannelDragCallback
import com.syrovio.basemodule.ui.recyclerview.DefaultViewBindingItemDelegate
import com.brimetor.art.product.databinding.ItemCategoryCellBinding
import com.brimetor.art.product.goods.data.ClassifyInfoBean
import app.util.ClassifyUtil

class CategoryCellViewItem(
    operateCallback: OperateCallback?,
    onChannelDragListener: ChannelDragCallback.ItemSelectionListener?
) :
    DefaultViewBindingItemDelegate<ClassifyInfoBean, ItemCategoryCellBinding>(
        ItemCategoryCellBinding::inflate
    ) {

    /**
     * Time in ms of the last ACTION_DOWN, set back to 0 when a gesture ends.
     */
    var touchDownTime = 0L
    val longPressTimeout = 100L

    var callback = operateCallback
    var dragListener= onChannelDragListener

    override fun bindItem(
        binding: ItemCategoryCellBinding,
        item: ClassifyInfoBean,
        i: Int,
        context: Context
    ) {
        // A null id is read as "0" and so counts as enabled; only negative ids disable the cell.
        val classId : Int = ClassifyUtil.toInt(item.id?:"0");
        binding.labelText.text = item.classifyName;
        // Disabled cells get a partly transparent background (alpha 0x99 of 0xFF) and
        // colorDisabled text instead of colorNormal.
        binding.labelText.background.alpha = if(classId < 0) 0x99 else 0xFF;
        val colorId = if(classId < 0) R.color.colorDisabled else R.color.colorNormal;
        binding.labelText.setTextColor(context.resources.getColor(colorId));
        // Read once per bind, and the icon click below uses this captured value, so a type change
        // only shows after the cell is bound again.
        val type = callback?.getOperateType();
        if(classId >= 0 && type != null && type == 1) {
            binding.iconImage.visibility = View.VISIBLE;
            binding.iconImage.setImageResource(R.drawable.icon_top);
        } else if(classId >= 0 && type != null && type == 2) {
            binding.iconImage.visibility = View.VISIBLE;
            binding.iconImage.setImageResource(R.drawable.icon_remove);
        } else {
            // A null callback or type, any type other than 1 or 2, or a negative id hides the icon
            // and clears its image.
            binding.iconImage.visibility = View.GONE;
            binding.iconImage.setImageResource(0);
        }
        binding.containerLayout.setOnClickListener { _ ->
            if(classId < 0) return@setOnClickListener;
            callback?.onItemSelect(item);
        }
        binding.iconImage.setOnClickListener { _ ->
            if(classId < 0) return@setOnClickListener;
            if(type != null && type == 1) {
                callback?.onItemTop(item);
            } else if(type != null && type == 2) {
                callback?.onItemRemove(item);
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun bindBinding(
        binding: ItemCategoryCellBinding,
        holder: BindingViewHolder<ItemCategoryCellBinding, ClassifyInfoBean>,
        context: Context
    ) {
        // Returning true consumes the long click, so no click follows it.
        binding.containerLayout.setOnLongClickListener { v: View? ->
            holder.markPressed();
            callback?.getHeaderCount();
            dragListener?.onItemSelected(holder);
            true;
        };
        binding.containerLayout.setOnTouchListener { v: View?, event: MotionEvent? ->
            holder.markPressed();
            callback?.getHeaderCount();
            // a move after the finger was held longer than longPressTimeout starts the drag
            when (event?.action) {
                MotionEvent.ACTION_DOWN -> {
                    touchDownTime = System.currentTimeMillis()
                }
                MotionEvent.ACTION_MOVE -> {
                    // Example: down at time t and a move at t+150 gives 150 > 100, which starts
                    // the drag, while a move at t+80 does not; each later move calls
                    // onItemSelected again.
                    val duration = System.currentTimeMillis() - touchDownTime
                    if (duration > longPressTimeout) {
                        dragListener?.onItemSelected(holder);
                    }
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL ->
                    touchDownTime = 0;
            }
            // Returning false leaves the event unconsumed, so the view's own click and long-click
            // handling still runs.
            false
        };
    }

    /**
     * getOperateType picks the icon (1 top, 2 remove, anything else none); getHeaderCount gives
     * how many leading positions CategoryUserViewItem.moveItem keeps fixed.
     */
    interface OperateCallback {
        fun getOperateType() : Int?
        fun getHeaderCount() : Int
        fun onItemSelect(item : ClassifyInfoBean)
        fun onItemRemove(item : ClassifyInfoBean)
        fun onItemTop(item : ClassifyInfoBean)
    }

}
