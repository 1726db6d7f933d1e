/*
 * Shows one plan's work tasks for a single list status, filtered by keyword and date range, and
 * lets the user open a task or apply for it. The query view's callback stores the filters and
 * starts a refresh. The refresh view then calls requestData with a page number and size, and
 * requestData builds the request from the stored filters and the fragment arguments. Results fill
 * the adapter, which is emptied first on a refresh. The plan and the list state are read from the
 * arguments on every access, so the fragment must be created with them, as newInstance does.
 */
package com.talrivel.ecsiopCode.module.plan.workplan.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.talrivel.ecsiopCode.base.BaseFragment
import com.talrivel.ecsiopCode.databinding.FragmentWorkTaskListBinding
import com.talrivel.ecsiopCode.interfaces.ApiUtils
import com.talrivel.ecsiopCode.module.login.LoginUser
import com.talrivel.ecsiopCode.module.plan.bean.PlanListItem
import com.talrivel.ecsiopCode.module.plan.workplan.model.SaveWorkTaskStatusRequest
import com.talrivel.ecsiopCode.module.plan.workplan.model.WorkTaskListItem
import com.talrivel.ecsiopCode.module.plan.workplan.model.WorkTaskListRequest
import com.talrivel.ecsiopCode.module.plan.workplan.model.WorkTaskListResponse
import com.talrivel.ecsiopCode.network.BaseResponse
import com.talrivel.ecsiopCode.network.LoadingObserver
import com.talrivel.ecsiopCode.network.OnSuccessObserver
import com.talrivel.ecsiopCode.network.RxHelper
import com.talrivel.ecsiopCode.utils.KtDateUtil
import com.talrivel.ecsiopCode.utils.ToastUtils
import com.talrivel.ecsiopCode.widget.QueryView
import com.talrivel.ecsiopCode.widget.RefreshViewGroup

class WorkTaskListFragment: BaseFragment<FragmentWorkTaskListBinding>(), WorkTaskListAdapter.EventListener {
    /**
     * Null until the user runs a query; a blank value is sent as no keyword.
     */
    private var mKeyword: String? = null
    /**
     * Read and cast again on each access; this throws if the arguments are missing or hold another
     * type.
     */
    private val mPlan: PlanListItem get() = requireArguments().getSerializable(keyPlan) as PlanListItem

    /**
     * Both dates start as the current day in initView and are then replaced by whatever the query
     * view reports.
     */
    private var starTime: String? = null
    private var endTime: String? = null

    lateinit var mAdapter: WorkTaskListAdapter
    /**
     * The !! throws if newInstance was not used to set this key.
     */
    private val currentListState: String get() = requireArguments().getString(keyListState)!!

    override fun initViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentWorkTaskListBinding =
        FragmentWorkTaskListBinding.inflate(inflater)

    override fun initView(view: View, savedInstanceState: Bundle?) {
        // Set before the query view is configured, so it has a fragment manager to work with.
        myViewBinding.queryView.fragmentManager = parentFragmentManager
        starTime = KtDateUtil.currentWithDay
        endTime = KtDateUtil.currentWithDay
        myViewBinding.queryView.setKeyword(mKeyword, starTime, endTime)
        myViewBinding.queryView.listener = object : QueryView.OnQueryListener { override fun onQuery(keyword: String?, startDate: String?, endDate: String?) {
            mKeyword = keyword
            starTime = startDate
            endTime = endDate
            // The refresh then reaches requestData, which reads the filters just stored.
            myViewBinding.refreshView.autoRefreshWithoutAnim()
        } }
        myViewBinding.refreshView.setCustomContentView(myViewBinding.nestedScrollView)
        myViewBinding.refreshView.setDataLoadListener(object : RefreshViewGroup.DataLoadListener { override fun onDataLoading(isRefresh: Boolean, pageNum: Int, pageSize: Int) {
            requestData(isRefresh, pageNum, pageSize, myViewBinding.refreshView)
        } })
        // Passing this as the listener routes item clicks and apply actions back to onItemClick
        // and onApply.
        mAdapter = WorkTaskListAdapter(requireContext(), this)
        myViewBinding.recyclerView.setAdapter(mAdapter)
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, so the list is current after returning from a task's detail
        // screen.
        myViewBinding.refreshView.autoRefreshWithoutAnim()
    }

    private fun requestData(isRefresh: Boolean, pageNum: Int, pageSize: Int, refreshView:RefreshViewGroup){
        val request = WorkTaskListRequest(mPlan.projectId)
        request.apply {
            endDate = endTime
            startDate = starTime
            this.pageNum = pageNum.toString()
            this.pageSize = pageSize.toString()
            roleId = LoginUser.getRoleId()
            status = currentListState
            // Trimming first means a keyword of "  " becomes "" and is sent as null.
            val keyword = mKeyword?.trim()
            taskContent = if (keyword.isNullOrEmpty()) null else keyword
        }
        ApiUtils.workTaskPlanApi.getTaskList(request)
            .compose(RxHelper.observableIO2Main(requireContext()))
            .subscribe(object : LoadingObserver<WorkTaskListResponse>(requireContext()) {
                override fun onFailure(e: Throwable?, errorMsg: String) {
                    // Tells the refresh view the load ended, so it leaves its loading state.
                    refreshView.onFail()
                    ToastUtils.show(errorMsg)
                }

                override fun onSuccess(response: WorkTaskListResponse) {
                    // A refresh replaces the list; any other load appends the next page to it.
                    if (isRefresh)
                        mAdapter.clear()
                    mAdapter.addAll(response.taskList)
                    mAdapter.notifyRefresh()
                    // Passes whether a full page came back: with pageSize 10, ten tasks give true
                    // and seven give false.
                    refreshView.finish(response.taskList.size == pageSize)
                }
            })
    }

    override fun onItemClick(itemModel: WorkTaskListItem) {
        startActivity(WorkTaskDetailActivity.getStartIntent(requireContext(), itemModel.taskId))
    }

    override fun onApply(itemModel: WorkTaskListItem) {
        // Sends the apply operation for just this task.
        val request = SaveWorkTaskStatusRequest(itemModel.taskId, SaveWorkTaskStatusRequest.taskOperationApply)
        ApiUtils.workTaskPlanApi.saveTaskStatus(request)
            .compose(RxHelper.observableIO2Main(requireContext()))
            .subscribe(object : OnSuccessObserver<BaseResponse>(requireContext()) {
                override fun onSuccess(response: BaseResponse) {
                    // On success, reloads the list to show the new status, then opens the task's
                    // detail screen.
                    myViewBinding.refreshView.autoRefresh()
                    startActivity(WorkTaskDetailActivity.getStartIntent(requireContext(), itemModel.taskId))
                }
            })
    }

    companion object {
        /**
         * These values are sent as the request's status, through the list state given to
         * newInstance.
         */
        const val STATE_INIT = "1"
        const val STATE_DOING = "2"
        const val STATE_FINISH = "3"

        private const val keyListState = "keyListState"
        private const val keyPlan = "keyPlan"

        /**
         * The list state and plan go into the arguments, which the system gives back to the
         * fragment it recreates.
         */
        fun newInstance(listState: String, plan: PlanListItem) = WorkTaskListFragment()
            .apply {
                arguments = Bundle().apply {
                    putString(keyListState, listState)
                    putSerializable(keyPlan, plan)
                }
            }
    }
}
