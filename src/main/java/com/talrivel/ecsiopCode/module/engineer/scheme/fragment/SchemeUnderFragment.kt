/*
 * Shows a paged, searchable list of work plans for one project and lets the user create, edit,
 * submit, delete or open them. RefreshViewGroup drives loading: it calls getSchemeUnData through
 * the DataLoadListener with a page number and size, and the results are cleared or appended in the
 * shared SchemeUnderAdapter. Row clicks come back through the adapter's ItemClickListener. Submit
 * and delete first show a ProgressEditDialog and only call the API when the user confirms. The
 * keyword field, set by the search button, is read by every later list request.
 */
package com.talrivel.ecsiopCode.module.engineer.scheme.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.talrivel.ecsiopCode.base.BaseFragment
import com.talrivel.ecsiopCode.databinding.FragmentSchemeUnderBinding
import com.talrivel.ecsiopCode.interfaces.ApiUtils
import com.talrivel.ecsiopCode.module.engineer.EngineerComplieActivity
import com.talrivel.ecsiopCode.module.engineer.dialog.ProgressEditDialog
import com.talrivel.ecsiopCode.module.engineer.scheme.SchemeDetailsActivity
import com.talrivel.ecsiopCode.module.engineer.scheme.SchemeUnderAdapter
import com.talrivel.ecsiopCode.module.engineer.scheme.schememodel.SchemeAuditRequest
import com.talrivel.ecsiopCode.module.engineer.scheme.schememodel.SchemeAuditResponse
import com.talrivel.ecsiopCode.module.engineer.scheme.schememodel.SchemeDeleteRequest
import com.talrivel.ecsiopCode.module.engineer.scheme.schememodel.SchemeDeleteResponse
import com.talrivel.ecsiopCode.module.engineer.scheme.schememodel.SchemeListItemResponse
import com.talrivel.ecsiopCode.module.engineer.scheme.schememodel.SchemeListRequest
import com.talrivel.ecsiopCode.module.engineer.scheme.schememodel.SchemeListResponse
import com.talrivel.ecsiopCode.module.login.LoginUser
import com.talrivel.ecsiopCode.network.LoadingObserver
import com.talrivel.ecsiopCode.network.RxHelper
import com.talrivel.ecsiopCode.utils.ToastUtils
import com.talrivel.ecsiopCode.widget.RefreshViewGroup

class SchemeUnderFragment() : BaseFragment<FragmentSchemeUnderBinding>() {
    // The ids ride in the arguments, so the fragment the system recreates still has them.
    constructor(proId: String?, role: String?) : this() {
        arguments = Bundle().apply { putString("projectId", proId); putString("role", role) }
    }
    /**
     * Read from the arguments on each access, so both values are null when the fragment was built
     * without the secondary constructor.
     */
    private val proId: String? get() = arguments?.getString("projectId")
    private val role: String? get() = arguments?.getString("role")

    /**
     * Sent as planName on every list request. It starts empty and changes only when the search
     * button is pressed, so edits in the text field have no effect until then.
     */
    private var keyword: String = ""
    lateinit var mAdapter: SchemeUnderAdapter
    override fun initViewBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): FragmentSchemeUnderBinding {
        return FragmentSchemeUnderBinding.inflate(
            layoutInflater
        )
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        // Only role "1" gets the create button; any other value, including null, hides it without
        // keeping its space.
        if (role == "1") {
            myViewBinding.create.visibility = View.VISIBLE
        } else {
            myViewBinding.create.visibility = View.GONE
        }
        // A create launch passes projectId and tag "1" but no workPlanId, which is how it differs
        // from the edit launch in the row click handler.
        myViewBinding.create.setOnClickListener {
            val intent = Intent(activity, EngineerComplieActivity::class.java)
            intent.putExtra("projectId", proId)
            intent.putExtra("tag", "1")
            startActivity(intent)
        }
        // This runs before mAdapter is assigned below. That is only sound because the response is
        // delivered asynchronously, after initView has returned and the adapter exists.
        getSchemeUnData(true, 1, 10, myViewBinding.refreshView)

        myViewBinding.schemeQuery.setOnClickListener {
            // An empty field clears the stored keyword, so the full list shows again.
            if (myViewBinding.keywordEt.text.toString().isNotEmpty() || keyword.isNotEmpty()) {
                keyword = myViewBinding.keywordEt.text.toString()
                // keyword is assigned before this call so that any load started from here reads
                // the new value.
                myViewBinding.refreshView.onRefreshBegin(myViewBinding.refreshView)
            }
        }
        myViewBinding.refreshView.setCustomContentView(myViewBinding.nestedScrollView)
        myViewBinding.refreshView.setDataLoadListener(object :
            RefreshViewGroup.DataLoadListener {
            // isRefresh tells a first-page reload from a next-page load, and getSchemeUnData uses
            // it to decide whether to clear the adapter.
            override fun onDataLoading(isRefresh: Boolean, pageNum: Int, pageSize: Int) {
                getSchemeUnData(isRefresh, pageNum, pageSize, myViewBinding.refreshView)
            }
        })
        mAdapter =
            SchemeUnderAdapter(
                requireContext(),
                "1",
                object :
                    SchemeUnderAdapter.ItemClickListener {
                    override fun onClick(
                        itemModel: SchemeListItemResponse,
                        clicktag: Int,
                        pos: Int
                    ) {
                        // workPlanId may be null. Edit and details pass it on as is, while submit
                        // and delete refuse to run without it and show an error toast instead.
                        val workPlanId = itemModel.workPlanId
                        // 0 opens the editor with the plan and project ids, 1 submits for audit, 2
                        // deletes and 3 opens the details screen. Any other tag does nothing.
                        when (clicktag) {
                            0 -> {
                                val intent = Intent(activity, EngineerComplieActivity::class.java)
                                intent.putExtra("workPlanId", workPlanId)
                                intent.putExtra("projectId", proId)
                                startActivity(intent)
                            }

                            1 -> {
                                if (workPlanId != null) {
                                    submitData(workPlanId, pos)
                                } else {
                                    ToastUtils.show("提交审核失败")
                                }

                            }

                            2 -> {
                                if (workPlanId != null) {
                                    deleteData(workPlanId, pos)
                                } else {
                                    ToastUtils.show("删除失败")
                                }

                            }

                            3 -> {
                                val intent = Intent(activity, SchemeDetailsActivity::class.java)
                                intent.putExtra("workPlanId", workPlanId)
                                startActivity(intent)
                            }
                        }

                    }
                })
        myViewBinding.schemeUnRlv.layoutManager = LinearLayoutManager(requireContext())
        myViewBinding.schemeUnRlv.adapter = mAdapter
        myViewBinding.refreshView.autoRefreshWithoutAnim()
    }

    override fun onResume() {
        super.onResume()
        myViewBinding.refreshView.autoRefreshWithoutAnim()
    }

    private fun submitData(workPlanId: String, pos: Int) {
        // When the fragment is detached, activity is null, no dialog is built, and the safe call
        // below shows nothing.
        val progressEditDialog = activity?.let {
            ProgressEditDialog(
                activity = it,
                isEdit = false,
                title = "请确认是否提交审核?",
                object :
                    ProgressEditDialog.OnClickItemListener {
                    override fun onClick(str: String, tag: String) {
                        // Only tag "1" from the dialog sends the request; any other tag closes the
                        // dialog with no network call.
                        if (tag == "1") {
                            val auditRequest = SchemeAuditRequest()
                            auditRequest.wokPlanId = workPlanId
                            auditRequest.result = "0"
                            // The RxHelper transformer is applied with compose to the API
                            // observable before subscribing. LoadingObserver is tied to the host
                            // activity, so the fragment must still be attached when the user
                            // confirms.
                            RxHelper.observableIO2Main<SchemeAuditResponse>(activity)
                                .let {
                                    ApiUtils.workPlanApi.workPlanAudit(auditRequest)
                                        .compose(it)
                                }.subscribe(
                                    object :
                                        LoadingObserver<SchemeAuditResponse>(
                                            requireActivity()
                                        ) {
                                        override fun onSuccess(response: SchemeAuditResponse) {
                                            ToastUtils.show("提交成功")
                                            // After a successful submit the whole list is
                                            // reloaded, so the item's state comes from the server
                                            // rather than being changed locally.
                                            myViewBinding.refreshView.autoRefreshWithoutAnim()
                                        }

                                        // A failed submit leaves the list untouched; any message
                                        // is left to LoadingObserver.
                                        override fun onFailure(e: Throwable?, errorMsg: String) {

                                        }

                                    }
                                )
                        }
                    }

                })
        }
        progressEditDialog?.initDataAndShow(childFragmentManager)
    }

    private fun deleteData(workPlanId: String, pos: Int) {
        val progressEditDialog = activity?.let {
            ProgressEditDialog(
                activity = it,
                isEdit = false,
                title = "请确认是否删除?",
                object :
                    ProgressEditDialog.OnClickItemListener {
                    override fun onClick(str: String, tag: String) {
                        if (tag == "1") {
                            val deleteRequest = SchemeDeleteRequest()
                            deleteRequest.workPlanId = workPlanId
                            RxHelper.observableIO2Main<SchemeDeleteResponse>(activity).let {
                                ApiUtils.workPlanApi.delWorkPlan(deleteRequest).compose(it)
                            }
                                .subscribe(object :
                                    LoadingObserver<SchemeDeleteResponse>(requireActivity()) {
                                    override fun onSuccess(response: SchemeDeleteResponse) {
                                        // A delete does not refetch the list. It removes the row
                                        // at the position captured when it was clicked, so that
                                        // position must still match the adapter's contents when
                                        // the response arrives.
                                        mAdapter.removeNotify(pos)
                                    }

                                    override fun onFailure(e: Throwable?, errorMsg: String) {

                                    }

                                })
                        }
                    }
                })
        }
        progressEditDialog?.initDataAndShow(childFragmentManager)
    }

    private fun getSchemeUnData(
        isRefresh: Boolean, pageNum: Int, pageSize: Int,
        refreshView: RefreshViewGroup
    ) {
        // The request carries the project, the page, the stored keyword as planName, the logged-in
        // user's role id and a fixed status of "1". The page values come from the refresh view, or
        // 1 and 10 on the first direct call.
        val schemeListRequest = SchemeListRequest()
        schemeListRequest.projectId = proId
        schemeListRequest.pageNum = pageNum
        schemeListRequest.planName = keyword
        schemeListRequest.pageSize = pageSize
        schemeListRequest.roleId = LoginUser.getRoleId()
        schemeListRequest.status = "1"
        RxHelper.observableIO2Main<SchemeListResponse>(activity).let {
            ApiUtils.workPlanApi.getWorkPlanList(
                schemeListRequest
            ).compose(it)
        }
            .subscribe(object :
                LoadingObserver<SchemeListResponse>(requireActivity()) {
                override fun onSuccess(response: SchemeListResponse) {
                    // A refresh empties the adapter before adding, while a next-page load appends.
                    // For example, with a page size of 10, page 1 fills rows 0 to 9 and page 2
                    // adds rows 10 to 19 after them.
                    if (isRefresh) {
                        mAdapter.clear()
                        mAdapter.notifyDataSetChanged()
                    }
                    mAdapter.addAll(response.workPlanList)
                    mAdapter.notifyDataSetChanged()
                    // Ends the refresh view's current loading state once the rows are in the
                    // adapter.
                    refreshView.refreshComplete()
                }

                // A failed load ends the refresh too, and a failed page is asked for again next time.
                override fun onFailure(e: Throwable?, errorMsg: String) {
                    refreshView.onFail()
                }

            })
    }

}
