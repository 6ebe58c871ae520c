/*
 * Shows the bank card chosen for payment in the pay dialog's card block. A non-null map is saved
 * as the default bank through AppUtils and stored as the container's tag, and its fields fill the
 * card number, holder, billing address and brand icon views. A null map leaves the block as it is
 * unless no default is saved either, in which case the block is hidden and its tag cleared.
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

class BankCardBinder implements CartOrderPresenter.BankSelectCallback {
    final BankCardDialog2 payDialog;
    final LinearLayout layoutContainer;
    final TextView bankTv;
    final TextView cardNoTv;
    final TextView cardHolderTv;
    final TextView addressTv;
    final ImageView brandIv;

    BankCardBinder(BankCardDialog2 payDialog, LinearLayout layoutContainer, TextView bankTv, TextView cardNoTv,
                   TextView cardHolderTv, TextView addressTv, ImageView brandIv) {
        this.payDialog = payDialog;
        this.layoutContainer = layoutContainer;
        this.bankTv = bankTv;
        this.cardNoTv = cardNoTv;
        this.cardHolderTv = cardHolderTv;
        this.addressTv = addressTv;
        this.brandIv = brandIv;
    }

    @Override
    public void callBackBank(Map<String, String> map) {
        // Null means no new card was picked, so the block is hidden only when the saved default is
        // also missing or empty.
        if (map == null) {
            Map<String, String> temp = (Map<String, String>) AppUtils.load(AppUtils.defaultBank(payDialog.activity));
            if (temp == null || temp.size() == 0) {
                layoutContainer.setVisibility(View.GONE);
                layoutContainer.setTag(null);
            }
        } else {
            AppUtils.save(map, AppUtils.defaultBank(payDialog.activity));
            layoutContainer.setVisibility(View.VISIBLE);
            bankTv.setText("");
            layoutContainer.setTag(map);
            String bankStar = payDialog.activity.getString(R.string.text_bank_star);
            String cardNo = map.get("bank_card_no");
            // Only the last four digits are shown. A 16-character number gives substring(12, 16),
            // which is formatted into the masked-card string resource.
            int start = cardNo.length() - 4;
            int end = cardNo.length();
            cardNoTv.setText(String.format(bankStar, cardNo.substring(start, end)));
            cardHolderTv.setText(map.get("bank_true_name"));
            String address1 = map.get("bill_address1");
            String address2 = map.get("bill_address2");
            String address = "";
            // The second address line, with its trailing space, is added only when it is
            // non-empty, so a missing line leaves no double space between the parts.
            if (!TextUtils.isEmpty(address2)) {
                address = address2 + " ";
            }
            String addrInfo = address1 + " " + address + map.get("bill_city") + " " +
                    map.get("bill_area") + " " + map.get("bill_zipcode");
            addressTv.setText(addrInfo);
            // end_time is split on "/" as month then year. For "MM/YY" the first part becomes the
            // month and the second the year, and both must parse as integers.
            String endTime = map.get("end_time");
            String[] times = endTime.split("/");
            int month = Integer.parseInt(times[0]);
            int year = Integer.parseInt(times[1]);
            // Stripe's Card works out the brand from the card number. Its brand-to-drawable map
            // then supplies the icon resource for brandIv.
            Card card = new Card(map.get("bank_card_no"), month, year, map.get("cvc"));
            int brand = Card.BRAND_RESOURCE_MAP.get(card.getBrand());
            brandIv.setImageResource(brand);
        }
    }
}
