/*
 * Shows a paged list of engineering projects for the logged-in user's role and lets the user act
 * on each row. Every request uses status "1" and the last queried keyword. The RefreshViewGroup
 * drives loading through its DataLoadListener, which calls getEngineerData with page numbers; each
 * response either replaces or extends the adapter's rows. Row buttons either open another screen
 * with the project id, or run a dialog-gated network call (progress change or completion submit).
 * A successful call reloads the list. The list is also reloaded at view setup and on every
 * onResume.
 */
package com.talrivel.ecsiopCode.module.engineer.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.talrivel.ecsiopCode.base.BaseFragment
import com.talrivel.ecsiopCode.databinding.FragmentEngineerUnFinshBinding
import com.talrivel.ecsiopCode.interfaces.ApiUtils
import com.talrivel.ecsiopCode.module.engineer.EngineerDetailsActivity
import com.talrivel.ecsiopCode.module.engineer.dialog.ProgressEditDialog
import com.talrivel.ecsiopCode.module.engineer.engeerModel.EngineerAdapter
import com.talrivel.ecsiopCode.module.engineer.engeerModel.EngineerChangeRateRequest
import com.talrivel.ecsiopCode.module.engineer.engeerModel.EngineerChangeRateResponse
import com.talrivel.ecsiopCode.module.engineer.engeerModel.EngineerCompletedRequest
import com.talrivel.ecsiopCode.module.engineer.engeerModel.EngineerCompletedResponse
import com.talrivel.ecsiopCode.module.engineer.engeerModel.EngineerItemResponse
import com.talrivel.ecsiopCode.module.engineer.engeerModel.EngineerRequest
import com.talrivel.ecsiopCode.module.engineer.engeerModel.EngineerResponse
import com.talrivel.ecsiopCode.module.engineer.scheme.SchemeActivity
import com.talrivel.ecsiopCode.module.login.LoginUser
import com.talrivel.ecsiopCode.network.LoadingObserver
import com.talrivel.ecsiopCode.network.RxHelper
import com.talrivel.ecsiopCode.utils.ToastUtils
import com.talrivel.ecsiopCode.widget.RefreshViewGroup
import com.talrivel.ecsiopCode.widget.dialog.OperateHintDialog

class EngineerUnFinshFragment : BaseFragment<FragmentEngineerUnFinshBinding>() {
    /**
     * Changes only when the query button is pressed, so text typed without querying is not used.
     * Later pages reuse this snapshot. It starts empty, so the first load sends an empty
     * projectName.
     */
    private var keyword: String = ""
    /**
     * Assigned in initView. getEngineerData's success handler uses it, so the adapter must exist
     * before any load completes.
     */
    lateinit var mAdapter: EngineerAdapter

    override fun initViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentEngineerUnFinshBinding {
        return FragmentEngineerUnFinshBinding.inflate(inflater)
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        //查询
        myViewBinding.engUnderQuery.setOnClickListener {
            // The keyword is captured before the refresh starts, so the reload and all its
            // following pages filter by the same text.
            keyword = myViewBinding.keywordEt.text.toString()
            myViewBinding.refreshView.onRefreshBegin(myViewBinding.refreshView)
        }
        myViewBinding.refreshView.setCustomContentView(myViewBinding.nestedScrollView)
        myViewBinding.refreshView.setDataLoadListener(object :
            RefreshViewGroup.DataLoadListener {
            override fun onDataLoading(isRefresh: Boolean, pageNum: Int, pageSize: Int) {
                // The refresh view is passed along so the request callbacks can end its loading
                // state with refreshComplete or onFail.
                getEngineerData(isRefresh, pageNum, pageSize, myViewBinding.refreshView)
            }
        })
        mAdapter = EngineerAdapter(
            requireContext(), 0,
            object : EngineerAdapter.ItemClickListener {
                override fun onClick(itemModel: EngineerItemResponse, btnTag: Int) {
                    // Tags 0 to 3 map to the four row buttons. Any other tag falls through and
                    // does nothing.
                    when (btnTag) {
                        0 -> {
                            //查看过程
                            val intent = Intent(activity, SchemeActivity::class.java)
                            // The extras are sent under the keys "projectId" and "role", and the
                            // receiving screen has to read those same keys. A null id is put
                            // as-is.
                            intent.putExtra("projectId", itemModel.projectId)
                            intent.putExtra("role", itemModel.role)
                            startActivity(intent)
                        }
                        //调整进度
                        1 -> reviseData(itemModel.projectId)
                        //提交完工
                        2 -> submitCompletion(itemModel.projectId)
                        //查看详情
                        3 -> {
                            val intent = Intent(activity, EngineerDetailsActivity::class.java)
                            intent.putExtra("projectId", itemModel.projectId)
                            startActivity(intent)
                        }
                    }
                }

            }
        )
        myViewBinding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        myViewBinding.recyclerView.adapter = mAdapter
        myViewBinding.refreshView.autoRefreshWithoutAnim()

    }

    //提交完成申请
    private fun submitCompletion(projectId: String?) {
        // Only a confirm handler is set, so dismissing the dialog sends nothing.
        val dialog: OperateHintDialog = OperateHintDialog(message = "是否提交？");
        // 点击确定
        dialog.onConfirm {
            submitData(projectId)
        }
        dialog.show(childFragmentManager)
    }

    /**
     * Sends the completion request with projectId as given, which may be null. On success the list
     * is reloaded so the row reflects the new state.
     */
    private fun submitData(projectId: String?) {
        val requset = EngineerCompletedRequest()
        requset.projectId = projectId
        ApiUtils.projectApi.submitCompleted(requset).compose(
            RxHelper.observableIO2Main(activity)
        ).subscribe(object :
            LoadingObserver<EngineerCompletedResponse>(requireActivity()) {
            override fun onSuccess(response: EngineerCompletedResponse) {
                ToastUtils.show("提交完工申请成功")
                myViewBinding.refreshView.autoRefreshWithoutAnim()
            }

            // Left empty, so a failed submit leaves the list unchanged and adds nothing beyond
            // what LoadingObserver itself does.
            override fun onFailure(e: Throwable?, errorMsg: String) {
            }
        })
    }

    //调整进度
    private fun reviseData(projectId: String?) {
        // If the fragment has no activity, the dialog is null and the safe call below shows
        // nothing.
        val dialog = activity?.let {
            ProgressEditDialog(
                it,
                true,
                "",
                object : ProgressEditDialog.OnClickItemListener {
                    override fun onClick(str: String, tag: String) {
                        // Only tag "1" sends a request; other tags close without any network call.
                        // The entered string goes to rate unchanged, with no parsing here.
                        if (tag == "1") {
                            val request = EngineerChangeRateRequest()
                            request.projectId = projectId
                            request.rate = str
                            ApiUtils.projectApi.changeRate(request).compose(
                                RxHelper.observableIO2Main(activity)
                            ).subscribe(
                                object :
                                    LoadingObserver<EngineerChangeRateResponse>(requireActivity()) {
                                    // As after submission, the list is reloaded so the row shows
                                    // the new rate.
                                    override fun onSuccess(response: EngineerChangeRateResponse) {
                                        ToastUtils.show("调整进度成功")
                                        myViewBinding.refreshView.autoRefreshWithoutAnim()
                                    }

                                    override fun onFailure(e: Throwable?, errorMsg: String) {
                                    }
                                }
                            )
                        }
                    }

                })
        }
        dialog?.initDataAndShow(childFragmentManager)
    }

    //获取列表数据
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
        // Every page uses the fixed status "1", together with the current keyword and the user's
        // role id, so paging stays within one filtered result set.
        request.status = "1"
        request.roleId = LoginUser.getRoleId()
        ApiUtils.projectApi.getEngineerList(request).compose(
            RxHelper.observableIO2Main(activity)
        ).subscribe(
            object : LoadingObserver<EngineerResponse>(requireActivity()) {
                override fun onSuccess(response: EngineerResponse) {
                    // A refresh replaces the rows, while a load-more appends them. For example,
                    // pageNum 2 with isRefresh false adds its items after the page-1 rows already
                    // shown.
                    if (isRefresh) {
                        mAdapter.clear()
                    }
                    mAdapter.addAll(response.projectList)
                    // The whole list is redrawn, since clear and addAll can change any position.
                    mAdapter.notifyDataSetChanged();
                    refreshView.refreshComplete()

                }

                override fun onFailure(e: Throwable?, errorMsg: String) {
                    // Ends the refresh view's loading state on failure, so it does not stay
                    // spinning. The rows already shown are kept.
                    refreshView.onFail()
                }
            }
        )
    }

    override fun onResume() {
        super.onResume()
        // Reloads each time the fragment resumes, so changes made in the opened detail or process
        // screens show up on return.
        myViewBinding.refreshView.autoRefreshWithoutAnim()
    }
}
