/*
 * Shows the audit list of work plans for one project. It pages through the work-plan list service
 * using status "2", the current role id and an optional plan-name keyword, and feeds the rows to a
 * SchemeUnderAdapter in mode "2". RefreshViewGroup drives loading through getSchemeAuditData,
 * which clears the adapter on refresh and appends otherwise; onResume triggers a fresh load each
 * time the screen returns. Row clicks arrive as tags from the adapter and open the editor or the
 * details screen, or confirm and then delete a plan and remove its row.
 */
package com.talrivel.ecsiopCode.module.engineer.scheme.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.talrivel.ecsiopCode.base.BaseFragment
import com.talrivel.ecsiopCode.databinding.FragmentSchemeAuditBinding
import com.talrivel.ecsiopCode.interfaces.ApiUtils
import com.talrivel.ecsiopCode.module.engineer.EngineerComplieActivity
import com.talrivel.ecsiopCode.module.engineer.dialog.ProgressEditDialog
import com.talrivel.ecsiopCode.module.engineer.scheme.SchemeDetailsActivity
import com.talrivel.ecsiopCode.module.engineer.scheme.SchemeUnderAdapter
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

class SchemeAuditFragment() :
    BaseFragment<FragmentSchemeAuditBinding>() {
    // The ids ride in the arguments, so the fragment the system recreates still has them.
    constructor(proId: String?, role: String?) : this() {
        arguments = Bundle().apply { putString("projectId", proId); putString("role", role) }
    }
    /**
     * Read from the arguments on every access, so it is null when the no-argument constructor is
     * used and nothing sets arguments.
     */
    private val proId: String? get() = arguments?.getString("projectId")
    private val role: String? get() = arguments?.getString("role")
    /**
     * Holds the last searched text, which is sent as planName on every page request, so paging
     * after a search keeps the same filter until the query button is pressed again.
     */
    private var keyword = ""
    override fun initViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentSchemeAuditBinding {
        return FragmentSchemeAuditBinding.inflate(layoutInflater);
    }

    lateinit var mAdapter: SchemeUnderAdapter
    override fun initView(view: View, savedInstanceState: Bundle?) {
        // Only role "1" may create a plan; the create button opens the editor with tag "1" and no
        // workPlanId, whereas edit passes the row's workPlanId.
        if ("1" == role) {
            myViewBinding.create.visibility = View.VISIBLE
        } else {
            myViewBinding.create.visibility = View.GONE
        }
        myViewBinding.create.setOnClickListener {
            startActivity(
                Intent(activity, EngineerComplieActivity::class.java).putExtra(
                    "projectId", proId
                ).putExtra("tag", "1")
            )
        }

        // An empty box is ignored unless it clears the last keyword.
        myViewBinding.schemeQuery.setOnClickListener {
            if (myViewBinding.keywordEt.text.toString().isNotEmpty() || keyword.isNotEmpty()) {
                keyword = myViewBinding.keywordEt.text.toString()
                myViewBinding.refreshView.onRefreshBegin(myViewBinding.refreshView)
            }
        }
        // The first load asks for page 1 with 10 rows and refresh set, so the adapter is cleared
        // before the rows are added.
        getSchemeAuditData(true, 1, 10, myViewBinding.refreshView)
        myViewBinding.refreshView.setCustomContentView(myViewBinding.nestedScrollView)
        // Later refreshes and page loads come from the refresh view, which supplies the refresh
        // flag, page index and page size.
        myViewBinding.refreshView.setDataLoadListener(object : RefreshViewGroup.DataLoadListener {
            override fun onDataLoading(refresh: Boolean, pageIndex: Int, pageSize: Int) {
                getSchemeAuditData(refresh, pageIndex, pageSize, myViewBinding.refreshView)
            }
        })

        // Mode "2" makes bindData show btnShow and the relabelled submit button only for rows
        // whose auditTag is "1".
        mAdapter =
            SchemeUnderAdapter(requireContext(), "2", object : SchemeUnderAdapter.ItemClickListener {
                override fun onClick(itemModel: SchemeListItemResponse, clicktag: Int, pos: Int) {
                    // workPlanId may be null: tags 1 and 2 check it and show a failure toast,
                    // while tags 0 and 3 put it into the intent as it is.
                    var workplanId = itemModel.workPlanId
                    when (clicktag) {
                        0 -> {
                            startActivity(
                                Intent(
                                    activity, EngineerComplieActivity::class.java
                                ).putExtra(
                                    "projectId", proId
                                ).putExtra("workPlanId", workplanId)
                            )
                        }
                        // The submit button, shown here as the audit action, opens details without
                        // the isShow extra; a plain row tap adds isShow "NO".
                        1 -> {
                            if (workplanId != null) {
                                startActivity(
                                    Intent(
                                        activity,
                                        SchemeDetailsActivity::class.java
                                    ).putExtra("workPlanId", workplanId)
                                )
                            } else {
                                ToastUtils.show("提交审核失败")
                            }
                        }
                        2 -> {
                            if (workplanId != null) {
                                deleteData(workplanId, pos)
                            } else {
                                ToastUtils.show("删除失败")
                            }
                        }
                        3 -> {
                            startActivity(
                                Intent(
                                    activity,
                                    SchemeDetailsActivity::class.java
                                ).putExtra("workPlanId", workplanId).putExtra("isShow", "NO")
                            )
                        }
                    }

                }

            })
        myViewBinding.schemeAuditRlv.layoutManager = LinearLayoutManager(requireContext())
        myViewBinding.schemeAuditRlv.adapter = mAdapter

    }

    override fun onResume() {
        super.onResume()

        // Requests the list again each time the fragment resumes, for example after returning from
        // the editor or the details screen.
        myViewBinding.refreshView.autoRefreshWithoutAnim()
    }

    /**
     * Asks for confirmation first; only dialog tag "1" sends the delete request, and pos is the
     * position the adapter reported at click time.
     */
    private fun deleteData(workplanId: String, pos: Int) {
        activity?.let {
            ProgressEditDialog(it, false, "请确认是否删除？",
                object : ProgressEditDialog.OnClickItemListener {
                    override fun onClick(message: String, tag: String) {
                        if ("1" == tag) {
                            var request = SchemeDeleteRequest()
                            request.workPlanId = workplanId
                            ApiUtils.workPlanApi.delWorkPlan(request)
                                .compose(RxHelper.observableIO2Main(activity))
                                .subscribe(object :
                                    LoadingObserver<SchemeDeleteResponse>(
                                        requireActivity()
                                    ) {
                                    override fun onSuccess(t: SchemeDeleteResponse) {
                                        // Removes the row at the position reported by the click,
                                        // without reloading the list.
                                        mAdapter.removeNotify(pos)
                                    }

                                    override fun onFailure(e: Throwable?, errorMsg: String) {

                                    }
                                })

                        }

                    }
                }).initDataAndShow(childFragmentManager)
        }
    }

    /**
     * 获取方案列表
     */
    private fun getSchemeAuditData(
        isRefresh: Boolean,
        pageIndex: Int,
        pageSize: Int,
        refreshViewGroup: RefreshViewGroup
    ) {
        // Status is fixed to "2" and the role comes from the logged-in user, so only the keyword
        // and paging vary between calls.
        var request = SchemeListRequest()
        request.projectId = proId
        request.pageNum = pageIndex
        request.pageSize = pageSize
        request.planName = keyword
        request.roleId = LoginUser.getRoleId()
        request.status = "2"
        ApiUtils.workPlanApi.getWorkPlanList(request)
            .compose(RxHelper.observableIO2Main(activity))
            .subscribe(object : LoadingObserver<SchemeListResponse>(requireActivity()) {
                override fun onSuccess(data: SchemeListResponse) {
                    // A refresh replaces the rows while a page load appends: page 1 of 10 followed
                    // by page 2 of 10 leaves 20 rows.
                    if (isRefresh) {
                        mAdapter.clear()
                    }
                    mAdapter.addAll(data.workPlanList)
                    mAdapter.notifyDataSetChanged()
                    refreshViewGroup.refreshComplete()
                }

                override fun onFailure(e: Throwable?, errorMsg: String) {
                    // On failure the adapter is left as it is and only the refresh view is told.
                    refreshViewGroup.onFail()
                }

            })
    }

}
