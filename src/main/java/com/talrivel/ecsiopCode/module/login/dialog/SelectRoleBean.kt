package com.talrivel.ecsiopCode.module.login.dialog

import com.talrivel.ecsiopCode.module.login.bean.LoginRoleItem

class SelectRoleBean {

    var roleId = ""
    var roleName = ""
    var roleState: String? = null

    /**
     * Copies only roleId and roleName. roleState is dropped and the permission flags keep their
     * defaults.
     */
    fun turnTo(): LoginRoleItem {
        val item = LoginRoleItem()
        item.roleId = roleId
        item.roleName = roleName
        return item
    }
}
