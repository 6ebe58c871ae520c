/*
 * Form for creating or editing a billing address. initView reads an optional data map from the
 * intent. initDataAsync loads US state names from the us_state.json asset for the state picker. If
 * the map is present, it also switches the title to edit mode and pre-fills each field and
 * addressId from the bill_ keys. clickSubmitBtn validates the fields in a fixed order and toasts
 * only the first problem, then passes them with addressId to the presenter. The presenter's
 * submitSuccess callback returns result code 555 and closes the screen.
 */
package com.ml.milimall.activity.me;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;
import com.ml.milimall.R;
import com.ml.milimall.activity.base.BaseActivity2;
import com.ml.milimall.entity.USStateData;
import com.ml.milimall.presenter.AddressPresenter3;
import com.ml.milimall.view.SubmitAckView;
import com.ml.milimall.utils.AppUtils;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import picker.lib.framework.util.StreamUtils;
import picker.lib.framework.widget.OptionPickerView;

public class BillAddAddressActivity extends BaseActivity2<AddressPresenter3> implements SubmitAckView {


    @BindView(R.id.tv_surname)
    TextView tvSurname;
    @BindView(R.id.add_surname_et)
    EditText addSurnameEt;
    @BindView(R.id.add_name_et)
    EditText addNameEt;
    @BindView(R.id.add_address1_et)
    EditText addAddress1Et;
    @BindView(R.id.add_address2_et)
    EditText addAddress2Et;
    @BindView(R.id.add_city_et)
    EditText addCityEt;
    @BindView(R.id.add_state_et)
    TextView addStateEt;
    @BindView(R.id.add_state_rl)
    RelativeLayout addStateRl;
    @BindView(R.id.add_zip_code_et)
    EditText addZipCodeEt;
    @BindView(R.id.add_phone_et)
    EditText addPhoneEt;
    @BindView(R.id.add_email_et)
    EditText addEmailEt;
    @BindView(R.id.submit_btn)
    TextView submitBtn;
    Map<String, String> editData;
    /**
     * Stays empty when adding. When editing it takes bill_address_id, so it becomes null if the
     * map lacks that key.
     */
    private String addressId = "";
    /**
     * Filled from the asset; stateNames holds the picker labels in the same order as these
     * entries.
     */
    private List<USStateData> usStates = new ArrayList<>();
    private List<String> stateNames = new ArrayList<>();

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_bill_add_address);
        // Unchecked cast; null when started without the data extra, which means add mode.
        editData = (Map<String, String>) getIntent().getSerializableExtra("data");
    }


    @OnClick(R.id.add_state_rl)
    public void clickStateRl() {
        // Built from stateNames on each tap, so if the asset failed to load, the picker has no
        // options.
        OptionPickerView pickerView = new OptionPickerView<>(context, stateNames);
        // Opens on index 1, the second name in the list, not the first.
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
        pickerView.setOnItemPickListener(new AddressStatePickListener(this));
        pickerView.show();
    }

    @OnClick(R.id.submit_btn)
    public void clickSubmitBtn() {
        String bill = addSurnameEt.getText().toString();
        String billSurname = addNameEt.getText().toString();
        String billAddress = addAddress1Et.getText().toString();
        String billAddress2 = addAddress2Et.getText().toString();
        String billCity = addCityEt.getText().toString();
        String billArea = addStateEt.getText().toString();
        String billZipcode = addZipCodeEt.getText().toString();
        String billMobile = addPhoneEt.getText().toString();
        String billEmail = addEmailEt.getText().toString();

        if (TextUtils.isEmpty(billAddress2)) {
            billAddress2 = "";
        }
        // Checks stop at the first failure, so one tap shows one toast. For example, a blank city
        // together with a 4-digit zip reports only the city.
        if (TextUtils.isEmpty(bill)) {
            toast(getString(R.string.text_ple_enter_last_name));
        } else if (TextUtils.isEmpty(billSurname)) {
            toast(getString(R.string.text_ple_enter_name));
        } else if (TextUtils.isEmpty(billAddress)) {
            toast(getString(R.string.text_ple_enter_address1));
        } else if (TextUtils.isEmpty(billCity)) {
            toast(getString(R.string.text_ple_enter_city));
        } else if (TextUtils.isEmpty(billArea)) {
            toast(getString(R.string.text_ple_sl_state));
        } else if (TextUtils.isEmpty(billZipcode)) {
            toast(getString(R.string.text_ple_enter_zip_code));
        } else if (!(billZipcode.length() == 5)) {
            toast(getString(R.string.text_ple_input_true_zipcode));
        } else if (TextUtils.isEmpty(billMobile)) {
            toast(getString(R.string.text_ple_enter_phone));
        } else if (!AppUtils.isUSMobile(billMobile)) {
            toast(getString(R.string.text_ple_enter_true_phone));
        } else if (TextUtils.isEmpty(billEmail)) {
            toast(getString(R.string.text_ple_enter_email));
        } else if (!AppUtils.isEmail(billEmail)) {
            toast(getString(R.string.text_ple_enter_true_email));
        } else {
            presenter.submitData(addressId, bill, billSurname,
                    billAddress, billAddress2, billCity, billArea,
                    billZipcode, billMobile, billEmail);
        }
    }

    @Override
    public void initDataAsync() {
        super.initDataAsync();
        // Any failure opening or parsing the asset is only logged. The form still works, and
        // stateNames keeps whatever names were added before the failure.
        try {
            InputStream body = getAssets().open("us_state.json");
            String data = StreamUtils.toString(body);

            Gson gson = new Gson();
            // The anonymous TypeToken subclass captures List<USStateData>, so Gson can build typed
            // elements despite erasure.
            usStates = gson.fromJson(data, new TypeToken<List<USStateData>>() {
            }.getType());
            // Gson returns null for empty input, which this guard covers.
            if (usStates != null && usStates.size() > 0) {
                for (int inx = 0; inx < usStates.size(); inx++) {
                    stateNames.add(usStates.get(inx).getName_en());
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        if (editData == null) {
            setTitle(this, getString(R.string.text_add_bill_address));
        } else {
            setTitle(this, getString(R.string.text_edit_bill_address));

            // Edit mode takes the id and each field value from bill_-prefixed keys. A key that is
            // absent gives null, and the matching field is shown empty.
            addressId = editData.get("bill_address_id");
            addSurnameEt.setText(editData.get("bill_true_name"));
            addNameEt.setText(editData.get("bill_surname"));
            addAddress1Et.setText(editData.get("bill_address1"));
            addAddress2Et.setText(editData.get("bill_address2"));
            addCityEt.setText(editData.get("bill_city"));
            addStateEt.setText(editData.get("bill_area"));
            addZipCodeEt.setText(editData.get("bill_zipcode"));
            addPhoneEt.setText(editData.get("bill_mobile"));
            addEmailEt.setText(editData.get("bill_email"));
        }
    }

    @Override
    public void netWorkConnected() {

    }

    @Override
    public void submitSuccess() {
        // Result 555 is sent with no data, so the caller learns only that a save happened.
        setResult(555);
        finish();
    }

    @Override
    public AddressPresenter3 initPresenter() {
        return new AddressPresenter3(this);
    }
}
