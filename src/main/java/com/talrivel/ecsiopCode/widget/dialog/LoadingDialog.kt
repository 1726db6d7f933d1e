/*
 * Shows a modal loading dialog whose message view is wired up only through its nested Builder.
 * Builder collects the message text, whether that text is shown, and the two cancel flags.
 * create() inflates the layout, applies those settings and hands the message TextView to the
 * dialog. updateMessage reads that field, so the dialog must come from create() before its text
 * can change.
 */
package com.talrivel.ecsiopCode.widget.dialog

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.talrivel.ecsiopCode.R

/**
 * 自定义Loading主件样式
 */
class LoadingDialog(context: Context?, themeResId: Int) : Dialog(context!!, themeResId) {

    /**
     * Assigned only in Builder.create(); calling updateMessage on an instance built another way
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var txtMessage: TextView

    fun updateMessage(s: String) {
        // Posting to the view's queue sets the text on the UI thread, so callers on background
        // threads can use this method.
        txtMessage.post {
            txtMessage.setText(s)
        }
    }

    class Builder(private val context: Context) {

        private var message: String? = null   //提示内容
        private var isCancelable = false  //是否可返回
        private var isCancelOutside = false //是否可取消
        private var isShowMessage = true  //是否显示提示信息

        fun setMessage(message: String?): Builder {
            this.message = message
            return this
        }

        fun setShowMessage(isShowMessage: Boolean): Builder {
            this.isShowMessage = isShowMessage
            return this
        }

        fun setCancelable(isCancelable: Boolean): Builder {
            this.isCancelable = isCancelable
            return this
        }

        fun setCancelOutside(isCancelOutside: Boolean): Builder {
            this.isCancelOutside = isCancelOutside
            return this

        }

        fun create(): LoadingDialog {
            val inflater = LayoutInflater.from(context)
            //这里自定义界面，引用的是自定义布局中的内容
            val view = inflater.inflate(R.layout.dialog_loading, null)
            //创建自定义样式dialog
            val loadingDailog = LoadingDialog(context, R.style.LoadingDialogStyle)
            val msgText = view.findViewById<View>(R.id.tipTextView) as TextView
            if (isShowMessage) msgText.text = message else msgText.visibility = View.GONE
            loadingDailog.setContentView(view)
            loadingDailog.setCancelable(isCancelable)
            loadingDailog.setCanceledOnTouchOutside(isCancelOutside)
            // Must be assigned before returning, since updateMessage relies on this field.
            loadingDailog.txtMessage = msgText
            return loadingDailog

        }

    }
}
