/*
 * Lists saved payment cards, each stored as a string map. Each row shows a brand icon, the holder
 * name, the last four digits, the billing email and address, the phone and an optional check box.
 * The row whose adapter position equals checkIndex is ticked. setCheckIndex only stores the index,
 * so the caller must notify the adapter before the tick moves on screen. Taps on the edit view are
 * sent through BaseQuickAdapter's child-click mechanism rather than through a listener set here.
 */
package com.ml.milimall.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ml.milimall.MyApplication;
import com.ml.milimall.R;
import com.ml.milimall.utils.SpUtils;
import com.stripe.android.model.Card;

import java.util.List;
import java.util.Map;

public class PayManagerAdapter extends BaseQuickAdapter<Map<String, String>, BaseViewHolder> {
    /**
     * -1 matches no adapter position, so no card is ticked until setCheckIndex is given a real
     * position.
     */
    private int checkIndex = -1;
    private boolean showCheck;
    String language;

    public PayManagerAdapter(@Nullable List<Map<String, String>> data, boolean showCheck) {
        super(R.layout.item_pay_manager_layout, data);
        this.showCheck = showCheck;
        // The stored language, defaulting to "zh", is read once and turned into a string by
        // joining it to "".
        language = "" + SpUtils.get(MyApplication.getInstance(), "language", "zh");
    }

    @Override
    protected void convert(BaseViewHolder helper, Map<String, String> item) {
        TextView nameTv = helper.getView(R.id.item_bank_name);
        TextView cardNoTv = helper.getView(R.id.item_bank_number);
        TextView addrTv = helper.getView(R.id.item_bank_address);
        TextView phnTv = helper.getView(R.id.item_bank_mobile);
        TextView editTv = helper.getView(R.id.item_bank_edit);
        CheckBox check = helper.getView(R.id.item_check);
        ImageView imgIv = helper.getView(R.id.item_img_iv);
        // end_time is split on "/" into a month and a year, both parsed as int. Text without a
        // slash, or with non-digits in either part, throws here.
        String[] time = item.get("end_time").split("/");
        int month = Integer.parseInt(time[0]);
        int year = Integer.parseInt(time[1]);
        // The Stripe Card is built only to find the card brand, whose icon is looked up in the
        // library's brand resource map.
        Card card = new Card(item.get("bank_card_no"), month, year, item.get("cvc"));
        imgIv.setImageResource(Card.BRAND_RESOURCE_MAP.get(card.getBrand()));
        if (showCheck)
            check.setVisibility(View.VISIBLE);
        else
            check.setVisibility(View.GONE);
        // The check box is set or cleared on every bind so a recycled row never keeps an old tick.
        if (checkIndex == helper.getAdapterPosition()) {
            check.setChecked(true);
        } else {
            check.setChecked(false);
        }
        nameTv.setText(item.get("bank_true_name"));
        String template = mContext.getString(R.string.text_bank_star);
        String bankNum = item.get("bank_card_no");
        // Only the last four characters are placed into the template, so a number of
        // "1234567890123456" shows "3456".
        cardNoTv.setText(String.format(template, bankNum.substring(bankNum.length() - 4, bankNum.length())));
        addrTv.setText(item.get("bill_email") + "\n" + item.get("bill_address1") + " " + item.get("bill_zipcode"));
        phnTv.setText(mContext.getString(R.string.text_united_state) + "\n" + item.get("bill_mobile"));
        // Marks item_bank_edit as a child view so its taps reach the adapter's item-child click
        // listener set by the host.
        helper.addOnClickListener(R.id.item_bank_edit);
    }

    public void setCheckIndex(int checkIndex) {
        this.checkIndex = checkIndex;
    }
}
