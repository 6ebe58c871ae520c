/*
 * Opens the detail screen for a tapped comment row, with the comment at that position as the
 * "data" extra and the position as "index". It starts the screen for a result with request code
 * 555.
 */
package com.ml.milimall.activity.me;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.io.Serializable;

class CommentItemClickListener implements BaseQuickAdapter.OnItemClickListener {

  final MyCommentActivity activity;

  CommentItemClickListener(MyCommentActivity activity) {

    this.activity = activity;
  }

  @Override
  public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    Intent intent = new Intent(activity.context, CommentDetailsActivity.class);
    // The cast throws ClassCastException if the list element isn't Serializable. The adapter
    // position indexes the activity's comments list directly, so that list must hold the rows in
    // the same order the adapter shows them.
    intent.putExtra("data", (Serializable) activity.comments.get(position));
    intent.putExtra("index", position);
    activity.startActivityForResult(intent, 555);
  }
}
