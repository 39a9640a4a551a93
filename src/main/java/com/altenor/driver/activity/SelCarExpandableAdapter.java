/*
 * Draws an expandable list in which each group is a CarEmployerscarReponse.ValueBean showing its
 * employername and an arrow, and each child is one of that group's cars showing plate, load and
 * model. A car is marked as selected by comparing its group and child indexes with
 * SelCarDriverActivity's static selectedGroupIndex and selectedChildIndex, so changing those two
 * values and redrawing moves the mark. Group rows and child rows each keep their own holder class
 * in the view's tag.
 */
package com.altenor.driver.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.altenor.driver.R;
import com.altenor.driver.adapter.BaseExpandableAdapter;
import com.altenor.driver.constants.AccountItemHolder;
import com.altenor.driver.constants.TextViewHolder;
import com.altenor.driver.response.CarEmployerscarReponse;

class SelCarExpandableAdapter extends BaseExpandableAdapter
{

    public SelCarExpandableAdapter(SelCarDriverActivity.SelCarDriverFragement fragment)
    {
        selCarDriverFragement = fragment;
    }

    /**
     * Sets arrow_open first, then swaps in arrow_open_ when flag is false (the group is
     * collapsed), so a recycled group view never keeps the previous group's arrow.
     */
    private void updateGroupView(int i, boolean flag, View view, TextViewHolder holder)
    {
        CarEmployerscarReponse.ValueBean owner = (CarEmployerscarReponse.ValueBean)getGroup(i);
        holder.textView.setText(owner.employername);
        ImageView imageview = (ImageView)view.findViewById(R.id.iv_group_icon);
        imageview.setImageDrawable(selCarDriverFragement.getContext().getResources().getDrawable(R.drawable.arrow_open));
        if (!flag)
        {
            imageview.setImageDrawable(selCarDriverFragement.getContext().getResources().getDrawable(R.drawable.arrow_open_));
        }
    }

    @Override
    public View getChildView(int i, int j, boolean flag, View view, ViewGroup parent)
    {
        AccountItemHolder holder;
        // Child rows use the item_sel_car layout. A new row gets an AccountItemHolder with its
        // four views cached in the tag.
        if (view == null)
        {
            holder = new AccountItemHolder();
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sel_car, null);
            holder.plateView = (TextView)view.findViewById(R.id.tv_car_id);
            holder.weightView = (TextView)view.findViewById(R.id.tv_car_weight);
            holder.typeView = (TextView)view.findViewById(R.id.tv_car_type);
            holder.iconView = (ImageView)view.findViewById(R.id.iv_icon);
            view.setTag(holder);
        } else
        {
            holder = (AccountItemHolder)view.getTag();
        }
        CarEmployerscarReponse.ValueBean.CarsBean car = (CarEmployerscarReponse.ValueBean.CarsBean)getChild(i, j);
        holder.plateView.setText(car.platesv);
        holder.weightView.setText(car.carloadv);
        holder.typeView.setText(car.models);
        // Both indexes must match: if group 1, child 0 is selected, then group 2, child 0 stays
        // unmarked. Every bind sets one of the two icons, so a recycled row loses any old mark.
        if (SelCarDriverActivity.selectedGroupIndex == i && SelCarDriverActivity.selectedChildIndex == j)
        {
            holder.iconView.setImageResource(R.drawable.icon_blue);
        } else
        {
            holder.iconView.setImageResource(R.drawable.check_item_icon);
        }
        return view;
    }

    @Override
    public View getGroupView(int i, boolean flag, View view, ViewGroup parent)
    {
        TextViewHolder holder;
        if (view == null)
        {
            holder = new TextViewHolder();
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.expandable_item_sel_car, null);
            holder.textView = (TextView)view.findViewById(R.id.tv_title);
            view.setTag(holder);
        } else
        {
            holder = (TextViewHolder)view.getTag();
        }
        // Runs for both new and recycled views, so the title and arrow always match the current
        // group.
        updateGroupView(i, flag, view, holder);
        return view;
    }

    final SelCarDriverActivity.SelCarDriverFragement selCarDriverFragement;
}
