/*
 * Finishes the address picker once the selection delay runs out, returning the address map at the
 * stored position as "data" with result code 555.
 */
package com.ml.milimall.activity.me;

import android.content.Intent;

import java.io.Serializable;

class DelayedResultRunnable implements Runnable {

    final AddressItemClickListener owner;
    final int position;

    DelayedResultRunnable(AddressItemClickListener owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void run() {
        Intent result = new Intent();
        // The list is read when the runnable runs, not when it was posted, so position must still
        // be valid at that moment.
        result.putExtra("data", (Serializable) owner.activity.addressList.get(position));
        owner.activity.setResult(555, result);
        owner.activity.finish();
     }
}
