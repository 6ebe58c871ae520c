/*
 * Handles a tap on the delete item of an address row's swipe menu by closing the menu and asking
 * the address presenter to delete that row's record.
 */
package com.ml.milimall.activity.me;

import com.ml.milimall.presenter.AddressPresenter4;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;

import java.util.Map;

class AddressDeleteItemListener implements OnItemMenuClickListener {

    final BillAddressActivity activity;

    AddressDeleteItemListener(BillAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(SwipeMenuBridge closeable, int n) {
        // The menu is closed before the presenter call so the row slides back whatever the
        // presenter does next. Position n indexes activity.addressList, whose entries are cast to
        // maps and read under "bill_address_id".
        closeable.closeMenu();
        ((AddressPresenter4) activity.presenter).showDel(activity.context, (String) ((Map) activity.addressList.get(n)).get("bill_address_id"));
    }
}
