/*
 * Holds a mutable list of models and binds each row through a view binding that the subclass
 * supplies. onBindViewHolder first lets childBindViewHolder take over the row; otherwise it wires
 * the optional click listener, then calls resetHolder and bindData. Setting an empty view or a
 * data-change listener registers one adapter observer. On full data-set notifications it calls the
 * listener and shows the empty view when the list has no items. Some mutators notify and some do
 * not, so callers of add, addAll and clear must call notifyRefresh themselves.
 */
package com.talrivel.ecsiopCode.base

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.talrivel.ecsiopCode.utils.LogUtil

abstract class BaseRecyclerAdapter<T : Any, V : ViewBinding>(val context: Context) :
	RecyclerView.Adapter<BaseRecyclerAdapter<T, V>.InnerHolder<V>>() {

	/**
	 * Uses the base class name, so every subclass logs under BaseRecyclerAdapter.
	 */
	protected val myTag = BaseRecyclerAdapter::class.java.simpleName
	/**
	 * Runs before bindData on every bind, so it is the place to undo state left over from a
	 * recycled row.
	 */
	open fun resetHolder(binding: V, itemModel: T, position: Int) {
	}

	private var emptyView: View? = null
	var onDataChangeListener: OnDataChangeListener? = null
		set(value) {
			field = value
			// One observer serves both setters. The empty view and listener react only to full
			// notifyDataSetChanged, not to item-range notifications.
			setDataObserver()
		}

	fun setEmptyView(emptyView: View) {
		this.emptyView = emptyView
		setDataObserver()
	}


	private var mOnItemClickListener: OnItemClickListener<T>? = null
	protected var inflater: LayoutInflater = LayoutInflater.from(context)
	private var mData: MutableList<T> = mutableListOf()

	/**
	 * viewType is ignored; every new row gets a fresh binding from getViewBinding.
	 */
	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = InnerHolder(getViewBinding())


	override fun onBindViewHolder(holder: InnerHolder<V>, position: Int) {
		// Returning true means the subclass has bound the row itself, which skips the click
		// wiring, resetHolder and bindData.
		val isFinishBind = childBindViewHolder(holder.itemBinding, position)
		if (isFinishBind)
			return
		val itemModel = mData[position]

		// The click reports the row's position at the time of the click.
		mOnItemClickListener?.let { listener ->
			holder.itemBinding.root.setOnClickListener { _ ->
				listener.onItemClick(null, itemModel, holder.adapterPosition)
			}
		}
		resetHolder(holder.itemBinding, itemModel, position)
		bindData(holder.itemBinding, itemModel, position)
	}

	protected abstract fun bindData(binding: V, itemModel: T, position: Int)


	/**
	 * 暴露出来给子类操作
	 */
	open fun childBindViewHolder(itemBinding: V, position: Int): Boolean = false
	protected abstract fun getViewBinding(): V

	override fun getItemCount() = mData.size

	/**
	 * Returns the live backing list, so edits made through it change the adapter without any
	 * notification.
	 */
	val list get() = mData

	fun initList(newList: List<T>?) {
		if (newList == null) {
			clear()
		} else mData = newList.toMutableList()
		notifyDataSetChanged()
	}

	fun addAll(list: List<T>?) {
		if (!list.isNullOrEmpty()) {
			mData.addAll(list)
		}
	}

	fun add(oneModel: T?) {
		if (null != oneModel)
			mData.add(oneModel)
	}

	fun deleteOne(holder: RecyclerView.ViewHolder) {
		// Uses the holder's current adapter position, so the holder must still be bound to a row.
		mData.removeAt(holder.adapterPosition)
		notifyItemRemoved(holder.adapterPosition)
	}

	fun deleteOne(model: T) {
		// getRealPosition matches by equals and takes the first match; -1 means the model is
		// absent and nothing changes. The final notifyRefresh fires onChanged, so the empty view
		// and the listener react.
		val position = getRealPosition(model)
		if (position == -1) return
		mData.removeAt(position)
		notifyItemRemoved(position)
		notifyRefresh()
	}

	fun clear() {
		mData.clear()
	}

	inner class InnerHolder<V : ViewBinding>(val itemBinding: V) : RecyclerView.ViewHolder(itemBinding.root)

	// ----------------------------------------------------------------------------------------数据变动监听------------------------
	private var observing = false
	private fun setDataObserver() {
		// Both setEmptyView and the listener setter call this, and the flag stops a second call
		// from registering a second observer.
		if (observing) return
		observing = true
		registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
			override fun onChanged() {
				super.onChanged()
				onDataChangeListener?.onNotifyDataSetChanged()
				emptyView?.apply {
					// For example, after the last row is removed through deleteOne(model), size is
					// 0 and the empty view becomes visible.
					visibility = if (mData.size == 0) View.VISIBLE else View.GONE
				}
			}

			//可以实现动画效果
			override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
				super.onItemRangeChanged(positionStart, itemCount)
			}

			override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) {
				super.onItemRangeChanged(positionStart, itemCount, payload)
			}

			override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
				super.onItemRangeInserted(positionStart, itemCount)
			}

			override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
				super.onItemRangeRemoved(positionStart, itemCount)
			}


			override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
				super.onItemRangeMoved(fromPosition, toPosition, itemCount)
			}
		})
	}

	protected fun getColor(@ColorRes colorResId: Int): Int {
		return ContextCompat.getColor(context, colorResId)
	}

	protected fun getString(@StringRes stringResId: Int): String {
		return context.getString(stringResId)
	}

	protected fun getDrawable(@DrawableRes imgResId: Int): Drawable? {
		return ContextCompat.getDrawable(context, imgResId)
	}
	// ----------------------------------------------------------------------------------------数据变动监听------------------------

	/**
	 * 如果数据都想通过本工具类处理，不要直接使用原生的接口,否则很多情况下无法显示发生了变化
	 */
	fun isEmpty(): Boolean {
		return mData.isEmpty()
	}

	fun notifyRefresh() = super.notifyDataSetChanged()

	fun getRealPosition(obj: T): Int = mData.indexOf(obj)

	fun removeNotify(position: Int) {
		// Positions outside 0 until itemCount are ignored. Only a removal is notified, so
		// onChanged does not run and the empty view stays as it was.
		if (position in 0 until itemCount) {
			mData.removeAt(position)
			super.notifyItemRemoved(position)
			LogUtil.e(myTag, "removeNotify:position:$position ; mData.size = ${mData.size}")
		}
	}
	// ----------------------------------------------------------------------------监听器---------------------------------------------------------------------------

	fun setOnItemClickListener(onItemClickListener: OnItemClickListener<T>?) {
		mOnItemClickListener = onItemClickListener
	}

	interface OnDataChangeListener {
		fun onNotifyDataSetChanged()
	}
	// ----------------------------------------------------------------------------监听器---------------------------------------------------------------------------
}
