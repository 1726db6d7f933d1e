/*
 * Java bean holding latitude, longitude and role id as strings. Each has a getter and setter that
 * store and return the value unchanged, and all start null.
 */
package com.talrivel.ecsiopCode.module.main.bean;

import com.talrivel.ecsiopCode.network.BaseRequest;

/**
 * 心跳请求：当前位置和角色
 */
public class HeartBeatRequest extends BaseRequest {
    //纬度
    private String latitude;
    //经度
    private String longitude;
    //角色编号
    private String roleId;

    public String getLatitude() {
        return latitude;
    }

    /**
     * No format or range check is made on the coordinate.
     */
    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }
}
