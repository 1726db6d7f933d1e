/*
 * Shows a paged, searchable list of engineer projects, requested with status "2" and the logged-in
 * user's role, and opens a review or details screen from a row. The refresh view drives every
 * load. Its data-load listener passes the page number, page size and refresh flag to
 * getEngineerData. That method adds the shared keyword field to the request and feeds the response
 * into mAdapter. The query button updates keyword before asking the refresh view to begin. The
 * view is also asked to auto-refresh at the end of initView and on every resume.
 */
package com.talrivel.ecsiopCode.module.engineer.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.talrivel.ecsiopCode.base.BaseFragment
import com.talrivel.ecsiopCode.databinding.FragmentEngineerAuditBinding
import com.talrivel.ecsiopCode.interfaces.ApiUtils
import com.talrivel.ecsiopCode.module.engineer.EngineerDetailsActivity
import com.talrivel.ecsiopCode.module.engineer.SchemeReviewActivity
import com.talrivel.ecsiopCode.module.engineer.engeerModel.EngineerAdapter
import com.talrivel.ecsiopCode.module.engineer.engeerModel.EngineerItemResponse
import com.talrivel.ecsiopCode.module.engineer.engeerModel.EngineerRequest
import com.talrivel.ecsiopCode.module.engineer.engeerModel.EngineerResponse
import com.talrivel.ecsiopCode.module.login.LoginUser
import com.talrivel.ecsiopCode.network.LoadingObserver
import com.talrivel.ecsiopCode.network.RxHelper
import com.talrivel.ecsiopCode.widget.RefreshViewGroup

class EngineerCompletionFragment : BaseFragment<FragmentEngineerAuditBinding>() {

    /**
     * Assigned in initView before the first auto-refresh. The success callback in getEngineerData
     * writes into it, so it must exist before any response arrives.
     */
    internal lateinit var mAdapter: EngineerAdapter
    /**
     * Sent as the project name in every request. It stays empty until the query button is pressed,
     * and it is read when each request is built. Later page loads therefore keep the last queried
     * text even if the field is edited without pressing the button.
     */
    private var keyword: String = ""
    override fun initViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentEngineerAuditBinding {
        return FragmentEngineerAuditBinding.inflate(inflater)
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        myViewBinding.engComplretionQuery.setOnClickListener {
            // The keyword is stored before the refresh begins, so the request built for that
            // refresh filters by the text entered now.
            keyword = myViewBinding.keywordEt.text.toString()
            myViewBinding.refreshView.onRefreshBegin(myViewBinding.refreshView)

        }
        myViewBinding.refreshView.setCustomContentView(myViewBinding.nestedScrollView)
        // This listener is the only caller of getEngineerData. First loads, refreshes and next
        // pages all pass through it with the paging values the refresh view supplies.
        myViewBinding.refreshView.setDataLoadListener(object : RefreshViewGroup.DataLoadListener {
            override fun onDataLoading(isRefresh: Boolean, pageNum: Int, pageSize: Int) {
                getEngineerData(isRefresh, pageNum, pageSize, myViewBinding.refreshView)
            }

        })
        mAdapter = EngineerAdapter(requireContext(), 1, object : EngineerAdapter.ItemClickListener {
            override fun onClick(itemModel: EngineerItemResponse, btnTag: Int) {
                // Tag 1 opens the scheme review screen and tag 3 opens project details, both with
                // the row's projectId under the "projectId" key. Any other tag is ignored.
                when (btnTag) {
                    1 -> {
                        startActivity(
                            Intent(activity, SchemeReviewActivity::class.java).putExtra(
                                "projectId",
                                itemModel.projectId
                            )
                        )
                    }
                    3 -> {
                        startActivity(
                            Intent(
                                activity,
                                EngineerDetailsActivity::class.java
                            ).putExtra("projectId", itemModel.projectId)
                        )
                    }

                }
            }
        })
        myViewBinding.engCompletionRecyclerview.setLayoutManager(LinearLayoutManager(requireContext()))
        myViewBinding.engCompletionRecyclerview.setAdapter(mAdapter)
        // The first load starts only after the adapter and layout manager are attached.
        myViewBinding.refreshView.autoRefreshWithoutAnim()
    }


    /**
     * Builds one request per page from the given paging values, the current keyword and the role
     * id read from LoginUser at call time.
     */
    private fun getEngineerData(
        isRefresh: Boolean,
        pageNum: Int,
        pageSize: Int,
        refreshView: RefreshViewGroup
    ) {
        val request = EngineerRequest()
        request.pageNum = pageNum
        request.pageSize = pageSize
        request.projectName = keyword
        request.status = "2"
        request.roleId = LoginUser.getRoleId()
        ApiUtils.projectApi.getEngineerList(request).compose(
            RxHelper.observableIO2Main(
                activity
            )
        ).subscribe(object : LoadingObserver<EngineerResponse>(requireActivity()) {
            override fun onSuccess(response: EngineerResponse) {
                // On a refresh the old rows are cleared, so the returned page replaces them.
                // Otherwise rows are appended: loading page 2 after page 1 leaves both pages'
                // projects in the list.
                if (isRefresh) mAdapter.clear()
                mAdapter.addAll(response.projectList)
                mAdapter.notifyDataSetChanged()
                // The refresh view is told the load finished only after the adapter has been
                // updated.
                refreshView.refreshComplete()
            }

            override fun onFailure(e: Throwable?, errorMsg: String) {
                // On failure the current rows are left as they were, and only the refresh view is
                // told the load failed.
                refreshView.onFail()
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // Reloads whenever the fragment resumes, including on return from the screens opened from
        // a row.
        myViewBinding.refreshView.autoRefreshWithoutAnim()
    }


}
