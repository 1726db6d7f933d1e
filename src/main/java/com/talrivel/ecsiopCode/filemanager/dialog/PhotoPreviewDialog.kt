/*
 * Shows the images in a full-screen pager that opens at initIndex, with an "n/total" label kept in
 * step with page changes. Each page is a zoomable PhotoView, created when the pager asks for it
 * and removed when the pager discards it. Tapping any page closes the dialog.
 */
package com.talrivel.ecsiopCode.filemanager.dialog

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.github.chrisbanes.photoview.PhotoView
import com.talrivel.ecsiopCode.base.FullScreenDialog
import com.talrivel.ecsiopCode.databinding.DialogPhotoPreviewBinding
import com.talrivel.ecsiopCode.filemanager.model.FileModel
import com.talrivel.ecsiopCode.utils.ImageHelper
import com.talrivel.ecsiopCode.widget.afterPageChange

/**
 * 描述: 图片预览弹窗
 */
class PhotoPreviewDialog(private val imageList: List<FileModel>, private val initIndex: Int = 0) :
    FullScreenDialog<DialogPhotoPreviewBinding>() {
    override fun getViewBinding(context: Context) = DialogPhotoPreviewBinding.inflate(layoutInflater)

    override fun initView() {
        val adapter = ImagePagerAdapter(requireContext(), imageList)
        binding.viewPager.adapter = adapter
        // Set after the adapter is attached so that the page at this index exists.
        binding.viewPager.currentItem = initIndex
        // The label is one-based, so initIndex 0 of 5 images shows "1/5".
        binding.indexTxt.text = "${initIndex + 1}/${imageList.size}"

        binding.viewPager.afterPageChange {
            binding.indexTxt.text = "${it + 1}/${imageList.size}"
        }
    }

    private inner class ImagePagerAdapter(private val context: Context, private val list: List<FileModel>) :
        PagerAdapter() {
        override fun getCount(): Int {
            return list.size
        }

        override fun isViewFromObject(view: View, o: Any): Boolean {
            // The key returned by instantiateItem is the PhotoView itself, so comparing the view
            // and the key is enough.
            return view == o
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            // The cast holds because instantiateItem returns the PhotoView as the page key.
            container.removeView(`object` as PhotoView)
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val view = PhotoView(context)
            // Allows zooming up to five times the fitted size.
            view.maximumScale = 5f
            view.setOnClickListener {
                // This is the enclosing dialog's dismiss, which is reachable because the adapter
                // is an inner class.
                dismiss()
            }

            val model = list[position]
            ImageHelper.displayUrl(view, model.displayUrl)
            container.addView(view)
            return view
        }
    }
}
