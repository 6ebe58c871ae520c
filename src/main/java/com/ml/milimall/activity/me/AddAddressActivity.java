/*
 * Lets the user enter or edit a delivery address, checks every field and hands the values to
 * AddressPresenter. initView reads an optional map from the "data" extra. initDataAsync then loads
 * state names from the us_state.json asset for the state picker and, when the map is present,
 * switches to edit mode and pre-fills the fields, id and coordinates. Tapping the community row
 * starts ChooseLocationActivity with request code 555; its result sets the community text and
 * coordinates, and getAddress reverse-geocodes them to fill street, city, state and zip. A
 * successful submit returns result code 555 and closes the screen.
 */
package com.ml.milimall.activity.me;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.gms.maps.model.LatLng;
import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;
import com.ml.milimall.R;
import com.ml.milimall.activity.base.BaseActivity2;
import com.ml.milimall.activity.home.ChooseLocationActivity;
import com.ml.milimall.entity.USStateData;
import com.ml.milimall.presenter.AddressPresenter;
import com.ml.milimall.utils.AppUtils;
import com.ml.milimall.utils.LogUtils;
import com.ml.milimall.utils.SpUtils;
import com.ml.milimall.view.SubmitResultView;

import picker.lib.framework.widget.OptionPickerView;
import picker.lib.framework.util.StreamUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 增加地址
 */
public class AddAddressActivity extends BaseActivity2<AddressPresenter> implements SubmitResultView {

    @BindView(R.id.tv_surname)
    TextView tvSurname;

    @BindView(R.id.add_surname_et)
    EditText addSurnameEt;

    @BindView(R.id.tv_name)
    TextView tvName;

    @BindView(R.id.add_name_et)
    EditText addNameEt;

    @BindView(R.id.add_community_tv)
    TextView addCommunityTv;

    @BindView(R.id.add_address1_et)
    EditText addAddress1Et;

    @BindView(R.id.add_address2_et)
    EditText addAddress2Et;

    @BindView(R.id.add_city_et)
    EditText addCityEt;

    @BindView(R.id.add_state_et)
    TextView addStateEt;

    @BindView(R.id.add_zip_code_et)
    EditText addZipCodeEt;

    @BindView(R.id.add_phone_et)
    EditText addPhoneEt;

    @BindView(R.id.add_email_et)
    EditText addEmailEt;

    @BindView(R.id.submit_btn)
    TextView submitBtn;

    /**
     * 传递过来的地址
     */
    Map<String, String> addressData;

    /**
     * 地址列表中修改的地址传递过来的id
     */
    private String addressId = "";

    /** 经纬度 */
    private String latitude = "";
    private String longitude = "";

    @BindView(R.id.add_community_rl)
    RelativeLayout addCommunityRl;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_add_address);

        // Unchecked cast of the optional extra; it is null when the screen is opened for a new
        // address, and initDataAsync uses that null to choose between add and edit mode.
        addressData = (Map<String, String>) getIntent().getSerializableExtra("data");
    }

    @OnClick(R.id.add_community_rl)
    public void clickCommunity(){
        // Request code 555 is matched in onActivityResult, which also requires result code 555
        // before it reads the picked location.
        startActivityForResult(new Intent(context ,ChooseLocationActivity.class) , 555);
    }

    /**
     * usStates is replaced by the parsed asset in initDataAsync; stateNames holds each state's
     * English name in the same order and is what the picker shows.
     */
    private List<USStateData> usStates = new ArrayList<>();
    private List<String> stateNames = new ArrayList<>();

    /** 州 */
    @OnClick(R.id.add_state_rl)
    public void clickStateRl(){
        // The picker is rebuilt from stateNames on every tap, so if the asset failed to load it
        // opens with no entries.
        OptionPickerView pickerView = new OptionPickerView(context ,stateNames);
        // Index 1 pre-selects the second entry of the list, not the first.
        pickerView.setSelectedIndex(1);
        pickerView.setCycleDisable(false);
        pickerView.setOffset(5);
        pickerView.setTitleText(getString(R.string.text_select_state));
        pickerView.setSubmitText(getString(R.string.text_complete));
        pickerView.setTitleTextColor(getResources().getColor(R.color.cl_333));
        pickerView.setTopBackgroundColor(Color.parseColor("#eeeeee"));
        pickerView.setTopLineColor(Color.parseColor("#eeeeee"));
        pickerView.setCancelTextColor(getResources().getColor(R.color.cl_red));
        pickerView.setSubmitTextColor(getResources().getColor(R.color.cl_red));
        pickerView.setTextColor(getResources().getColor(R.color.cl_333));
        pickerView.setDividerColor(Color.parseColor("#dddddd"));
        // StatePickListener receives this activity so the pick can be applied to its views.
        pickerView.setOnItemPickListener(new StatePickListener(this));
        pickerView.show();
    }

    /**
     * Filled from SpUtils in initDataAsync, defaulting to "zh" when nothing is saved.
     */
    private String language;

    /**
     * Fields are checked top to bottom and only the first failure is toasted. For example, with
     * every field filled but zip "1234", the user sees the zip-code message and nothing is sent.
     */
    @OnClick(R.id.submit_btn)
    public void clickSubmitBtn(){
        String surTitle = addSurnameEt.getText().toString();
        String name = addNameEt.getText().toString();
        String community = addCommunityTv.getText().toString();
        String address1 = addAddress1Et.getText().toString();
        String address2 = addAddress2Et.getText().toString();
        String city = addCityEt.getText().toString();
        // 当前选择的 州
        String state = addStateEt.getText().toString();

        String zipCode = addZipCodeEt.getText().toString();
        String mobile = addPhoneEt.getText().toString();
        String email = addEmailEt.getText().toString();

        if(TextUtils.isEmpty(surTitle)){
            toast(getString(R.string.text_ple_enter_last_name));
        }else if(TextUtils.isEmpty(name)){
            toast(getString(R.string.text_ple_enter_name));
        }else if(TextUtils.isEmpty(community)){
            toast(getString(R.string.text_ple_select_community));
        }else if(TextUtils.isEmpty(address1)){
            toast(getString(R.string.text_ple_enter_address1));
        }else if(TextUtils.isEmpty(address2)){
            toast(getString(R.string.text_ple_enter_address2));
        } else if (TextUtils.isEmpty(city)) {
            toast(getString(R.string.text_ple_enter_city));
        }else if(TextUtils.isEmpty(state)){
            toast(getString(R.string.text_ple_sl_state));
        }else if(TextUtils.isEmpty(zipCode)){
            toast(getString(R.string.text_ple_enter_zip_code));
        }else if(zipCode.length() != 5){
            toast(getString(R.string.text_ple_input_true_zipcode));
        }else if(TextUtils.isEmpty(mobile)){
            toast(getString(R.string.text_ple_enter_phone));
        } else if (!AppUtils.isUSMobile(mobile)) {
            toast(getString(R.string.text_ple_enter_true_phone));
        }else if(TextUtils.isEmpty(email)){
            toast(getString(R.string.text_ple_enter_email));
        }else if(!AppUtils.isEmail(email)){
            toast(getString(R.string.text_ple_enter_true_email));
        }else{
            // addressId is empty for a new address and holds ma_id when editing. The coordinates
            // come from the edited map or from the last location pick, and stay "" if neither
            // supplied them.
            presenter.submitData( addressId ,surTitle ,name ,community ,address1 ,address2
                    ,city ,state ,zipCode ,mobile ,email ,latitude ,longitude);
        }
    }


    /**
     * 通过经纬度获取地址文本信息
     */
    public String getAddress(Context context, LatLng latlng) {
        // With no coordinates, nothing is looked up and the fields are left untouched.
        if (latlng == null) {
            return "unKnown";
        }
        String language = SpUtils.get(this.context ,"language","zh")+"";
        Geocoder geocoder ;
            // Locale.US asks the geocoder for place names in US English.
            geocoder = new Geocoder(context, Locale.US);
        try {
            // At most one match is requested. An empty list makes get(0) throw, and that exception
            // is caught below like an I/O failure, so the method returns "unKnown" without
            // changing the fields.
            List<Address> list = geocoder.getFromLocation(latlng.latitude, latlng.longitude, 1);
            // The labelled summary is only logged and returned; the form fields are filled
            // separately just below.
            String result = "国家：" + list.get(0).getCountryName() + "\n"
                    + "省：" + list.get(0).getAdminArea() + "\n"
                    + "城市：" + list.get(0).getLocality() + "\n"
                    + "名称：" + list.get(0).toString() + "\n"
                    + "街道：" +  list.get(0).getAddressLine(0);

            // Street, city and state overwrite whatever the user had typed, even when the geocoder
            // returns null for one of them.
            addAddress2Et.setText(list.get(0).getThoroughfare());
            addCityEt.setText(list.get(0).getLocality());
            addStateEt.setText(list.get(0).getAdminArea());

            String zipCode = list.get(0).getPostalCode();
            // The zip field is replaced only when a postal code is found, so an existing zip stays
            // otherwise.
            if(!TextUtils.isEmpty(zipCode)){
                addZipCodeEt.setText(zipCode);
            }

            LogUtils.e("tag" ,"--------------------获取到的位置----------------" + result);

            return result;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "unKnown";
    }

    /**
     * States are loaded first so the picker list is ready. After that, the fields are pre-filled
     * only in edit mode.
     */
    @Override
    public void initDataAsync() {
        super.initDataAsync();
        language = SpUtils.get(this ,"language","zh")+"";

        try{
            // The whole asset is read into a string and parsed by Gson into a typed list. Any read
            // or parse error is printed and leaves the state lists empty.
            String json= StreamUtils.toString(getAssets().open("us_state.json"));

            usStates = new Gson().fromJson(json ,new TypeToken<List<USStateData>>(){}.getType());

            // Gson returns null for empty input, so the list is checked before its names are
            // copied.
            if(usStates != null && usStates.size() >0){
                for(int x = 0 ; x<usStates.size() ; x++){
                    stateNames.add(usStates.get(x).getName_en());
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        // Tag -1 on the state view is its starting value before any pick from the list.
        addStateEt.setTag(-1);

        if(addressData == null){
            setTitle(this ,getString(R.string.text_add_new_address));
        }else{
            setTitle(this ,getString(R.string.text_edit_address));

            // A non-empty ma_id makes the later submit update this address instead of adding one.
            addressId = addressData.get("ma_id");

            addSurnameEt.setText(addressData.get("ma_surname"));
            addNameEt.setText(addressData.get("ma_true_name"));
            addCommunityTv.setText(addressData.get("ma_area_info"));
            addAddress1Et.setText(addressData.get("ma_address1"));
            addAddress2Et.setText(addressData.get("ma_address2"));
            addCityEt.setText(addressData.get("ma_city"));
            addStateEt.setText(addressData.get("ma_area"));
            addZipCodeEt.setText(addressData.get("ma_zipcode"));
            addPhoneEt.setText(addressData.get("ma_mobile"));
            addEmailEt.setText(addressData.get("ma_email"));

            // These may be null if the map lacks the keys; they are passed to submitData as they
            // are.
            latitude = addressData.get("latitude");
            longitude = addressData.get("longitude");

        }
    }

    @Override
    public AddressPresenter initPresenter() {
        return new AddressPresenter(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Both codes must be 555, so a cancelled or unrelated result leaves the form unchanged.
        if(requestCode == 555 && resultCode == 555){
            if(data != null){
                addCommunityTv.setText(data.getStringExtra("address_name"));
                latitude = data.getStringExtra("lat");
                longitude = data.getStringExtra("lon");
                // The result must carry numeric "lat" and "lon" strings; they are parsed, kept for
                // submit and reverse-geocoded to fill the remaining address fields.
                getAddress(context ,new LatLng(Double.parseDouble(latitude)
                        ,Double.parseDouble(longitude)));
            }
        }
    }

    @Override
    public void submitSuccess() {
        // Result code 555 tells the starting screen that an address was saved.
        setResult(555);
        finish();
    }

    @Override
    public void netWorkConnected() {

    }
}
