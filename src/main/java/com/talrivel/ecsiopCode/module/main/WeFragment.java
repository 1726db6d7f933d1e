/*
 * Profile page fragment whose only behaviour is a logout button, which clears the saved login
 * state in LoginUser, opens LoginActivity and finishes the hosting activity.
 */
package com.talrivel.ecsiopCode.module.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talrivel.ecsiopCode.base.BaseFragment;
import com.talrivel.ecsiopCode.databinding.FragmentWeBinding;
import com.talrivel.ecsiopCode.module.login.LoginActivity;
import com.talrivel.ecsiopCode.module.login.LoginUser;

/**
 * 我的详情
 */
public class WeFragment extends BaseFragment<FragmentWeBinding> {


    @Override
    public FragmentWeBinding initViewBinding(LayoutInflater inflater, ViewGroup viewGroup) {
        return FragmentWeBinding.inflate(inflater);
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        //退出登录
        myViewBinding.exitLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Login state is cleared before any navigation starts, so the login screen opens
                // after the old user is gone.
                LoginUser.INSTANCE.clearLoginState();
                //跳转登录页
                Intent intent = new Intent(getActivity(), LoginActivity.class);
                //清除顶部所有activity,将跳转登录页置为顶部
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // FLAG_ACTIVITY_CLEAR_TOP clears only the activities above an existing
                // LoginActivity in the task; if there is none, a new one is started, and finishing
                // the host removes the page where logout was tapped.
                startActivity(intent);
                //销毁当前activity
                requireActivity().finish();
            }
        });
    }
}
