package com.talrivel.ecsiopCode.utils.eventbus;

/**
 * @ClassName EventCode
 * @Description: 作业
 */
public class EventCode {
    //刷新工单或者任务详情
    public static final int REFRESH_WORK_TASK_DETAIL = 1;
    //刷新点检详情
    public static final int REFRESH_CHECK_TASK_DETAIL = 2;
    /**
     * Codes must stay distinct, since one int identifies each event kind.
     */
    public static final int IS_SHOW = 3;
}
