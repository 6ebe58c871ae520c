/*
 * Builds the bank-card payment dialog for an order. On setup it loads the saved default card map
 * and, if there is one, fills the summary block with a masked number, holder name, billing address
 * and brand icon. It then wires click handlers onto the card row, the wechatTv row and the OK
 * button. It also stores a BankCardBinder in the owner's listener field, which
 * BankDialogDismissListener sets back to null when the dialog is dismissed. The summary layout's
 * tag carries the loaded map, or null, to the handlers that are given that layout.
 */
package com.ml.milimall.presenter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ml.milimall.R;
import com.ml.milimall.utils.AppUtils;
import com.ml.milimall.utils.BaseDialog;
import com.stripe.android.model.Card;

import java.util.Map;

class BankCardDialog2 extends BaseDialog {
    final OrderPresenter owner;
    final Activity activity;
    final String tag;
    final Map cardInfo;
    final String label;

    BankCardDialog2(OrderPresenter owner, Context context, int layoutId, boolean cancelable, Activity activity, String tag, Map cardInfo, String label) {
        super(context, layoutId, cancelable);
        this.owner = owner;
        this.activity = activity;
        this.tag = tag;
        this.cardInfo = cardInfo;
        this.label = label;
    }

    @Override
    protected void setupContent(View contentView, Dialog dialog) {
        TextView okTv = (TextView) contentView.findViewById(R.id.dialog_ok);
        RelativeLayout wechatTv = (RelativeLayout) contentView.findViewById(R.id.dialog_wechat_pay);
        RelativeLayout bankNumTv = (RelativeLayout) contentView.findViewById(R.id.dialog_select_bank);
        ImageView iv = (ImageView) contentView.findViewById(R.id.img_pay_iv);
        CheckBox cb = (CheckBox) contentView.findViewById(R.id.dialog_wechat_pay_cb);
        LinearLayout ll = (LinearLayout) contentView.findViewById(R.id.dl_bank_info);
        TextView tv3 = (TextView) contentView.findViewById(R.id.dl_bank_num);
        TextView tv4 = (TextView) contentView.findViewById(R.id.dl_bank_name);
        TextView tv5 = (TextView) contentView.findViewById(R.id.dl_bank_address);
        TextView tv6 = (TextView) contentView.findViewById(R.id.dialog_bank_number);
        // The wechatTv row is hidden on every setup; its click handler below is still attached,
        // but the row is not visible.
        wechatTv.setVisibility(View.GONE);
        // The saved card is looked up by the key defaultBank returns for this activity. A null or
        // empty map means there is no default card, so the summary texts stay as they are and the
        // tag is set to null.
        Map bankCardMap = (Map) AppUtils.load(AppUtils.defaultBank(this.activity));
        if (bankCardMap != null && bankCardMap.size() > 0) {
            ll.setVisibility(View.VISIBLE);
            tv6.setText("");
            // The whole map goes into ll's tag, so any handler holding ll can reach the loaded
            // card; the else branch resets the tag to null.
            ll.setTag(bankCardMap);
            String bankStar = this.activity.getString(R.string.text_bank_star);
            String num = (String) bankCardMap.get("bank_card_no");
            // Only the last four digits are put into the text_bank_star format: for bank_card_no
            // "1234567812345678" the substring from length-4 to length is "5678".
            tv3.setText(String.format(bankStar, num.substring(num.length() - 4, num.length())));
            tv4.setText((CharSequence) bankCardMap.get("bank_true_name"));
            // bill_address2 and its trailing space are added only when it is non-empty, so a
            // missing second line leaves no double space, as in "1 Main St Springfield ...".
            String addressLine2 = !TextUtils.isEmpty((CharSequence) bankCardMap.get("bill_address2")) ? (String) bankCardMap.get("bill_address2") + " " : "";
            tv5.setText((String) (bankCardMap.get("bill_address1")) + " " + addressLine2 + (String) (bankCardMap.get("bill_city")) + " " + (String) (bankCardMap.get("bill_area")) + " " + (String) (bankCardMap.get("bill_zipcode")));
            // end_time is split on "/" as month/year: "08/27" gives "08" and "27", parsed to 8 and
            // 27. Integer.parseInt throws NumberFormatException on a non-numeric part.
            String[] time = ((String) (bankCardMap.get("end_time"))).split("/");
            int month = Integer.parseInt(time[0]);
            int expr_year = Integer.parseInt(time[1]);
            // A Stripe Card is built here only to read the brand from the card number; that brand
            // string then picks the icon from Card.BRAND_RESOURCE_MAP.
            Card mCard = new Card((String) bankCardMap.get("bank_card_no"),
                    Integer.valueOf(month),
                    Integer.valueOf(expr_year),
                    (String) bankCardMap.get("cvc"));
            String type = mCard.getBrand();
            iv.setImageResource(Card.BRAND_RESOURCE_MAP.get(type));
        } else {
            ll.setTag(null);
        }

        // The binder gets the summary views and the icon. It stays in owner.listener until the
        // dismiss listener set below clears it.
        this.owner.listener = new BankCardBinder(this, ll, tv6, tv3, tv4, tv5, iv);
        bankNumTv.setOnClickListener(new PayManagerClickListener(this, cb));
        wechatTv.setOnClickListener(new CheckBoxToggleListener2(this, cb));
        // The same CheckBox instance cb is shared by the card-row, wechatTv-row and OK handlers.
        okTv.setOnClickListener(new PayConfirmClickListener(this, dialog, cb, ll));
        dialog.setOnDismissListener(new BankDialogDismissListener(this));
    }
}
