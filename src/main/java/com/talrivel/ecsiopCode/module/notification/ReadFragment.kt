/*
 * Lists notices with status "1" one page at a time inside a pull-to-refresh container. initView
 * wires the refresh view's load callback to requestData, then creates the adapter before
 * autoRefreshWithoutAnim starts the first load. That way the lateinit mAdapter is ready when
 * results arrive. requestData builds an UnReadRequest from the page numbers and keyword and runs
 * it on an IO thread. Back on the main thread it either replaces the rows (refresh) or appends the
 * new page. Tapping a row opens MessageDetailsActivity with that row's noticeId.
 */
package com.talrivel.ecsiopCode.module.notification

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.talrivel.ecsiopCode.base.BaseFragment
import com.talrivel.ecsiopCode.databinding.FragmentReadBinding
import com.talrivel.ecsiopCode.interfaces.ApiUtils
import com.talrivel.ecsiopCode.module.notification.bean.UnReadItemResponse
import com.talrivel.ecsiopCode.module.notification.bean.UnReadRequest
import com.talrivel.ecsiopCode.module.notification.bean.UnReadResponse
import com.talrivel.ecsiopCode.network.LoadingObserver
import com.talrivel.ecsiopCode.network.RxHelper
import com.talrivel.ecsiopCode.utils.ToastUtils
import com.talrivel.ecsiopCode.widget.RefreshViewGroup

/**
 * The fragment hands itself to TitleAdapter as its EventListener, which is how row taps reach
 * onItemClick.
 */
class ReadFragment : BaseFragment<FragmentReadBinding>(), TitleAdapter.EventListener {
    private lateinit var mAdapter: TitleAdapter
    private var mKeyword: String? = null
    override fun initViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentReadBinding {
        return FragmentReadBinding.inflate(layoutInflater)
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        //设置刷新view，根据功能不同自己绑定就可以啦
        myViewBinding.refreshView.setCustomContentView(myViewBinding.nestedScrollView)
        myViewBinding.refreshView.setDataLoadListener(object : RefreshViewGroup.DataLoadListener {
            override fun onDataLoading(isRefresh: Boolean, pageNum: Int, pageSize: Int) {
                requestData(isRefresh, pageNum, pageSize, myViewBinding.refreshView)
            }
        })
        //设置数据展示adapter，根据功能自己修改
        mAdapter = TitleAdapter(requireContext(), this)
        myViewBinding.rlvUnread.layoutManager = LinearLayoutManager(activity)
        myViewBinding.rlvUnread.adapter = mAdapter
        //立即开始加载数据
        myViewBinding.refreshView.autoRefreshWithoutAnim()
    }

    /**
     * 获取数据
     * @param refresh 是否为下拉刷新
     * @param pageNum 当前页数
     * @param pageSize 每页大小
     * @param refreshView 用于关联加载状态
     */
    private fun requestData(refresh: Boolean, pageNum: Int, pageSize: Int, refreshView: RefreshViewGroup) {
        val request = UnReadRequest()
        request.pageNum = pageNum.toString()
        request.pageSize = pageSize.toString()
        request.title = mKeyword
        // By UnReadRequest's status codes, "1" asks for read notices.
        request.status = "1"
        ApiUtils.pushMessageApi
                .getNoticeList(request)
                .compose(RxHelper.observableIO2Main(requireContext()))
                .subscribe(object : LoadingObserver<UnReadResponse>(requireContext()) {
                    override fun onFailure(e: Throwable?, errorMsg: String) {
                        refreshView.onFail()
                        ToastUtils.show(errorMsg)
                    }

                    override fun onSuccess(response: UnReadResponse) {
                        // Only a refresh clears the old rows. A later page is appended below what
                        // is already shown.
                        if (refresh) {
                            mAdapter.clear()
                        }
                        mAdapter.addAll(response.noticeList)
                        mAdapter.notifyRefresh()
                        // Passes true only when the page came back full. With pageSize 10, 10
                        // items give true and 7 give false, and a null list also gives false.
                        refreshView.finish(response.noticeList?.size == pageSize)
                    }
                })
    }

    override fun onItemClick(itemModel: UnReadItemResponse) {
        val intent = Intent(activity, MessageDetailsActivity::class.java)
        intent.putExtra("noticeId", itemModel.noticeId)
        startActivity(intent)
    }
}
