/*
 * Collects a bank card's holder name, number, CVC, expiry and billing address, checks them, and
 * sends them to BankCardPresenter. An optional "data" map opens it in edit mode with the card and
 * billing address pre-filled; otherwise the address tag stays "-1", which means no address has
 * been chosen. The expiry text is read as "month/year" by both clickDate and clickSubmitBtn. A
 * billing address comes back from BillAddressActivity under request code 555. After the emptiness
 * checks, a Stripe Card validates number, expiry and CVC before submit, and success returns result
 * code 555.
 */
package com.ml.milimall.activity.me;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ml.milimall.R;
import com.ml.milimall.activity.base.BaseActivity2;
import com.ml.milimall.presenter.BankCardPresenter;
import com.ml.milimall.utils.SpUtils;
import com.ml.milimall.view.SimpleSubmitView;
import com.stripe.android.model.Card;

import picker.lib.framework.widget.DatePickerView;

import java.util.Calendar;
import java.util.Locale;
import java.util.Map;

/**
 * 增加银行卡
 */
public class AddBankActivity extends BaseActivity2<BankCardPresenter> implements SimpleSubmitView {

    @BindView(R.id.add_bank_name)
    EditText addBankName;

    @BindView(R.id.add_bank_bank_num)
    EditText addBankBankNum;

    @BindView(R.id.add_bank_date_tv)
    TextView addBankDateTv;

    @BindView(R.id.add_select_address_tv)
    TextView addSelectAddressTv;

    @BindView(R.id.submit_btn)
    TextView submitBtn;

    /**
     * 选择账单地址
     */
    @BindView(R.id.add_select_address)
    RelativeLayout addSelectAddress;

    @BindView(R.id.add_select_address_ll)
    LinearLayout addSelectAddressLl;
    @BindView(R.id.item_address_name)
    TextView itemAddressName;
    @BindView(R.id.item_address_community)
    TextView itemAddressCommunity;
    @BindView(R.id.item_address_body)
    TextView itemAddressBody;
    @BindView(R.id.item_address_mobile)
    TextView itemAddressMobile;

    /**
     * 传递过来的数据
     */
    Map<String, String> bankData;

    /** 日历 */
    @BindView(R.id.add_bank_date_rl)
    RelativeLayout addBankDateRl;

    /**
     * 自己的银行卡id
     */
    private String bankCardId = "";

    @BindView(R.id.add_bank_country)
    TextView addBankCountry;
    @BindView(R.id.add_bank_cvc)
    EditText addBankCvc;


    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_add_bank);

        bankData = (Map<String, String>) getIntent().getSerializableExtra("data");
    }

    /**
     * Created once with the activity, so "now" for the picker range is the moment the screen was
     * built.
     */
    Calendar calendar = Calendar.getInstance(Locale.CHINA);

    @OnClick(R.id.add_bank_date_rl)
    public void clickDate() {
        // With no saved date, the default is three years ahead and the current month.
        // Calendar.MONTH is zero-based, so a MONTH of 2 becomes month 3.
        int year = calendar.get(Calendar.YEAR) + 3;
        int month = calendar.get(Calendar.MONTH) + 1;

        String selectDate = addBankDateTv.getText().toString();
        // Saved text is split on "/", with the first part taken as the month and the second as the
        // year, and those override the defaults.
        if (!TextUtils.isEmpty(selectDate)) {
            String[] split = selectDate.split("/");
            month = Integer.parseInt(split[0]);
            year = Integer.parseInt(split[1]);
        }

        // 1: 只选择年和月
        DatePickerView pickerView = new DatePickerView(context, 1);
        // The selectable range runs from the current month to the same month ten years later.
        pickerView.setRangeStart(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1);
        pickerView.setRangeEnd(calendar.get(Calendar.YEAR) + 10, calendar.get(Calendar.MONTH) + 1);
        pickerView.setSelectedItem(year, month);
        pickerView.setResetWhileWheel(false);
        pickerView.setTopBackgroundColor(Color.parseColor("#eeeeee"));
        pickerView.setTopLineColor(Color.parseColor("#eeeeee"));
        pickerView.setCancelTextColor(getResources().getColor(R.color.cl_red));
        pickerView.setSubmitTextColor(getResources().getColor(R.color.cl_red));
        pickerView.setTextColor(getResources().getColor(R.color.cl_333));
        pickerView.setLabelTextColor(getResources().getColor(R.color.cl_red));
        pickerView.setDividerColor(Color.parseColor("#dddddd"));
        pickerView.setOnDatePickListener(new AddBankDatePickListener(this));
        pickerView.show();
    }

    @OnClick(R.id.submit_btn)
    public void clickSubmitBtn() {
        String bankName = addBankName.getText().toString();
        String bankNum = addBankBankNum.getText().toString();
        String date = addBankDateTv.getText().toString();
        // The tag holds the billing address id; "-1" means none has been chosen yet.
        String selectAddress = (String) addSelectAddressTv.getTag();
        String cvc = addBankCvc.getText().toString();

        // Only the first missing item is toasted, in this order: name, number, CVC, expiry,
        // address.
        if (TextUtils.isEmpty(bankName)) {
            toast(getString(R.string.text_input_name));
        } else if (TextUtils.isEmpty(bankNum)) {
            toast(getString(R.string.text_input_bank_num));
        } else if(TextUtils.isEmpty(cvc)){
            toast(getString(R.string.text_input_behind_card_3));
        } else if (TextUtils.isEmpty(date)) {
            toast(getString(R.string.text_select_validity));
        } else if ("-1".equals(selectAddress)) {
            toast(getString(R.string.text_select_bill_address));
        } else {
            // 验证银行卡信息
            String[] split = date.split("/");
            int month = Integer.parseInt(split[0]);
            int year = Integer.parseInt(split[1]);
            Card card = new Card(bankNum, month, year, cvc);

            // Each Stripe check runs separately so the toast names the part that failed;
            // validateCard runs last as the overall check.
            if(!card.validateNumber()){
                toast(getString(R.string.text_input_ture_car_num));
            }else if(!card.validateExpiryDate()){
                toast(getString(R.string.text_input_correct_validity_period));
            }else if(!card.validateCVC()){
                toast(getString(R.string.text_behind_card_3));
            }else if(!card.validateCard()){
                toast(getString(R.string.text_number_invalid));
            }else{
                // bankCardId is empty for a new card and holds bank_card_id when editing.
                presenter.submitData(bankCardId, bankName, bankNum, date, selectAddress ,cvc);
            }
        }
    }

    @Override
    public void initDataAsync() {
        super.initDataAsync();

        // Set before the edit branch so a new card starts with no address; editing replaces it
        // with bill_address_id.
        addSelectAddressTv.setTag("-1");

        if (bankData == null) {
            setTitle(this, getString(R.string.text_add_bank));
        } else {
            setTitle(this, getString(R.string.text_edit_bank));

            bankCardId = bankData.get("bank_card_id");
            addBankName.setText(bankData.get("bank_true_name"));
            addBankBankNum.setText(bankData.get("bank_card_no"));
            addBankDateTv.setText(bankData.get("end_time"));
            addSelectAddressTv.setTag(bankData.get("bill_address_id"));
            // 账单地址
            addSelectAddressTv.setVisibility(View.GONE);
            addSelectAddressLl.setVisibility(View.VISIBLE);
            itemAddressName.setText(bankData.get("bill_true_name"));
            itemAddressCommunity.setVisibility(View.GONE);
            // The second address line gets a trailing space only when present, so an empty one
            // adds no extra gap between address1 and city.
            String address2 = TextUtils.isEmpty(bankData.get("bill_address2")) ? "" : bankData.get("bill_address2") + " ";
            itemAddressBody.setText(
                    bankData.get("bill_address1") + " "
                            + (address2)
                            + bankData.get("bill_city") + " "
                            + bankData.get("bill_area") + " "
                            + bankData.get("bill_zipcode")
            );

            itemAddressMobile.setText(bankData.get("bill_mobile"));

            // 添加语言
            addBankCvc.setText(bankData.get("cvc"));
            String language = SpUtils.get(this,"language" ,"zh")+"";
            // bill_country is shown when the saved language is "zh", which is also the default
            // when none is saved; any other language shows bill_country_en.
            if("zh".equals(language)){
                addBankCountry.setText(bankData.get("bill_country"));
            }else{
                addBankCountry.setText(bankData.get("bill_country_en"));
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must be 555, so a cancelled selection keeps the current address.
        if (requestCode == 555 && resultCode == 555) {
            if (data != null) {
                // The picked address arrives as a map under "data", with the same bill_* keys as
                // the edit map.
                Map<String, String> billAddress = (Map<String, String>) data.getSerializableExtra("data");
                if (billAddress != null) {
                    addSelectAddressTv.setTag(billAddress.get("bill_address_id"));

                    // 账单地址
                    addSelectAddressTv.setVisibility(View.GONE);
                    addSelectAddressLl.setVisibility(View.VISIBLE);
                    itemAddressName.setText(billAddress.get("bill_true_name"));
                    itemAddressCommunity.setVisibility(View.GONE);
                    String address2 = TextUtils.isEmpty(billAddress.get("bill_address2")) ? "" : billAddress.get("bill_address2") + " ";
                    itemAddressBody.setText(
                            billAddress.get("bill_address1") + " "
                                    + (address2)
                                    + billAddress.get("bill_city") + " "
                                    + billAddress.get("bill_area") + " "
                                    + billAddress.get("bill_zipcode")
                    );

                    itemAddressMobile.setText(billAddress.get("bill_mobile"));
                    // 添加语言
                    String language = SpUtils.get(this,"language" ,"zh")+"";
                    if("zh".equals(language)){
                        addBankCountry.setText(billAddress.get("bill_country"));
                    }else{
                        addBankCountry.setText(billAddress.get("bill_country_en"));
                    }
                }
            }
        }
    }

    @OnClick(R.id.add_select_address)
    public void selectAddress() {
        Intent intent = new Intent(context, BillAddressActivity.class);
        // The picked address comes back through onActivityResult under request code 555.
        intent.putExtra("isSelect", true);
        startActivityForResult(intent, 555);
    }

    @Override
    public BankCardPresenter initPresenter() {
        return new BankCardPresenter(this);
    }

    @Override
    public void submitSuccess() {
        // Result code 555 tells the starting screen that the card was saved.
        setResult(555);
        finish();
    }

    @Override
    public void netWorkConnected() {

    }
}
