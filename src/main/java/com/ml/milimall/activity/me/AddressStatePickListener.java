package com.ml.milimall.activity.me;

/**
 * Passes the picked index and text to the state field of BillAddAddressActivity.
 */
class AddressStatePickListener implements d.a.a.a.n.a_2<String> {

    final BillAddAddressActivity activity;

    AddressStatePickListener(BillAddAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemPicked(int n, String data) {
        activity.addStateEt.setText(data);
        // The picked index is kept as the tag, beside the shown text.
        activity.addStateEt.setTag(n);
    }
}
