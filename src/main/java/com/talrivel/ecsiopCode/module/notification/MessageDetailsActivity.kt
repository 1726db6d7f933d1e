/*
 * Loads one notice by the "noticeId" intent extra and shows it. initView sets up the attachment
 * list first, then getNoticeInfo requests the notice and fills the text views and the adapter from
 * the response.
 */
package com.talrivel.ecsiopCode.module.notification

import android.os.Bundle
import com.talrivel.ecsiopCode.base.BaseActivity
import com.talrivel.ecsiopCode.databinding.ActivityMessageDetailsBinding
import com.talrivel.ecsiopCode.interfaces.ApiUtils
import com.talrivel.ecsiopCode.module.notification.bean.ReadItemDetailsResponse
import com.talrivel.ecsiopCode.module.notification.bean.UnReadRequest
import com.talrivel.ecsiopCode.network.OnSuccessObserver
import com.talrivel.ecsiopCode.network.RxHelper

/**
 * 通报详情：标题、内容、发布时间和附件
 */
class MessageDetailsActivity : BaseActivity<ActivityMessageDetailsBinding>() {

    /**
     * Created in initView before the request starts, so onSuccess can always fill it.
     */
    private lateinit var mAdapter: NoticeFileAdapter

    override fun initViewBinding(): ActivityMessageDetailsBinding {
        return ActivityMessageDetailsBinding.inflate(layoutInflater)
    }

    override fun initView(savedInstanceState: Bundle?) {
        initTitleBar(true, "通报详情")
        mAdapter = NoticeFileAdapter(requireContext())
        myViewBinding.rlvFile.adapter = mAdapter
        // A missing extra gives null, which is put into the request as is.
        getNoticeInfo(intent.getStringExtra("noticeId"))
    }

    private fun getNoticeInfo(noticeId: String?) {
        val request = UnReadRequest()
        request.noticeId = noticeId
        // The request goes through pushMessageApi, composed with RxHelper.observableIO2Main bound
        // to this activity, and only onSuccess is overridden here.
        ApiUtils.pushMessageApi
            .getNoticeInfo(request)
            .compose(RxHelper.observableIO2Main(this))
            .subscribe(object : OnSuccessObserver<ReadItemDetailsResponse>(this@MessageDetailsActivity) {
                override fun onSuccess(response: ReadItemDetailsResponse) {
                    // readCount holds the title, readNum the content, readtime the date.
                    myViewBinding.readCount.text = response.title
                    myViewBinding.readNum.text = response.content
                    myViewBinding.readtime.text = response.date
                    // fileList is passed to the adapter as received.
                    mAdapter.setData(response.fileList)
                }
            })
    }
}
