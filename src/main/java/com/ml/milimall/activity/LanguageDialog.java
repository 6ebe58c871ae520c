/*
 * Language picker dialog for MainActivity: setupContent hooks the English and Chinese labels to
 * listeners that store the choice and restart MainActivity.
 */
package com.ml.milimall.activity;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ml.milimall.R;
import com.ml.milimall.utils.BaseDialog;

class LanguageDialog extends BaseDialog {
  final MainActivity activity;

  LanguageDialog(MainActivity activity, Context context, int theme, boolean canceledBack) {
    super(context, theme, canceledBack);
    this.activity = activity;
  }

  @Override protected void setupContent(View root, Dialog dialog) {
    TextView textView1 = (TextView) root.findViewById(R.id.dialog_english);
    TextView textView2 = (TextView) root.findViewById(R.id.dialog_chinese);
    textView2.setOnClickListener(new ChineseLanguageClickListener(this, dialog));
    textView1.setOnClickListener(new EnglishLanguageClickListener(this, dialog));
    // Both click handlers call dismiss before anything else, so this listener also runs after a
    // language is picked, not only on cancel.
    dialog.setOnDismissListener(new GpsDismissListener(this));
  }
}
