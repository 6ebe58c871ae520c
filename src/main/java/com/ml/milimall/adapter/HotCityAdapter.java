/*
 * Fills the hot-city grid that CityListAdapter shows in its header row. Each cell is sized to fit
 * three per row across the screen, shows the city name or the province depending on the "language"
 * preference, and sends taps through HotCityClickListener to the shared CityInnerListener. The
 * listener must be set with setInnerListener, or taps are ignored.
 */
package com.ml.milimall.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ml.milimall.R;
import com.ml.milimall.entity.City;
import com.ml.milimall.entity.HotCity;
import com.ml.milimall.adapter.decoration.CitySectionDecoration;
import com.ml.milimall.utils.SpUtils;

import java.util.List;

/**
 * 热门城市列表
 */

public class HotCityAdapter extends RecyclerView.Adapter<HotCityAdapter.HotCityItemViewHolder> {

    private List<HotCity> hotCities;

    //内部接口实现
    CityInnerListener innerListener;

    //上下文
    private Context context;

    /**
     * Read once at construction: "zh" shows the name and any other value shows the province.
     */
    private String language;//语言环境

    public HotCityAdapter(Context context, List<HotCity> hotCities) {
        this.context = context;
        this.hotCities = hotCities;
        //语言环境
        language = "" + SpUtils.get(context, "language", "zh");
    }

    @Override
    public int getItemCount() {
        // A null list shows no cells.
        return hotCities == null ? 0 : hotCities.size();
    }

    public void setInnerListener(CityInnerListener listener) {
        this.innerListener = listener;
    }

    @Override
    public void onBindViewHolder(HotCityItemViewHolder holder, int position) {
        //计算相对位置
        final int adapterPosition = holder.getAdapterPosition();
        // Each HotCity is used directly as a City and is handed on to the click listener.
        final City city = hotCities.get(adapterPosition);
        if (city == null) {
            return;
        }
        //显示一行3个 计算参数分别为：屏幕宽度，左间距，item间距，item宽度
        int marginLeft = CitySectionDecoration.dp2px(16);
        int margin = CitySectionDecoration.dp2px(16);
        int itemWidth = CitySectionDecoration.dp2px(36);
        int total_width = context.getResources().getDisplayMetrics().widthPixels;
        // Width left after a 16dp left margin, two 16dp gaps and 36dp more, split three ways. For
        // example, if on a 1080 px screen 16dp converts to 48 px and 36dp to 108 px, each cell is
        // (1080 - 48 - 96 - 108) / 3 = 276 px.
        int widthPerItem = (total_width - marginLeft - margin * 2 - itemWidth) / 3;
        //设置lp参数
        ViewGroup.LayoutParams lp = holder.container.getLayoutParams();
        lp.width = widthPerItem;
        // Only the width is fixed, and the height follows the text.
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        holder.container.setLayoutParams(lp);

        //显示文字
        if ("zh".equals(language)) {
            holder.nameView.setText(city.getName());
        } else {
            holder.nameView.setText(city.getProvince());
        }
        // Binds the index and city captured now, so the tap reports the values from this bind.
        holder.container.setOnClickListener(new HotCityClickListener(this, adapterPosition, city));
    }

    @Override
    public HotCityItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.cp_grid_item_layout, parent, false);
        return new HotCityItemViewHolder(view);
    }


    //城市元素
    public static class HotCityItemViewHolder extends RecyclerView.ViewHolder {
        FrameLayout container;  //容器
        TextView nameView;  //名称

        public HotCityItemViewHolder(View itemView) {
            super(itemView);
            container = (FrameLayout) itemView.findViewById(R.id.cp_grid_item_layout);
            nameView = (TextView) itemView.findViewById(R.id.cp_gird_item_name);
        }
    }

}
