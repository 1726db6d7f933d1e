/*
 * Shows a list of attachment rows, one per ArchivesDto, each with its display name and a fixed
 * file icon. setData replaces the whole list and rebinds every row, and a tap on a row hands that
 * row's item to X5DocumentPreviewActivity.openFile for preview.
 */
package com.talrivel.ecsiopCode.module.notification

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.talrivel.ecsiopCode.R
import com.talrivel.ecsiopCode.module.archives.model.ArchivesDto
import com.talrivel.ecsiopCode.module.common.X5DocumentPreviewActivity

/**
 * 通报附件列表（item_file），点击打开预览
 */
class NoticeFileAdapter(private val context: Context) : RecyclerView.Adapter<NoticeFileAdapter.FileHolder>() {

    /**
     * The adapter keeps its own list. setData copies the items in, so later changes to the
     * caller's list are not seen until setData is called again.
     */
    private val mData: MutableList<ArchivesDto> = mutableListOf()

    fun setData(list: List<ArchivesDto>?) {
        mData.clear()
        if (list != null) {
            mData.addAll(list)
        }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FileHolder {
        return FileHolder(LayoutInflater.from(context).inflate(R.layout.item_file, parent, false))
    }

    override fun onBindViewHolder(holder: FileHolder, position: Int) {
        val file = mData[position]
        holder.fileName.text = file.displayName()
        holder.fileImage.setImageResource(R.mipmap.ecsiop_file_image)
        holder.itemView.setOnClickListener {
            X5DocumentPreviewActivity.openFile(context, file)
        }
    }

    override fun getItemCount() = mData.size

    class FileHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The !! makes a layout without file_name or fileimage fail when the holder is created,
         * not later at bind.
         */
        val fileName: TextView = view.findViewById(R.id.file_name)!!
        val fileImage: ImageView = view.findViewById(R.id.fileimage)!!
    }
}
