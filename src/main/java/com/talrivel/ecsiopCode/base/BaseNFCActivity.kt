/*
 * Reads NFC tags delivered to this activity while it is in the foreground and passes a text result
 * to the subclass. onStart builds a PendingIntent that reopens the same activity, and onResume and
 * onPause turn foreground dispatch on and off with it. Each tag then arrives through onNewIntent.
 * checkType picks a reader by the first technology the tag supports, and every reader ends in
 * sendResult, which logs the text and calls onNfcScanResult.
 */
package com.talrivel.ecsiopCode.base

import android.app.PendingIntent
import android.content.Intent
import android.nfc.NfcAdapter
import android.nfc.Tag
import android.nfc.tech.IsoDep
import android.nfc.tech.MifareClassic
import android.nfc.tech.MifareUltralight
import android.nfc.tech.NfcV
import androidx.viewbinding.ViewBinding
import com.talrivel.ecsiopCode.utils.LogUtil
import com.zalmedex.ByteUtils
import com.zalmedex.Card15693
import com.zalmedex.CardCpu
import com.zalmedex.CardMifare
import com.zalmedex.CardMifareUltralight
import java.io.IOException

abstract class BaseNFCActivity<T: ViewBinding>: BaseActivity<T>() {

    private var _nfcAdapter: NfcAdapter? = null
    private lateinit var mPendingIntent: PendingIntent
    /**
     * Block range for 15693 tags: with 0 and 3 the loop reads blocks 0, 1 and 2, because until
     * excludes the end value.
     */
    private var startBlockIndex: Int = 0
    private val totalBlockCount = 3
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        val action: String = intent?.action ?: "null"
        val tag: Tag? = intent?.getParcelableExtra(NfcAdapter.EXTRA_TAG)
        tag?.techList.apply {
            this ?: return@apply
            this.forEach {
                LogUtil.e(myTag, "NFC:techList:$it")
            }
        }
        tag ?: return
        // With null filters and tech lists, foreground dispatch delivers every tag as
        // ACTION_TAG_DISCOVERED, so any other action is only logged.
        if (action == NfcAdapter.ACTION_TAG_DISCOVERED)
            checkType(tag)
        else
            LogUtil.e(myTag, "NFC:未处理类型：${action}")
    }

    /**
     * Order matters: the first supported technology wins, and a tag that matches none of them
     * produces no result.
     */
    private fun checkType(tag: Tag) {
        NfcV.get(tag)?.apply {
            //15693
            readData(Card15693(this))
            return
        }
        LogUtil.e(myTag, "test NfcV")

        MifareClassic.get(tag)?.apply {
            //M1
            readData(CardMifare(this))
            return
        }

        IsoDep.get(tag)?.apply {
            //cpu
            readData(CardCpu(this))
            return
        }

        MifareUltralight.get(tag)?.apply {
            //Mifare Ultralight
            readData(CardMifareUltralight(this))
            return
        }
    }

    private fun readData(card:Card15693) {

        try {
            val sb = StringBuilder()
            // Each block is hex-encoded and appended, so the three blocks give one concatenated
            // hex string; an IOException on any block drops the whole result.
            for (i in startBlockIndex until  totalBlockCount) {
                val item = card.ReadBlock(i.toString().toByte())
                val des = ByteUtils.Bytes2HexString(item, item.size)
                sb.append(des)
            }
            sendResult(sb.toString())
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    /**
     * Mifare, CPU and Ultralight cards are not read; only the card type name is reported as the
     * result.
     */
    private fun readData(card:CardMifare){
        sendResult("CardMifare")
    }


    private fun readData(card:CardCpu){
        sendResult("CardCpu")
    }


    private fun readData(card:CardMifareUltralight){
        sendResult("CardMifareUltralight")
    }


    private fun sendResult(code :String){
        LogUtil.e(myTag, "NFC:${code}")
        onNfcScanResult(code)
    }

    abstract fun onNfcScanResult(nfcCode: String)


    override fun onStart() {
        super.onStart()
        // The adapter is null on devices without NFC, and the enable and disable calls in onResume
        // and onPause then do nothing.
        _nfcAdapter = NfcAdapter.getDefaultAdapter(this)
        // 初始化 PendingIntent，当有NFC设备连接上的时候，就交给当前Activity处理
        mPendingIntent = PendingIntent.getActivity(this,
            0,
            Intent(this, javaClass).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP),
            0)
    }


    override fun onResume() {
        super.onResume()
        _nfcAdapter?.enableForegroundDispatch(this, mPendingIntent, null, null)
    }
    override fun onPause() {
        super.onPause()
        _nfcAdapter?.disableForegroundDispatch(this)
    }
}
