package com.talrivel.ecsiopCode.module.login.bean

import com.talrivel.ecsiopCode.network.BaseResponse

class LoginRoleItem : BaseResponse() {

    var roleId = "";
    var roleName = "";

    /**
     * Permission flags default to 0.
     */
    var worker = 0; //工单权限
    var map = 0; //点检权限
    var notice = 0; //预警权限
    var project = 0; //项目权限
    var record = 0; //考勤记录权限
}
