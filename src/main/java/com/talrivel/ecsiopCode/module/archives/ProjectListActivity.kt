/*
 * Shows a paged, keyword-filterable list of projects and opens a project's archives when one is
 * chosen. A query or the first automatic refresh triggers the refresh view's data-load callback,
 * which calls requestData with the page number and page size. A successful response replaces or
 * extends the adapter's items, and the size of the returned page tells the refresh view whether
 * more pages may exist. The keyword is kept in a field, so refreshes and later pages use the same
 * filter.
 */
package com.talrivel.ecsiopCode.module.archives

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.talrivel.ecsiopCode.base.BaseActivity
import com.talrivel.ecsiopCode.databinding.ActivityProjectListBinding
import com.talrivel.ecsiopCode.interfaces.ApiUtils
import com.talrivel.ecsiopCode.module.login.LoginUser
import com.talrivel.ecsiopCode.module.plan.bean.PlanListItem
import com.talrivel.ecsiopCode.module.plan.bean.PlanListRequest
import com.talrivel.ecsiopCode.module.plan.bean.PlanListResponse
import com.talrivel.ecsiopCode.network.LoadingObserver
import com.talrivel.ecsiopCode.network.RxHelper
import com.talrivel.ecsiopCode.widget.QueryView
import com.talrivel.ecsiopCode.widget.RefreshViewGroup

class ProjectListActivity : BaseActivity<ActivityProjectListBinding>(), ProjectListAdapter.EventListener {
    /**
     * Holds the last keyword from the query view, and every request reads it again, including
     * load-more requests.
     */
    private var mKeyword: String? = null
    lateinit var mAdapter: ProjectListAdapter
    override fun initViewBinding(): ActivityProjectListBinding {
        return ActivityProjectListBinding.inflate(layoutInflater)
    }

    override fun initView(savedInstanceState: Bundle?) {
        initTitleBar(true, "工程列表")
        myViewBinding.queryView.hideTimeSelector()
        myViewBinding.queryView.listener = object : QueryView.OnQueryListener {
            override fun onQuery(keyword: String?, startDate: String?, endDate: String?) {
                mKeyword = keyword
                // Starting a refresh makes the refresh view call onDataLoading as a refresh, so
                // the list is cleared and reloaded from the first page with the new keyword.
                myViewBinding.refreshView.autoRefreshWithoutAnim()

            }
        }
        // The load listener and the adapter are set up before the autoRefresh at the end, so the
        // first load has both a callback and an adapter to fill.
        myViewBinding.refreshView.setCustomContentView(myViewBinding.nestedScrollView)
        myViewBinding.refreshView.setDataLoadListener(object : RefreshViewGroup.DataLoadListener {
            override fun onDataLoading(isRefresh: Boolean, pageNum: Int, pageSize: Int) {
                requestData(isRefresh, pageNum, pageSize, myViewBinding.refreshView)
            }
        })
        mAdapter = ProjectListAdapter(requireContext(), this)
        myViewBinding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        myViewBinding.recyclerView.adapter = mAdapter
        myViewBinding.refreshView.autoRefreshWithoutAnim()
    }

    private fun requestData(refresh: Boolean, pageNum: Int, pageSize: Int, refreshView: RefreshViewGroup) {
        val requestModel = PlanListRequest()
        requestModel.pageNum = pageNum
        requestModel.pageSize = pageSize
        requestModel.roleId = LoginUser.getRoleId()
        // Turns a null or whitespace-only keyword into null, which means no name filter, and trims
        // the rest, so " abc " is sent as "abc".
        requestModel.projectName = if (mKeyword == null) {
            null
        } else {
            val keyword = mKeyword!!.trim()
            if (keyword.isEmpty()) null else keyword
        }
        ApiUtils.archivesApi.getProjectList(requestModel)
                .compose(RxHelper.observableIO2Main(this))
                .subscribe(object : LoadingObserver<PlanListResponse>(requireContext()) {
                    override fun onSuccess(response: PlanListResponse) {
                        // A refresh replaces the current list, while any other load appends the
                        // new page to the items already shown.
                        if (refresh) {
                            mAdapter.clear()
                        }
                        val list = response.projectList
                        mAdapter.addAll(list)
                        mAdapter.notifyRefresh()
                        // A full page suggests more data may exist. With a page size of 20,
                        // getting 20 items allows another load, while getting 13 marks the end.
                        refreshView.finish(list.size == pageSize)
                    }

                    override fun onFailure(e: Throwable?, errorMsg: String) {
                        // On failure the adapter keeps its current items, and only the refresh
                        // view is told that the load failed.
                        refreshView.onFail()

                    }

                })
    }

    override fun onItemClick(itemModel: PlanListItem) {
        startActivity(ArchivesLevel1Activity.getStartIntent(this, itemModel.projectId))
    }
}
