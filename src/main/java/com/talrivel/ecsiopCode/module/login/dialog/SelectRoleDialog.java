/*
 * Shows a role picker dialog built from a list of LoginRoleItem entries, laying them out nine per
 * page in three-column grids inside a ViewPager, with a row of dot indicators. Each page's
 * SelectAdapter reports a tapped role into the shared selectRoleBean field; changing page unchecks
 * every other page and drops that pick if it was unchecked. Confirm shows a toast when nothing is
 * picked; otherwise it converts the pick to a LoginRoleItem and passes it to the listener from
 * setConfirmClickListener, which must be set before confirm is pressed. One shared instance comes
 * from getInstance.
 */
package com.talrivel.ecsiopCode.module.login.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.talrivel.ecsiopCode.R;
import com.talrivel.ecsiopCode.module.login.bean.LoginRoleItem;
import com.talrivel.ecsiopCode.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class SelectRoleDialog {
    /**
     * Holds only the dialog from the latest showDialog call, which is the one dissMiss closes.
     */
    private AlertDialog mAlertDialogLoaction;

    private List<LoginRoleItem> roleList;

    private onConfirmClickListener confirmClickListener;

    /**
     * Role picked on the current page, or null; it is set by an adapter callback and cleared on
     * each showDialog, after each confirm, and by a page change that unchecks it.
     */
    private SelectRoleBean selectRoleBean;

    private static SelectRoleDialog instance;

    /**
     * Creates the single instance on the first call and returns it afterwards, so the listener set
     * earlier carries over between dialogs.
     */
    public static SelectRoleDialog getInstance() {
        if (instance == null) {
            instance = new SelectRoleDialog();
        }
        return instance;
    }

    public void showDialog(final Activity context, List<LoginRoleItem> roleList) {
        this.roleList = roleList;
        // Clears any pick left by an earlier dialog so that confirm cannot send a stale role.
        selectRoleBean = null;
        mAlertDialogLoaction = new AlertDialog.Builder(context).create();
        mAlertDialogLoaction.show();
        Window window = mAlertDialogLoaction.getWindow();
        window.setContentView(R.layout.location_selectrole);
        WindowManager windowManager = context.getWindowManager();
        windowManager.getDefaultDisplay();
        //设置显示位置
        window.setGravity(Gravity.CENTER);
        //设置dialog的尺寸
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        //确定按钮
        Button taskConfirm = window.findViewById(R.id.taskConfirm);
        LinearLayout ll_dot = window.findViewById(R.id.ll_dot);
        ViewPager select = window.findViewById(R.id.vp_select);
        //初始化
        initViewPager(select, context, ll_dot);
        //确定按钮点击事件
        taskConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no pick on the current page, confirm shows a toast and leaves the dialog
                // open.
                if (selectRoleBean == null) {
                    ToastUtils.Companion.show("请选择角色");
                    return;
                }
                // The dialog is not closed here; closing it is left to the listener, for example
                // through dissMiss.
                confirmClickListener.confirmClickListener(selectRoleBean.turnTo());
                // Clearing the pick makes a second tap on confirm show the toast instead of
                // sending the role again, even though the role still looks checked.
                selectRoleBean = null;
            }
        });
        mAlertDialogLoaction.show();
    }


    /**
     * 初始化，viewpager
     */
    private void initViewPager(ViewPager select, Context context, LinearLayout ll_dot) {
        List<GridView> gridViewList = new ArrayList<>();
        //viewpager内容页的总数量，total
        int total = (int) Math.ceil(roleList.size() * 1.0 / 9);
        // total is the number of pages at nine roles per page, rounded up: 20 roles give
        // ceil(20/9) = 3 pages holding 9, 9 and 2, and an empty list gives 0 pages and no grids.
        for (int i = 0; i < total; i++) {
            GridView gridView = new GridView(context);
            //设置列数
            gridView.setNumColumns(3);
            List<SelectRoleBean> selectRoleBeanList = new ArrayList<>();
            //剩余数量
            int remain = 0;
            // Only the last page takes the remainder: for 20 roles, page 2 gets 20 - 2*9 = 2 and
            // the other pages get 9.
            if (i == total - 1) {
                remain = roleList.size() - (i * 9);
            } else {
                remain = 9;
            }
            for (int j = 0; j < remain; j++) {
                // Roles with a null or empty name are skipped, so a page can show fewer than nine
                // cells while the page count still includes them.
                if (null != roleList.get(i * 9 + j).getRoleName() && !roleList.get(i * 9 + j).getRoleName().equals("")) {
                    SelectRoleBean selectRoleBean = new SelectRoleBean();
                    LoginRoleItem roleItem = roleList.get(i * 9 + j);
                    selectRoleBean.setRoleId(roleItem.getRoleId());
                    selectRoleBean.setRoleName(roleItem.getRoleName());
                    selectRoleBean.setRoleItem(roleItem);
                    // Every role starts unchecked ("1").
                    selectRoleBean.setRoleState("1");
                    selectRoleBeanList.add(selectRoleBean);
                }
            }
            //gridview的数据适配器
            SelectAdapter selectAdapter = new SelectAdapter(context, selectRoleBeanList);
            // Every page's adapter writes into the same dialog field, so the last tap on any page
            // wins.
            selectAdapter.setSelectRole(new SelectAdapter.SelectRole() {
                @Override
                public void onSelectRole(SelectRoleBean selectRoleBean) {
                    SelectRoleDialog.this.selectRoleBean = selectRoleBean;
                }
            });
            //给gridview绑定数据
            gridView.setAdapter(selectAdapter);
            gridViewList.add(gridView);
        }
        //为viewpager设置内容适配器
        SelectPagerAdapter selectPagerAdapter = new SelectPagerAdapter(gridViewList);
        select.setAdapter(selectPagerAdapter);
        // The indicator adds one dot per page to ll_dot and keeps them in step with the current
        // page.
        select.addOnPageChangeListener(new PageIndicator(context, ll_dot, total, gridViewList));
    }

    /**
     * Does nothing if no dialog has been shown yet.
     */
    public void dissMiss() {
        if (mAlertDialogLoaction != null) {
            mAlertDialogLoaction.dismiss();
        }
    }

    public void setConfirmClickListener(onConfirmClickListener confirmClickListener) {
        this.confirmClickListener = confirmClickListener;
    }

    /**
     * viewpager的页面改变监听
     */
    class PageIndicator implements ViewPager.OnPageChangeListener {

        /**
         * One dot per page, in page order.
         */
        private List<ImageView> mImgList;

        private int mPageCount;

        private int img_select, img_unSelect;

        private List<GridView> gridViewList;

        /**
         * Dot size and margins are set in pixels; the first dot starts selected to match page 0.
         */
        public PageIndicator(Context context, LinearLayout linearLayout, int total, List<GridView> gridViewList) {
            mPageCount = total;
            this.gridViewList = gridViewList;
            mImgList = new ArrayList<ImageView>();
            img_select = R.drawable.dot_select;
            img_unSelect = R.drawable.dot_unselect;
            for (int i = 0; i < mPageCount; i++) {
                ImageView img = new ImageView(context);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT));
                params.leftMargin = 10;
                params.rightMargin = 10;
                params.height = 25;
                params.width = 25;
                if (i == 0) {
                    img.setBackgroundResource(img_select);
                } else {
                    img.setBackgroundResource(img_unSelect);
                }
                linearLayout.addView(img, params);
                mImgList.add(img);
            }

        }


        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            for (int i = 0; i < mPageCount; i++) {
                // The dot at the selected page's index is lit and every other dot is dimmed.
                if (position % mPageCount == i) {
                    mImgList.get(i).setBackgroundResource(img_select);
                } else {
                    mImgList.get(i).setBackgroundResource(img_unSelect);
                }

            }
            // Leaving a page unchecks every role on the other pages, and a role chosen there is
            // dropped, so confirm needs a pick on this page.
            for (int i = 0; i < gridViewList.size(); i++) {
                if (i != position) {
                    //不是当前的页面循环
                    GridView gridView = gridViewList.get(i);
                    // Relies on every page's adapter being a SelectAdapter, as initViewPager sets
                    // it up.
                    SelectAdapter selectAdapter = (SelectAdapter) gridView.getAdapter();
                    List<SelectRoleBean> selectRoleBeanList = selectAdapter.getSelectRoleBeanList();
                    for (int j = 0; j < selectAdapter.getSelectRoleBeanList().size(); j++) {
                        selectRoleBeanList.get(j).setRoleState("1");
                    }
                    // Pushing the list back redraws that page so its checks disappear.
                    selectAdapter.setSelectRoleBeanList(selectRoleBeanList);
                }
            }
            // The picked bean is the same object held in an adapter list, so its state reflects
            // the reset loop above; a pick on the newly shown page still has state "0" and is
            // kept.
            if (selectRoleBean != null && "1".equals(selectRoleBean.getRoleState())) {
                selectRoleBean = null;
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }

    }

    /**
     * 确定点击事件的接口
     */
    public interface onConfirmClickListener {
        /**
         * Receives the confirmed role as a LoginRoleItem.
         */
        void confirmClickListener(LoginRoleItem loginRoleItem);
    }
}
