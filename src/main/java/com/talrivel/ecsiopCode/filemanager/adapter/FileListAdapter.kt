/*
 * Shows attached images in a grid and, in edit mode, adds a leading add-photo cell plus a delete
 * button on each image. Tapping the add cell goes to eventListener.takePhoto. Deleting asks for
 * confirmation first. A file without a fileId is removed through imageManager, while one with a
 * fileId is deleted on the server and dropped from the list only on success. Tapping an image
 * opens PhotoPreviewDialog over the whole list. Changing isEdit shifts every position by one, so
 * the setter refreshes the whole adapter.
 */
package com.talrivel.ecsiopCode.filemanager.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import com.talrivel.ecsiopCode.R
import com.talrivel.ecsiopCode.base.BaseRecyclerAdapter
import com.talrivel.ecsiopCode.databinding.AdapterFileListGridItemBinding
import com.talrivel.ecsiopCode.filemanager.ImageManager
import com.talrivel.ecsiopCode.filemanager.dialog.PhotoPreviewDialog
import com.talrivel.ecsiopCode.filemanager.model.FileModel
import com.talrivel.ecsiopCode.interfaces.ApiUtils
import com.talrivel.ecsiopCode.module.common.model.DeleteFileRequest
import com.talrivel.ecsiopCode.network.BaseResponse
import com.talrivel.ecsiopCode.network.OnSuccessObserver
import com.talrivel.ecsiopCode.network.RxHelper
import com.talrivel.ecsiopCode.utils.ImageHelper
import com.talrivel.ecsiopCode.widget.dialog.OperateHintDialog

/**
 * 描述: 文件附件列表适配器
 */
class FileListAdapter(context: Context, initEdit: Boolean, private val imageManager: ImageManager? = null) :
    BaseRecyclerAdapter<FileModel, AdapterFileListGridItemBinding>(context) {
    /**
     * Receives taps on the add cell; while null, tapping that cell does nothing.
     */
    var eventListener: EventListener? = null

    /**
     * Turning this on or off changes the item count and moves every item by one position, so
     * single-row updates would not be enough.
     */
    var isEdit = initEdit
        set(value) {
            field = value
            notifyRefresh()
        }

    override fun getViewBinding() = AdapterFileListGridItemBinding.inflate(inflater)

    override fun getItemCount(): Int {
        // The extra cell is the add button at position 0, so 3 files in edit mode give 4 cells.
        return if (isEdit) {
            list.size + 1
        } else {
            super.getItemCount()
        }
    }

    override fun childBindViewHolder(itemBinding: AdapterFileListGridItemBinding, position: Int): Boolean {
        var itemModel: FileModel
        if (isEdit) {
            // Placeholder for the add cell; bindData does not read its fields when position is 0
            // in edit mode.
            itemModel = if (position == 0) {
                FileModel("", "")
            } else {
                // Offset by one for the add cell, so position 2 shows list[1].
                list[position - 1]
            }
        } else {
            itemModel = list[position]
        }
        bindData(itemBinding, itemModel, position)
        return true
    }

    override fun bindData(binding: AdapterFileListGridItemBinding, itemModel: FileModel, position: Int) {
        if (isEdit && position == 0) {
            binding.photoIv.scaleType = ImageView.ScaleType.FIT_XY
            binding.photoIv.setImageResource(R.mipmap.ecsiop_image_model)
            binding.photoIv.setOnClickListener {
                eventListener?.takePhoto()
            }
            binding.deleteIv.visibility = View.GONE
        } else {
            binding.photoIv.scaleType = ImageView.ScaleType.CENTER_CROP
            if (isEdit) {
                binding.deleteIv.visibility = View.VISIBLE
                binding.deleteIv.setOnClickListener {
                    // A null or empty fileId marks a file with no server id, which is only removed
                    // locally.
                    if (itemModel.fileId.isNullOrEmpty()) { //本地文件
                        deleteLocal(itemModel)
                    } else {
                        deleteNetRes(itemModel)
                    }
                }
            } else {
                binding.deleteIv.visibility = View.GONE
            }
            ImageHelper.displayUrl(binding.photoIv, itemModel.displayUrl)
            binding.photoIv.setOnClickListener {
                // The index comes from getRealPosition and not from position, which is shifted by
                // one in edit mode.
                PhotoPreviewDialog(list, getRealPosition(itemModel)).show(context)
            }
        }
    }

    private fun deleteLocal(itemModel: FileModel) {
        OperateHintDialog(message = "确定删除?").apply {
            onConfirm {
                // If imageManager is null, the safe call skips the lambda and the item stays in
                // the list.
                imageManager?.delete(requireContext(), itemModel) {
                    deleteOne(itemModel)
                }
            }
        }.show(context)
    }

    private fun deleteNetRes(itemModel: FileModel) {
        // Captured outside apply so that, inside the dialog receiver's scope, the observer still
        // gets the adapter's context.
        val cxt = context
        OperateHintDialog(message = "确定删除?").apply {
            onConfirm {
                // This branch runs only when fileId is non-empty, so the fallback only satisfies
                // the nullable type.
                ApiUtils.generalApi.deleteFile(DeleteFileRequest(fileId = itemModel.fileId ?: ""))
                    .compose(RxHelper.observableIO2Main(cxt))
                    .subscribe(object : OnSuccessObserver<BaseResponse>(cxt) {
                        override fun onSuccess(response: BaseResponse) {
                            // The qualified this is needed because a plain this here is the
                            // observer.
                            this@FileListAdapter.deleteOne(itemModel)
                        }
                    })
            }
        }.show(context)
    }

    /**
     * Implemented by the screen hosting the grid to start taking a photo.
     */
    interface EventListener {
        fun takePhoto()
    }
}
