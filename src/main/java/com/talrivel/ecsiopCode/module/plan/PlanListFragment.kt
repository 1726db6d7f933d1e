/*
 * Shows a paged, searchable list of construction plans for one status, loaded from a worker or a
 * checker endpoint depending on the current role. newInstance stores the status in the arguments,
 * and every request reads it back from there. The query view saves the keyword and starts a
 * refresh. The refresh view then calls the data-load listener with a page number and size, which
 * sends the request through workerRequestData or checkerRequestData. A refresh replaces the
 * adapter's items, later pages are appended, and item clicks from the adapter open the scheme,
 * work-task or check-task screen.
 */
package com.talrivel.ecsiopCode.module.plan

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.talrivel.ecsiopCode.RoleHelper
import com.talrivel.ecsiopCode.base.BaseFragment
import com.talrivel.ecsiopCode.databinding.FragmentPlanListBinding
import com.talrivel.ecsiopCode.interfaces.ApiUtils
import com.talrivel.ecsiopCode.module.engineer.scheme.SchemeActivity
import com.talrivel.ecsiopCode.module.login.LoginUser
import com.talrivel.ecsiopCode.module.plan.bean.PlanListItem
import com.talrivel.ecsiopCode.module.plan.bean.PlanListRequest
import com.talrivel.ecsiopCode.module.plan.bean.PlanListResponse
import com.talrivel.ecsiopCode.module.plan.checkplan.ui.CheckTaskListActivity
import com.talrivel.ecsiopCode.module.plan.workplan.ui.WorkTaskListActivity
import com.talrivel.ecsiopCode.network.LoadingObserver
import com.talrivel.ecsiopCode.network.RxHelper
import com.talrivel.ecsiopCode.widget.QueryView
import com.talrivel.ecsiopCode.widget.RefreshViewGroup

/**
 * 施工计划列表界面
 */
class PlanListFragment : BaseFragment<FragmentPlanListBinding>(), PlanAdapter.EventListener {

    companion object {

        // 施工中
        const val STATE_DOING = "1"

        // 审核中
        const val STATE_AUDIT = "2"

        // 已完工
        const val STATE_FINISH = "3"

        private const val keyListState = "keyListState"

        fun newInstance(listState: String) = PlanListFragment().apply {
            // Kept in the arguments, which the system gives back to the fragment it recreates.
            arguments = Bundle().apply { putString(keyListState, listState) }
        }
    }

    /**
     * Throws if the fragment has no arguments or lacks this key, so instances must be built
     * through newInstance.
     */
    private val currentListState: String get() = requireArguments().getString(keyListState)!!

    /**
     * 搜索关键字
     */
    private var mKeyword: String? = null

    /**
     * Assigned in initView; reading it before that throws UninitializedPropertyAccessException.
     */
    internal lateinit var mAdapter: PlanAdapter

    override fun initViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentPlanListBinding {
        return FragmentPlanListBinding.inflate(layoutInflater)
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        // 隐藏时间选择
        myViewBinding.queryView.hideTimeSelector()
        // 设置监听
        myViewBinding.queryView.listener = object : QueryView.OnQueryListener {
            override fun onQuery(keyword: String?, startDate: String?, endDate: String?) {
                // Start and end dates are ignored. The keyword stays in effect for every later
                // page load until the next query replaces it.
                mKeyword = keyword
                myViewBinding.refreshView.autoRefreshWithoutAnim()
            }
        }
        // 设置自定义的内容视图
        myViewBinding.refreshView.setCustomContentView(myViewBinding.nestedScrollView)
        // 设置下拉刷新的监听
        myViewBinding.refreshView.setDataLoadListener(object : RefreshViewGroup.DataLoadListener{
            override fun onDataLoading(isRefresh: Boolean, pageNum: Int, pageSize: Int) {
                // The role is checked on every load, so a role change takes effect on the next
                // refresh or page.
                if (RoleHelper.isWorker()) {
                    workerRequestData(isRefresh, pageNum, pageSize, myViewBinding.refreshView)
                } else {
                    checkerRequestData(isRefresh, pageNum, pageSize, myViewBinding.refreshView)
                }
            }
        })
        // 初始化适配器，设置点击事件监听
        mAdapter = PlanAdapter(requireContext(), this)
        myViewBinding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        myViewBinding.recyclerView.adapter = mAdapter
    }

    /**
     * 施工人员获取数据
     */
    private fun workerRequestData(refresh: Boolean, pageNum: Int, pageSize: Int, refreshView: RefreshViewGroup) {
        val request = PlanListRequest().apply {
            this.pageNum = pageNum
            this.pageSize = pageSize
            this.status = currentListState
            this.roleId = LoginUser.getRoleId()
            // A null, empty or whitespace-only keyword sends no name filter; "  pump " is sent as
            // "pump".
            this.projectName = if (mKeyword == null || mKeyword!!.trim().isEmpty()) {
                null
            } else {
                mKeyword!!.trim()
            }
        }
        ApiUtils.workTaskPlanApi
            .getProjectList(request)
            .compose(RxHelper.observableIO2Main(activity))
            .subscribe(object : LoadingObserver<PlanListResponse>(requireActivity()) {
                override fun onSuccess(response: PlanListResponse) {
                    // Only a refresh clears the list; a load-more appends to what is already
                    // shown.
                    if (refresh) {
                        mAdapter.clear()
                    }
                    val projectList = response.projectList
                    mAdapter.addAll(projectList)
                    // Reports that more may follow only when the page came back exactly full. With
                    // pageSize 10, 10 items allow another load and 7 end paging. A last page that
                    // is exactly full costs one extra request that returns nothing.
                    mAdapter.notifyRefresh()
                    // 结束刷新，并判断是否有加载更多
                    refreshView.finish(projectList.size == pageSize)
                }

                override fun onFailure(e: Throwable?, errorMsg: String) {
                    // Only ends the loading state; items already shown stay in the adapter and the
                    // error message is not displayed.
                    refreshView.onFail()
                }
            })
    }

    /**
     * 验收人员获取数据
     */
    private fun checkerRequestData(refresh: Boolean, pageNum: Int, pageSize: Int, refreshView: RefreshViewGroup) {
        val request = PlanListRequest().apply {
            this.pageNum = pageNum
            this.pageSize = pageSize
            this.status = currentListState
            this.roleId = LoginUser.getRoleId()
            this.projectName = if (mKeyword == null || mKeyword!!.trim().isEmpty()) {
                null
            } else {
                mKeyword!!.trim()
            }
        }
        // Same request and result handling as the worker path; only the endpoint differs.
        ApiUtils.checkTaskPlanApi
            .getProjectList(request)
            .compose(RxHelper.observableIO2Main(activity))
            .subscribe(object : LoadingObserver<PlanListResponse>(requireActivity()) {
                override fun onSuccess(response: PlanListResponse) {
                    if (refresh) {
                        mAdapter.clear()
                    }
                    val projectList = response.projectList
                    mAdapter.addAll(projectList)
                    mAdapter.notifyRefresh()
                    // 结束刷新，并判断是否有加载更多
                    refreshView.finish(projectList.size == pageSize)
                }

                override fun onFailure(e: Throwable?, errorMsg: String) {
                    refreshView.onFail()
                }
            })
    }

    override fun onResume() {
        super.onResume()
        // Reloads from the first page each time the fragment resumes, including on return from a
        // detail screen, so any extra pages loaded earlier are dropped.
        myViewBinding.refreshView.autoRefreshWithoutAnim()
    }

    /**
     * A null role on the item is passed on as an empty string.
     */
    override fun jumpFangAn(itemModel: PlanListItem) {
        startActivity(
            SchemeActivity.getStartIntent(
                requireContext(),
                itemModel.projectId,
                itemModel.role ?: "")
        )
    }

    override fun jumpWorkPlan(itemModel: PlanListItem) {
        // Hands the whole item to the work-task screen, while the check-task screen below gets
        // only the project id.
        startActivity(WorkTaskListActivity.getStartIntent(requireContext(), itemModel))
    }

    override fun jumpCheckPlan(itemModel: PlanListItem) {
        startActivity(CheckTaskListActivity.getStartIntent(requireContext(), itemModel.projectId))
    }
}
