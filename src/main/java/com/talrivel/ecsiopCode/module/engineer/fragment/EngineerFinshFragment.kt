/*
 * Lists engineer projects requested with status "3" in pages, filtered by a keyword and the
 * logged-in user's role. The refresh view owns paging: its data-load listener hands each page
 * request to getEngineerData, which fills mAdapter from the response. The query button copies the
 * text field into keyword and then starts a refresh, so the new filter applies from the first
 * page. Loads are also started automatically at the end of initView and again on every resume.
 */
package com.talrivel.ecsiopCode.module.engineer.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.talrivel.ecsiopCode.base.BaseFragment
import com.talrivel.ecsiopCode.databinding.FragmentEngineerFinshBinding
import com.talrivel.ecsiopCode.interfaces.ApiUtils
import com.talrivel.ecsiopCode.module.engineer.EngineerDetailsActivity
import com.talrivel.ecsiopCode.module.engineer.engeerModel.EngineerAdapter
import com.talrivel.ecsiopCode.module.engineer.engeerModel.EngineerItemResponse
import com.talrivel.ecsiopCode.module.engineer.engeerModel.EngineerRequest
import com.talrivel.ecsiopCode.module.engineer.engeerModel.EngineerResponse
import com.talrivel.ecsiopCode.module.engineer.scheme.SchemeActivity
import com.talrivel.ecsiopCode.module.login.LoginUser
import com.talrivel.ecsiopCode.network.LoadingObserver
import com.talrivel.ecsiopCode.network.RxHelper
import com.talrivel.ecsiopCode.widget.RefreshViewGroup

class EngineerFinshFragment : BaseFragment<FragmentEngineerFinshBinding>() {


    /**
     * Created in initView and filled only by getEngineerData's success callback.
     */
    internal lateinit var mAdapter: EngineerAdapter
    /**
     * Project-name filter for requests. It is empty until the query button is pressed and keeps
     * its value across later page loads.
     */
    private var keyword: String = ""
    override fun initViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentEngineerFinshBinding {
        return FragmentEngineerFinshBinding.inflate(inflater)
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        myViewBinding.engFinshQuery.setOnClickListener {
            // The keyword must be set before the refresh begins, because the request reads it when
            // it is built.
            keyword = myViewBinding.keywordEt.text.toString()
            myViewBinding.refreshView.onRefreshBegin(myViewBinding.refreshView)
        }
        myViewBinding.refreshView.setCustomContentView(myViewBinding.nestedScrollView)
        // Routes each first load, refresh and next-page load into getEngineerData with the paging
        // values from the refresh view.
        myViewBinding.refreshView.setDataLoadListener(object : RefreshViewGroup.DataLoadListener {
            override fun onDataLoading(isRefresh: Boolean, pageNum: Int, pageSize: Int) {
                getEngineerData(isRefresh, pageNum, pageSize, myViewBinding.refreshView)
            }
        })
        mAdapter = EngineerAdapter(requireContext(), 2, object : EngineerAdapter.ItemClickListener {
            override fun onClick(itemModel: EngineerItemResponse, btnTag: Int) {
                // Tag 0 opens the scheme screen without extras. Tag 3 opens project details with
                // the row's projectId under "projectId". Other tags do nothing.
                when (btnTag) {
                    0 -> {
                        startActivity(
                            Intent(activity, SchemeActivity::class.java))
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
        myViewBinding.engFinshRecyclerview.setLayoutManager(LinearLayoutManager(requireContext()))
        myViewBinding.engFinshRecyclerview.setAdapter(mAdapter)
        // Triggers the first load once the list is wired to its adapter.
        myViewBinding.refreshView.autoRefreshWithoutAnim()
    }

    private fun getEngineerData(
        isRefresh: Boolean,
        pageNum: Int,
        pageSize: Int,
        refreshView: RefreshViewGroup
    ) {
        // Each call builds a fresh request, so the keyword and role id are read at call time.
        val request = EngineerRequest()
        request.pageNum = pageNum
        request.pageSize = pageSize
        request.projectName = keyword
        request.status = "3"
        request.roleId = LoginUser.getRoleId()
        ApiUtils.projectApi.getEngineerList(request).compose(
            RxHelper.observableIO2Main(
                activity
            )
        ).subscribe(object : LoadingObserver<EngineerResponse>(requireActivity()) {
            override fun onSuccess(response: EngineerResponse) {
                // A refresh clears the list before adding rows, so the new first page replaces the
                // old content. A next-page load appends instead, e.g. page 3 is added after pages
                // 1 and 2.
                if (isRefresh) mAdapter.clear()
                mAdapter.addAll(response.projectList)
                mAdapter.notifyDataSetChanged()
                refreshView.refreshComplete()
            }

            // The list keeps its existing rows, and only the refresh view is put into its failed
            // state.
            override fun onFailure(e: Throwable?, errorMsg: String) {
                refreshView.onFail()
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // Runs a fresh load every time the fragment returns to the foreground.
        myViewBinding.refreshView.autoRefreshWithoutAnim()
    }
}
