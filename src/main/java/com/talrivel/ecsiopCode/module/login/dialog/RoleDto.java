/*
 * Plain data holder for one role entry of a user: private fields, each with a getter and a setter
 * that read or write it directly with no checks. No field is given a starting value, so every
 * getter returns null until its setter runs, including the Integer role image, which starts as
 * null rather than zero.
 */
package com.talrivel.ecsiopCode.module.login.dialog;

/**
 * 角色类
 */
public class RoleDto {

    //用户id
    private String userId;
    //角色编号
    private String role;

    private String recogFlag;
    //角色名称
    private String roleName;
    //角色图片
    private Integer roleImage;
    //角色状态
    private String roleState;


    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public String getRecogFlag() {
        return recogFlag;
    }

    public void setRecogFlag(String recogFlag) {
        this.recogFlag = recogFlag;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public Integer getRoleImage() {
        return roleImage;
    }

    public void setRoleImage(Integer roleImage) {
        this.roleImage = roleImage;
    }

    public String getRoleState() {
        return roleState;
    }

    public void setRoleState(String roleState) {
        this.roleState = roleState;
    }
}
