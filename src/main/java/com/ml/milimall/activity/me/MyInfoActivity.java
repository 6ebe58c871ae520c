/*
 * Profile screen that shows the avatar, nickname, sex, birthday and country returned by
 * MemberPresenter into successData. Each row opens its own editor: the image selector for the
 * avatar, EditActivity for the nickname, a gender option picker, a birthday date picker, and
 * CountryPickerActivity for the country. Results from the started screens are matched by request
 * code in onActivityResult, which either submits the new value or reloads the profile. Any change
 * calls setResult(555) so the screen that opened this one can tell the profile was edited.
 */
package com.ml.milimall.activity.me;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.donkingliang.imageselector.utils.ImageSelector;
import com.ml.milimall.R;
import com.ml.milimall.activity.base.BaseActivity2;
import com.ml.milimall.presenter.MemberPresenter;
import com.ml.milimall.view.PersonalInfoView;
import com.ml.milimall.utils.GlideImageLoader2;
import com.ml.milimall.utils.SpUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import picker.lib.framework.widget.DatePickerView;
import picker.lib.framework.widget.OptionPickerView;

public class MyInfoActivity extends BaseActivity2<MemberPresenter> implements PersonalInfoView {

    @BindView(R.id.frag4_head_iv)
    ImageView frag4HeadIv;
    @BindView(R.id.frag4_nick)
    TextView frag4Nick;
    @BindView(R.id.info_edit_iv)
    ImageView infoEditIv;
    @BindView(R.id.info_sex_tv)
    TextView infoSexTv;
    @BindView(R.id.info_sex)
    RelativeLayout infoSex;
    @BindView(R.id.info_birthday_tv)
    TextView infoBirthdayTv;
    @BindView(R.id.info_birthday)
    RelativeLayout infoBirthday;
    @BindView(R.id.info_county_tv)
    TextView infoCountyTv;
    @BindView(R.id.info_county_rl)
    RelativeLayout infoCountyRl;

    /**
     * Labels for the gender picker in the order male, female, secrecy, other; the list is filled
     * in initDataAsync, so the picker shows these four options in that order.
     */
    List<String> genderOptions = new ArrayList<>();

    @Override
    public void initDataAsync() {
        super.initDataAsync();
        setTitle(this, getString(R.string.text_info));

        genderOptions.add(getString(R.string.text_male));
        genderOptions.add(getString(R.string.text_female));
        genderOptions.add(getString(R.string.text_secrecy));
        genderOptions.add(getString(R.string.text_other));
        presenter.getData(1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 10000 is the request code used in clickHead. Only the first path in "select_result" is
        // uploaded, which matches the single-selection setting there.
        if (requestCode == 10000 && data != null) {
            ArrayList<String> selectImages = data.getStringArrayListExtra("select_result");
            if (selectImages != null && selectImages.size() > 0) {
                // setResult is called before the upload request is sent, so the caller is told
                // about the change even though the upload finishes later.
                setResult(555);
                presenter.submitUploadImg(selectImages.get(0));
            }
        } else if (requestCode == 555 && resultCode == 555) {
            setResult(555);
            presenter.getData(1);
        } else if (requestCode == 556 && resultCode == 556) {
            if (null != data) {
                setResult(555);
                String zh_county = data.getStringExtra("zh_name");
                String en_county = data.getStringExtra("en_name");
                presenter.submitData("5", "country_name", zh_county, en_county);
            }
        }
    }

    @OnClick(R.id.frag4_head_iv)
    public void clickHead() {
        ImageSelector.builder()
                .useCamera(true) // 设置是否使用拍照
                .setSingle(true) //设置是否单选
                .setCrop(true) // 设置是否使用图片剪切功能。
                .setViewImage(true) //是否点击放大图片查看
                .start(activity, 10000); // 打开图片选择器
    }

    @OnClick(R.id.info_edit_iv)
    public void clickEditNick() {
        openActivityForResult(EditActivity.class, 555);
    }

    @OnClick(R.id.info_sex)
    public void clickSex() {
        OptionPickerView pickerView = new OptionPickerView<>(activity, genderOptions);
        // Preselects the second entry of genderOptions.
        pickerView.setSelectedIndex(1);
        pickerView.setCycleDisable(false);

        pickerView.setTitleText(getText(R.string.text_gender));
        pickerView.setSubmitText(getString(R.string.text_complete));
        // This later call overrides the setCycleDisable(false) above, so the wheel does not wrap
        // around.
        pickerView.setCycleDisable(true);

        pickerView.setTitleTextColor(getResources().getColor(R.color.cl_333));
        pickerView.setTopBackgroundColor(Color.parseColor("#eeeeee"));
        pickerView.setTopLineColor(Color.parseColor("#eeeeee"));

        pickerView.setCancelTextColor(getResources().getColor(R.color.cl_red));
        pickerView.setSubmitTextColor(getResources().getColor(R.color.cl_red));
        pickerView.setTextColor(getResources().getColor(R.color.cl_333));

        pickerView.setDividerColor(Color.parseColor("#dddddd"));
        pickerView.setOnItemPickListener(new SexPickListener(this));
        pickerView.show();
    }

    @OnClick(R.id.info_birthday)
    public void clickBirthday() {
        DatePickerView pickerView = new DatePickerView(this, 0);

        pickerView.setTitleText(R.string.text_choose_date_birth);
        pickerView.setLabelTextColor(getResources().getColor(R.color.cl_333));
        pickerView.setSubmitText(getString(R.string.text_complete));

        pickerView.setTitleTextColor(getResources().getColor(R.color.cl_333));
        pickerView.setTopBackgroundColor(Color.parseColor("#eeeeee"));
        pickerView.setTopLineColor(Color.parseColor("#eeeeee"));

        pickerView.setCancelTextColor(getResources().getColor(R.color.cl_red));
        pickerView.setSubmitTextColor(getResources().getColor(R.color.cl_red));
        pickerView.setTextColor(getResources().getColor(R.color.cl_333));

        pickerView.setDividerColor(Color.parseColor("#dddddd"));
        pickerView.setRangeStart(1970, 1, 1);
        pickerView.setRangeEnd(2020, 11, 11);
        pickerView.setSelectedItem(2017, 9, 10);

        // The chosen date is handled by BirthdayPickListener, which holds this activity.
        pickerView.setOnDatePickListener(new BirthdayPickListener(this));
        pickerView.show();
    }

    @OnClick(R.id.info_county_rl)
    public void clickCounty() {
        openActivityForResult(CountryPickerActivity.class, 556);
    }

    @Override
    public void successData(Map<String, String> data) {
        if (data != null) {
            // Values are read from the map by key; a missing key passes null to setText.
            frag4Nick.setText(data.get("member_name"));
            GlideImageLoader2.LoadCircular(activity, data.get("member_avatar"), frag4HeadIv);
            // A missing or empty value shows the "not set" text instead.
            if (TextUtils.isEmpty(data.get("member_sex"))) {
                infoSexTv.setText(getString(R.string.text_not_set));
            } else
                infoSexTv.setText(data.get("member_sex"));

            if (TextUtils.isEmpty(data.get("member_birthday"))) {
                infoBirthdayTv.setText(getString(R.string.text_not_set));
            } else
                infoBirthdayTv.setText(data.get("member_birthday"));

            if (TextUtils.isEmpty(data.get("country_name"))) {
                infoCountyTv.setText(getString(R.string.text_not_set));
            } else {
                // The "language" preference defaults to "zh". Adding "" turns any stored value
                // into a string. Example: a stored "en" shows country_en_name; only country_name
                // is checked for emptiness above.
                Object language = SpUtils.get(this, "language", "zh");
                if ("zh".equals(language + ""))
                    infoCountyTv.setText(data.get("country_name"));
                else
                    infoCountyTv.setText(data.get("country_en_name"));
            }
        }
    }

    @Override
    public void netWorkConnected() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_info);
    }

    @Override
    public MemberPresenter initPresenter() {
        // The presenter calls back into successData with the profile map.
        return new MemberPresenter(this);
    }
}
