/*
 * A framed label that inflates its layout and shows the text given by the title XML attribute.
 */
package com.talrivel.ecsiopCode.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.talrivel.ecsiopCode.R
import com.talrivel.ecsiopCode.databinding.LayoutInfoTitleBinding

/**
 * 信息标题TextView
 */
class TitleTextView : FrameLayout {
    private val binding: LayoutInfoTitleBinding

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs) {
        binding = LayoutInfoTitleBinding.inflate(LayoutInflater.from(context))
        addView(binding.root)

        val ta = context.obtainStyledAttributes(
            attrs, R.styleable.TitleTextView
        )
        val title = ta.getString(R.styleable.TitleTextView_title)
        binding.titleTxt.text = title
        // The TypedArray must be recycled after reading. With no title attribute, getString gives
        // null and the label stays empty.
        ta.recycle()
    }
}
