/*
 * Concrete barcode scan screen built on BaseScanActivity. It inflates ActivityScanBinding and
 * hands the barcodeView from that binding to the base class. delayInitView adds no extra setup.
 */
package com.talrivel.ecsiopCode.module.common

import android.os.Bundle

import com.journeyapps.barcodescanner.DecoratedBarcodeView
import com.talrivel.ecsiopCode.databinding.ActivityScanBinding

class ScanActivity : BaseScanActivity<ActivityScanBinding>() {
    override fun initViewBinding(): ActivityScanBinding {
        return ActivityScanBinding.inflate(layoutInflater)
    }

    override fun getDecoratedBarcodeView(): DecoratedBarcodeView {
        return myViewBinding.barcodeView
    }

    override fun delayInitView(savedInstanceState: Bundle?) {

    }
}
