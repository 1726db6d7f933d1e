/*
 * A pull-to-refresh frame that acts as its own handler and turns pull gestures into paged load
 * requests. Pulling down resets pageNum to initPageNum and pulling up advances it, and each time
 * DataLoadListener.onDataLoading is called. The host answers with finish on success or onFail on
 * error; both end the refresh animation, and onFail also rolls back the page. setDataLoadListener
 * must be called before any pull, since mListener is lateinit. The mode helpers switch which pull
 * directions are active.
 */
package com.talrivel.ecsiopCode.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import `in`.srain.cube.views.ptr.PtrClassicFrameLayout
import `in`.srain.cube.views.ptr.PtrDefaultHandler
import `in`.srain.cube.views.ptr.PtrDefaultHandler2
import `in`.srain.cube.views.ptr.PtrFrameLayout
import `in`.srain.cube.views.ptr.PtrHandler2

class RefreshViewGroup @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : PtrClassicFrameLayout(context, attrs, defStyleAttr), PtrHandler2 {
    /**
     * The page last requested. It starts at 1 whatever initPageNum is, until the first refresh
     * resets it.
     */
    private var pageNum = 1
    var initPageNum = 1
    var pageSize = 10
    private var myHeadView: View? = null
    private var myFootView: View? = null
    private var myContentView: View? = null
    private lateinit var mListener: DataLoadListener

    init {
        setPtrHandler(this)
        setLastUpdateTimeRelateObject(context)
        setDurationToCloseHeader(500)
        setDurationToCloseFooter(200)
    }

    /**
     * 设置自定义HeadView
     * @param customHeader 自定义HeadView
     */
    fun setCustomHeadView(customHeader: View) {
        myHeadView = customHeader
    }

    /**
     * 设置自定义FooterView
     * @param customFooter 自定义FooterView
     */
    fun setCustomFooterView(customFooter: View) {
        myFootView = customFooter
    }

    /**
     * 设置自定义ContentView
     * @param customContent 自定义ContentView
     */
    fun setCustomContentView(customContent: View) {
        myContentView = customContent
    }

    fun setDataLoadListener(listener: DataLoadListener) {
        mListener = listener
    }

    override fun onRefreshBegin(frame: PtrFrameLayout?) {
        pageNum = initPageNum
        mListener.onDataLoading(true, pageNum, pageSize)
    }

    override fun onLoadMoreBegin(frame: PtrFrameLayout) {
        pageNum++
        mListener.onDataLoading(false, pageNum, pageSize)
    }

    /**
     * Custom head and content views, when set, replace the ones the library passes in for the
     * pull-down check.
     */
    override fun checkCanDoRefresh(frame: PtrFrameLayout, content: View, header: View): Boolean {
        var temHeader = header
        var temContent = content
        if (myHeadView != null) {
            temHeader = myHeadView!!
        }
        if (myContentView != null) {
            temContent = myContentView!!
        }
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, temContent, temHeader)
    }

    override fun checkCanDoLoadMore(frame: PtrFrameLayout, content: View, footer: View): Boolean {
        // Without a custom footer the header view is used for the check
        var temFooter: View = header
        var temContent = content
        if (myFootView != null) {
            temFooter = myFootView!!
        }
        if (myContentView != null) {
            temContent = myContentView!!
        }
        return PtrDefaultHandler2.checkContentCanBePulledUp(frame, temContent, temFooter)
    }

    /**
     * Undoes the increment of a failed load more. Example with initPageNum 1: pulling up requests
     * page 2, and a failure returns pageNum to 1, so the next pull asks for page 2 again. A failed
     * refresh stays at initPageNum.
     */
    fun onFail() {
        if (pageNum > initPageNum)
            pageNum--
        super.refreshComplete()
    }

    /**
     * hasLoadMore true sets Mode.BOTH, which re-enables refresh even after closeRefresh or
     * onlyLoadMore.
     */
    fun finish(hasLoadMore: Boolean = true) {
        if (hasLoadMore) openLoadMore() else closeLoadMore()
        super.refreshComplete()
    }

    /////////////////////////////////////////////////////////////////////////

    fun openRefresh() {
        mode = Mode.REFRESH
    }

    fun openLoadMore() {
        mode = Mode.BOTH
    }

    fun closeRefresh() {
        mode = Mode.NONE
    }

    fun closeLoadMore() {
        mode = Mode.REFRESH
    }

    fun onlyLoadMore(){
        mode = Mode.LOAD_MORE
    }

    /**
     * Requests the first page like a pull-down refresh but without running the header animation.
     */
    fun autoRefreshWithoutAnim(){
        pageNum = initPageNum
        mListener.onDataLoading(true, pageNum, pageSize)
    }

    /////////////////////////////////////////////////////////////////////////

    interface DataLoadListener {
        fun onDataLoading(isRefresh: Boolean, pageNum: Int, pageSize: Int)
    }
}
