/*
 * Shows a paged list of check tasks for one project, filtered by a fixed list state and by a
 * keyword and date range taken from the query view. The refresh view drives loading: each refresh
 * or load-more calls requestData with a page number and size, and requestData builds the request
 * from the filter fields and fills the adapter. The fragment is also the adapter's EventListener.
 * Applying for a task or starting a check sends a status change to the server, and starting a
 * check first takes one location fix to send with it. The filter fields are shared between the
 * query listener and requestData, and the list reloads on resume and after a successful apply.
 */
package com.talrivel.ecsiopCode.module.plan.checkplan.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.talrivel.ecsiopCode.base.BaseFragment
import com.talrivel.ecsiopCode.databinding.FragmentCheckTaskListBinding
import com.talrivel.ecsiopCode.interfaces.ApiUtils
import com.talrivel.ecsiopCode.module.login.LoginUser
import com.talrivel.ecsiopCode.module.plan.checkplan.model.CheckTaskListItem
import com.talrivel.ecsiopCode.module.plan.checkplan.model.CheckTaskListRequest
import com.talrivel.ecsiopCode.module.plan.checkplan.model.CheckTaskListResponse
import com.talrivel.ecsiopCode.module.plan.checkplan.model.SaveCheckTaskStatusRequest
import com.talrivel.ecsiopCode.module.plan.checkplan.model.checkStatus2
import com.talrivel.ecsiopCode.module.plan.workplan.ui.WorkTaskDetailActivity
import com.talrivel.ecsiopCode.network.BaseResponse
import com.talrivel.ecsiopCode.network.LoadingObserver
import com.talrivel.ecsiopCode.network.OnSuccessObserver
import com.talrivel.ecsiopCode.network.RxHelper
import com.talrivel.ecsiopCode.utils.KtDateUtil
import com.talrivel.ecsiopCode.utils.ToastUtils
import com.talrivel.ecsiopCode.utils.map.GpsPoint
import com.talrivel.ecsiopCode.utils.map.LocationUtils
import com.talrivel.ecsiopCode.utils.map.MyLocationListener
import com.talrivel.ecsiopCode.widget.QueryView
import com.talrivel.ecsiopCode.widget.RefreshViewGroup

/**
 * 检查计划管理->检查任务->任务列表
 */
class CheckTaskListFragment : BaseFragment<FragmentCheckTaskListBinding>(),
    CheckTaskListAdapter.EventListener {

    /**
     * The STATE_ values are what newInstance stores as the list state, which requestData then
     * sends as the request status.
     */
    companion object {
        const val STATE_INIT = "1"
        const val STATE_DOING = "2"
        const val STATE_FINISH = "3"

        private const val keyListState = "keyListState"
        private const val keyProjectId = "keyProjectId"

        /**
         * The list state and project id go into the arguments, which the system gives back to the
         * fragment it recreates.
         */
        fun newInstance(listState: String, projectId: String): CheckTaskListFragment {
            return CheckTaskListFragment().apply {
                arguments = Bundle().apply {
                    putString(keyListState, listState)
                    putString(keyProjectId, projectId)
                }
            }
        }
    }

    /**
     * Both values are read from the arguments on each access. requireArguments throws if there are
     * no arguments, and !! throws if a key is missing, so the fragment must be created through
     * newInstance.
     */
    private val currentListState: String get() = requireArguments().getString(keyListState)!!
    private val mProjectId: String get() = requireArguments().getString(keyProjectId)!!
    private var mKeyword: String? = null
    private var starTime: String? = null
    private var endTime: String? = null
    /**
     * Assigned in initView. requestData writes into it, so no load may run before initView has set
     * it.
     */
    lateinit var mAdapter: CheckTaskListAdapter
    override fun initViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentCheckTaskListBinding {
        return FragmentCheckTaskListBinding.inflate(inflater)
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        myViewBinding.queryView.fragmentManager = parentFragmentManager

        // Both dates start as today, so the first load covers only today's tasks until the user
        // picks another range.
        starTime = KtDateUtil.currentWithDay
        endTime = KtDateUtil.currentWithDay

        // Puts the starting filter values into the query view, so the filters shown match the ones
        // the first request uses.
        myViewBinding.queryView.setKeyword(mKeyword, starTime, endTime)
        myViewBinding.queryView.listener = object : QueryView.OnQueryListener {
            override fun onQuery(keyword: String?, startDate: String?, endDate: String?) {
                // The filters are stored in fields, not passed along. Later load-more calls read
                // these same fields, so they keep the filter of the last query.
                mKeyword = keyword
                starTime = startDate
                endTime = endDate
                //执行查询
                myViewBinding.refreshView.autoRefreshWithoutAnim()
            }
        }

        myViewBinding.refreshView.setCustomContentView(myViewBinding.nestedScrollView) //指定内容显示的View
        myViewBinding.refreshView.setDataLoadListener(object : RefreshViewGroup.DataLoadListener {
            override fun onDataLoading(isRefresh: Boolean, pageNum: Int, pageSize: Int) {
                requestData(isRefresh, pageNum, pageSize, myViewBinding.refreshView)
            }
        })

        // The adapter is attached before the first autoRefresh because the success callback of
        // requestData fills mAdapter.
        mAdapter = CheckTaskListAdapter(requireContext(), this)
        myViewBinding.recyclerView.adapter = mAdapter
        myViewBinding.refreshView.autoRefreshWithoutAnim()
    }

    private fun requestData(
        isRefresh: Boolean,
        pageNum: Int,
        pageSize: Int,
        refreshView: RefreshViewGroup
    ) {
        val request = CheckTaskListRequest(mProjectId)
        request.endDate = endTime
        request.startDate = starTime
        request.pageNum = pageNum.toString()
        request.pageSize = pageSize.toString()
        request.roleId = LoginUser.getRoleId()
        request.status = currentListState
        // A blank keyword is sent as null, so no content filter applies. For example, "  " trims
        // to "" and becomes null, while " pump " becomes "pump".
        request.taskContent = mKeyword?.trim()?.ifEmpty { null }

        ApiUtils.checkTaskPlanApi.getTaskList(request)
            .compose(RxHelper.observableIO2Main(requireContext()))
            .subscribe(object : LoadingObserver<CheckTaskListResponse>(requireContext()) {
                override fun onSuccess(response: CheckTaskListResponse) {
                    // A refresh replaces the rows. A load-more appends the new page after the rows
                    // already shown.
                    if (isRefresh) {
                        mAdapter.clear()
                    }
                    mAdapter.addAll(response.checkList)
                    mAdapter.notifyRefresh()
                    // Passes true only when the page came back full. For example, with pageSize
                    // 20, 20 rows gives finish(true) and 13 rows gives finish(false).
                    refreshView.finish(response.checkList.size == pageSize)
                }

                override fun onFailure(e: Throwable?, errorMsg: String) {
                    // Tells the refresh view that the load failed, and shows the server or network
                    // message.
                    refreshView.onFail()
                    ToastUtils.show(errorMsg)
                }
            })
    }

    override fun onItemClick(itemModel: CheckTaskListItem) {
        startActivity(CheckTaskDetailActivity.getStartIntent(requireContext(), itemModel.checkId))
    }

    override fun onApply(itemModel: CheckTaskListItem) {
        //去接单
        val request = SaveCheckTaskStatusRequest(itemModel.checkId, SaveCheckTaskStatusRequest.checkOperationApply)
        // The request carries only the check id and the apply operation. On success the list is
        // refreshed, so the row is shown again with the status the server now reports.
        ApiUtils.checkTaskPlanApi.changeCheckStatus(request)
            .compose(RxHelper.observableIO2Main(requireContext()))
            .subscribe(object : OnSuccessObserver<BaseResponse>(requireContext()) {
                override fun onSuccess(response: BaseResponse) {
                    myViewBinding.refreshView.autoRefreshWithoutAnim()
                }
            })
    }

    override fun jumpWorkTaskDetail(itemModel: CheckTaskListItem) {
        startActivity(WorkTaskDetailActivity.getStartIntent(requireContext(), itemModel.taskId))
    }

    override fun jumpCheckTaskDetail(itemModel: CheckTaskListItem) {
        // Only checkStatus2 goes through location and the start status change. Every other status
        // opens the detail screen directly.
        if (itemModel.status == checkStatus2) {
            //这是去开始检查
            LocationUtils.onceLocation(requireContext(), object : MyLocationListener {
                override fun onLocation(isSuccess: Boolean, gpsPoint: GpsPoint, error: String?) {
                    if (isSuccess) {
                        val request =
                            SaveCheckTaskStatusRequest(itemModel.checkId, SaveCheckTaskStatusRequest.checkOperationStart)
                        // The coordinates from the location fix are sent as strings, together with
                        // the start operation.
                        request.latitude = gpsPoint.latitude.toString()
                        request.longitude = gpsPoint.longitude.toString()

                        ApiUtils.checkTaskPlanApi.changeCheckStatus(request)
                            .compose(RxHelper.observableIO2Main(requireContext()))
                            .subscribe(object : OnSuccessObserver<BaseResponse>(requireContext()) {
                                override fun onSuccess(response: BaseResponse) {
                                    // The detail screen opens only after the server accepts the
                                    // start, and it opens for the same item.
                                    onItemClick(itemModel)
                                }
                            })

                    } else {
                        // If the location fails without a message, a default text is shown instead
                        // and no status change is sent.
                        ToastUtils.show(error ?: "定位失败")
                    }
                }
            })
        } else {
            onItemClick(itemModel)
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads the list each time the fragment returns to the foreground, for example after a
        // detail activity started from here is closed.
        myViewBinding.refreshView.autoRefreshWithoutAnim()
    }
}
