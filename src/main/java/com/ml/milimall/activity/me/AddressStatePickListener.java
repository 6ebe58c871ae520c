/*
 * Copies a picked state into the add-address form: the name becomes the field's text and the
 * picker index becomes its tag.
 */
package com.ml.milimall.activity.me;

import picker.lib.framework.widget.OptionPickerView;

class AddressStatePickListener implements OptionPickerView.OnItemPickListener<String> {

    final BillAddAddressActivity activity;

    AddressStatePickListener(BillAddAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemPicked(int n, String data) {
        activity.addStateEt.setText(data);
        // The index is autoboxed to an Integer tag, so code reading it must cast it back.
        activity.addStateEt.setTag(n);
    }
}
