/*
 * Shows a vertical city list in which a first row whose section starts with "#" becomes a
 * three-column grid of hot cities, and every other row is a single tappable city name. The grid
 * row gets a fresh HotCityAdapter on each bind and shares this adapter's innerListener, so taps in
 * either part reach the same callback. scrollToSection and refreshLocationItem both depend on the
 * LinearLayoutManager handed in through setLayoutManager. The "language" preference is read once
 * when the adapter is built and chooses between each city's name and its province for display.
 */
package com.ml.milimall.adapter;

import android.content.Context;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ml.milimall.R;
import com.ml.milimall.adapter.decoration.GridSpacingDecoration;
import com.ml.milimall.entity.City;
import com.ml.milimall.entity.HotCity;
import com.ml.milimall.adapter.decoration.CitySectionDecoration;
import com.ml.milimall.utils.SpUtils;

import java.util.List;

/**
 * 城市列表
 */
public class CityListAdapter extends RecyclerView.Adapter<CityListAdapter.CityBaseViewHolder> {

    //城市数据
    private List<City> cities;

    //热门城市
    private List<HotCity> hotCities;

    private Context context;

    /**
     * Must be set through setLayoutManager before refreshLocationItem is called, since that method
     * reads it without a null check; scrollToSection only scrolls when it is present.
     */
    private LinearLayoutManager layoutManager;

    /**
     * Read once in the constructor, so a later change to the preference has no effect until a new
     * adapter is built; "zh" shows City.getName and any other value shows getProvince.
     */
    String language;

    //是否正在加载定位
    boolean locationPending;

    //内部回调接口
    CityInnerListener innerListener;

    //构造方法
    public CityListAdapter(Context context, List<City> cities, List<HotCity> hotCities, int locateState) {
        this.cities = cities;
        this.context = context;
        this.hotCities = hotCities;
        //语言环境
        language = "" + SpUtils.get(context, "language", "zh");
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so nothing is bound until updateData supplies data.
        return cities == null ? 0 : cities.size();
    }

    /**
     * Returns 11 only when position 0 has a section starting with "#", which makes that row the
     * hot-city grid; all other rows get the default type from super. A city with an empty section
     * string makes substring throw here.
     */
    @Override
    public int getItemViewType(int position) {
        //首项分组为"#"时显示热门城市列表
        return position == 0 && TextUtils.equals("#", cities.get(position).getSection().substring(0, 1)) ?
                11 : super.getItemViewType(position);
    }

    //检测定位是否成功，未成功才需刷新
    public void refreshLocationItem() {
        //定位成功，那么刷新
        if (locationPending && layoutManager.findFirstVisibleItemPosition() == 0) {
            //刷新热门城市
            locationPending = false;
            // Rebinding row 0 rebuilds the hot-city grid, because onBindViewHolder creates a new
            // HotCityAdapter each time it binds that row.
            notifyItemChanged(0);
        }
    }

    /**
     * Does a linear scan for the first city whose section shares its first character with char_,
     * then pins that row to the top with offset 0. For example, "B" jumps to the first city whose
     * section begins with "B". Empty data or an empty char_ returns at once. If the layout manager
     * is unset, the matching row is skipped and the loop keeps going, so no scroll happens.
     */
    public void scrollToSection(String char_) {
        Log.e("tag", "--------------------->" + char_);
        //使用layoutmanager，准备数据
        if (cities == null || cities.isEmpty()) {
            return;
        }
        if (TextUtils.isEmpty(char_)) {
            return;
        }
        //数据开始
        int size = cities.size();
        for (int indexOfSection = 0; indexOfSection < size; indexOfSection++) {
            //准备跳转
            if (TextUtils.equals(char_.substring(0, 1), cities.get(indexOfSection).getSection().substring(0, 1))) {
                if (this.layoutManager != null) {
                    this.layoutManager.scrollToPositionWithOffset(indexOfSection, 0);
                    // Only a jump to "Z" schedules a RefreshItemRunnable, posted one second later.
                    if (TextUtils.equals(char_.substring(0, 1), "Z")) {
                        //延时刷新列表
                        new Handler().postDelayed(new RefreshItemRunnable(this), 1000);
                    }
                    // Stops at the first match, so the jump lands on the start of the section.
                    return;
                }
            }
        }
    }

    public void setInnerListener(CityInnerListener listener) {
        this.innerListener = listener;
    }

    public void setLayoutManager(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    //更新数据
    public void updateData(List<City> datas) {
        // Takes the caller's list as it is and redraws every row.
        this.cities = datas;
        //更新数据
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(CityBaseViewHolder holder, final int position) {

        // Reads the index from getAdapterPosition rather than the position argument, and passes
        // that same index to CityPickClickListener.
        if (holder instanceof CityItemViewHolder) {
            //计算相对位置
            final int adapterPosition = holder.getAdapterPosition();
            final City city = cities.get(adapterPosition);
            if (city == null) {
                return;
            }
            //显示文字
            if ("zh".equals(language)) {
                ((CityItemViewHolder) holder).nameView.setText(city.getName());
            } else {
                ((CityItemViewHolder) holder).nameView.setText(city.getProvince());
            }
        ((CityItemViewHolder) holder).nameView.setOnClickListener(new CityPickClickListener(CityListAdapter.this, adapterPosition, city));
        }
        // The hot-grid row still reads cities.get(0) and stops if that entry is null, so a null
        // first entry leaves the grid unbound.
        if (holder instanceof HotCityListViewHolder) {
            //计算相对位置
            final int adapterPosition = holder.getAdapterPosition();
            final City city = cities.get(adapterPosition);
            if (city == null) {
                return;
            }
            //热门城市列表
            HotCityAdapter hotCityAdapter = new HotCityAdapter(context, hotCities);
            hotCityAdapter.setInnerListener(innerListener);
            ((HotCityListViewHolder) holder).hotList.setAdapter(hotCityAdapter);
        }

    }

    @Override
    public CityBaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView;
        // Type 11 inflates the hot-grid layout, and any other type inflates the plain single-name
        // row.
        switch (viewType) {
            //热门城市列表
            case 11:
                itemView = LayoutInflater.from(context).inflate(R.layout.cp_list_item_hot_layout, parent, false);
                return new HotCityListViewHolder(itemView);
            default: {
                itemView = LayoutInflater.from(context).inflate(R.layout.cp_list_item_default_layout, parent, false);
                return new CityItemViewHolder(itemView);
            }
        }
    }

    static class CityBaseViewHolder extends RecyclerView.ViewHolder {

        CityBaseViewHolder(View itemView) {
            super(itemView);
        }
    }

    //活动城市选择ViewHolder
    public static class CityItemViewHolder extends CityBaseViewHolder {
        TextView nameView;  //城市名称

        CityItemViewHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.cp_list_item_name);
        }
    }

    //热门城市列表ViewHolder
    public static class HotCityListViewHolder extends CityBaseViewHolder {
        RecyclerView hotList;

        HotCityListViewHolder(View itemView) {
            super(itemView);
            hotList = (RecyclerView) itemView.findViewById(R.id.cp_hot_list);
            // The grid uses 3 columns with 16dp spacing between cells, matching the three-per-row
            // cell width that HotCityAdapter computes.
            hotList.setHasFixedSize(true);
            hotList.setLayoutManager(new GridLayoutManager(itemView.getContext(), 3, LinearLayoutManager.VERTICAL, false));
            int space = CitySectionDecoration.dp2px(16);
            hotList.addItemDecoration(new GridSpacingDecoration(3, space));
        }
    }

}
