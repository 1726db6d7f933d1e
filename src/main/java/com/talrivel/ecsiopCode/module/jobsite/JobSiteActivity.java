/*
 * Shows the current role's job sites as markers on an AMap map and lets the user act on one of
 * them. onCreate loads the task list. Its success callback adds one marker per task that has
 * coordinates, with the task ID as the marker title and an icon built by MapMarkerUtils. A marker
 * click looks the task up in taskList by that ID, fills the detail panel and stores the task's ID
 * and coordinates in fields. The panel buttons read those fields when pressed, so they act on the
 * last matched marker; creating a patrol task sends them to the server and opens the returned
 * check task.
 */
package com.talrivel.ecsiopCode.module.jobsite;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.talrivel.ecsiopCode.R;
import com.talrivel.ecsiopCode.interfaces.ApiUtils;
import com.talrivel.ecsiopCode.module.jobsite.bean.JobSiteAddCheckTaskRequest;
import com.talrivel.ecsiopCode.module.jobsite.bean.JobSiteAddCheckTaskResponse;
import com.talrivel.ecsiopCode.module.jobsite.bean.JobSiteItemResponse;
import com.talrivel.ecsiopCode.module.jobsite.bean.JobSiteRequest;
import com.talrivel.ecsiopCode.module.jobsite.bean.JobSiteResponse;
import com.talrivel.ecsiopCode.module.jobsite.view.MapMarkerUtils;
import com.talrivel.ecsiopCode.module.login.LoginUser;
import com.talrivel.ecsiopCode.module.plan.checkplan.ui.CheckTaskDetailActivity;
import com.talrivel.ecsiopCode.module.plan.workplan.ui.WorkTaskDetailActivity;
import com.talrivel.ecsiopCode.network.LoadingObserver;
import com.talrivel.ecsiopCode.network.RxHelper;
import com.talrivel.ecsiopCode.widget.dialog.OperateHintDialog;

import java.util.List;

/**
 * Serves as its own marker-click listener, info-window adapter and map-click listener; onCreate
 * registers it for all three.
 */
public class JobSiteActivity extends AppCompatActivity implements AMap.OnMarkerClickListener, AMap.InfoWindowAdapter,
        AMap.OnMapClickListener {

    private AMap map;
    MapView mMapView = null;
    private UiSettings mUiSettings;//定义一个UiSettings对象，设置地图缩放控件等

    LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();
    private LinearLayout jobDetailsLayout;//任务详情布局
    private TextView mapTaskPlaceTxt;//任务位置
    private TextView mapTaskFieldTxt;//所属专业
    View infoWindow = null;//提示布局
    PopupWindow mPopWindow;
    /**
     * Assigned only by the task-list success callback and searched by onMarkerClick; stays null
     * until the first successful response.
     */
    private List<JobSiteItemResponse> taskList;
    /**
     * Task ID of the last clicked marker that matched an entry; starts empty.
     */
    String mapTaskId="";
    /**
     * These three are copied from the matched task in onMarkerClick and read by the panel buttons
     * and getTourId only at click time.
     */
    private String itemLatitude;
    private String itemLongitude;
    private String itemTaskId;
    /**
     * Kept so a later tap on empty map can hide this marker's info window.
     */
    private Marker clickMaker;//点击的maker

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_job_site);
        jobDetailsLayout = findViewById(R.id.jobDetailsLayout);
        mapTaskPlaceTxt = findViewById(R.id.mapTaskPlaceTxt);
        mapTaskFieldTxt = findViewById(R.id.mapTaskFieldTxt);
        mMapView = findViewById(R.id.map);
        // AMap's MapView needs each activity lifecycle call forwarded to it; this line and the
        // lifecycle overrides below do that.
        mMapView.onCreate(savedInstanceState);// 此方法必须重写

        // The response arrives later on the main thread, after onCreate has assigned map below, so
        // the callback can add markers to it.
        getTaskList();

        map = mMapView.getMap();
        //初始化UiSettings对象
        mUiSettings = map.getUiSettings();
        mUiSettings.setZoomControlsEnabled(true);
        mUiSettings.setCompassEnabled(true);
        //显示默认的比例尺控件
        mUiSettings.setScaleControlsEnabled(true);
        map.setOnMarkerClickListener(JobSiteActivity.this);
        map.setInfoWindowAdapter(JobSiteActivity.this);
        map.setOnMapClickListener(JobSiteActivity.this);
        /**
         * 触摸地图时隐藏详情布局
         */
        map.setOnMapTouchListener(motionEvent -> jobDetailsLayout.setVisibility(View.GONE));
    }

    /**
     * 初始化地图数据
     */
    private void getTaskList() {
        JobSiteRequest request = new JobSiteRequest();
        // The server returns tasks for the logged-in user's role ID.
        request.setRoleId(LoginUser.INSTANCE.getRoleId());
        ApiUtils.INSTANCE.getTaskMapApi().getTaskList(request)
                .compose(RxHelper.observableIO2Main(this))
                .subscribe(new LoadingObserver<JobSiteResponse>(this) {
                    @Override
                    public void onSuccess(JobSiteResponse response) {
                       taskList = response.getTaskList();
                        // An empty list leaves the map without markers.
                        if (!taskList.isEmpty()) {
                            for (int i = 0; i < taskList.size(); i++) {
                                String latitude = taskList.get(i).getLatitude();
                                String longitude = taskList.get(i).getLongitude();
                                // Tasks missing either coordinate get no marker; a present
                                // coordinate must parse as a decimal number or parseDouble throws.
                                if (latitude != null && longitude != null) {
                                    LatLng latLng = new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude));
                                    // The title carries the task ID that onMarkerClick matches
                                    // against taskList; the snippet records the list index, for
                                    // example "3--" for the fourth task.
                                    final MarkerOptions markerOptions = new MarkerOptions().position(latLng)
                                            .title(taskList.get(i).getTaskId()).snippet(i + "--");
                                    // 生成marker图标
                                    Bitmap markerIcon = MapMarkerUtils.getMarkerBitmap(taskList.get(i));
                                    BitmapDescriptor bitmap = BitmapDescriptorFactory.fromBitmap(markerIcon);
                                    markerOptions.icon(bitmap);
                                    markerOptions.setFlat(true);
                                    Marker addedMarker = map.addMarker(markerOptions);
                                    // Attaches the task item itself to the marker.
                                    addedMarker.setObject(taskList.get(i));
                                }
                            }
                        }
                    }

                    // Nothing happens on failure, so the map simply shows no markers.
                    @Override
                    public void onFailure(Throwable e, String errorMsg) {

                    }
                });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    /**
     * 点击marker方法
     * @param marker
     * @return
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        // Remembered for onMapClick.
        clickMaker = marker;
        jobDetailsLayout.setVisibility(View.VISIBLE);
        // The listeners read itemTaskId and the coordinates only when a button is pressed, so it
        // does not matter that they are wired before the loop below updates those fields.
        showDetailsLayout(marker);
        String taskId = null;
        // Linear search by task ID that does not stop at a match, so with repeated IDs the last
        // matching entry wins; if none matches, the panel keeps the previous task's text and
        // fields.
        for (int i = 0; i < taskList.size(); i++) {
            taskId = taskList.get(i).getTaskId();
            String title = marker.getOptions().getTitle();
            String projectType = null;
            // Requires both IDs to be non-null and equal; entries without a task ID are skipped.
            if (taskId != null && marker.getOptions().getTitle() != null&&taskId.equals(title)){
                mapTaskId=taskId;
                String workPlace = taskList.get(i).getWorkPlace();
                projectType = taskList.get(i).getProjectType();
                itemLatitude = taskList.get(i).getLatitude();
                itemLongitude = taskList.get(i).getLongitude();
                itemTaskId = taskList.get(i).getTaskId();
                mapTaskPlaceTxt.setText(workPlace);
                // A missing projectType is switched on as "null". Codes other than 5–12, and a
                // missing one, clear the field.
                switch (String.valueOf(projectType)){
                    case"5": mapTaskFieldTxt.setText("发电检修改造");
                        break;
                    case"6": mapTaskFieldTxt.setText("发电基建工程");
                        break;
                    case"7": mapTaskFieldTxt.setText("综合能源项目");
                        break;
                    case"8": mapTaskFieldTxt.setText("设备租赁项目");
                        break;
                    case"9":mapTaskFieldTxt.setText("电工制造施工总承包项目");
                        break;
                    case"10":mapTaskFieldTxt.setText("充电桩工程");
                        break;
                    case"11":mapTaskFieldTxt.setText("小型基建工程");
                        break;
                    case"12":mapTaskFieldTxt.setText("其他");
                        break;
                    default: mapTaskFieldTxt.setText(null);
                }
            }
        }

        // Returning true marks the click as consumed, so AMap does not also run its default marker
        // handling.
        return true;
    }


    /**
     * 设置各种监听事件
     */
    private void showDetailsLayout(Marker marker) {
        String title = marker.getOptions().getTitle();
        // The panel views are looked up again on every marker click and their listeners replaced,
        // so only the latest set is active.
        LinearLayout mapNavBtn = findViewById(R.id.mapNavBtn);
        LinearLayout mapCheck = findViewById(R.id.mapCheck);
        LinearLayout mapDetails = findViewById(R.id.mapDetails);
        ImageView mapJumpBtn = findViewById(R.id.mapJumpBtn);

        // Asks for confirmation before getTourId creates a patrol task; cancelling does nothing.
        mapNavBtn.setOnClickListener(v -> {
            OperateHintDialog hintDialog = new OperateHintDialog("提示", "是否创建巡视任务？");
            hintDialog.setCallback(new OperateHintDialog.Callback() {
                @Override
                public void onConfirm() {
                    getTourId();
                }

                @Override
                public void onCancel() {

                }
            });
            hintDialog.show(getSupportFragmentManager());
        });
        mapCheck.setOnClickListener(v -> {
            startActivity(MapCheckListActivity.Companion.getStartIntent(this, itemTaskId));
        });

        mapDetails.setOnClickListener(v -> {
            startActivity(MapTaskTrackActivity.Companion.getStartIntent(this, itemTaskId, "0"));
        });

        mapJumpBtn.setOnClickListener(v -> {
            //跳转到工作任务详情
            startActivity(WorkTaskDetailActivity.Companion.getStartIntent(this, itemTaskId));
        });

    }

    /**
     * 创建巡视任务
     */
    private void getTourId() {
        JobSiteAddCheckTaskRequest request = new JobSiteAddCheckTaskRequest();
        // Sends the role ID plus the coordinates and task ID stored by the last matching marker
        // click.
        request.setRoleId(LoginUser.INSTANCE.getRoleId());
        request.setLatitude(itemLatitude);
        request.setLongitude(itemLongitude);
        request.setTaskId(itemTaskId);
        ApiUtils.INSTANCE.getTaskMapApi().addMapCheckTask(request)
                .compose(RxHelper.observableIO2Main(this))
                .subscribe(new LoadingObserver<JobSiteAddCheckTaskResponse>(this) {
                    @Override
                    public void onSuccess(JobSiteAddCheckTaskResponse response) {
                        // The check-task detail screen opens only when the server returned a check
                        // ID; otherwise nothing happens.
                        if (response.getCheckId()!=null){
                            startActivity(CheckTaskDetailActivity.Companion.getStartIntent(JobSiteActivity.this, response.getCheckId()));
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {

                    }
                });
    }

    @Override
    public View getInfoWindow(Marker marker) {

        // The view is inflated and filled once, then returned for every marker; render writes
        // fixed texts, so it shows the same content whichever marker is passed.
        if (infoWindow == null) {
            infoWindow = LayoutInflater.from(this).inflate(R.layout.amap_info_window, null);
            render(marker, infoWindow);
        }
        return infoWindow;
    }

    /**
     * 自定义infowinfow窗口
     */
    private void render(Marker marker, View view) {
        TextView title = view.findViewById(R.id.info_window_title);
        TextView content = view.findViewById(R.id.info_window_content);
        title.setText("施工详情");
        content.setText("到岗到位");
    }

    @Override
    public View getInfoContents(Marker marker) {
        // getInfoWindow always returns a view, so no separate contents are supplied here.
        return null;
    }

    @Override
    public void onMapClick(LatLng latLng) {
        // Tapping empty map hides the last clicked marker's info window if it is showing.
        if (clickMaker != null && clickMaker.isInfoWindowShown()) {
            clickMaker.hideInfoWindow();
        }
    }
}
