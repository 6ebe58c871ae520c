/*
 * Builds the content of the bank card payment dialog and wires up its controls. setupContent reads
 * the saved default card map through AppUtils and fills the card summary views from it. It then
 * stores the map as the tag of the card info layout, and PayConfirmListener later reads that tag
 * to tell whether a card is selected. It also sets a BankCardBinder2 on the presenter's
 * bankCallback so a card chosen elsewhere can refresh these same views. DialogDismissListener sets
 * that field back to null, so the binder is only reachable while the dialog is open.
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

class BankCardDialog extends BaseDialog {

    /**
     * Everything from the constructor is kept in final fields. This class's own code reads only
     * the activity and the owner; the order values are only held for the listeners built from this
     * object.
     */
    final CartOrderPresenter owner;
    final Activity activity;
    final String orderNumber, amount, currency, description;
    final Map extras;

    BankCardDialog(CartOrderPresenter cartOrderPresenter, Context context, int themeResId, boolean cancelable, Activity activity, String orderNumber, String amount, Map extras, String currency, String description) {
        super(context, themeResId, cancelable);
        this.owner = cartOrderPresenter;
        this.activity = activity;
        this.orderNumber = orderNumber;
        this.amount = amount;
        this.extras = extras;
        this.currency = currency;
        this.description = description;
    }

    @Override
    protected void setupContent(View view, final Dialog dialog) {
        final TextView okView = (TextView) view.findViewById(R.id.dialog_ok);
        RelativeLayout weChatLayout = (RelativeLayout) view.findViewById(R.id.dialog_wechat_pay);
        RelativeLayout bankCarLayout = (RelativeLayout) view.findViewById(R.id.dialog_select_bank);
        ImageView ivPayIcon = (ImageView) view.findViewById(R.id.img_pay_iv);
        final CheckBox weChatCk = (CheckBox) view.findViewById(R.id.dialog_wechat_pay_cb);
        final LinearLayout bankInfoLayout = (LinearLayout) view.findViewById(R.id.dl_bank_info);
        TextView bankNumView = (TextView) view.findViewById(R.id.dl_bank_num);
        TextView bankName = (TextView) view.findViewById(R.id.dl_bank_name);
        TextView bankAddress = (TextView) view.findViewById(R.id.dl_bank_address);
        final TextView bankNumber = (TextView) view.findViewById(R.id.dialog_bank_number);

        // The WeChat option row is hidden, so this dialog offers only the bank card path.
        weChatLayout.setVisibility(View.GONE);
        Map map = (Map) AppUtils.load(AppUtils.defaultBank(activity));
        {
            // A null or empty map means there is no saved card. The else branch then puts a null
            // tag, which the confirm listener treats as no selection.
            if (map != null && map.size() > 0) {
                bankInfoLayout.setVisibility(View.VISIBLE);
                // The dialog_bank_number text is emptied while saved card details are on screen.
                bankNumber.setText("");
                bankInfoLayout.setTag(map);
                {
                    String starFormat = activity.getString(R.string.text_bank_star);
                    String tempBank = (String) map.get("bank_card_no");
                    // Only the last four characters of the card number go into the masked format
                    // string, so "4242424242424242" gives "4242". A stored number shorter than
                    // four characters makes substring throw.
                    bankNumView.setText(String.format(starFormat,
                            tempBank.substring(tempBank.length() - 4, tempBank.length())));
                }
                bankName.setText((CharSequence) map.get("bank_true_name"));
                {
                    // The second address line and its trailing space are added only when that line
                    // is non-empty, so a missing line leaves no double space.
                    String bill_address = !TextUtils.isEmpty((CharSequence) map.get("bill_address2")) ? (String) map.get("bill_address2") + " " : "";
                    bankAddress.setText((String) map.get("bill_address1") + " " + bill_address + (String) map.get("bill_city") + " " + (String) map.get("bill_area") + " " + (String) map.get("bill_zipcode"));
                }
                // end_time must have the form month/year: "08/25" splits into month 8 and year 25.
                // A value with no slash or a non-numeric part throws here.
                String[] expiry = ((String) map.get("end_time")).split("/");
                int expiryMonth = Integer.parseInt(expiry[0]);
                int expiryYear = Integer.parseInt(expiry[1]);
                // In this method the Stripe Card is used only to work out the brand from the
                // number, and that brand picks the icon from BRAND_RESOURCE_MAP.
                Card card = new Card((String) map.get("bank_card_no"), expiryMonth, expiryYear, (String) map.get("cvc"));
                ivPayIcon.setImageResource(Card.BRAND_RESOURCE_MAP.get(card.getBrand()));
            } else {
                bankInfoLayout.setTag(null);
            }
        }
        // The presenter can push a newly chosen card into these views through this binder. It must
        // be set before any click can open the card picker.
        owner.bankCallback = new BankCardBinder2(this, bankInfoLayout, bankNumber, bankNumView, bankName, bankAddress, ivPayIcon);
        bankCarLayout.setOnClickListener(new PayManagerLaunchListener(this, weChatCk));
        weChatLayout.setOnClickListener(new CheckBoxToggleListener3(this, weChatCk));
        okView.setOnClickListener(new PayConfirmListener(this, dialog, weChatCk, bankInfoLayout));
        dialog.setOnDismissListener(new DialogDismissListener(this));
    }
}
