/*
 * Collects an order review made of three star ratings, at least one preset tag, required text and
 * optional photos, then hands everything to OrderCommentPresenter.submitData. initDataAsync reads
 * the order id from the intent and builds the tag and photo lists that the two adapters display.
 * onActivityResult inserts picked photo paths ahead of an empty placeholder entry and trims
 * imageList back to four. clickSubmit checks the input, then sizes its upload arrays from that
 * list layout.
 */
package com.ml.milimall.activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cb.ratingbar.CBRatingBar;
import com.ml.milimall.R;
import com.ml.milimall.activity.base.BaseActivity2;
import com.ml.milimall.adapter.EvaluateTagAdapter;
import com.ml.milimall.adapter.PicSelectAdapter;
import com.ml.milimall.presenter.OrderCommentPresenter;
import com.ml.milimall.view.EmptyView;
import com.ml.milimall.utils.LogUtils;
import com.ml.milimall.view.FlowLayoutManager;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EvaluateActivity extends BaseActivity2<OrderCommentPresenter> implements EmptyView{

    @BindView(R.id.complete_btn)
    TextView completeBtn;
    /**
     * Order being reviewed. It is read from the "order_id" intent extra in initDataAsync and sent
     * with the submission.
     */
    private String orderId;
    @BindView(R.id.evaluate_speed_bar)
    CBRatingBar evaluateSpeedBar;
    @BindView(R.id.evaluate_service_bar)
    CBRatingBar evaluateServiceBar;
    @BindView(R.id.item_frag1_bar)
    CBRatingBar itemFrag1Bar;
    @BindView(R.id.evaluate_list_rv)
    RecyclerView evaluateListRv;
    /**
     * Each entry holds "tag" (the display text) and "isCheck", where "1" marks the tag as
     * selected. Every entry starts at "0", and getSelectedTags reads the flag.
     */
    private List<Map<String, String>> tagList = new ArrayList<>();
    /**
     * Local photo paths shown by picAdapter. The list starts as a single empty string, which stays
     * after the real paths as a placeholder slot.
     */
    private List<String> imageList = new ArrayList<>();
    @BindView(R.id.submit_btn)
    TextView submitBtn;
    @BindView(R.id.evaluate_sv)
    NestedScrollView evaluateSv;
    @BindView(R.id.evaluate_ic)
    View evaluateIc;
    @BindView(R.id.list_img_rv)
    RecyclerView listImgRv;
    private PicSelectAdapter picAdapter;
    @BindView(R.id.evaluate_et)
    EditText evaluateEt;

    @OnClick(R.id.complete_btn)
    public void clickComplete() {
        finish();
    }


    @Override
    public void netWorkConnected() {

    }

    @OnClick(R.id.submit_btn)
    public void clickSubmit() {
        // Ratings are sent as strings built by concatenation, so a progress of 4.0 goes out as
        // "4.0".
        float speedStar = evaluateSpeedBar.getStarProgress();
        float serviceStar = evaluateServiceBar.getStarProgress();
        float itemStar = itemFrag1Bar.getStarProgress();
        String tag = getSelectedTags();
        String content = evaluateEt.getText().toString();
        // The tag choice is checked before the text, so when both are missing only the tag prompt
        // shows.
        if (TextUtils.isEmpty(tag)) {
            toast(getString(R.string.text_ple_select_tag));
            return;
        }
        if (TextUtils.isEmpty(content)) {
            toast(getString(R.string.text_ple_input_evaluate_content));
            return;
        }
        //有图片上传
        if (imageList.size() > 1) {
            // len counts the real photos. It is four when the list is full with no placeholder,
            // and otherwise the size minus the trailing placeholder, e.g. ["a","b",""] gives 2.
            int len = 4;
            if (imageList.size() != 4 || TextUtils.isEmpty(imageList.get(3))) {
                len = imageList.size() - 1;
            }
            String[] fileKeyArr = new String[len];
            File[] fileArr = new File[len];
            // Paths keep their list position, so the photo at index 0 is sent under key "file1".
            // The empty placeholder is skipped, and because it sits last, every index written
            // stays below len.
            for (int i = 0; i < imageList.size(); i++) {
                if (!TextUtils.isEmpty(imageList.get(i))) {
                    fileKeyArr[i] = "file" + (i + 1);
                    fileArr[i] = new File(imageList.get(i));
                }

            }
            presenter.submitData(orderId, content, "" + speedStar, "" + serviceStar, "" + itemStar, tag, fileKeyArr, fileArr);
        }else {
            // A list holding only the placeholder submits with null key and file arrays.
            presenter.submitData(orderId, content, "" + speedStar, "" + serviceStar, "" + itemStar, tag, null, null);
        }
    }

    /**
     * Joins the text of every tag flagged "1" with "|" and drops the trailing separator, e.g.
     * checked tags A and C give "A|C". Returns "" when no tag is checked, and clickSubmit rejects
     * that.
     */
    private String getSelectedTags() {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < tagList.size(); i++) {
            String isCheck = tagList.get(i).get("isCheck");
            if (isCheck.equals("1")) {
                String tag = tagList.get(i).get("tag");
                sb.append(tag);
                sb.append("|");
            }
        }
        if (!TextUtils.isEmpty(sb)) {
            return  "" + sb.deleteCharAt(sb.length() - 1);
        } else {
            return "";
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_evaluate);
    }

    @Override
    public OrderCommentPresenter initPresenter() {
        return new OrderCommentPresenter(this);
    }

    @Override
    public void initDataAsync() {
        super.initDataAsync();
        setTitle(this, getString(R.string.text_evaluate));
        orderId = getIntent().getStringExtra("order_id");
        // Six preset tags, all unchecked, in display order. EvaluateTagAdapter renders them from
        // tagList.
        Map<String, String> map1 = new HashMap<>();
        map1.put("isCheck", "0");
        map1.put("tag", getString(R.string.text_tag_high_speed));
        Map<String, String> map2 = new HashMap<>();
        map2.put("isCheck", "0");
        map2.put("tag", getString(R.string.text_tag_delivered_time));
        Map<String, String> map3 = new HashMap<>();
        map3.put("isCheck", "0");
        map3.put("tag", getString(R.string.text_tag_delivery_delay));
        Map<String, String> map4 = new HashMap<>();
        map4.put("isCheck", "0");
        map4.put("tag", getString(R.string.text_tag_courtesy));
        Map<String, String> map5 = new HashMap<>();
        map5.put("isCheck", "0");
        map5.put("tag", getString(R.string.text_tag_poor_service));
        Map<String, String> map6 = new HashMap<>();
        map6.put("isCheck", "0");
        map6.put("tag", getString(R.string.text_tag_wind_and_rain));
        tagList.add(map1);
        tagList.add(map2);
        tagList.add(map3);
        tagList.add(map4);
        tagList.add(map5);
        tagList.add(map6);
        evaluateListRv.setLayoutManager(new FlowLayoutManager(context, true));
        EvaluateTagAdapter adapter = new EvaluateTagAdapter(tagList);
        evaluateListRv.setAdapter(adapter);
        // Seeds the placeholder entry before the adapter is attached, so the grid starts with one
        // slot.
        imageList.add("");
        listImgRv.setLayoutManager(new GridLayoutManager(context, 3));
        picAdapter = new PicSelectAdapter(imageList);
        listImgRv.setAdapter(picAdapter);



    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for request code 10000 that carry a non-empty "select_result" path list are
        // merged.
        if (requestCode == 10000 && data != null) {
            ArrayList<String> result = data.getStringArrayListExtra("select_result");
            if (result != null && result.size() > 0) {
                LogUtils.e("tag", "----------->" + result);
                // Exactly four picked paths replace the whole list, placeholder included. Fewer
                // paths are inserted just before the last entry.
                if (result.size() == 4) {
                    imageList.clear();
                    imageList.addAll(result);
                } else {
                    imageList.addAll(imageList.size() - 1, result);
                }
                // Trims back to four entries by dropping the last one. For example, ["a",""] plus
                // three paths makes five entries, and the placeholder is dropped.
                if (imageList.size() > 4) {
                    imageList.remove(imageList.size() - 1);
                }

                picAdapter.notifyDataSetChanged();
            }
        }
    }
}
