/*
 * Describes one purchased item in an order detail, at the bottom of the chain OrderGoodsRoot,
 * OrderGoodsMarket, OrderGoodsList. Except for isCheck, which starts true, every field is a plain
 * string or Integer with matching accessors. The only rule lives in getTuikuan_state, which turns
 * an unset refund state into 0, so callers never receive null from it.
 */
package com.ml.milimall.entity;

//订单详情商品列表
public class OrderGoodsList {
    private String brand_name;//商品品牌
    private String goods_market_price;//商品市场价格
    private String order_buyer_id;//	买家ID
    private String order_buyer_name;//买家姓名
    private String order_goods_id;//商品ID
    private String order_goods_image;//订单商品图片路径
    /**
     * Kept separately from goods_market_price; no accessor copies or derives one from the other,
     * so they may differ.
     */
    private String order_goods_market_price;//商品市场价格
    private String order_goods_name;//商品名称
    private String order_goods_name_en;//商品英文名称
    private String order_goods_num;//商品购买数量
    /**
     * Pay price, list price and quantity are all strings; parse them before multiplying or
     * summing.
     */
    private String order_goods_pay_price;//商品实际成交价
    private String order_goods_price;//商品价格
    private String order_goods_spec_name;//商品规格名称
    private String order_id;//订单ID
    private String order_rec_id;//退单商品id
    private String order_store_id;//商家ID
    private String order_store_name;//商店名称
    /**
     * Boxed so that an absent value can stay null inside the object; only the getter applies the
     * zero default.
     */
    private Integer tuikuan_state;//退单状态，为空时按0处理
    /**
     * Starts true and changes only through setCheck; the parent OrderGoodsMarket and
     * OrderGoodsRoot flags do not update it.
     */
    private boolean isCheck=true;

    public String getBrand_name() {
        return brand_name;
    }

    public String getGoods_market_price() {
        return goods_market_price;
    }

    public String getOrder_buyer_id() {
        return order_buyer_id;
    }

    public String getOrder_buyer_name() {
        return order_buyer_name;
    }

    public String getOrder_goods_id() {
        return order_goods_id;
    }

    public String getOrder_goods_image() {
        return order_goods_image;
    }

    public String getOrder_goods_market_price() {
        return order_goods_market_price;
    }

    public String getOrder_goods_name() {
        return order_goods_name;
    }

    public String getOrder_goods_name_en() {
        return order_goods_name_en;
    }

    public String getOrder_goods_num() {
        return order_goods_num;
    }

    public String getOrder_goods_pay_price() {
        return order_goods_pay_price;
    }

    public String getOrder_goods_price() {
        return order_goods_price;
    }

    public String getOrder_goods_spec_name() {
        return order_goods_spec_name;
    }

    public String getOrder_id() {
        return order_id;
    }

    public String getOrder_rec_id() {
        return order_rec_id;
    }

    public String getOrder_store_id() {
        return order_store_id;
    }

    public String getOrder_store_name() {
        return order_store_name;
    }

    public Integer getTuikuan_state() {
        // Returns 0 when the field is null, else the stored value. For example, after
        // setTuikuan_state(null) it gives 0, and after setTuikuan_state(2) it gives 2. Callers
        // therefore cannot tell an unset state from an explicit 0.
        return tuikuan_state!=null?tuikuan_state:0;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setBrand_name(String brand_name) {
        this.brand_name = brand_name;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public void setGoods_market_price(String goods_market_price) {
        this.goods_market_price = goods_market_price;
    }

    public void setOrder_buyer_id(String order_buyer_id) {
        this.order_buyer_id = order_buyer_id;
    }

    public void setOrder_buyer_name(String order_buyer_name) {
        this.order_buyer_name = order_buyer_name;
    }

    public void setOrder_goods_id(String order_goods_id) {
        this.order_goods_id = order_goods_id;
    }

    public void setOrder_goods_image(String order_goods_image) {
        this.order_goods_image = order_goods_image;
    }

    public void setOrder_goods_market_price(String order_goods_market_price) {
        this.order_goods_market_price = order_goods_market_price;
    }

    public void setOrder_goods_name(String order_goods_name) {
        this.order_goods_name = order_goods_name;
    }

    public void setOrder_goods_name_en(String order_goods_name_en) {
        this.order_goods_name_en = order_goods_name_en;
    }

    public void setOrder_goods_num(String order_goods_num) {
        this.order_goods_num = order_goods_num;
    }

    public void setOrder_goods_pay_price(String order_goods_pay_price) {
        this.order_goods_pay_price = order_goods_pay_price;
    }

    public void setOrder_goods_price(String order_goods_price) {
        this.order_goods_price = order_goods_price;
    }

    public void setOrder_goods_spec_name(String order_goods_spec_name) {
        this.order_goods_spec_name = order_goods_spec_name;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public void setOrder_rec_id(String order_rec_id) {
        this.order_rec_id = order_rec_id;
    }

    public void setOrder_store_id(String order_store_id) {
        this.order_store_id = order_store_id;
    }

    public void setOrder_store_name(String order_store_name) {
        this.order_store_name = order_store_name;
    }

    public void setTuikuan_state(Integer tuikuan_state) {
        // Accepts null and keeps it; the null is masked only on read.
        this.tuikuan_state = tuikuan_state;
    }
}
