/*
 * Checks two scanning paths: the barcode screen, which gets a decoded text through the scanner
 * view's result handler, and the NFC base screen, which receives tags through foreground dispatch
 * and reports one text per tag. ScanNfcTest posts the decode message itself, builds platform Tag
 * objects by reflection and replays dispatch intents into NfcReaderActivity. NfcReaderActivity
 * records each onNfcScanResult, and ShadowTagLink answers tag I/O by serving ISO 15693 block reads
 * from its shared blocks list. Because blocks is static, a test must fill it before presenting a
 * tag.
 */
package com.talrivel.ecsiopCode

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.nfc.NfcAdapter
import android.nfc.Tag
import android.nfc.tech.TagTechnology
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.BarcodeView
import com.journeyapps.barcodescanner.DecoratedBarcodeView
import com.talrivel.ecsiopCode.base.BaseNFCActivity
import com.talrivel.ecsiopCode.module.common.BaseScanActivity
import com.talrivel.ecsiopCode.module.common.ScanActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter

/** A screen of the kind J19 expects: extends BaseNFCActivity and keeps what it is told. */
class NfcReaderActivity : BaseNFCActivity<ViewBinding>() {
    /**
     * Collects every onNfcScanResult text in arrival order, so the assertions can compare whole
     * sequences.
     */
    val results = ArrayList<String>()
    /**
     * The screen needs only some binding, so a bare TextView serves as the binding's root.
     */
    override fun initViewBinding(): ViewBinding = TextView(this).let { view -> ViewBinding { view } }
    override fun initView(savedInstanceState: Bundle?) {}
    override fun onNfcScanResult(nfcCode: String) { results.add(nfcCode) }
}

/**
 * Stands in for the tag in the field (the radio link of every tag technology): connect, and an ISO 15693
 * tag answering "read single block" (0x20) addressed to its UID from [blocks].
 */
@Implements(className = "android.nfc.tech.BasicTagTechnology", isInAndroidSdk = false)
class ShadowTagLink {
    /**
     * Shared across all shadow instances and tests: index n answers a read of block n, and the
     * test clears it before filling it.
     */
    companion object { val blocks = ArrayList<ByteArray>() }

    /**
     * The tag technology object this shadow replaces; its tag supplies the UID that the read must
     * be addressed to.
     */
    @field:RealObject private lateinit var real: Any
    private var connected = false

    /**
     * Connecting always succeeds and only sets the flag that transceive checks.
     */
    @Implementation protected fun connect() { connected = true }
    @Implementation protected fun isConnected() = connected

    /**
     * Accepts only an addressed single-block read: 11 bytes, made of a flags byte, command 0x20,
     * an 8-byte UID at indexes 2 to 9 and the block number at index 10.
     */
    @Implementation protected fun transceive(data: ByteArray, raw: Boolean): ByteArray {
        val uid = (real as TagTechnology).tag.id
        // The byte is signed, so a block number above 127 turns negative and falls outside
        // blocks.indices, the same as one past the end.
        val block = data.getOrNull(10)?.toInt()
        // A read that is unconnected, malformed, addressed to another UID or asks for a block that
        // doesn't exist gets this short error reply instead of data.
        if (!connected || data.size != 11 || data[1] != 0x20.toByte() || !data.copyOfRange(2, 10).contentEquals(uid) || block !in blocks.indices)
            return byteArrayOf(0x01, 0x10)
        // option flag set: the block security status comes before the data
        val status = if (data[0].toInt() and 0x40 != 0) byteArrayOf(0x00) else byteArrayOf()
        // A good read answers 0x00, then the optional status byte, then the block's bytes, so
        // block 1 read without the option flag comes back as 00 A1 B2 C3 D4.
        return byteArrayOf(0x00) + status + blocks[block!!]
    }
}

/**
 * Only this class's tests replace the tag radio with ShadowTagLink.
 */
@Config(shadows = [ShadowTagLink::class])
class ScanNfcTest : StandInTest() {

    private fun decoded(view: DecoratedBarcodeView, text: String) {
        // what the library's decoder thread posts to the view once a frame is decoded
        val handler = ReflectionHelpers.getField<Handler>(view.barcodeView as BarcodeView, "resultHandler")
        // Sends the same success message the decoder would send, carrying a QR result with the
        // given text, so the screen's own callback handles it.
        Message.obtain(handler, com.google.zxing.client.android.R.id.zxing_decode_succeeded,
            BarcodeResult(Result(text, null, null, BarcodeFormat.QR_CODE), null)).sendToTarget()
        waitFor("decode delivered") { true }
    }

    @Test
    fun scanReturnsTheDecodedText() {
        // setup takes the screen through create, start and resume, so its scanner view is laid out
        // and listening.
        val scan = Robolectric.buildActivity(ScanActivity::class.java, Intent(RuntimeEnvironment.getApplication(), ScanActivity::class.java)).setup().get()
        val view = scan.findViewById<DecoratedBarcodeView>(R.id.barcodeView)!!
        assertEquals(scan.getString(R.string.hint_scan_confirm), view.statusView.text.toString())

        // An empty decode must only show the error toast and leave the screen open.
        decoded(view, "")
        waitToast(scan.getString(R.string.hint_scan_error))
        assertFalse(scan.isFinishing)

        // A non-empty decode finishes the screen with RESULT_OK and returns the text under
        // BaseScanActivity.keyScanResult.
        decoded(view, "GX-2024-0815")
        assertTrue(scan.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(scan).resultCode)
        assertEquals("GX-2024-0815", shadowOf(scan).resultIntent.getStringExtra(BaseScanActivity.keyScanResult))
    }

    /**
     * Tag's static createMockTag is hidden, so it is called by reflection: the UID, the tech
     * codes, one extras Bundle per tech in the same order, and a service handle.
     */
    private fun tag(id: ByteArray, techs: IntArray, extras: Array<Bundle>): Tag =
        ReflectionHelpers.callStaticMethod(Tag::class.java, "createMockTag",
            ClassParameter.from(ByteArray::class.java, id), ClassParameter.from(IntArray::class.java, techs),
            ClassParameter.from(Array<Bundle>::class.java, extras), ClassParameter.from(Long::class.javaPrimitiveType, 1L))

    /**
     * Extras for the tag's first tech: a sak value and an atqa; the sak is what differs between
     * the three cards below.
     */
    private fun nfcA(sak: Short) = Bundle().apply { putShort("sak", sak); putByteArray("atqa", byteArrayOf(0x44, 0x00)) }

    @Test
    fun nfcScreenReadsIso15693BlocksAndNamesOtherCards() {
        val app = RuntimeEnvironment.getApplication()
        // The NFC feature is switched on before the screen is built, so getDefaultAdapter below
        // gets an adapter.
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_NFC, true)
        val controller = Robolectric.buildActivity(NfcReaderActivity::class.java).setup()
        // The PendingIntent the resumed screen registered for foreground dispatch; it is null if
        // the screen never registered.
        val dispatch = shadowOf(NfcAdapter.getDefaultAdapter(controller.get())).intent
        // the platform fills the foreground-dispatch intent with the tag and sends it to the resumed screen
        fun present(tag: Tag) {
            // A discovered tag is delivered by filling that PendingIntent, and the Activity it
            // starts is then captured.
            dispatch.send(app, 0, Intent(NfcAdapter.ACTION_TAG_DISCOVERED).putExtra(NfcAdapter.EXTRA_TAG, tag))
            val intent = shadowOf(app).nextStartedActivity
            assertEquals(NfcReaderActivity::class.java.name, intent.component!!.className)
            // The dispatch has to target this same reader with SINGLE_TOP, because the tag reaches
            // the screen as a new intent, not as a fresh screen.
            assertTrue(intent.flags and Intent.FLAG_ACTIVITY_SINGLE_TOP != 0)
            // newIntent delivers the captured intent to the running screen, as the platform would
            // for a SINGLE_TOP start.
            controller.newIntent(intent)
        }
        ShadowTagLink.blocks.clear()
        // Four 4-byte blocks; the expected text below is blocks 0 to 2 in upper-case hex, so block
        // 3 must not appear in it.
        ShadowTagLink.blocks += listOf(byteArrayOf(1, 2, 3, 4), byteArrayOf(0xA1.toByte(), 0xB2.toByte(), 0xC3.toByte(), 0xD4.toByte()), byteArrayOf(0, -1, 0x10, 0x20), byteArrayOf(9, 9, 9, 9))
        // Eight bytes, the length the shadow compares against bytes 2 to 9 of each read.
        val uid = byteArrayOf(0xE0.toByte(), 0x04, 0x01, 0x50, 0x12, 0x34, 0x56, 0x78)
        // A tag with only the ISO 15693 tech and empty extras has its blocks read.
        present(tag(uid, intArrayOf(5), arrayOf(Bundle())))
        // The remaining three cards share a first tech with sak extras and are expected, in order,
        // to be named CardMifare, CardCpu and CardMifareUltralight.
        present(tag(byteArrayOf(0x11, 0x22, 0x33, 0x44), intArrayOf(1, 8), arrayOf(nfcA(0x08), Bundle())))
        present(tag(byteArrayOf(0x11, 0x22, 0x33, 0x44), intArrayOf(1, 3), arrayOf(nfcA(0x20), Bundle())))
        present(tag(byteArrayOf(0x04, 0x22, 0x33, 0x44, 0x55, 0x66, 0x77), intArrayOf(1, 9), arrayOf(nfcA(0x00), Bundle())))
        // Results arrive one per presented tag in presentation order, so a tag that reported
        // nothing would shift the list.
        assertEquals(listOf("01020304A1B2C3D400FF1020", "CardMifare", "CardCpu", "CardMifareUltralight"), controller.get().results)
    }
}
