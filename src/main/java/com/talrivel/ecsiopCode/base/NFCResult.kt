/*
 * Callback that receives the text produced by scanning an NFC tag.
 */
package com.talrivel.ecsiopCode.base

interface NFCResult {
    fun onNfcScanResult(nfcCode: String)
}
