/*
 * Feeds a grid of selectable roles from a list of SelectRoleBean items, drawing each cell's name,
 * an icon chosen by role id, and a checked or unchecked mark taken from the role state. Tapping a
 * cell's icon makes that role the only one in the list with state "0", redraws the grid, and
 * passes the tapped bean to the registered SelectRole callback. The list is held by reference, so
 * the caller and this adapter see the same state changes.
 */
package com.talrivel.ecsiopCode.module.login.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.talrivel.ecsiopCode.R;

import java.util.List;

/**
 * 选择角色adapter
 */
public class SelectAdapter extends BaseAdapter {
    /**
     * May be null, in which case getCount reports zero cells.
     */
    private List<SelectRoleBean> dataList;

    private final LayoutInflater layoutInflater;

    /**
     * The click handler calls this without a null check, so it has to be set through setSelectRole
     * before any icon is tapped.
     */
    private SelectRole selectRole;

    public SelectAdapter(Context context, List<SelectRoleBean> selectRoleBeanList) {
        this.dataList = selectRoleBeanList;
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public Object getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every item reports id 0; items are found by position only.
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Rows are recycled: a view is inflated and its child views cached in a ViewHolder tag
        // only when no recycled view is passed in; otherwise the cached holder is read back.
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.adapter_select, null);
            holder = new ViewHolder();

            holder.roleImage = convertView.findViewById(R.id.iv_roleImage);
            holder.roleName = convertView.findViewById(R.id.tv_roleName);
            holder.roleState = convertView.findViewById(R.id.rb_roleState);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // A null entry skips all binding, so the recycled row keeps whatever name, icon and mark
        // it last showed.
        SelectRoleBean selectRoleBean = dataList.get(position);
        if (selectRoleBean != null) {
            //设置角色名称
            holder.roleName.setText(selectRoleBean.getRoleName());
            //设置角色图片
            switch (selectRoleBean.getRoleId()) {
                // Only ids GX005 to GX012 set an image; any other id shows none.
                case "GX005":
                    holder.roleImage.setImageResource(R.mipmap.jianguanrenyuan);
                    break;
                case "GX006":
                    holder.roleImage.setImageResource(R.mipmap.djcrwzpr);
                    break;
                case "GX007":
                    holder.roleImage.setImageResource(R.mipmap.gongchengshenhe);
                    break;
                case "GX008":
                    holder.roleImage.setImageResource(R.mipmap.lingdao);
                    break;
                case "GX009":
                    holder.roleImage.setImageResource(R.mipmap.zongjian);
                    break;
                case "GX010":
                    holder.roleImage.setImageResource(R.mipmap.gongzuofuzeren);
                    break;
                case "GX011":
                    holder.roleImage.setImageResource(R.mipmap.daogangdaowei);
                    break;
                case "GX012":
                    holder.roleImage.setImageResource(R.mipmap.jiancha);
                    break;
                default:
                    holder.roleImage.setImageDrawable(null);
                    break;
            }
            //设置选择状态：0--选中，1--未选中
            if (selectRoleBean.getRoleState().equals("0")) {
                // Reached only for state "0"; the else branch takes every other value, so any
                // state besides "0" reads as unchecked.
                holder.roleState.setBackgroundResource(R.mipmap.check);
            } else {
                holder.roleState.setBackgroundResource(R.mipmap.no_check);
            }
        }
        //选中操作
        holder.roleImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Walks the whole list so exactly one entry ends with state "0"; for example,
                // tapping position 2 of 4 leaves the states 1, 1, 0, 1.
                for (int i = 0; i < dataList.size(); i++) {
                    //选中操作
                    if (i == position) {
                        dataList.get(position).setRoleState("0");
                    } else {
                        //取消选中操作
                        dataList.get(i).setRoleState("1");
                    }
                }
                // Setting the same list again is done for its notifyDataSetChanged call, which
                // redraws every cell with the new marks.
                setSelectRoleBeanList(dataList);
                // Hands the tapped bean, now holding state "0", to the listener.
                selectRole.onSelectRole(dataList.get(position));
            }
        });

        return convertView;
    }

    /**
     * Replaces the backing list and redraws the grid; the dialog also calls this to push unchecked
     * states after a page change.
     */
    public void setSelectRoleBeanList(List<SelectRoleBean> selectRoleBeanList) {
        this.dataList = selectRoleBeanList;
        notifyDataSetChanged();
    }

    /**
     * Returns the live list rather than a copy, so edits to its items show at the next redraw.
     */
    public List<SelectRoleBean> getSelectRoleBeanList() {
        return dataList;
    }

    public void setSelectRole(SelectRole selectRole) {
        this.selectRole = selectRole;
    }

    /**
     * Callback that receives the role picked by tapping its icon.
     */
    public interface SelectRole {
        void onSelectRole(SelectRoleBean selectRoleBean);
    }

    /**
     * Caches a cell's three child views in the row's tag so that recycled rows skip findViewById.
     */
    class ViewHolder {
        ImageView roleImage;
        TextView roleName;
        ImageView roleState;
    }
}
