package com.ml.milimall.adapter;

import android.view.View;

import com.ml.milimall.entity.City;

/**
 * Inner city pick click listener.
 */
class CityPickClickListener implements View.OnClickListener {
    final CityListAdapter adapter;
    final int position;
    final City city;

    CityPickClickListener(CityListAdapter adapter, int position, City city) {
        this.adapter = adapter;
        this.position = position;
        this.city = city;
    }

    @Override
    public void onClick(View v) {
        //点击区域选择列表
        if (adapter.innerListener != null) {
            adapter.innerListener.dismiss(position, city);
        }
    }
}
