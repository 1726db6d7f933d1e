/*
 * Home screen fragment that fills a profile header from the logged-in user held in LoginUser and
 * wires five menu buttons, each starting its own activity. Which buttons become visible is decided
 * by isMenuShow from per-feature flags on LoginUser.
 */
package com.talrivel.ecsiopCode.module.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talrivel.ecsiopCode.base.BaseFragment;
import com.talrivel.ecsiopCode.databinding.FragmentMainBinding;
import com.talrivel.ecsiopCode.module.archives.ProjectListActivity;
import com.talrivel.ecsiopCode.module.engineer.EngineerActivity;
import com.talrivel.ecsiopCode.module.jobsite.JobSiteActivity;
import com.talrivel.ecsiopCode.module.login.LoginUser;
import com.talrivel.ecsiopCode.module.notification.MessageActivity;
import com.talrivel.ecsiopCode.module.plan.PlanActivity;
import com.talrivel.ecsiopCode.utils.ImageHelper;

/**
 * 主页
 */
public class MainFragment extends BaseFragment<FragmentMainBinding> implements View.OnClickListener {

    @Override
    public FragmentMainBinding initViewBinding(LayoutInflater inflater, ViewGroup viewGroup) {
        // Inflates without a parent container, so the root view takes no layout params from one.
        return FragmentMainBinding.inflate(inflater);
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // LoginUser is read only when the view is created, so later changes to the user do not
        // refresh the header.
        ImageHelper.INSTANCE.displayCircleUrl(myViewBinding.mainHeadImage, LoginUser.INSTANCE.getUrl());
        myViewBinding.workPeople.setText(LoginUser.INSTANCE.getRoleName());
        // Runs before the listeners are attached; a button that stays hidden still gets its
        // listener but cannot be tapped.
        isMenuShow();
        myViewBinding.name.setText(LoginUser.INSTANCE.getUserName());
        myViewBinding.markwork.setText(LoginUser.INSTANCE.getWork());
        myViewBinding.phone.setText(LoginUser.INSTANCE.getPhone());

        myViewBinding.gongchengguanli.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), EngineerActivity.class);
            startActivity(intent);
        });
        myViewBinding.tongbao.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), MessageActivity.class);
            startActivity(intent);
        });
        myViewBinding.jihuaguanli.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), PlanActivity.class);
            startActivity(intent);
        });
        myViewBinding.dangrixianchang.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), JobSiteActivity.class);
            startActivity(intent);
        });
        myViewBinding.btnProjectArchives.setOnClickListener(v -> startActivity(new Intent(requireContext(), ProjectListActivity.class)));
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * Only ever makes buttons visible and never hides them, and each one only when its flag is
     * exactly 1, so a button the layout already shows stays visible whatever its flag. Flags map
     * to buttons as project to engineering, map to job site, notice to messages, record to
     * archives and worker to plan.
     */
    private void isMenuShow() {
        if (LoginUser.INSTANCE.getProject() == 1) {
            myViewBinding.gongchengguanli.setVisibility(View.VISIBLE);
        }
        if (LoginUser.INSTANCE.getMap() == 1) {
            myViewBinding.dangrixianchang.setVisibility(View.VISIBLE);
        }
        if (LoginUser.INSTANCE.getNotice() == 1) {
            myViewBinding.tongbao.setVisibility(View.VISIBLE);
        }
        if (LoginUser.INSTANCE.getRecord() == 1) {
            myViewBinding.btnProjectArchives.setVisibility(View.VISIBLE);
        }
        if (LoginUser.INSTANCE.getWorker() == 1) {
            myViewBinding.jihuaguanli.setVisibility(View.VISIBLE);
        }
    }
}
