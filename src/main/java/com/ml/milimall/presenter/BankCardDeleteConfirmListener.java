/*
 * Handles the confirm button of the bank-card delete dialog. It closes the dialog, clears the
 * saved default card when that card is the one being deleted, and then asks the host to submit the
 * deletion.
 */
package com.ml.milimall.presenter;

import android.app.Dialog;
import android.view.View;

import com.ml.milimall.utils.AppUtils;

import java.util.Map;

/**
 * 删除银行卡确定事件
 */
class BankCardDeleteConfirmListener implements View.OnClickListener
{

    private final Dialog dialog;

    private final DelBankDialog holder;

    BankCardDeleteConfirmListener(DelBankDialog holder, Dialog dialog)
    {
        this.holder = holder;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v)
    {
        dialog.dismiss();
        // The saved default card is loaded as a map keyed by field name. A null or empty map skips
        // the default-card check entirely.
        Map<String, String> bank = (Map<String, String>) AppUtils.load(AppUtils.defaultBank
                (holder.activity));
        if (bank != null && bank.size() > 0)
        {
            // 删除的是默认银行卡时清除保存的默认卡
            if (holder.text.equals(bank.get("bank_card_id")))
            {
                // Sets result code 556 on the activity and saves null over the stored default. The
                // delete request below is sent either way.
                holder.activity.setResult(556);
                AppUtils.save(null, AppUtils.defaultBank(holder.activity));
            }
        }
        holder.host.submitDel(holder.text);

    }

}
