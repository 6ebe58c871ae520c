/*
 * Shows a selected bank card in a summary block of a BankCardDialog. A non-null card map is saved
 * as the default bank and the block is made visible. The map is also set as the container's tag,
 * so a click handler can read the chosen card back from the view. A null map falls back to the
 * saved default: if none is stored, the block is hidden and both tags are cleared; otherwise the
 * views stay as they were.
 */
package com.ml.milimall.presenter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ml.milimall.R;
import com.ml.milimall.utils.AppUtils;
import com.stripe.android.model.Card;

import java.util.Map;

class BankCardBinder2 implements CartOrderPresenter.BankSelectCallback {
    final BankCardDialog owner;
    final LinearLayout container;
    final TextView nameView;
    final TextView numberView;
    final TextView holderView;
    final TextView addressView;
    final ImageView brandIconView;

    BankCardBinder2(BankCardDialog owner, LinearLayout container, TextView nameView, TextView numberView, TextView holderView, TextView addressView, ImageView brandIconView) {
        this.owner = owner;
        this.container = container;
        this.nameView = nameView;
        this.numberView = numberView;
        this.holderView = holderView;
        this.addressView = addressView;
        this.brandIconView = brandIconView;
    }

    @Override
    public void callBackBank(Map<String, String > bankMap) {
        String b_true_name;
        String card_last_num;
        String b_address_1;
        String b_address_2;
        String b_city;
        String b_area;
        String b_zip;
        int imageId;
        if (bankMap == null) {
            Map<String, String> data = (Map<String, String>) AppUtils.load(AppUtils.defaultBank(owner.activity));
            if (data == null || data.size() == 0) {
                container.setVisibility(View.GONE);
                nameView.setTag(null);
                container.setTag(null);
            }
        } else {
            AppUtils.save(bankMap, AppUtils.defaultBank(owner.activity));
            container.setVisibility(View.VISIBLE);
            nameView.setText("");
            container.setTag(bankMap);
            String bankStar = owner.activity.getString(R.string.text_bank_star);
            String b_card_num = bankMap.get("bank_card_no");
            // Takes the last four characters for the text_bank_star format, so a number ending
            // 4242 shows 4242. The number must have at least four characters.
            card_last_num = b_card_num.substring(b_card_num.length() - 4, b_card_num.length());
            numberView.setText(String.format(bankStar, card_last_num));

            b_true_name = bankMap.get("bank_true_name");
            holderView.setText(b_true_name);
            b_address_1 = bankMap.get("bill_address1");
            // The second address line adds its own trailing space only when it is non-empty. Parts
            // A, empty, C, D, E give "A C D E", and parts A to E give "A B C D E".
            b_address_2 = !TextUtils.isEmpty(bankMap.get("bill_address2")) ? bankMap.get("bill_address2") + " " : "";
            b_city = bankMap.get("bill_city");
            b_area = bankMap.get("bill_area");
            b_zip = bankMap.get("bill_zipcode");
            b_address_1 = b_address_1 + " " + b_address_2 + b_city + " " + b_area + " " + b_zip;
            addressView.setText(b_address_1);

            //取支付卡品牌图标
            String b_card_end_time = bankMap.get("end_time");
            // end_time is read as month and year around a slash. The Card built here is only used
            // to find the brand icon in Card.BRAND_RESOURCE_MAP.
            String[] split = b_card_end_time.split("/");
            int exp_month = Integer.parseInt(split[0]);
            int exp_year = Integer.parseInt(split[1]);
            Card card = new Card(bankMap.get("bank_card_no"), exp_month, exp_year, bankMap.get("cvc"));
            String brand = card.getBrand();
            imageId = Card.BRAND_RESOURCE_MAP.get(brand);
            brandIconView.setImageResource(imageId);
        }
    }
}
