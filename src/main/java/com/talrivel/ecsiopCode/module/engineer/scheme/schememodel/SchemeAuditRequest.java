/*
 * Java bean with a getter and setter for each field. The values are strings passed through
 * unchanged, so result codes and remarks are not checked here.
 */
package com.talrivel.ecsiopCode.module.engineer.scheme.schememodel;

import com.talrivel.ecsiopCode.network.BaseRequest;

/**
 * Audit of one plan. result "0" submits it for audit, "1" passes and "2" rejects it.
 */
public class SchemeAuditRequest extends BaseRequest {
    /**
     * Plan id to audit, read and written through getWokPlanId and setWokPlanId.
     */
    private String wokPlanId; //方案ID
    private String result; //审核结果
    private String remark; //审核意见

    public String getWokPlanId() {
        return wokPlanId;
    }

    public void setWokPlanId(String wokPlanId) {
        this.wokPlanId = wokPlanId;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
