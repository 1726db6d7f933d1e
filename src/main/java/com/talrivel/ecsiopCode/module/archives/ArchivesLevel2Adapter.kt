/*
 * Feeds an ExpandableListView with archive groups, where each header shows its type name and an up
 * or down arrow and each child row shows one file. Groups only ever grow through addAll, which
 * appends and then redraws the list. Tapping a child row opens the document preview when the entry
 * has a url, and otherwise shows a toast. When this adapter is registered as the list's expand
 * listener, opening one group collapses all the others.
 */
package com.talrivel.ecsiopCode.module.archives

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.ExpandableListView
import com.talrivel.ecsiopCode.R
import com.talrivel.ecsiopCode.databinding.ActivityArchivesLevel2ListGroupBinding
import com.talrivel.ecsiopCode.databinding.ActivityArchivesLevel2ListItemBinding
import com.talrivel.ecsiopCode.module.archives.model.ArchivesDto
import com.talrivel.ecsiopCode.module.archives.model.ArchivesGroup
import com.talrivel.ecsiopCode.module.common.X5DocumentPreviewActivity
import com.talrivel.ecsiopCode.utils.ImageHelper
import com.talrivel.ecsiopCode.utils.ToastUtils

class ArchivesLevel2Adapter(val context: Context, val expandList: ExpandableListView)
    : BaseExpandableListAdapter(), ExpandableListView.OnGroupExpandListener {

    /**
     * Backing list that only addAll appends to and nothing here clears, so calling addAll again
     * with the same groups shows them twice.
     */
    private val data: MutableList<ArchivesGroup> = ArrayList()
    private val layoutInflater: LayoutInflater

    init {
        layoutInflater = LayoutInflater.from(context)
    }

    fun addAll(list: List<ArchivesGroup>) {
        data.addAll(list)
        notifyDataSetChanged()
    }

    override fun getGroupCount(): Int {
        return data.size
    }

    override fun getChildrenCount(groupPosition: Int): Int {
        return data[groupPosition].archivesList.size
    }

    override fun getGroup(groupPosition: Int): ArchivesGroup {
        return data[groupPosition]
    }

    override fun getChild(groupPosition: Int, childPosition: Int): ArchivesDto {
        return data[groupPosition].archivesList[childPosition]
    }

    /**
     * Every group and child reports id 0, and hasStableIds returns false, so the list cannot use
     * ids to track rows across refreshes.
     */
    override fun getGroupId(groupPosition: Int): Long {
        return 0
    }

    override fun getChildId(groupPosition: Int, childPosition: Int): Long {
        return 0
    }

    override fun hasStableIds(): Boolean {
        return false
    }

    override fun getGroupView(groupPosition: Int, isExpanded: Boolean, convertView: View?, parent: ViewGroup?): View {
        // Inflates a fresh binding on every call and ignores convertView, so no row view is ever
        // reused.
        val viewBinding = ActivityArchivesLevel2ListGroupBinding.inflate(layoutInflater)
        val group = getGroup(groupPosition)
        viewBinding.txtGroupTitle.text = group.typeName

        // The arrow follows the expanded state that the list passes in, so it flips each time the
        // header is redrawn.
        if (isExpanded) {//展开
            viewBinding.imgIndicator.setImageResource(R.mipmap.arrow_gray_up)
        } else {
            viewBinding.imgIndicator.setImageResource(R.mipmap.arrow_gray_down)
        }
        return viewBinding.root
    }

    override fun getChildView(groupPosition: Int, childPosition: Int,
                              isLastChild: Boolean, convertView: View?, parent: ViewGroup?): View {
        val viewBinding = ActivityArchivesLevel2ListItemBinding.inflate(layoutInflater)
        val itemModel = getChild(groupPosition, childPosition)
        viewBinding.txtFileName.text = itemModel.displayName()
        ImageHelper.disRoundedCorners(viewBinding.fileTypeImg, R.mipmap.launcher_icon)
        // Alternates the row background by position within its group: children 0, 2 and 4 get the
        // dark selector and 1, 3 and 5 the plain one, and the count starts again at 0 in each
        // group.
        if (childPosition % 2 == 0) {
            viewBinding.itemRootView.setBackgroundResource(R.drawable.listview_item_def_selector_dark)
        } else {
            viewBinding.itemRootView.setBackgroundResource(R.drawable.listview_item_def_selector)
        }

        viewBinding.itemRootView.setOnClickListener {
            openFile(itemModel)
        }
        return viewBinding.root
    }

    /**
     * Children are not selectable through the list itself, so taps are handled only by the click
     * listener set on each row in getChildView.
     */
    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean {
        return false
    }

    private fun openFile(itemModel: ArchivesDto) {
        // Only a null url is rejected here, and the preview receives the whole entry, not just the
        // url.
        if (itemModel.url != null) {
            X5DocumentPreviewActivity.openFile(context, itemModel)
        } else {
            ToastUtils.show("路径为空")
        }

    }

    //当某一个groupItem展开时，将其他展开的item闭合
    override fun onGroupExpand(groupPosition: Int) {
        // With three groups, expanding group 1 calls collapseGroup on groups 0 and 2 and leaves
        // group 1 open.
        for (i in 0 until getGroupCount()) {
            if (groupPosition != i) {
                expandList.collapseGroup(i)
            }
        }
    }
}
