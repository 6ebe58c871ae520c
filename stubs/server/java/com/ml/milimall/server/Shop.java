/*
 * State and endpoint logic of the replacement shop server (see ShopServer). Each endpoint is the
 * method named after its path: "cart/add-cart" -> cart_add_cart().
 */
package com.ml.milimall.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.*;
import java.util.function.Function;

class Shop {

    // ---- catalogue (field names are those of catalogue.json) ----
    static class Config { double shipping_free_fee = 59, tax_rate = 0.06, service_charge, cny_rate = 7.1;
        long ship_delay = 120, pay_timeout = 1800, review_delay = 120, slot_lead_minutes = 60; int page_size = 10; }
    static class Cls { String id, parent = "0", name, name_en; }
    static class Tag { String id, class_id, name, name_en; }
    static class Brand { String id, class_id, name, delivery = "", delivery_en = ""; double delivery_fee, free_shipping_fee, shipping_fee; }
    static class Spec { String specid, title; double price; int stock; }
    static class Goods { String id, name, name_en, brand, class_id, price, market_price = "0.00", content = "", description = "";
        List<String> tags = new ArrayList<>(), pics = new ArrayList<>(); int stock, sales; float score = 5; boolean recommend;
        List<Spec> specs = new ArrayList<>(); }
    static class Ad { String id, name, pic, goods_id = "0", link = ""; }
    static class Node { String id, time; }
    static class Code { String code, expires = ""; int max_per_member; }
    static class Page { String id, title, title_en, content, content_en; }
    static class Version { int version_code; String version_name, version_title, version_content, app_url; }
    static class Demo { List<Map<String, String>> members = new ArrayList<>(), wishes = new ArrayList<>(), comments = new ArrayList<>(); }
    static class Catalogue { Config config = new Config(); Map<String, String> contact = new LinkedHashMap<>(), watch_us = new LinkedHashMap<>();
        Version app_version = new Version(); List<Cls> classes; List<Tag> tags; List<Brand> brands; List<Goods> goods; List<Ad> ads;
        List<Node> delivery_nodes; List<Code> discount_codes; List<Page> pages; Demo demo = new Demo(); }

    // ---- state ----
    static class Owned { String id, member; }
    static class Member { String id, mobile, pwd = "", name, avatar = "", sex = "", birthday = "", country = "", countryEn = "", openid = "", unionid = ""; }
    static class Rec extends Owned { Map<String, String> f = new LinkedHashMap<>(); boolean def; }
    static class CartLine extends Owned { String goodsId, specId; int qty; }
    static class Line { String recId, goodsId, specId, specName, name, nameEn, pic, brandId, zone; double price, market; int num, tuikuan; }
    static class Order extends Owned { String sn, paySn = "", shippingTime, nodeTime, nodeId, message, payCode = "", payName = "", code = "",
        express = "", shipCode = "", logistics = "", rejected = "", eval = "0"; Map<String, String> addr; List<Line> lines = new ArrayList<>();
        int state = 20, tuikuan; double goods, origShip, ship, service, tax, discount, amount; long addTime, paidAt; boolean deleted, afterSalesDone; }
    static class Refund extends Owned { String orderId, recId, type, reason, contact, state = "doing"; long addTime; }
    static class Comment extends Owned { String goodsId, orderId = "0", content, parent, toId = "", toMember, tags = ""; float score = 5; long addTime;
        List<String> images = new ArrayList<>(); Set<String> likes = new HashSet<>(); List<Comment> replies = new ArrayList<>(); }
    static class Wish extends Owned { String title, brand, content, goodsId = ""; List<String> images = new ArrayList<>(); long addTime; int state = 1;
        Set<String> likes = new HashSet<>(); }
    static class Mail extends Owned { String zh, en, orderId, goodsId; long time; boolean read; }
    static class Sms { String code; long sentAt; boolean used; }
    static class Fail extends RuntimeException { final int code; Object data;
        Fail(int code, String msg) { super(msg); this.code = code; } }

    final Catalogue cat;
    final Config cfg;
    final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    final SecureRandom random = new SecureRandom();
    final Map<String, Goods> goods = new LinkedHashMap<>();
    final Map<String, Cls> classes = new LinkedHashMap<>();
    final Map<String, Brand> brands = new LinkedHashMap<>();
    final Map<String, Member> members = new LinkedHashMap<>();
    final Map<String, String> tokens = new HashMap<>(), lastSms = new HashMap<>();
    final Map<String, Sms> sms = new HashMap<>();
    final Map<String, Rec> addresses = new LinkedHashMap<>(), bills = new LinkedHashMap<>(), cards = new LinkedHashMap<>();
    final Map<String, CartLine> cart = new LinkedHashMap<>();
    final Map<String, Order> orders = new LinkedHashMap<>();
    final Map<String, Refund> refunds = new LinkedHashMap<>();
    final Map<String, Comment> comments = new LinkedHashMap<>();
    final Map<String, Wish> wishes = new LinkedHashMap<>();
    final List<Mail> mails = new ArrayList<>();
    final Map<String, Integer> codeUses = new HashMap<>(), keywords = new HashMap<>();
    final Set<String> stockNotices = new LinkedHashSet<>();
    final List<Map<String, String>> complaints = new ArrayList<>();
    final Map<String, byte[]> uploads = new HashMap<>();
    int nextId = 100, cardPaymentsAllowed;
    long clockOffset;

    // ---- the request being answered ----
    Map<String, String> p;
    List<ShopServer.Upload> files;
    String base, msg;
    boolean en;
    Member me;

    Shop() {
        Catalogue c;
        try (InputStream in = ShopServer.class.getResourceAsStream("/catalogue.json")) {
            c = gson.fromJson(in != null ? new String(readAll(in), StandardCharsets.UTF_8)
                    : new String(Files.readAllBytes(Paths.get("stubs/server/catalogue.json")), StandardCharsets.UTF_8), Catalogue.class);
        } catch (Exception e) { throw new IllegalStateException("catalogue.json not found", e); }
        cat = c;
        cfg = c.config;
        for (Cls x : c.classes) classes.put(x.id, x);
        for (Brand x : c.brands) brands.put(x.id, x);
        for (Goods x : c.goods) goods.put(x.id, x);
        Map<String, String> ids = new HashMap<>();
        for (Map<String, String> d : c.demo.members) {
            Member m = newMember(d.get("mobile"));
            m.pwd = hash(d.get("password"));
            m.name = d.get("name");
            ids.put(m.mobile, m.id);
        }
        long t = now() - 86400 * 3;
        for (Map<String, String> d : c.demo.wishes) {
            Wish w = put(wishes, new Wish(), ids.get(d.get("member")));
            w.title = d.get("title"); w.brand = d.get("brand"); w.content = d.get("content"); w.images.add(d.get("pic")); w.addTime = t += 3600;
            if (!nz(d.get("goods_id")).isEmpty()) { w.state = 2; w.goodsId = d.get("goods_id"); }
        }
        for (Map<String, String> d : c.demo.comments) {
            Comment x = newComment(d.get("goods_id"), ids.get(d.get("member")), d.get("content"), null);
            x.score = Float.parseFloat(d.get("score"));
            x.addTime = t += 3600;
            if (!nz(d.get("pic")).isEmpty()) x.images.add(d.get("pic"));
            if (!nz(d.get("reply")).isEmpty()) newComment(x.goodsId, ids.get(d.get("reply_member")), d.get("reply"), x).addTime = t += 600;
        }
    }

    // ---- entry point ----
    static final Set<String> OPEN = new HashSet<>(Arrays.asList("index", "index/default-search", "goods", "goods/class",
            "goods/brand-list", "goods/goods-spec", "goods/detail", "goods/evaluate", "member-service/contact-service",
            "member/watch-us", "wish-wall/index", "wish-wall/wish-count"));

    synchronized String handle(String path, Map<String, String> params, List<ShopServer.Upload> uploads, String headerToken, String base) {
        this.p = params; this.files = uploads; this.base = base; this.me = null;
        en = s("language").startsWith("en");
        tick();
        Map<String, Object> out = new LinkedHashMap<>();
        try {
            if (!path.startsWith("site/")) {
                String tok = first(s("token"), nz(headerToken));
                if (!tok.isEmpty()) {
                    if (!tokens.containsKey(tok)) throw new Fail(-1, t("登录已失效，请重新登录", "Your login has expired, please log in again"));
                    me = members.get(tokens.get(tok));
                }
                if (me == null && !OPEN.contains(path)) throw new Fail(0, t("请先登录", "Please log in first"));
            }
            msg = t("操作成功", "Success");
            Method m = null;
            try { m = Shop.class.getDeclaredMethod(path.replaceAll("[/-]", "_")); } catch (NoSuchMethodException ignored) { }
            if (m == null || m.getReturnType() != Object.class || !(path.contains("/") || path.equals("index") || path.equals("goods")))
                throw fail("接口不存在: " + path, "Unknown API: " + path);
            Object data = m.invoke(this);
            out.put("ret_code", 1); out.put("msg", msg); out.put("data", data);
        } catch (Fail | InvocationTargetException e) {
            Throwable x = e instanceof InvocationTargetException ? e.getCause() : e;
            if (!(x instanceof Fail)) throw new IllegalStateException(x);
            out.put("ret_code", ((Fail) x).code); out.put("msg", x.getMessage()); out.put("data", ((Fail) x).data);
        } catch (IllegalAccessException e) { throw new IllegalStateException(e); }
        return gson.toJson(out);
    }

    // ================= site (no token) =================
    Object site_send_auth_code() {
        String mobile = key(req("mobile", "请输入手机号", "Please enter a mobile number")), type = s("type");
        if (!mobile.matches("\\d{6,15}")) throw fail("手机号格式不正确", "Invalid mobile number");
        Member m = byMobile(mobile);
        if ("1".equals(type) && m != null) throw fail("该手机号已注册", "This mobile number is already registered");
        if ("2".equals(type) && m == null) throw fail("该手机号未注册", "This mobile number is not registered");
        Sms old = sms.get(mobile + "|" + type);
        if (old != null && now() - old.sentAt < 60) throw fail("请60秒后再获取验证码", "Please wait 60 seconds before asking again");
        Sms c = new Sms();
        c.code = String.format("%06d", random.nextInt(1000000));
        c.sentAt = now();
        sms.put(mobile + "|" + type, c);
        lastSms.put(mobile, c.code);
        System.out.println("SMS to " + mobile + ": " + c.code);
        return done("验证码已发送", "The verification code has been sent");
    }

    private void verify(String mobile, String type) {
        Sms c = sms.get(mobile + "|" + type);
        String code = req("auth_code", "请输入验证码", "Please enter the verification code");
        if (c == null || c.used || !c.code.equals(code) || now() - c.sentAt > 600) throw fail("验证码错误或已过期", "Wrong or expired verification code");
        c.used = true;
    }

    Object site_register() {
        String mobile = key(req("member_mobile", "请输入手机号", "Please enter a mobile number"));
        String pwd = req("member_password", "请输入密码", "Please enter a password");
        if (byMobile(mobile) != null) throw fail("该手机号已注册", "This mobile number is already registered");
        verify(mobile, "1");
        Member m = newMember(mobile);
        m.pwd = hash(pwd);
        mail(m.id, "欢迎加入米粒商城！", "Welcome to Milimall!", "0", "0");
        String tok = issue(m);
        msg = t("注册成功", "Registered");
        return m("member_token", tok, "token", tok, "member_id", m.id, "member_name", m.name);
    }

    Object site_login() {
        String user = req("member_username", "请输入账号", "Please enter your account");
        Member m = byMobile(key(user));
        for (Member x : members.values()) if (m == null && user.equals(x.name)) m = x;
        if (m == null || m.pwd.isEmpty() || !m.pwd.equals(hash(s("member_password")))) throw fail("账号或密码错误", "Wrong account or password");
        msg = t("登录成功", "Logged in");
        return m("member_token", issue(m), "member_id", m.id, "member_name", m.name);
    }

    private Member byWechat() {
        if (s("openid").isEmpty() && s("unionid").isEmpty()) throw fail("微信授权失败", "WeChat authorisation failed");
        for (Member m : members.values()) if (!s("unionid").isEmpty() && s("unionid").equals(m.unionid)) return m;
        for (Member m : members.values()) if (!s("openid").isEmpty() && s("openid").equals(m.openid)) return m;
        return null;
    }

    Object site_other_login() {
        Member m = byWechat();
        if (m == null) { msg = t("请绑定手机号", "Please bind your mobile number"); return m("is_bind", "N"); }
        msg = t("登录成功", "Logged in");
        return m("is_bind", "Y", "member_token", issue(m), "member_id", m.id);
    }

    Object site_bind_mobile() {
        String mobile = key(req("mobile", "请输入手机号", "Please enter a mobile number"));
        byWechat();
        verify(mobile, "7");
        Member m = byMobile(mobile);
        if (m == null) {
            m = newMember(mobile);
            if (!s("nickname").isEmpty()) m.name = s("nickname");
            m.avatar = s("headimgurl");
            m.sex = s("sex").matches("男|1|[mM].*") ? "1" : s("sex").matches("女|2|[fF].*") ? "2" : "0";
            mail(m.id, "欢迎加入米粒商城！", "Welcome to Milimall!", "0", "0");
        }
        m.openid = s("openid"); m.unionid = s("unionid");
        String tok = issue(m);
        msg = t("绑定成功", "Mobile number bound");
        return m("token", tok, "member_token", tok, "member_id", m.id);
    }

    Object site_forgot() {
        String mobile = key(req("member_mobile", "请输入手机号", "Please enter a mobile number"));
        String pwd = req("member_password", "请输入新密码", "Please enter a new password");
        Member m = byMobile(mobile);
        if (m == null) throw fail("该手机号未注册", "This mobile number is not registered");
        verify(mobile, "2");
        m.pwd = hash(pwd);
        return done("密码修改成功", "Password changed");
    }

    private Page page(String id) {
        for (Page x : cat.pages) if (x.id.equals(id)) return x;
        return null;
    }

    Object site_single_info() {
        Page x = page(s("id"));
        if (x == null) throw fail("内容不存在", "Not found");
        return m("id", x.id, "title", t(x.title, x.title_en), "content", t(x.content, x.content_en));
    }

    synchronized String pageHtml(String id, boolean english) {
        Page x = page(id);
        return x == null ? null : "<html><head><meta charset=\"utf-8\"><title>" + (english ? x.title_en : x.title) + "</title></head><body>"
                + (english ? x.content_en : x.content) + "</body></html>";
    }

    Object site_app_version() {
        Version v = cat.app_version;
        return m("version_code", v.version_code, "version_name", v.version_name, "version_title", v.version_title,
                "version_content", v.version_content, "app_url", url(v.app_url));
    }

    // ================= home / catalogue (token optional) =================
    Object index() {
        List<Object> ads = new ArrayList<>(), rows = new ArrayList<>();
        for (Ad a : cat.ads) ads.add(m("ad_id", a.id, "ad_name", a.name, "ad_pic", url(a.pic), "ad_goods_id", a.goods_id, "ad_link", url(a.link)));
        List<Goods> hot = new ArrayList<>(goods.values());
        hot.sort((a, b) -> b.sales - a.sales);
        for (Goods g : hot.subList(0, Math.min(10, hot.size()))) rows.add(row(g));
        return m("adv_list", ads, "hot_goods_list", rows);
    }

    Object index_default_search() {
        String best = null;
        for (String k : keywords.keySet()) if (best == null || keywords.get(k) > keywords.get(best)) best = k;
        Goods top = null;
        for (Goods g : goods.values()) if (top == null || g.sales > top.sales) top = g;
        msg = "";
        return best != null ? best : name(top);
    }

    Object goods() {
        String cls = s("class_id"), tag = s("goods_tag_id"), brand = s("brand_id"), kw = s("keyword").toLowerCase(Locale.ROOT);
        if (!kw.isEmpty()) keywords.merge(s("keyword"), 1, Integer::sum);
        List<Goods> list = new ArrayList<>();
        for (Goods g : goods.values())
            if ((cls.isEmpty() || classPath(g.class_id).contains(cls)) && (tag.isEmpty() || g.tags.contains(tag)) && (brand.isEmpty() || brand.equals(g.brand))
                    && (g.recommend || !"1".equals(s("goods_recommend")))
                    && (g.name + "\n" + g.name_en + "\n" + brands.get(g.brand).name).toLowerCase(Locale.ROOT).contains(kw)) list.add(g);
        String o = s("order");
        Comparator<Goods> by = o.equals("6") || o.equals("5") ? Comparator.comparingDouble(g -> d(g.market_price) > 0 ? d(g.price) / d(g.market_price) : 1)
                : o.equals("4") || o.equals("3") ? Comparator.comparingDouble(g -> d(g.price))
                : o.equals("2") || o.equals("1") ? Comparator.comparingInt(g -> g.sales) : null;
        if (by != null) list.sort(o.equals("5") || o.equals("3") || o.equals("1") ? by.reversed() : by);
        List<Object> rows = new ArrayList<>();
        for (Goods g : list) rows.add(row(g));
        return pageOf(rows, null);
    }

    Object goods_class() {
        Cls top = classes.get(s("class_id"));
        if (top == null || !"0".equals(top.parent)) throw fail("分类不存在", "Category not found");
        List<Object> out = new ArrayList<>();
        for (Cls c : cat.classes) {
            if (!c.parent.equals(top.id)) continue;
            List<Object> sub = new ArrayList<>();
            sub.add(m("class_id", c.id, "class_name", "全部", "class_name_en", "All", "goods_tag_id", ""));
            for (Cls x : cat.classes) if (x.parent.equals(c.id)) sub.add(m("class_id", x.id, "class_name", x.name, "class_name_en", x.name_en, "goods_tag_id", ""));
            for (Tag x : cat.tags) if (x.class_id.equals(c.id)) sub.add(m("class_id", c.id, "class_name", x.name, "class_name_en", x.name_en, "goods_tag_id", x.id));
            out.add(m("class_id", c.id, "class_name", t(c.name, c.name_en), "class_pic", url("/img/class" + c.id + ".png"),
                    "class_pic_two", url("/img/class" + c.id + "-off.png"), "sub_grade", sub));
        }
        return out;
    }

    Object goods_brand_list() {
        List<Object> out = new ArrayList<>();
        for (Brand b : brands.values())
            if (b.class_id.equals(s("class_id")))
                out.add(m("brand_id", b.id, "brand_name", b.name, "delivery", t(b.delivery, b.delivery_en), "delivery_fee", money(b.delivery_fee),
                        "free_shipping_fee", money(b.free_shipping_fee), "shipping_fee", money(b.shipping_fee)));
        return out;
    }

    private Goods goodsOf(String id) {
        if (!goods.containsKey(id)) throw fail("商品不存在", "The goods does not exist");
        return goods.get(id);
    }

    private List<Object> specs(Goods g) {
        List<Object> out = new ArrayList<>();
        for (Spec x : g.specs) out.add(m("specid", x.specid, "title", x.title, "price", x.price, "stock", x.stock));
        return out;
    }

    Object goods_goods_spec() {
        Goods g = goodsOf(s("goods_id"));
        return m("goods_info", m("goods_id", g.id, "goods_name", name(g), "goods_pic", url(pic(g)), "goods_price", g.price,
                "goods_market_price", g.market_price, "goods_stock", str(stock(g))), "goods_spec_arr", specs(g));
    }

    Object goods_detail() {
        Goods g = goodsOf(s("goods_id"));
        List<String> imgs = new ArrayList<>();
        for (String x : g.pics) imgs.add(url(x));
        return m("goods_evaluate_count", str(roots(g.id).size()), "goods_info", m("goods_id", g.id, "goods_name", name(g),
                "goods_name_en", g.name_en, "goods_pic", url(pic(g)), "goods_img_list", imgs, "goods_price", g.price, "goods_market_price", g.market_price,
                "goods_sales", str(g.sales), "goods_score", score(g), "goods_stock", stock(g), "goods_pc_content", g.content,
                "goods_description", g.description, "store_id", g.brand, "goods_spec_arr", specs(g)));
    }

    Object goods_evaluate() {
        Goods g = goods.get(s("goods_id"));
        if (g == null) throw new Fail(-2, t("商品不存在", "The goods does not exist"));
        List<Object> rows = new ArrayList<>();
        for (Comment c : roots(g.id)) if (!"2".equals(s("type")) || !c.images.isEmpty()) rows.add(comment(c, false));
        boolean bought = false;
        for (Order o : orders.values()) if (me != null && o.member.equals(me.id) && o.state == 50) for (Line l : o.lines) bought |= l.goodsId.equals(g.id);
        return pageOf(rows, m("goods_score", String.format(Locale.US, "%.1f", score(g)), "goods_pic", url(pic(g)), "evaluate_state", bought ? "1" : "0"));
    }

    // ================= cart =================
    private double price(CartLine l) {
        Spec sp = spec(goods.get(l.goodsId), l.specId);
        return sp != null ? sp.price : d(goods.get(l.goodsId).price);
    }

    private int stockOf(Goods g, String specId) {
        Spec sp = spec(g, specId);
        return sp != null ? sp.stock : stock(g);
    }

    /** Lines grouped the way the app shows them: top class (zone) -> brand (market) -> lines. */
    private <T> List<Object> tree(Collection<T> items, Function<T, String> zone, Function<T, String> brand, Function<T, Double> value, Function<T, Object> row) {
        List<Object> zones = new ArrayList<>();
        for (Cls top : cat.classes) {
            List<Object> markets = new ArrayList<>();
            for (Brand b : brands.values()) {
                List<Object> rows = new ArrayList<>();
                double sub = 0;
                for (T x : items) if (zone.apply(x).equals(top.id) && brand.apply(x).equals(b.id)) { sub += value.apply(x); rows.add(row.apply(x)); }
                if (!rows.isEmpty()) markets.add(m("title", b.name, "delivery", t(b.delivery, b.delivery_en), "delivery_fee", b.delivery_fee,
                        "free_shipping_fee", b.free_shipping_fee, "sub_total_money", money(sub), "goods_list", rows));
            }
            if (!markets.isEmpty()) zones.add(m("title", t(top.name, top.name_en), "sub_cart_list", markets));
        }
        return zones;
    }

    Object cart_cart() {
        List<CartLine> mine = new ArrayList<>();
        for (CartLine l : cart.values()) if (l.member.equals(me.id)) mine.add(l);
        return m("cart_list", tree(mine, l -> zone(goods.get(l.goodsId)), l -> goods.get(l.goodsId).brand, l -> price(l) * l.qty, l -> {
            Goods g = goods.get(l.goodsId);
            return m("cart_id", l.id, "goods_id", g.id, "goods_name", name(g), "goods_pic", url(pic(g)), "goods_spec_id", l.specId,
                    "goods_num", str(l.qty), "goods_stock", str(stockOf(g, l.specId)), "goods_price", g.price,
                    "cart_goods_price", money(price(l)), "brand_id", g.brand, "brand_name", brands.get(g.brand).name, "goods_class_id", g.class_id,
                    "top_class_id", zone(g), "cart_dp_id", "0");
        }), "shipping_free_fee", cfg.shipping_free_fee);
    }

    Object cart_add_cart() {
        Goods g = goodsOf(s("goods_id"));
        String sid = first(s("good_spec_id"), "0");
        int qty = i(s("quantity"), 1);
        if (qty < 1) throw fail("购买数量不能少于1", "The quantity must be at least 1");
        if (g.specs.isEmpty() ? !"0".equals(sid) : spec(g, sid) == null) throw fail("请选择规格", "Please choose a specification");
        CartLine line = null;
        for (CartLine l : cart.values()) if (l.member.equals(me.id) && l.goodsId.equals(g.id) && l.specId.equals(sid)) line = l;
        int total = qty + (line == null ? 0 : line.qty), stock = stockOf(g, sid);
        if (total > stock) throw fail("库存不足，仅剩" + stock + "件", "Only " + stock + " left in stock");
        if (line == null) { line = put(cart, new CartLine(), me.id); line.goodsId = g.id; line.specId = sid; }
        line.qty = total;
        return done("加入购物车成功", "Added to the cart");
    }

    Object cart_cart_update() {
        CartLine l = own(cart, s("cart_id"));
        int q = i(s("quantity"), 0), stock = stockOf(goods.get(l.goodsId), l.specId);
        if (q < 1) throw fail("购买数量不能少于1", "The quantity must be at least 1");
        if (q > stock) throw fail("库存不足，仅剩" + stock + "件", "Only " + stock + " left in stock");
        l.qty = q;
        return done("修改成功", "Updated");
    }

    Object cart_cart_del() {
        boolean any = false;
        for (String id : s("cart_id").split(",")) any |= cart.containsKey(id.trim()) && cart.get(id.trim()).member.equals(me.id) && cart.remove(id.trim()) != null;
        if (!any) throw fail("购物车商品不存在", "Cart item not found");
        return done("删除成功", "Deleted");
    }

    Object cart_stock_notice() {
        stockNotices.add(me.id + "|" + goodsOf(s("goods_id")).id);
        return done("已登记到货提醒", "We will tell you when it is back in stock");
    }

    static class Calc { List<CartLine> lines = new ArrayList<>(); double goods, freight, tax, service, total; int num; }

    /** Checkout figures of the member's cart lines named in cart_id, as cart/shopping reports them. */
    private Calc calc() {
        Calc c = new Calc();
        Map<String, Double> subs = new LinkedHashMap<>();
        for (String id : s("cart_id").split(",")) {
            if (id.trim().isEmpty()) continue;
            CartLine l = own(cart, id.trim());
            Goods g = goods.get(l.goodsId);
            if (l.qty > stockOf(g, l.specId)) throw fail(name(g) + " 库存不足", name(g) + " is out of stock");
            subs.merge(g.brand, price(l) * l.qty, Double::sum);
            c.goods += price(l) * l.qty; c.num += l.qty; c.lines.add(l);
        }
        if (c.lines.isEmpty()) throw fail("请选择商品", "Please choose goods");
        for (String bid : subs.keySet()) {
            Brand b = brands.get(bid);
            String gap = money(b.delivery_fee - subs.get(bid));
            if (subs.get(bid) < b.delivery_fee) throw fail(b.name + " 还差$" + gap + "起送", b.name + " needs $" + gap + " more for delivery");
            if (c.goods < cfg.shipping_free_fee && subs.get(bid) < b.free_shipping_fee) c.freight += b.shipping_fee;
        }
        c.goods = r2(c.goods); c.freight = r2(c.freight); c.tax = r2(c.goods * cfg.tax_rate); c.service = cfg.service_charge;
        c.total = r2(c.goods + c.freight + c.tax + c.service);
        return c;
    }

    Object cart_shopping() {
        Calc c = calc();
        Rec a = s("ma_id").isEmpty() ? null : own(addresses, s("ma_id"));
        for (Rec x : addresses.values()) if (a == null && x.member.equals(me.id) && x.def) a = x;
        List<Object> show = new ArrayList<>();
        for (CartLine l : c.lines) {
            Goods g = goods.get(l.goodsId);
            show.add(m("cart_id", l.id, "goods_id", g.id, "goods_pic", url(pic(g)), "goods_name", name(g), "cart_goods_price", money(price(l)),
                    "goods_num", str(l.qty), "goods_market_price", g.market_price));
        }
        return m("address", a == null ? null : rec(a, "ma_id"), "show", show, "payment", Arrays.asList(m("payment_code", "card",
                "payment_name", t("银行卡", "Card")), m("payment_code", "wx_qrcode", "payment_name", t("微信支付", "WeChat Pay"))),
                "total_info", m("sc_total_price", money(c.goods), "sc_total_num", str(c.num), "freight_fee", money(c.freight),
                        "service_charge", money(c.service), "tax_fee", money(c.tax)), "total_fee", money(c.total));
    }

    Object cart_get_order_node() {
        String[] wzh = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"}, wen = {"Sun", "Mon", "Tue", "Wed", "Thu", "Fri", "Sat"};
        List<Object> out = new ArrayList<>();
        Calendar day = Calendar.getInstance();
        day.setTimeInMillis(now() * 1000);
        day.set(Calendar.SECOND, 0);
        for (int k = 0; k < 3; k++, day.add(Calendar.DAY_OF_MONTH, 1)) {
            String date = fmt(day.getTimeInMillis() / 1000, "yyyy-MM-dd");
            List<Object> sub = new ArrayList<>();
            for (Node n : cat.delivery_nodes) {
                Calendar start = (Calendar) day.clone();
                start.set(Calendar.HOUR_OF_DAY, Integer.parseInt(n.time.substring(0, 2)));
                start.set(Calendar.MINUTE, Integer.parseInt(n.time.substring(3, 5)));
                if (start.getTimeInMillis() / 1000 >= now() + cfg.slot_lead_minutes * 60) sub.add(Arrays.asList(date + " " + n.time, n.time, n.id));
            }
            int wd = day.get(Calendar.DAY_OF_WEEK) - 1;
            if (!sub.isEmpty()) out.add(m("title", date + " (" + t(wzh[wd], wen[wd]) + ")", "sub_list", sub));
        }
        return out;
    }

    @SuppressWarnings("unchecked")
    private void checkSlot() {
        String label = req("shipping_time", "请选择配送时间", "Please choose a delivery time");
        for (Object g : (List<Object>) cart_get_order_node())
            for (List<String> x : (List<List<String>>) ((Map<String, Object>) g).get("sub_list"))
                if (x.get(0).equals(label) && (s("node_time_id").isEmpty() || x.get(2).equals(s("node_time_id")))) return;
        throw fail("配送时间已失效，请重新选择", "That delivery time is no longer available");
    }

    private Code checkCode() {
        String code = req("discount_code", "请输入折扣码", "Please enter a discount code");
        for (Code c : cat.discount_codes) {
            if (!c.code.equalsIgnoreCase(code)) continue;
            if (!c.expires.isEmpty() && fmt(now(), "yyyy-MM-dd").compareTo(c.expires) > 0) throw fail("折扣码已过期", "The discount code has expired");
            if (c.max_per_member > 0 && codeUses.getOrDefault(c.code + "|" + me.id, 0) >= c.max_per_member)
                throw fail("折扣码已使用", "You have already used this discount code");
            return c;
        }
        throw fail("折扣码不存在", "The discount code does not exist");
    }

    Object cart_check_discount_code() {
        checkCode();
        return done("折扣码可用", "The discount code is valid");
    }

    /** A free-shipping code waives the freight; discount_price keeps the waived amount. */
    private void applyCode(Order o) {
        Code c = s("discount_code").isEmpty() ? null : checkCode();
        if (c != null && o.code.isEmpty()) {
            o.code = c.code; o.discount = o.ship; o.ship = 0;
            codeUses.merge(c.code + "|" + o.member, 1, Integer::sum);
        }
        o.amount = r2(o.goods + o.ship + o.service + o.tax);
    }

    private Order createOrder() {
        Calc c = calc();
        Rec a = own(addresses, req("ma_id", "请选择收货地址", "Please choose a shipping address"));
        checkSlot();
        if (!s("discount_code").isEmpty()) checkCode();
        Order o = put(orders, new Order(), me.id);
        o.addTime = now(); o.sn = fmt(o.addTime, "yyyyMMddHHmmss") + o.id; o.addr = rec(a, "ma_id");
        o.shippingTime = s("shipping_time"); o.nodeTime = s("node_time"); o.nodeId = s("node_time_id"); o.message = s("buyer_message");
        o.goods = c.goods; o.origShip = o.ship = c.freight; o.tax = c.tax; o.service = c.service;
        for (CartLine l : c.lines) {
            Goods g = goods.get(l.goodsId);
            Spec sp = spec(g, l.specId);
            Line x = new Line();
            x.recId = id(); x.goodsId = g.id; x.specId = l.specId; x.specName = sp != null ? sp.title : ""; x.name = g.name; x.nameEn = g.name_en;
            x.pic = pic(g); x.brandId = g.brand; x.zone = zone(g); x.price = price(l); x.market = d(g.market_price); x.num = l.qty;
            o.lines.add(x);
            if (sp != null) sp.stock -= l.qty; else g.stock -= l.qty;
            cart.remove(l.id);
        }
        applyCode(o);
        mail(me.id, "订单 " + o.sn + " 已提交，请尽快支付。", "Order " + o.sn + " has been placed. Please pay for it soon.", o.id, "0");
        return o;
    }

    private Map<String, Object> orderKeys(Order o) {
        return m("order_id", o.id, "order_sn", o.sn, "order_amount", money(o.amount), "shipping_time", o.shippingTime);
    }

    Object cart_order_new() {
        Order o = createOrder();
        msg = t("订单提交成功", "Order placed");
        return orderKeys(o);
    }

    /** The payment step: WeChat answers a QR request, a card is declined unless a test allowed one. */
    private Object pay(Order o, int declineCode) {
        String type = s("pay_type");
        Map<String, Object> d = orderKeys(o);
        if ("wx_qrcode".equals(type)) {
            o.payCode = type; o.payName = t("微信支付", "WeChat Pay");
            d.put("pay_type", type);
            d.put("china_price", money(o.amount * cfg.cny_rate));
            d.put("wechat_qrcode", url("/img/qr-pay-" + o.sn + ".png"));
            d.put("ma_true_name", o.addr.get("ma_surname") + o.addr.get("ma_true_name"));
            msg = t("请使用微信扫码支付", "Scan the QR code with WeChat to pay");
            return d;
        }
        o.payCode = first(type, "card"); o.payName = t("银行卡", "Card");
        Rec card = cards.get(first(s("bank_card_id"), s("card_id")));
        boolean usable = card != null ? card.member.equals(me.id) && !expired(card.f.get("end_time")) : !s("pay_token").isEmpty();
        boolean allowed = cardPaymentsAllowed > 0;
        cardPaymentsAllowed = Math.max(0, cardPaymentsAllowed - 1);
        if (!allowed || !usable) {
            Fail f = declineCode == 2 ? new Fail(2, t("订单已提交，银行卡支付失败，请在订单中重新支付", "Order placed, but the card payment failed. Please pay from your orders."))
                    : fail("银行卡支付失败", "The card payment failed");
            f.data = d;
            throw f;
        }
        o.state = 30; o.paidAt = now(); o.paySn = "P" + o.sn;
        for (Line l : o.lines) goods.get(l.goodsId).sales += l.num;
        mail(o.member, "订单 " + o.sn + " 支付成功。", "Order " + o.sn + " has been paid.", o.id, "0");
        msg = t("支付成功", "Payment successful");
        d.put("pay_type", o.payCode);
        return d;
    }

    Object cart_order() { return pay(createOrder(), 2); }

    Object cart_pay() {
        Order o = null;
        for (Order x : orders.values()) if (x.sn.equals(s("order_sn")) && x.member.equals(me.id)) o = x;
        if (o == null) throw fail("订单不存在", "The order does not exist");
        if (o.state != 20) throw fail("该订单不是待支付状态", "This order is not awaiting payment");
        checkSlot();
        o.shippingTime = s("shipping_time"); o.nodeTime = s("node_time"); o.nodeId = s("node_time_id");
        applyCode(o);
        return pay(o, 0);
    }

    // ================= orders =================
    private Map<String, Object> orderRow(Order o) {
        List<String> zones = new ArrayList<>();
        List<Object> gl = new ArrayList<>();
        int n = 0;
        for (Line l : o.lines) {
            String z = t(classes.get(l.zone).name, classes.get(l.zone).name_en);
            if (!zones.contains(z)) zones.add(z);
            gl.add(m("goods_id", l.goodsId, "goods_pic", url(l.pic), "order_goods_name", t(l.name, l.nameEn), "order_goods_num", str(l.num),
                    "order_goods_pay_price", money(l.price)));
            n += l.num;
        }
        return m("order_id", o.id, "order_sn", o.sn, "pay_sn", o.paySn, "order_state", str(o.state), "add_time", o.addTime,
                "order_amount", money(o.amount), "order_goods_count", str(n), "shipping_fee", money(o.ship), "shipping_time", o.shippingTime,
                "node_time", o.nodeTime, "node_time_id", o.nodeId, "class_name", zones, "class_name_text", String.join(" / ", zones),
                "discount_percentage", pct(o), "discount_price", money(o.discount), "evaluation_state", o.eval, "pay_state", o.paySn.isEmpty() ? "0" : "1",
                "payment_code", o.payCode, "tuikuan_state", str(o.tuikuan), "early_order_time", 0, "goods_list", gl);
    }

    private String pct(Order o) { return o.discount <= 0 ? "0" : str(Math.round(o.discount / (o.goods + o.origShip) * 100)); }

    private List<Object> myOrders(int... states) {
        List<Object> out = new ArrayList<>();
        for (Order o : orders.values())
            if (o.member.equals(me.id) && !o.deleted && (states.length == 0 || Arrays.stream(states).anyMatch(st -> st == o.state))) out.add(0, orderRow(o));
        return out;
    }

    Object member_order_member_order() {
        String type = s("type");
        return pageOf(type.isEmpty() ? myOrders() : "50".equals(type) ? myOrders(50, 10) : myOrders(i(type, -1)), null);
    }

    Object member_order_member_order_group() {
        return m("not_pay_order", myOrders(20), "pay_order", myOrders(30), "shipped_order", myOrders(40),
                "completed_order", myOrders(50), "cancel_order", myOrders(10));
    }

    Object member_order_member_order_view() {
        Order o = own(orders, s("order_id"));
        String[] texts = {"", t("换货审核中", "Replacement under review"), t("退款审核中", "Refund under review"), t("已换货", "Replaced"), t("已退款", "Refunded")};
        Map<String, String> a = o.addr;
        Map<String, Object> info = m("order_id", o.id, "order_sn", o.sn, "order_state", str(o.state), "tuikuan_state", str(o.tuikuan),
                "tuikuan_state_text", o.rejected.isEmpty() ? texts[o.tuikuan] : t("售后申请未通过", "After-sales request rejected"),
                "discount_code_no", o.code, "goods_amount", money(o.goods), "shipping_fee", money(o.ship), "service_charge", money(o.service),
                "tax_fee", money(o.tax), "discount_price", money(o.discount), "order_amount", money(o.amount), "buyer_message", o.message,
                "payment_name", o.payName, "shipping_time", o.shippingTime, "add_time", fmt(o.addTime, "yyyy-MM-dd HH:mm"),
                "shipping_express_name", o.express, "shipping_code", o.shipCode, "logistics_now", o.logistics, "evaluation_state", o.eval,
                "enable_after_sales", o.state >= 30 && (o.tuikuan != 0 || !o.afterSalesDone) ? "1" : "0", "ma_true_name", a.get("ma_surname") + a.get("ma_true_name"),
                "site_mobile", cat.contact.get("site_mobile"), "buyer_address", (a.get("ma_address1") + " " + a.get("ma_address2")).trim() + ", "
                        + a.get("ma_city") + ", " + a.get("ma_area") + " " + a.get("ma_zipcode"));
        return m("order_info", info, "order_goods_list", tree(o.lines, l -> l.zone, l -> l.brandId, l -> l.price * l.num, l -> m("order_rec_id", l.recId,
                "order_goods_id", l.goodsId, "order_id", o.id, "order_goods_name", t(l.name, l.nameEn), "order_goods_name_en", l.nameEn,
                "order_goods_image", url(l.pic), "order_goods_num", str(l.num), "order_goods_price", money(l.price),
                "order_goods_pay_price", money(l.price), "order_goods_market_price", money(l.market), "goods_market_price", money(l.market),
                "order_goods_spec_name", l.specName, "brand_name", brands.get(l.brandId).name, "order_store_id", l.brandId,
                "order_store_name", brands.get(l.brandId).name, "order_buyer_id", o.member, "order_buyer_name", members.get(o.member).name,
                "tuikuan_state", l.tuikuan)));
    }

    Object member_order_member_order_delete() {
        Order o = own(orders, s("order_id"));
        if (o.tuikuan == 1 || o.tuikuan == 2) throw fail("售后处理中的订单不能删除", "An order with an after-sales request in progress cannot be deleted");
        if (o.state == 30 || o.state == 40) throw fail("该订单不能删除", "This order cannot be deleted");
        if (o.state == 20) { cancel(o); return done("订单已取消", "Order cancelled"); }
        o.deleted = true;
        return done("订单已删除", "Order deleted");
    }

    Object member_order_member_order_received_goods() {
        Order o = own(orders, s("order_id"));
        if (o.state != 30 && o.state != 40) throw fail("该订单不能确认收货", "This order cannot be confirmed as received");
        o.state = 50; o.eval = "1";
        mail(o.member, "订单 " + o.sn + " 已完成，欢迎评价。", "Order " + o.sn + " is complete. Tell us what you think!", o.id, "0");
        return done("确认收货成功", "Receipt confirmed");
    }

    Object member_order_member_order_evaluate() {
        Order o = own(orders, s("order_id"));
        if (o.state != 50 || !"1".equals(o.eval)) throw fail("该订单不能评价", "This order cannot be evaluated");
        String content = req("content", "请输入评价内容", "Please write your review");
        List<String> imgs = storeAll();
        Set<String> seen = new HashSet<>();
        for (Line l : o.lines) {
            if (!seen.add(l.goodsId)) continue;
            Comment c = newComment(l.goodsId, me.id, content, null);
            c.orderId = o.id; c.score = (float) d(first(s("goods_score"), "5")); c.images.addAll(imgs); c.tags = s("tags");
        }
        o.eval = "0";
        return done("评价成功", "Thank you for your review");
    }

    private void cancel(Order o) {
        o.state = 10;
        for (Line l : o.lines) restock(l);
        if (!o.code.isEmpty()) codeUses.merge(o.code + "|" + o.member, -1, Integer::sum);
        mail(o.member, "订单 " + o.sn + " 已取消。", "Order " + o.sn + " has been cancelled.", o.id, "0");
    }

    /** Puts a line's quantity back; a goods back from 0 tells the members who asked for a restock notice. */
    private void restock(Line l) {
        Goods g = goods.get(l.goodsId);
        int before = stock(g);
        Spec sp = spec(g, l.specId);
        if (sp != null) sp.stock += l.num; else g.stock += l.num;
        for (Iterator<String> it = stockNotices.iterator(); before <= 0 && it.hasNext(); ) {
            String[] k = it.next().split("\\|");
            if (k[1].equals(g.id)) { mail(k[0], g.name + " 已到货。", g.name_en + " is back in stock.", "0", g.id); it.remove(); }
        }
    }

    /** Lazy timed transitions: paid -> shipped, unpaid -> cancelled, after-sales review -> approved. */
    void tick() {
        for (Order o : orders.values()) {
            if (o.state == 30 && now() >= o.paidAt + cfg.ship_delay) {
                o.state = 40; o.express = "USPS"; o.shipCode = "9400" + o.sn; o.logistics = t("包裹已发出，正在配送中", "Your parcel is on its way");
                mail(o.member, "订单 " + o.sn + " 已发货。", "Order " + o.sn + " has been shipped.", o.id, "0");
            } else if (o.state == 20 && now() >= o.addTime + cfg.pay_timeout) cancel(o);
        }
        for (Refund r : refunds.values()) if ("doing".equals(r.state) && now() >= r.addTime + cfg.review_delay) decide(r, true);
    }

    void decide(Refund r, boolean approve) {
        Order o = orders.get(r.orderId);
        r.state = approve ? "done" : "fail";
        for (Line l : o.lines) if (l.recId.equals(r.recId)) {
            l.tuikuan = approve ? 2 : 3;
            if (approve && "2".equals(r.type)) restock(l);
        }
        o.afterSalesDone = true;
        o.tuikuan = approve ? ("1".equals(r.type) ? 3 : 4) : 0;
        o.rejected = approve ? "" : "1";
        mail(o.member, "订单 " + o.sn + " 的售后申请" + (approve ? "已通过" : "未通过") + "。",
                "The after-sales request for order " + o.sn + " was " + (approve ? "approved" : "rejected") + ".", o.id, "0");
    }

    // ================= member =================
    Object member_member_info() {
        int unread = 0;
        for (Mail x : mails) if (x.member.equals(me.id) && !x.read) unread++;
        int sex = i(me.sex, 0);
        return m("member_id", me.id, "member_mobile", me.mobile, "member_name", me.name, "member_avatar", url(first(me.avatar, "/img/avatar.png")),
                "member_sex", me.sex.isEmpty() ? "" : t(new String[]{"其他", "男", "女", "保密"}[sex], new String[]{"Other", "Male", "Female", "Secrecy"}[sex]),
                "member_birthday", me.birthday, "country_name", me.country, "country_en_name", me.countryEn, "no_read_count", str(unread));
    }

    Object member_member_update() {
        List<String> imgs = storeAll();
        if (!imgs.isEmpty()) me.avatar = imgs.get(0);
        if (!s("member_name").isEmpty()) me.name = s("member_name");
        if (!s("member_birthday").isEmpty()) me.birthday = s("member_birthday");
        if (s("member_sex").matches("[0-3]")) me.sex = s("member_sex");
        if (p.containsKey("country_name") || p.containsKey("country_en_name")) { me.country = s("country_name"); me.countryEn = s("country_en_name"); }
        return done("修改成功", "Updated");
    }

    Object member_member_messages() {
        List<Mail> mine = new ArrayList<>();
        for (Mail x : mails) if (x.member.equals(me.id)) mine.add(0, x);
        List<Object> rows = new ArrayList<>();
        for (Mail x : mine) rows.add(m("mail_id", x.id, "mail_content", t(x.zh, x.en), "mail_time_str", fmt(x.time, "yyyy-MM-dd HH:mm"),
                "mail_state", x.read ? "1" : "0", "order_id", x.orderId, "mail_goods_id", x.goodsId));
        Map<String, Object> out = pageOf(rows, null);
        int n = Math.max(1, i(s("page"), 1)), size = cfg.page_size;
        for (int k = (n - 1) * size; k < Math.min(n * size, mine.size()); k++) mine.get(k).read = true;
        return out;
    }

    Object member_watch_us() { return urls(cat.watch_us); }

    private Map<String, Object> wishRow(Wish w) {
        return m("wish_wall_id", w.id, "wish_title", w.title, "wish_brand", w.brand, "wish_content", w.content,
                "wish_images", w.images.isEmpty() ? "" : url(w.images.get(0)), "wish_add_time", fmt(w.addTime, "yyyy-MM-dd"),
                "member_name", members.get(w.member).name, "click_count", str(w.likes.size()),
                "click_state", me != null && w.likes.contains(me.id) ? "1" : "0", "wish_goods_id", w.goodsId,
                "state_text", w.state == 2 ? t("已实现", "Realised") : t("已上墙", "On the wall"));
    }

    private List<Wish> wishesNewest() {
        List<Wish> list = new ArrayList<>(wishes.values());
        Collections.reverse(list);
        list.sort((a, b) -> Long.compare(b.addTime, a.addTime));
        return list;
    }

    Object member_wish_wall_list() {
        List<Object> rows = new ArrayList<>();
        for (Wish w : wishesNewest()) if (w.member.equals(me.id)) rows.add(wishRow(w));
        return pageOf(rows, null);
    }

    Object member_del_wish_wall() {
        wishes.remove(own(wishes, s("wish_wall_id")).id);
        return done("删除成功", "Deleted");
    }

    /** type 1 = like, 2 = unlike; liking twice or unliking without a like is refused. */
    private Object toggle(Owned item, Set<String> likes) {
        if (item == null) throw fail("内容不存在", "Not found");
        if ("2".equals(s("type"))) {
            if (!likes.remove(me.id)) throw fail("您还没有点赞", "You have not liked this");
            return done("已取消点赞", "Like removed");
        }
        if (!likes.add(me.id)) throw fail("您已经点过赞了", "You already liked this");
        return done("点赞成功", "Liked");
    }

    Object member_click_goods_comment() {
        Comment c = comments.get(s("geval_id"));
        return toggle(c, c == null ? null : c.likes);
    }

    Object member_goods_comment_reply() {
        Comment root = comments.get(s("geval_id")), to = comments.get(s("to_geval_id"));
        if (root == null || root.parent != null || !s("goods_id").isEmpty() && !root.goodsId.equals(s("goods_id"))) throw fail("评论不存在", "The comment does not exist");
        String text = req("message", "请输入回复内容", "Please write a reply");
        Comment r = newComment(root.goodsId, me.id, text, root);
        r.toId = s("to_geval_id");
        if (to != null && root.id.equals(to.parent) && !to.member.equals(me.id)) r.toMember = to.member;
        Set<String> notify = new HashSet<>(Arrays.asList(root.member, to != null ? to.member : root.member));
        notify.remove(me.id);
        for (String mid : notify) mail(mid, me.name + " 回复了您的评论：" + text, me.name + " replied to your comment: " + text, "0", root.goodsId);
        msg = t("回复成功", "Reply posted");
        return sub(r);
    }

    // ================= member account =================
    static final String[] ADDR = {"ma_surname", "ma_true_name", "ma_area_info", "ma_address1", "ma_address2", "ma_city", "ma_area", "ma_zipcode",
            "ma_mobile", "ma_email", "latitude", "longitude"};
    static final String[] BILL = {"bill_true_name", "bill_surname", "bill_address1", "bill_address2", "bill_city", "bill_area", "bill_zipcode",
            "bill_mobile", "bill_email"};

    /** The member's records, default first, then newest. */
    private Object list(Map<String, Rec> table, String key) {
        List<Rec> mine = new ArrayList<>();
        for (Rec x : table.values()) if (x.member.equals(me.id)) mine.add(0, x);
        mine.sort((a, b) -> Boolean.compare(b.def, a.def));
        List<Object> out = new ArrayList<>();
        for (Rec x : mine) out.add(rec(x, key));
        return out;
    }

    private Map<String, String> rec(Rec x, String key) {
        Map<String, String> out = new LinkedHashMap<>();
        out.put(key, x.id);
        out.putAll(x.f);
        if (key.equals("ma_id")) out.put("is_default", x.def ? "1" : "0");
        if (key.equals("bill_address_id")) { out.put("bill_country", "美国"); out.put("bill_country_en", "United States"); }
        if (key.equals("bank_card_id") && bills.containsKey(x.f.get("bill_address_id"))) out.putAll(rec(bills.get(x.f.get("bill_address_id")), "bill_address_id"));
        return out;
    }

    private Rec save(Map<String, Rec> table, String id, String[] keys, String[] required, String zip) {
        for (String k : required) if (s(k).isEmpty()) throw fail("请填写完整信息", "Please fill in all required fields");
        if (zip != null && !s(zip).matches("\\d{5}")) throw fail("邮编格式不正确", "The ZIP code must have 5 digits");
        Rec x = id.isEmpty() ? put(table, new Rec(), me.id) : own(table, id);
        for (String k : keys) x.f.put(k, s(k));
        msg = id.isEmpty() ? t("添加成功", "Added") : t("修改成功", "Saved");
        return x;
    }

    Object member_account_member_address() { return list(addresses, "ma_id"); }

    Object member_account_member_address_add() {
        boolean first = true;
        for (Rec x : addresses.values()) first &= !x.member.equals(me.id);
        save(addresses, "", ADDR, new String[]{"ma_surname", "ma_true_name", "ma_address1", "ma_city", "ma_area", "ma_mobile"}, "ma_zipcode").def = first;
        return null;
    }

    Object member_account_member_address_edit() {
        save(addresses, req("ma_id", "记录不存在", "Not found"), ADDR, new String[]{"ma_surname", "ma_true_name", "ma_address1", "ma_city", "ma_area", "ma_mobile"}, "ma_zipcode");
        return null;
    }

    Object member_account_member_address_delete() {
        Rec a = addresses.remove(own(addresses, s("ma_id")).id), last = null;
        for (Rec x : addresses.values()) if (x.member.equals(me.id)) last = x;
        if (a.def && last != null) last.def = true;
        return done("删除成功", "Deleted");
    }

    Object member_account_bill_address() { return list(bills, "bill_address_id"); }

    Object member_account_add_bill_address() {
        save(bills, s("bill_address_id"), BILL, new String[]{"bill_true_name", "bill_surname", "bill_address1", "bill_city", "bill_area"}, "bill_zipcode");
        return null;
    }

    Object member_account_edit_bill_address() {
        req("bill_address_id", "记录不存在", "Not found");
        return member_account_add_bill_address();
    }

    Object member_account_del_bill_address() {
        Rec b = own(bills, s("bill_address_id"));
        for (Rec c : cards.values()) if (b.id.equals(c.f.get("bill_address_id"))) throw fail("该账单地址正被银行卡使用", "A card still uses this billing address");
        bills.remove(b.id);
        return done("删除成功", "Deleted");
    }

    Object member_account_bank_card() { return list(cards, "bank_card_id"); }

    Object member_account_add_bank_card() {
        String billId = own(bills, first(s("ma_id"), s("bill_address_id"))).id;
        if (!s("bank_card_no").matches("\\d{12,19}")) throw fail("卡号不正确", "Invalid card number");
        if (!s("end_time").matches("\\d{1,2}/\\d{4}")) throw fail("请选择有效期", "Please choose the expiry date");
        if (!s("cvc").matches("\\d{3,4}")) throw fail("CVC不正确", "Invalid CVC");
        save(cards, s("bank_card_id"), new String[]{"bank_true_name", "bank_card_no", "end_time", "cvc"}, new String[]{"bank_true_name"}, null)
                .f.put("bill_address_id", billId);
        return null;
    }

    Object member_account_edit_bank_card() {
        req("bank_card_id", "记录不存在", "Not found");
        return member_account_add_bank_card();
    }

    Object member_account_del_bank_card() {
        cards.remove(own(cards, s("bank_card_id")).id);
        return done("删除成功", "Deleted");
    }

    private boolean expired(String endTime) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(now() * 1000);
        int mo = i(endTime.split("/")[0], 0), y = i(endTime.split("/")[1], 0);
        return y < c.get(Calendar.YEAR) || y == c.get(Calendar.YEAR) && mo < c.get(Calendar.MONTH) + 1;
    }

    Object member_account_evaluate() {
        List<Object> rows = new ArrayList<>();
        for (Comment c : comments.values())
            if (c.parent == null && c.member.equals(me.id) && (!"2".equals(s("type")) || !c.images.isEmpty())) rows.add(0, comment(c, true));
        return pageOf(rows, null);
    }

    // ================= member service =================
    Object member_service_contact_service() {
        Map<String, String> out = urls(cat.contact);
        out.put("web_help_url", out.get("web_help_url") + "?language=" + (en ? "en" : "zh"));
        return out;
    }

    Object member_service_member_complaint_add() {
        String title = req("complain_title", "请输入标题", "Please enter a title");
        complaints.add(m("member", me.id, "title", title, "email", s("complain_email"), "content", req("complain_content", "请输入留言内容", "Please enter your message")));
        mail(me.id, "我们已收到您的留言：" + title, "We received your message: " + title, "0", "0");
        return done("提交成功，我们会尽快回复", "Sent. We will reply soon");
    }

    Object member_service_member_repair_list() {
        List<Object> rows = new ArrayList<>();
        for (Refund r : refunds.values()) {
            if (!r.member.equals(me.id) || !(s("state").isEmpty() || s("state").equals(r.state))) continue;
            Order o = orders.get(r.orderId);
            for (Line l : o.lines) if (l.recId.equals(r.recId))
                rows.add(0, m("refund_id", r.id, "order_id", o.id, "order_sn", o.sn, "goods_image", url(l.pic), "goods_name", t(l.name, l.nameEn),
                        "refund_type", r.type, "goods_num", str(l.num), "add_time", str(r.addTime), "reason_info", r.reason,
                        "contact", r.contact, "state", r.state));
        }
        return pageOf(rows, null);
    }

    Object member_service_del_member_return() {
        Refund r = own(refunds, s("refund_id"));
        if ("doing".equals(r.state)) throw fail("处理中的记录不能删除", "A request in progress cannot be deleted");
        refunds.remove(r.id);
        return done("删除成功", "Deleted");
    }

    Object member_service_member_return_add() {
        Order o = own(orders, s("order_id"));
        String type = "1".equals(s("refund_type")) ? "1" : "2";
        if (o.state < 30 || o.tuikuan != 0 || o.afterSalesDone) throw fail("该订单不能申请售后", "This order cannot get an after-sales request");
        String reason = req("reason_info", "请输入原因", "Please enter a reason"), contact = req("contact", "请输入联系方式", "Please enter your contact");
        List<String> ids = Arrays.asList(s("order_goods_ids").split(","));
        for (Line l : o.lines) {
            if (!ids.contains(l.goodsId) || l.tuikuan != 0) continue;
            Refund r = put(refunds, new Refund(), me.id);
            r.orderId = o.id; r.recId = l.recId; r.type = type; r.reason = reason; r.contact = contact; r.addTime = now();
            l.tuikuan = 1;
            o.tuikuan = i(type, 2);
        }
        if (o.tuikuan == 0) throw fail("请选择商品", "Please choose goods");
        return done("申请已提交，请等待审核", "Request submitted, please wait for the review");
    }

    // ================= wish wall =================
    Object wish_wall_index() {
        List<Wish> list = wishesNewest();
        if ("2".equals(s("type"))) list.sort((a, b) -> b.likes.size() - a.likes.size());
        List<Object> rows = new ArrayList<>();
        for (Wish w : list) if (!"3".equals(s("type")) || w.state == 2) rows.add(wishRow(w));
        return pageOf(rows, null);
    }

    Object wish_wall_wish_count() {
        int realised = 0;
        for (Wish w : wishes.values()) if (w.state == 2) realised++;
        return m("1", str(wishes.size()), "2", str(wishes.size()), "3", str(realised));
    }

    Object wish_wall_click_wish_wall() {
        Wish w = wishes.get(s("wish_wall_id"));
        return toggle(w, w == null ? null : w.likes);
    }

    Object wish_wall_add_wish_wall() {
        String title = req("wish_title", "请输入商品名称", "Please enter the goods name"), brand = req("wish_brand", "请输入品牌", "Please enter the brand");
        String content = req("wish_content", "请输入心愿描述", "Please describe your wish");
        if (files.isEmpty()) throw fail("请上传图片", "Please add a picture");
        Wish w = put(wishes, new Wish(), me.id);
        w.title = title; w.brand = brand; w.content = content; w.images.addAll(storeAll()); w.addTime = now();
        for (Goods g : goods.values()) if (title.equalsIgnoreCase(g.name) || title.equalsIgnoreCase(g.name_en)) { w.state = 2; w.goodsId = g.id; }
        int n = 0;
        for (Wish x : wishes.values()) if (x.member.equals(me.id)) n++;
        msg = t("心愿已上墙", "Your wish is on the wall");
        return str(n);
    }

    Object wish_wall_add_wish_wall_new() { return wish_wall_add_wish_wall(); }

    // ================= comments =================
    private Comment newComment(String goodsId, String member, String content, Comment root) {
        Comment c = put(comments, new Comment(), member);
        c.goodsId = goodsId; c.content = content; c.addTime = now();
        if (root != null) { c.parent = root.id; root.replies.add(c); }
        return c;
    }

    private List<Comment> roots(String goodsId) {
        List<Comment> out = new ArrayList<>();
        for (Comment c : comments.values()) if (c.parent == null && c.goodsId.equals(goodsId)) out.add(0, c);
        out.sort((a, b) -> Long.compare(b.addTime, a.addTime));
        return out;
    }

    private Map<String, String> sub(Comment c) {
        String from = members.get(c.member).name;
        return m("geval_id", c.id, "parent_geval_id", c.parent, "to_geval_id", first(c.toId, c.parent),
                "geval_title", c.toMember == null ? from : from + t(" 回复 ", " reply ") + members.get(c.toMember).name,
                "geval_content", c.content, "geval_addtime_str", fmt(c.addTime, "yyyy-MM-dd HH:mm"), "geval_frommembername", from,
                "geval_frommemberid", c.member);
    }

    private Map<String, Object> comment(Comment c, boolean mine) {
        Member a = members.get(c.member);
        List<String> imgs = new ArrayList<>();
        for (String x : c.images) imgs.add(url(x));
        List<Object> subs = new ArrayList<>();
        int liked = me != null && c.likes.contains(me.id) ? 1 : 0, replied = 0;
        for (Comment r : c.replies) { subs.add(sub(r)); replied |= me != null && r.member.equals(me.id) ? 1 : 0; }
        Map<String, Object> out = m("geval_id", c.id, "geval_content", c.content, "geval_scores", c.score, "geval_addtime", str(c.addTime),
                "geval_addtime_str", fmt(c.addTime, "yyyy-MM-dd HH:mm"), "geval_frommemberid", c.member, "geval_frommembername", a.name,
                "member_avatar", url(first(a.avatar, "/img/avatar.png")), "geval_image", imgs, "click_count", str(c.likes.size()),
                "click_state", mine ? (Object) str(liked) : liked, "reply_count", str(c.replies.size()),
                "reply_state", mine ? (Object) str(replied) : replied, "sub_comment", subs);
        if (mine) {
            Goods g = goods.get(c.goodsId);
            out.put("geval_goodsid", g.id);
            out.put("goods_info", m("goods_id", g.id, "goods_pic", url(pic(g)), "goods_name", name(g), "goods_price", g.price));
        }
        return out;
    }

    // ================= helpers =================
    long now() { return System.currentTimeMillis() / 1000 + clockOffset; }

    private String id() { return str(++nextId); }

    private <T extends Owned> T put(Map<String, T> table, T x, String member) {
        x.id = id(); x.member = member;
        table.put(x.id, x);
        return x;
    }

    /** The record with this id if it belongs to the caller, else ret 0. */
    private <T extends Owned> T own(Map<String, T> table, String id) {
        T x = table.get(id);
        if (x == null || !x.member.equals(me.id)) throw fail("记录不存在", "Not found");
        return x;
    }

    private Member newMember(String mobile) {
        Member m = new Member();
        m.id = id(); m.mobile = mobile;
        m.name = mobile.length() > 7 ? mobile.substring(0, 3) + "****" + mobile.substring(mobile.length() - 4) : mobile;
        members.put(m.id, m);
        return m;
    }

    /** A mobile number's key: its digits (any form the app's US check accepts), less the country code 1 of 11 digits; other text as it is. */
    static String key(String mobile) {
        if (!mobile.matches("[-+. ()\\d]+")) return mobile;
        String d = mobile.replaceAll("\\D", "");
        return d.length() == 11 && d.startsWith("1") ? d.substring(1) : d;
    }

    private Member byMobile(String mobile) {
        for (Member m : members.values()) if (m.mobile.equals(mobile)) return m;
        return null;
    }

    private String issue(Member m) {
        String tok = UUID.randomUUID().toString().replace("-", "");
        tokens.put(tok, m.id);
        return tok;
    }

    private void mail(String member, String zh, String en, String orderId, String goodsId) {
        Mail x = new Mail();
        x.id = id(); x.member = member; x.zh = zh; x.en = en; x.orderId = orderId; x.goodsId = goodsId; x.time = now();
        mails.add(x);
    }

    /** Keeps every uploaded file of the request and returns their paths (/uploads/N.ext). */
    private List<String> storeAll() {
        List<String> out = new ArrayList<>();
        for (ShopServer.Upload u : files) {
            String n = (u.filename + " " + u.type).toLowerCase(Locale.ROOT);
            String path = "/uploads/" + id() + (n.contains("png") ? ".png" : n.contains("gif") ? ".gif" : ".jpg");
            uploads.put(path, u.bytes);
            out.add(path);
        }
        return out;
    }

    private Spec spec(Goods g, String sid) {
        for (Spec x : g.specs) if (x.specid.equals(sid)) return x;
        return null;
    }

    private int stock(Goods g) {
        int n = g.specs.isEmpty() ? g.stock : 0;
        for (Spec x : g.specs) n += x.stock;
        return n;
    }

    private float score(Goods g) {
        List<Comment> list = roots(g.id);
        float sum = 0;
        for (Comment c : list) sum += c.score;
        return list.isEmpty() ? g.score : Math.round(sum / list.size() * 10) / 10f;
    }

    private List<String> classPath(String id) {
        List<String> out = new ArrayList<>();
        for (Cls c = classes.get(id); c != null; c = classes.get(c.parent)) out.add(c.id);
        return out;
    }

    private String zone(Goods g) { List<String> path = classPath(g.class_id); return path.get(path.size() - 1); }

    private String pic(Goods g) { return g.pics.isEmpty() ? "/img/goods" + g.id + ".png" : g.pics.get(0); }

    private String name(Goods g) { return t(g.name, g.name_en); }

    private Map<String, String> row(Goods g) {
        return m("goods_id", g.id, "goods_name", name(g), "goods_name_en", g.name_en, "goods_pic", url(pic(g)), "goods_price", g.price,
                "goods_market_price", g.market_price, "goods_stock", str(stock(g)), "goods_sales", str(g.sales),
                "goods_score", str(score(g)), "brand_id", g.brand, "class_id", g.class_id);
    }

    /** BasePageData: {list, pages {pageSize, currPage, totalPage}, related_info}. */
    private Map<String, Object> pageOf(List<?> all, Object related) {
        int size = cfg.page_size, n = Math.max(1, i(s("page"), 1));
        List<?> part = (n - 1) * size < all.size() ? all.subList((n - 1) * size, Math.min(n * size, all.size())) : Collections.emptyList();
        return m("list", new ArrayList<>(part), "pages", m("pageSize", size, "currPage", n, "totalPage", Math.max(1, (all.size() + size - 1) / size)),
                "related_info", related);
    }

    private Map<String, String> urls(Map<String, String> in) {
        Map<String, String> out = new LinkedHashMap<>();
        for (String k : in.keySet()) out.put(k, url(in.get(k)));
        return out;
    }

    private String url(String path) { return path != null && path.startsWith("/") ? base + path : nz(path); }

    private String s(String k) {
        String v = nz(p.get(k)).trim();
        return "null".equals(v) ? "" : v;
    }

    private String req(String k, String zh, String en) {
        if (s(k).isEmpty()) throw fail(zh, en);
        return s(k);
    }

    private String t(String zh, String english) { return en ? english : zh; }

    private Fail fail(String zh, String english) { return new Fail(0, t(zh, english)); }

    private Object done(String zh, String english) { msg = t(zh, english); return null; }

    static String str(Object v) { return String.valueOf(v); }

    static String nz(String v) { return v == null ? "" : v; }

    static String first(String... v) { for (String x : v) if (!x.isEmpty()) return x; return ""; }

    static int i(String v, int def) { try { return Integer.parseInt(v.trim()); } catch (Exception e) { return def; } }

    static double d(String v) { try { return Double.parseDouble(v); } catch (Exception e) { return 0; } }

    static double r2(double v) { return Math.round(v * 100) / 100.0; }

    static String money(double v) { return String.format(Locale.US, "%.2f", v); }

    static String fmt(long seconds, String pattern) { return new SimpleDateFormat(pattern, Locale.US).format(new Date(seconds * 1000)); }

    static byte[] readAll(InputStream in) throws java.io.IOException {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    static String hash(String s) {
        try {
            StringBuilder b = new StringBuilder();
            for (byte x : MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8))) b.append(String.format("%02x", x));
            return b.toString();
        } catch (Exception e) { throw new IllegalStateException(e); }
    }

    @SuppressWarnings("unchecked")
    static <V> Map<String, V> m(Object... kv) {
        Map<String, V> out = new LinkedHashMap<>();
        for (int k = 0; k < kv.length; k += 2) out.put((String) kv[k], (V) kv[k + 1]);
        return out;
    }
}
