/*
 * Shows a task's track on an AMap. It reads a task id and a flag from the launching intent, turns
 * on the map controls, and fetches positions from one of two endpoints chosen by the flag. Both
 * request paths pass the response's position list to drawTrackView. That method adds one marker
 * per usable position and a dotted polyline through them in list order. This activity's callbacks
 * drive the map view's lifecycle, and the map field is set in initView before any request starts,
 * so a response always has a map to draw on.
 */
package com.talrivel.ecsiopCode.module.jobsite

import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Bundle
import com.amap.api.maps.AMap
import com.amap.api.maps.UiSettings
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.PolylineOptions
import com.talrivel.ecsiopCode.R
import com.talrivel.ecsiopCode.base.BaseActivity
import com.talrivel.ecsiopCode.databinding.ActivityMapTaskTrackBinding
import com.talrivel.ecsiopCode.interfaces.ApiUtils
import com.talrivel.ecsiopCode.module.jobsite.bean.JobSiteAddCheckTaskRequest
import com.talrivel.ecsiopCode.module.jobsite.bean.JobSiteTaskListItemResponse
import com.talrivel.ecsiopCode.module.jobsite.bean.JobSiteTaskListResponse
import com.talrivel.ecsiopCode.network.LoadingObserver
import com.talrivel.ecsiopCode.network.RxHelper
import com.talrivel.ecsiopCode.utils.ToastUtils

class MapTaskTrackActivity : BaseActivity<ActivityMapTaskTrackBinding>() {

    private lateinit var mUiSettings: UiSettings//实例化UiSettings类对象

    private lateinit var map: AMap

    private lateinit var taskId: String

    private lateinit var trackFlag: String

    companion object {
        /**
         * These extra keys are shared by getStartIntent and initView. Renaming one side alone
         * would leave taskId and trackFlag as empty strings.
         */
        private const val keyTaskId = "keyTaskId"
        private const val keytrackFlag = "keytrackFlag"
        /**
         * Builds the launch intent. A trackFlag of "1" selects the check-data endpoint, and any
         * other value selects the task endpoint.
         */
        fun getStartIntent(
            context: Context,
            taskId: String,
            trackFlag: String
        ): Intent {
            return Intent(context, MapTaskTrackActivity::class.java)
                .putExtra(keyTaskId, taskId)
                .putExtra(keytrackFlag, trackFlag)
        }
    }

    override fun initViewBinding(): ActivityMapTaskTrackBinding {
        return ActivityMapTaskTrackBinding.inflate(layoutInflater)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The map view must receive onCreate with the saved state before its map is used or shown,
        // and every later lifecycle call, forwarded below.
        myViewBinding.map.onCreate(savedInstanceState)

        // A missing extra becomes an empty string, which is still sent as the request's taskId.
        taskId = intent.getStringExtra(keyTaskId) ?: ""

        trackFlag = intent.getStringExtra(keytrackFlag) ?: ""

        // Taken after the view's onCreate. drawTrackView later adds its markers and lines to this
        // same map instance.
        map = myViewBinding.map.map

        mUiSettings = map.uiSettings

        //设置显示默认缩放按钮
        mUiSettings.isZoomControlsEnabled = true
        //显示指南针
        mUiSettings.isCompassEnabled = true
        //是否显示比例尺
        mUiSettings.isScaleControlsEnabled = true

        // Only the exact string "1" picks check data. For example "01", "" or a missing extra all
        // fall through to getMapTaskData.
        if (trackFlag == "1") { //如果==1，走检查中的数据
            getMapCheckData(taskId)
        } else {
            getMapTaskData(taskId)
        }
    }

    override fun onResume() {
        super.onResume()
        myViewBinding.map.onResume()
    }

    override fun onPause() {
        super.onPause()
        myViewBinding.map.onPause()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        myViewBinding.map.onSaveInstanceState(outState)
    }

    override fun onDestroy() {
        super.onDestroy()
        myViewBinding.map.onDestroy()
    }

    /**
     * Requests a task's positions. On success the list goes to drawTrackView; on failure only a
     * toast is shown and nothing is drawn.
     */
    private fun getMapTaskData(taskId: String) {
        val jobSiteTaskRequest = JobSiteAddCheckTaskRequest()
        jobSiteTaskRequest.taskId = taskId
        ApiUtils.taskMapApi.getMapTaskList(jobSiteTaskRequest)
            .compose(RxHelper.observableIO2Main(this))
            .subscribe(object : LoadingObserver<JobSiteTaskListResponse>(this@MapTaskTrackActivity) {
                override fun onSuccess(response: JobSiteTaskListResponse) {
                    drawTrackView(response.positionList)
                }

                override fun onFailure(e: Throwable?, errorMsg: String) {
                    ToastUtils.show(errorMsg)
                }
            })
    }

    /**
     * Same flow as getMapTaskData but against the check plan endpoint; both responses arrive as
     * JobSiteTaskListResponse.
     */
    private fun getMapCheckData(taskId: String) {
        val jobSiteTaskRequest = JobSiteAddCheckTaskRequest()
        jobSiteTaskRequest.taskId = taskId
        ApiUtils.checkTaskPlanApi.getMapCheckList(jobSiteTaskRequest)
            .compose(RxHelper.observableIO2Main(this))
            .subscribe(object : LoadingObserver<JobSiteTaskListResponse>(this@MapTaskTrackActivity) {
                override fun onSuccess(response: JobSiteTaskListResponse) {
                    drawTrackView(response.positionList)
                }

                override fun onFailure(e: Throwable?, errorMsg: String) {
                    ToastUtils.show(errorMsg)
                }
            })
    }

    /**
     * A null list draws nothing; an empty list still adds a polyline with no points. A position
     * without a numeric latitude and longitude is skipped.
     */
    private fun drawTrackView(positionList: List<JobSiteTaskListItemResponse>?) {
        val points: MutableList<LatLng> = ArrayList()
        positionList?.let {

            for (i in positionList.indices) {
                // For example, latitude "31.23" parses to 31.23, while "abc" or null yields null
                // and skips the whole position before the longitude is read.
                val lat: Double = positionList[i].latitude?.toDoubleOrNull() ?: continue
                val lon: Double = positionList[i].longitude?.toDoubleOrNull() ?: continue
                val point = LatLng(lat, lon)
                // points keeps the parsed order, which is the order the polyline connects them in.
                points.add(point)
                //构建MarkerOptions用于在地图上添加Marker
                val markerOption = MarkerOptions()
                // Each kept position gets its own marker, decoded from the same icon resource on
                // every pass.
                markerOption.position(point)
                //marker图标
                markerOption.icon(
                    BitmapDescriptorFactory.fromBitmap(
                        BitmapFactory.decodeResource(
                            resources,
                            R.mipmap.icon_circle
                        )
                    )
                )
                //marker不可拖拽
                markerOption.draggable(false)
                //在地图上添加marker
                map.addMarker(markerOption)
            }
            // Added once after the loop, so the line covers only positions that parsed; with a
            // single point there is nothing to connect.
            map.addPolyline(
                PolylineOptions()
                    .addAll(points)
                    .width(30f)
                    .setDottedLine(true)
                    .geodesic(false)
                    .visible(true)
                    //线的颜色
                    .useGradient(false).color(Color.argb(255, 255, 20, 147))
            )

        }
    }
}
