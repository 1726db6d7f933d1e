/*
 * Base for scan screens. Subclasses supply the DecoratedBarcodeView, initView arms one decode, and
 * onScanResult either retries on empty text or returns the text with RESULT_OK and closes. The
 * camera follows the activity lifecycle through resume and pause.
 */
package com.talrivel.ecsiopCode.module.common

import android.app.Activity
import android.content.Intent
import android.media.MediaPlayer
import android.os.Bundle
import android.text.TextUtils
import androidx.viewbinding.ViewBinding
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.DecoratedBarcodeView
import com.talrivel.ecsiopCode.R
import com.talrivel.ecsiopCode.base.BaseActivity
import com.talrivel.ecsiopCode.utils.ToastUtils

/**
 * 扫码基类：驱动条码扫描，扫到内容后提示音，并把内容作为结果返回（keyScanResult）
 */
abstract class BaseScanActivity<T : ViewBinding> : BaseActivity<T>() {

    companion object {
        /**
         * Intent extra key under which the scanned text is returned to the caller.
         */
        const val keyScanResult = "keyScanResult"
    }

    /**
     * 子类提供扫描控件
     */
    abstract fun getDecoratedBarcodeView(): DecoratedBarcodeView

    /**
     * 扫描控件设置好之后调用
     */
    abstract fun delayInitView(savedInstanceState: Bundle?)

    /**
     * One callback object is reused for every decodeSingle call, including retries.
     */
    private val barcodeCallback = BarcodeCallback { result -> onScanResult(result) }

    override fun initView(savedInstanceState: Bundle?) {
        initTitleBar(true, "扫一扫")
        getDecoratedBarcodeView().setStatusText(getString(R.string.hint_scan_confirm))
        // Single decode: after one result the scanner stops until decodeSingle is called again.
        getDecoratedBarcodeView().decodeSingle(barcodeCallback)
        delayInitView(savedInstanceState)
    }

    /**
     * An empty result plays the error sound, shows the hint and scans again; otherwise the text is
     * handed back to the caller and the screen closes.
     */
    protected open fun onScanResult(result: BarcodeResult) {
        val text = result.text
        if (TextUtils.isEmpty(text)) {
            playSound(R.raw.error)
            ToastUtils.show(getString(R.string.hint_scan_error))
            // The library ends a single decode right after this callback returns, so the next one is posted after it.
            getDecoratedBarcodeView().post { getDecoratedBarcodeView().decodeSingle(barcodeCallback) }
            return
        }
        playSound(R.raw.ok)
        // The result must be set before finish so that the caller receives RESULT_OK with the
        // text.
        setResult(Activity.RESULT_OK, Intent().putExtra(keyScanResult, text))
        finish()
    }

    private fun playSound(resId: Int) {
        // create returns null when the sound cannot be prepared; the scan goes on without it.
        MediaPlayer.create(applicationContext, resId)?.apply {
            // Each playback gets its own player, which is released when it completes so that
            // repeated scans do not keep players alive.
            setOnCompletionListener { it.release() }
            start()
        }
    }

    override fun onResume() {
        super.onResume()
        // resume opens the camera preview and pause stops it, so scanning runs only while this
        // screen is in front.
        getDecoratedBarcodeView().resume()
    }

    override fun onPause() {
        super.onPause()
        getDecoratedBarcodeView().pause()
    }
}
