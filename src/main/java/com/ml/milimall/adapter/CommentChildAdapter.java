/*
 * Binds the reply maps under one comment to rows showing title, time and content. Each row's root
 * gets a CommentChildReplyListener built with this adapter and that row's map. CommentListAdapter
 * creates one of these per comment and passes in its own EditText, so every nested reply list
 * shares that one field.
 */
package com.ml.milimall.adapter;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ml.milimall.R;

import java.util.List;
import java.util.Map;

public class CommentChildAdapter extends BaseQuickAdapter<Map<String, String>, BaseViewHolder> {
    EditText editText;

    public CommentChildAdapter(List<Map<String, String>> data, EditText editText) {
        super(R.layout.item_comment_child_layout, data);
        this.editText = editText;
    }

    @Override
    protected void convert(BaseViewHolder helper, Map<String, String> item) {
        TextView nick = helper.getView(R.id.item_user_nick);
        TextView time = helper.getView(R.id.item_user_time);
        TextView comm = helper.getView(R.id.item_comment_tv);
        LinearLayout root = helper.getView(R.id.item_child_root);
        nick.setText(item.get("geval_title"));
        time.setText(item.get("geval_addtime_str"));
        comm.setText(item.get("geval_content"));
        root.setOnClickListener(new CommentChildReplyListener(this, item));
    }
}
