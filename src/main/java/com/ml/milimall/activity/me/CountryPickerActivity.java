/*
 * Full-screen country picker: countries come from CountryDao and are shown in a sectioned
 * RecyclerView with a side index bar, then narrowed as the user types in the search box. initView
 * must run loadCountries before initViews, because initViews hands allCities and hotCities to the
 * section decoration and the adapter. Each keystroke re-queries the DAO and pushes the result into
 * both the decoration and the adapter. Picking an entry returns its two names through setResult
 * and closes the screen.
 */
package com.ml.milimall.activity.me;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ml.milimall.R;
import com.ml.milimall.activity.base.BaseActivity2;
import com.ml.milimall.adapter.CityInnerListener;
import com.ml.milimall.adapter.CityListAdapter;
import com.ml.milimall.adapter.CityPickerCallback;
import com.ml.milimall.adapter.decoration.CitySectionDecoration;
import com.ml.milimall.adapter.decoration.DividerDecoration;
import com.ml.milimall.country.CountryDao;
import com.ml.milimall.entity.City;
import com.ml.milimall.entity.HotCity;
import com.ml.milimall.presenter.BasePresenter;
import com.ml.milimall.utils.NavigationBarUtils;
import com.ml.milimall.view.SideIndexBar;

import java.util.ArrayList;
import java.util.List;

public class CountryPickerActivity extends BaseActivity2 implements TextWatcher, View.OnClickListener,
        SideIndexBar.IndexChangedListener, CityInnerListener {
    /**
     * Full list from the DAO with a header entry inserted at index 0; filteredCities points at
     * this same list whenever the search box is empty.
     */
    private List<City> allCities;
    private List<HotCity> hotCities;
    private List<City> filteredCities;

    private CountryDao cityManager;

    /*UI*/
    private SideIndexBar sideIndexBar;
    private EditText searchBox;
    private ImageView clearAllButton;
    private LinearLayout inputHintLayout;
    private RecyclerView recyclerView;
    private View emptyView;
    private TextView overlayText;
    CityListAdapter cityAdapter;
    private LinearLayoutManager layoutManager;


    /**
     * Only set through setOnPickListener; locate does nothing while it is null.
     */
    private CityPickerCallback pickListener;

    /**
     * Fills a fixed list of six hot countries only when none were supplied, then loads every
     * country and prepends a HotCity whose name is the hot-country string, so position 0 of
     * allCities is that header rather than a real country. The list returned by getAllDatas is
     * changed in place.
     */
    private void loadCountries() {
        List<HotCity> hotCities = this.hotCities;
        if (hotCities == null || hotCities.isEmpty()) {
            this.hotCities = new ArrayList<>();
            this.hotCities.add(new HotCity("美国", "U.S.A", "2"));
            this.hotCities.add(new HotCity("中国", "China", "1"));
            this.hotCities.add(new HotCity("日本", "Japan", "3"));
            this.hotCities.add(new HotCity("英国", "Britain", "4"));
            this.hotCities.add(new HotCity("印度", "India", "5"));
            this.hotCities.add(new HotCity("法国", "France", "6"));
        }

        cityManager = new CountryDao(context);
        allCities = cityManager.getAllDatas();
        allCities.add(0, new HotCity(getString(R.string.text_hot_country), "未知", "0"));
        filteredCities = allCities;
    }



    private void initViews() {
        setTitle(this, getString(R.string.text_select_country));
        inputHintLayout = findViewById(R.id.input_hint_ll);
        recyclerView = (RecyclerView) findViewById(R.id.cp_city_recyclerview);
        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);

        // The section decoration must go in at index 0: afterTextChanged fetches it with
        // getItemDecorationAt(0) and casts it, so swapping these two calls would break that cast.
        CitySectionDecoration decoration = new CitySectionDecoration(context, allCities);
        recyclerView.addItemDecoration(decoration, 0);
        recyclerView.addItemDecoration(new DividerDecoration(context), 1);
        cityAdapter = new CityListAdapter(context, allCities, hotCities, 1);
        cityAdapter.setInnerListener(this);
        cityAdapter.setLayoutManager(layoutManager);
        recyclerView.setAdapter(cityAdapter);
        recyclerView.addOnScrollListener(new CountryPickerScrollListener(this));

        emptyView =  findViewById(R.id.cp_empty_view);
        overlayText =  findViewById(R.id.cp_overlay);
        sideIndexBar =  findViewById(R.id.cp_side_index_bar);
        sideIndexBar.setNavigationBarHeight(NavigationBarUtils.getNavigationBarHeight(context));
        sideIndexBar.setOverlayTextView(overlayText)
                .setOnIndexChangedListener(this);
        searchBox =  findViewById(R.id.cp_search_box);
        searchBox.addTextChangedListener(this);
        clearAllButton =  findViewById(R.id.cp_clear_all);
        clearAllButton.setOnClickListener(this);
        // Runs last because sideIndexBar is only assigned a few steps earlier; the decoration then
        // works with the same bar that reports index changes.
        decoration.setIndexBar(sideIndexBar);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Empty text shows the hint, hides the clear button and restores the full list. Any other text
     * asks CountryDao.searchCity and hands the result to the section decoration, then shows the
     * empty view when the result is null or has no entries, or otherwise passes it to the adapter.
     * Either way the list scrolls back to position 0.
     */
    @Override
    public void afterTextChanged(Editable editable) {

        String keyword = editable.toString();
        if (TextUtils.isEmpty(keyword)) {
            this.inputHintLayout.setVisibility(View.VISIBLE);
            clearAllButton.setVisibility(View.GONE);
            emptyView.setVisibility(View.GONE);
            filteredCities = allCities;
            ((CitySectionDecoration) recyclerView.getItemDecorationAt(0)).setData(filteredCities);
            this.cityAdapter.updateData(filteredCities);
        } else {
            inputHintLayout.setVisibility(View.GONE);
            clearAllButton.setVisibility(View.VISIBLE);
            filteredCities = cityManager.searchCity(keyword);
            ((CitySectionDecoration) recyclerView.getItemDecorationAt(0)).setData(filteredCities);
            if (filteredCities == null || filteredCities.isEmpty()) {
                emptyView.setVisibility(View.VISIBLE);
            } else {
                emptyView.setVisibility(View.GONE);
                this.cityAdapter.updateData(filteredCities);
            }
        }
        recyclerView.scrollToPosition(0);
    }

    /**
     * Called by the adapter when an entry is chosen: getName goes out as zh_name and getProvince
     * as en_name, with result code 556, and the activity finishes so a caller that started it for
     * a result receives them.
     */
    @Override
    public void dismiss(int position, City data) {
        Intent intent = new Intent();
        intent.putExtra("zh_name", data.getName());
        intent.putExtra("en_name", data.getProvince());
        setResult(556, intent);
        finish();
    }

    @Override
    public void locate() {
        if (pickListener != null) {
            pickListener.onLocate();
        }
    }

    /**
     * Clearing the text fires afterTextChanged with an empty string, which restores the full list.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.cp_clear_all) {
            searchBox.setText("");
        }
    }

    /**
     * Only the index string is used; the adapter finds the matching section and scrolls to it, and
     * position is ignored.
     */
    @Override
    public void onIndexChanged(String index, int position) {
        cityAdapter.scrollToSection(index);
    }

    public void setOnPickListener(CityPickerCallback listener) {
        this.pickListener = listener;

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.cp_dialog_city_picker);
        loadCountries();
        initViews();
    }

    /**
     * No presenter is created; nothing in this activity uses one.
     */
    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    public void netWorkConnected() {

    }
}
