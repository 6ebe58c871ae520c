/*
 * Backs the refund and exchange screen. getData loads the order detail for the chosen order, and
 * submitData posts the application. Both build a map, pass it through AppUtils.getParams with true
 * and post it, with OrderDetailsCallback2 and ReplacementCallback taking the replies.
 */
package com.ml.milimall.presenter;

import com.ml.milimall.activity.base.Progress;
import com.ml.milimall.utils.AppUtils;
import com.ml.milimall.utils.HttpUtils;
import com.ml.milimall.view.OrderDetailsView;

import java.util.HashMap;
import java.util.Map;

/**
 * 退款、换货申请
 */
public class RefundPresenter extends BasePresenter<OrderDetailsView> {

    public RefundPresenter(OrderDetailsView view) {
        attach(view);
    }

    /**
     * 请求订单详情
     *
     * @param mode 加载模式 1显示loading 其他状态不显示
     */
    public void getData(String orderId, int mode) {
        // Only mode 1 shows loading; any other value loads without a progress indicator.
        if (mode == 1) {
            view.showProgress(Progress.LOADING);
        }
        Map<String, String> params = new HashMap<>();
        params.put("order_id", orderId);
        // The map is replaced by whatever getParams returns, so the post uses that result.
        params = AppUtils.getParams(params, true);
        HttpUtils.postAsyn("https://shop.example/api/web/index.php/v1/member-order/member-order-view",
                new OrderDetailsCallback2(this), params);
    }

    /**
     * 提交申请
     *
     * @param type          "1" 换货 "2" 退款
     * @param orderGoodsIds order_goods_id of the checked lines, comma separated
     */
    public void submitData(String orderId, String reason, String type, String contact, String orderGoodsIds) {
        // Submit progress is shown on every call, before the request is built.
        view.showProgress(Progress.SUBMIT);
        Map<String, String> params = new HashMap<>();
        params.put("order_id", orderId);
        params.put("refund_type", type);
        params.put("reason_info", reason);
        params.put("contact", contact);
        params.put("order_goods_ids", orderGoodsIds);
        params = AppUtils.getParams(params, true);
        // The type is handed to ReplacementCallback together with the presenter.
        HttpUtils.postAsyn("https://api.shop.example/api/web/index.php/v1/member-service/member-return-add",
                new ReplacementCallback(this, type), params);
    }
}
