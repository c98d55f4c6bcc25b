/*
 * Serves the app's classroom and teacher requests from the shared State records, reading and in
 * several handlers rewriting the seeded JSON objects in place, and answers three Baidu map
 * web-service paths from the seeded places rather than from real map data.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static stubs.server.Backend.gateway;
import static stubs.server.Backend.route;
import static stubs.server.State.num;
import static stubs.server.State.same;
import static stubs.server.State.str;

/**
 * Classroom homepage and settings, teacher profiles and classroom albums (JingXuanKeTangZhuYeActivity,
 * KeTangZhuYeActivity, KeTangTeSeActivity, XianZhiJiaoShiActivity with KeTangFuWuFei/KeTangRongNaRenShuActivity,
 * XiuGaiChangDiAddressActivity, KeTangXiangCeActivity, TeacherZiLiaoActivity, TeacherDetailActivity, KechengActivity,
 * LaoShiGuanLiActivity). Seed keys: "classroomHomepages" (a classroom's page, features, limits, address, vouchers and
 * courses), "classroomPhotos" (albums: leiXing 0 environment, 1 teachers, 2 other), "teacherProfiles" (profile,
 * courses and cases of a teacher), "regions" (provinces, cities, districts), "mapPlaces" (the places of the map
 * service; the one marked "device" is where the device is). A classroom's teachers are the teacher accounts of its
 * organisation; its and their comments are the "comments" records. Gateway answers: code "1" on success.
 * Also plays Baidu's web service (api.map.baidu.com: place search, reverse geocoding, location) for the SDK stand-ins.
 */
final class ClassroomHandlers {
    private static final String GW = "/onehour_gateway/";
    private static final String IMAGE_HOST = "http://images.platform.example/";

    private ClassroomHandlers() {
    }

    static void register() {
        route(GW + "keTangJingXuanZhuYeV2", ClassroomHandlers::selectedHomepage);
        route(GW + "keTangZhuYeV2", ClassroomHandlers::homepage);
        route(GW + "xiuGaiKeTangZhuYeXinXi", r -> {
            JsonObject k = classroom(r);
            if (k == null) {
                return gateway("0", "课堂不存在");
            }
            int leiXing = num(r.param("leiXing"), -1);
            if (leiXing == 3) {
                k.addProperty("keTangJiaoXueTeSe", r.text("keTangJiaoXueTeSe"));
            } else if (leiXing == 4) {
                k.addProperty("keTangFuWuTeSe", r.text("keTangFuWuTeSe"));
            } else {
                return gateway("0", "修改类型不对");
            }
            return gateway("1", "修改成功");
        });
        route(GW + "chaKanXianZhiJiaoShiXinXi", r -> {
            JsonObject k = classroom(r);
            if (k == null) {
                return gateway("0", "课堂不存在");
            }
            JsonObject limits = new JsonObject();
            for (String f : new String[]{"changDiFuWuFei", "rongNaRenShu", "jiaoShiShuLiang", "gXianZhiShiJianQi",
                    "gXianZhiShiJianZhi", "zXianZhiShiJianQi", "zXianZhiShiJianZhi"}) {
                limits.add(f, k.get(f));
            }
            JsonArray list = new JsonArray();
            list.add(limits);
            return gateway("1", "", "list", list);
        });
        route(GW + "xiuGaiXianZhiJiaoShiXinXi", ClassroomHandlers::saveLimits);
        route(GW + "huoQuSuoYouShengShiXian", r -> gateway("1", "", "list", State.list("regions")));
        route(GW + "huoQuShengShiXianId", r -> {
            for (JsonElement p : State.list("regions")) {
                if (!same(p.getAsJsonObject(), "province", r.param("sheng"))) {
                    continue;
                }
                for (JsonElement c : p.getAsJsonObject().getAsJsonArray("cityList")) {
                    if (!same(c.getAsJsonObject(), "city", r.param("shi"))) {
                        continue;
                    }
                    for (JsonElement a : c.getAsJsonObject().getAsJsonArray("areaList")) {
                        if (same(a.getAsJsonObject(), "area", r.param("xian"))) {
                            JsonObject o = gateway("1", "");
                            o.add("shengId", p.getAsJsonObject().get("provinceId"));
                            o.add("shiId", c.getAsJsonObject().get("cityId"));
                            o.add("xianId", a.getAsJsonObject().get("areaId"));
                            return o;
                        }
                    }
                }
            }
            return gateway("0", "没有这个省市区");
        });
        route(GW + "xiuGaiKeTangDiZhi", ClassroomHandlers::saveAddress);
        route(GW + "keTangXiangCeLieBiao", r -> {
            JsonArray list = new JsonArray();
            for (JsonObject p : photos(r.param("keTangId"), num(r.param("leiXing"), -1))) {
                JsonObject o = new JsonObject();
                o.add("tuPianId", p.get("tuPianId"));
                o.add("leiXing", p.get("leiXing"));
                o.add("keTangTuPianUrl", p.get("url"));
                o.add("keTangId", p.get("keTangId"));
                list.add(o);
            }
            JsonObject o = gateway("1", "");
            o.addProperty("tuPianCount", list.size());
            o.add("list", list);
            return o;
        });
        route(GW + "piLiangShangChuanKeTangXiangCeTuPian", ClassroomHandlers::uploadPhotos);
        route(GW + "huoQuLaoShiZhuYeGeRenXingxiNew", ClassroomHandlers::teacherProfile);
        route(GW + "huoQuLaoShiZhuYeKeChengXingXiNew", r -> {
            JsonObject t = State.find("teacherProfiles", "laoShiId", r.param("laoShiId"));
            if (t == null) {
                return gateway("0", "老师不存在");
            }
            JsonArray list = new JsonArray();
            list.add(t.getAsJsonObject("courses"));
            return gateway("1", "", "list", list);
        });
        route(GW + "huoQuLaoShiZhuYeJingLiXingXi", r -> {
            JsonObject t = State.find("teacherProfiles", "laoShiId", r.param("laoShiId"));
            if (t == null) {
                return gateway("0", "老师不存在");
            }
            JsonObject c = new JsonObject();
            c.add("ziWoPingJia", t.get("ziWoPingJia"));
            c.add("guoWangJingLiList", t.get("jingLi"));
            c.add("chengGongAnLiList", t.get("anLi"));
            c.add("youXiuXueShengList", new JsonArray());
            JsonArray list = new JsonArray();
            list.add(c);
            return gateway("1", "", "list", list);
        });
        route(GW + "keTangDuanKeTangLaoShiLieBiao", r -> {
            JsonObject k = classroom(r);
            if (k == null) {
                return gateway("0", "课堂不存在");
            }
            JsonArray list = new JsonArray();
            for (JsonObject t : teachersOf(k)) {
                JsonObject o = new JsonObject();
                o.add("laoShiId", t.get("laoShiId"));
                o.add("niCheng", t.get("niCheng"));
                o.add("zhenShiXingMing", t.get("xingMing"));
                o.add("xingXiangZhaoUrl", t.get("touXiangUrl"));
                o.addProperty("pingJiaFenShu", String.format(Locale.ROOT, "%.1f", score(comments("teacher", str(t, "laoShiId")))));
                o.addProperty("shouKeZuiDiJiaGe", String.valueOf(t.get("shouKeZuiDiJiaGe").getAsDouble()));
                o.add("leiJiShiChang", t.get("leiJiShiChang"));
                o.add("jiaoLing", t.get("jiaoLing"));
                o.addProperty("tuiJianBiaoZhi", recommended(k, t) ? 1 : 0);
                for (String s : STATUSES) {
                    o.add(s, t.get(s));
                }
                list.add(o);
            }
            JsonObject o = gateway("1", "");
            o.addProperty("keTangRenZheng", num(k, "yingYeZhiZhaoRenZhengZhuangTai", 0) == 2 ? "1" : "0");
            o.add("list", list);
            return o;
        });

        // Baidu's web service, asked by the map/search/location stand-ins ("status" 0 is success)
        route("/place/v2/search", r -> {
            // Search runs only over the seeded places, by plain substring of name or address, and
            // no ak key is checked, whereas Baidu's place search looks in its own map data and
            // refuses requests without a valid ak.
            String query = r.param("query");
            String region = r.param("region") == null ? "" : r.param("region");
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement e : State.list("mapPlaces")) {
                JsonObject p = e.getAsJsonObject();
                String city = str(p, "city");
                boolean inRegion = region.isEmpty() || city.contains(region) || region.contains(city);
                if (!State.empty(query) && inRegion && (str(p, "name").contains(query) || str(p, "address").contains(query))) {
                    found.add(p);
                }
            }
            int size = Math.max(1, num(r.param("page_size"), 10));
            int from = num(r.param("page_num"), 0) * size;
            JsonArray results = new JsonArray();
            for (int i = from; i < Math.min(found.size(), from + size); i++) {
                JsonObject p = found.get(i);
                JsonObject o = new JsonObject();
                o.add("name", p.get("name"));
                o.add("address", p.get("address"));
                o.add("province", p.get("province"));
                o.add("city", p.get("city"));
                o.add("area", p.get("district"));
                o.add("location", point(p));
                results.add(o);
            }
            JsonObject o = new JsonObject();
            o.addProperty("status", 0);
            o.addProperty("total", found.size());
            o.add("results", results);
            return o;
        });
        route("/reverse_geocoding/v3", r -> {
            // Unlike Baidu's reverse geocoding, no ak key is required here.
            String[] latLng = String.valueOf(r.param("location")).split(",");
            JsonObject o = new JsonObject();
            if (latLng.length != 2) {
                o.addProperty("status", 2);
                return o;
            }
            // Baidu's service resolves the given point itself; this stub instead returns the
            // address and components of whichever seeded place is nearest by squared difference in
            // degrees, however far away that place is.
            double lat = Double.parseDouble(latLng[0]), lng = Double.parseDouble(latLng[1]);
            // the address of the nearest known place
            JsonObject nearest = null;
            double best = Double.MAX_VALUE;
            for (JsonElement e : State.list("mapPlaces")) {
                JsonObject p = e.getAsJsonObject();
                double d = Math.pow(p.get("lat").getAsDouble() - lat, 2) + Math.pow(p.get("lng").getAsDouble() - lng, 2);
                if (d < best) {
                    best = d;
                    nearest = p;
                }
            }
            JsonObject result = new JsonObject();
            JsonObject location = new JsonObject();
            location.addProperty("lat", lat);
            location.addProperty("lng", lng);
            result.add("location", location);
            result.add("formatted_address", nearest.get("address"));
            result.add("addressComponent", component(nearest));
            o.addProperty("status", 0);
            o.add("result", result);
            return o;
        });
        route("/location/ip", r -> {
            // Any ip parameter and the caller's own address are ignored: the answer is the seeded
            // place marked device, or status 1 when there is none, whereas Baidu's IP location
            // locates the requesting or given IP address.
            JsonObject device = State.find("mapPlaces", "device", "true");
            JsonObject o = new JsonObject();
            if (device == null) {
                o.addProperty("status", 1);
                return o;
            }
            JsonObject point = new JsonObject();
            point.add("x", device.get("lng"));
            point.add("y", device.get("lat"));
            JsonObject content = new JsonObject();
            content.add("address", device.get("address"));
            content.add("address_detail", component(device));
            content.add("point", point);
            o.addProperty("status", 0);
            o.add("content", content);
            return o;
        });
    }

    private static final String[] STATUSES = {"yiJiaJiaoRenZhengZhuangTai", "xueLiZhengRenZhengZhuangTai",
            "jiaoShiZhengRenZhengZhuangTai", "zhuanYeZiZhiRenZhengZhuangTai", "shenFenZhengRenZhengZhuangTai"};

    private static JsonObject classroom(Backend.Req r) {
        return State.find("classroomHomepages", "keTangId", r.param("keTangId"));
    }

    /** 精选课堂主页: the classroom, its album size, comments, vouchers, teachers and courses. */
    private static JsonObject selectedHomepage(Backend.Req r) {
        JsonObject k = classroom(r);
        JsonObject o;
        JsonArray page = new JsonArray();
        JsonArray vouchers = new JsonArray();
        JsonArray teachers = new JsonArray();
        JsonArray courses = new JsonArray();
        if (k == null) {
            o = gateway("0", "课堂不存在");
        } else {
            o = gateway("1", "");
            List<JsonObject> comments = comments("classroom", str(k, "keTangId"));
            JsonObject e = new JsonObject();
            e.add("changDiMing", k.get("changDiMing"));
            e.add("beiJingTuUrl", k.get("beiJingTuUrl"));
            e.add("shenFenZhengRenZhengZhuangTai", k.get("shenFenZhengRenZhengZhuangTai"));
            e.add("yingYeZhiZhaoRenZhengZhuangTai", k.get("yingYeZhiZhaoRenZhengZhuangTai"));
            e.add("changDiWeiZhi", k.get("keTangDiZhi"));
            e.add("wdKeTangJianJie", k.get("keTangJianJie"));
            e.addProperty("pingJiaFenShu", comments.isEmpty() ? "" : String.format(Locale.ROOT, "%.1f", score(comments)));
            page.add(e);
            o.addProperty("xiangCeCount", photos(str(k, "keTangId"), -1).size());
            o.addProperty("zongPingJiaShu", comments.size());
            vouchers = k.getAsJsonArray("vouchers");
            courses = k.getAsJsonArray("courses");
            List<JsonObject> list = teachersOf(k);
            // 推荐的老师排在前面
            list.sort((a, b) -> Boolean.compare(recommended(k, b), recommended(k, a)));
            for (JsonObject t : list) {
                JsonObject m = new JsonObject();
                m.add("laoShiId", t.get("laoShiId"));
                m.add("zhenShiXingMing", t.get("xingMing"));
                m.add("niCheng", t.get("niCheng"));
                m.add("xingXiangZhaoUrl", t.get("touXiangUrl"));
                m.add("shouKeZuiDiJiaGe", t.get("shouKeZuiDiJiaGe"));
                m.addProperty("pingJiaFenShu", round1(score(comments("teacher", str(t, "laoShiId")))));
                teachers.add(m);
            }
        }
        o.add("jingXuanKeTangZhuYe", page);
        o.add("daiJinQuanList", vouchers);
        o.add("keTangMingShi", teachers);
        o.add("wdKeChengList", courses);
        return o;
    }

    /** 课堂主页: the classroom with its features, badges and comments. */
    private static JsonObject homepage(Backend.Req r) {
        JsonObject k = classroom(r);
        if (k == null) {
            return gateway("0", "课堂不存在");
        }
        List<JsonObject> comments = comments("classroom", str(k, "keTangId"));
        JsonObject page = new JsonObject();
        for (String f : new String[]{"keTangId", "changDiMing", "beiJingTuUrl", "wiFiBiaoZhi", "dianNaoBiaoZhi",
                "keTangJiaoXueTeSe", "keTangFuWuTeSe", "shenFenZhengRenZhengZhuangTai", "yingYeZhiZhaoRenZhengZhuangTai",
                "chengJiaoLiang", "niCheng", "zhengShiXingMing", "dianHua"}) {
            page.add(f, k.get(f));
        }
        page.add("changDiWeiZhi", k.get("keTangDiZhi"));
        page.add("jingDu", k.get("jingDu"));
        page.add("weiDu", k.get("weiDu"));
        page.add("jiaGe", k.get("changDiFuWuFei"));
        page.addProperty("zongPingJiaShu", comments.size());
        page.addProperty("pingJiaFenShu", round1(score(comments)));
        JsonArray list = new JsonArray();
        for (JsonObject c : comments) {
            JsonObject parent = parentOf(c);
            JsonObject p = commentRow(c, parent);
            p.add("keTangId", c.get("keTangId"));
            p.add("changDiMing", k.get("changDiMing"));
            // the app puts the path after its image host
            p.addProperty("pingJiaRenTouXiangUrl", str(parent, "touXiangUrl").replaceFirst("^https?://[^/]+/", ""));
            p.add("miaoShuXiangFuPingJia", c.get("miaoShuXiangFu"));
            p.add("fuWuTaiDuPingJia", c.get("fuWuTaiDu"));
            p.add("xiangYingSuDuPingJia", c.get("xiangYingSuDu"));
            p.add("zhuiPingList", new JsonArray());
            p.add("pingJiaTuPianList", new JsonArray());
            list.add(p);
        }
        JsonObject o = gateway("1", "");
        o.add("keTangZhuYe", page);
        o.addProperty("xiangCeCount", photos(str(k, "keTangId"), -1).size());
        o.add("keFuDianHua", k.get("keFuDianHua"));
        o.add("pingLunList", list);
        return o;
    }

    /** leiXing 0 room count, 1 site fee, 2 weekday hours, 3 weekend hours, 4 capacity. */
    private static JsonObject saveLimits(Backend.Req r) {
        JsonObject k = classroom(r);
        if (k == null) {
            return gateway("0", "课堂不存在");
        }
        switch (num(r.param("leiXing"), -1)) {
            case 0:
                return positive(k, "jiaoShiShuLiang", r.param("jiaoShiShuLiang"), "闲置教室数量");
            case 1:
                return positive(k, "changDiFuWuFei", r.param("changDiFuWuFei"), "场地服务费");
            case 4:
                return positive(k, "rongNaRenShu", r.param("rongNaRenShu"), "容纳人数");
            case 2:
                return hours(k, "g", r.param("gXianZhiShiJianQi"), r.param("gXianZhiShiJianZhi"));
            case 3:
                return hours(k, "z", r.param("zXianZhiShiJianQi"), r.param("zXianZhiShiJianZhi"));
            default:
                return gateway("0", "修改类型不对");
        }
    }

    private static JsonObject positive(JsonObject k, String field, String value, String name) {
        int n = num(value, -1);
        if (n <= 0) {
            return gateway("0", name + "要大于0");
        }
        k.addProperty(field, n);
        return gateway("1", "修改成功");
    }

    private static JsonObject hours(JsonObject k, String prefix, String from, String to) {
        if (from == null || to == null || !from.matches("\\d\\d:\\d\\d") || !to.matches("\\d\\d:\\d\\d")
                || from.compareTo(to) >= 0) {
            return gateway("0", "结束时间要大于开始时间");
        }
        k.addProperty(prefix + "XianZhiShiJianQi", from);
        k.addProperty(prefix + "XianZhiShiJianZhi", to);
        return gateway("1", "修改成功");
    }

    private static JsonObject saveAddress(Backend.Req r) {
        JsonObject k = classroom(r);
        if (k == null) {
            return gateway("0", "课堂不存在");
        }
        if (State.empty(r.param("keTangDiZhi"))) {
            return gateway("0", "请输入地址");
        }
        if (!regionExists(r.param("shengId"), r.param("shiId"), r.param("xianId"))) {
            return gateway("0", "请选择省市区");
        }
        k.addProperty("keTangDiZhi", r.param("keTangDiZhi"));
        k.addProperty("jingDu", Double.parseDouble(r.param("jingDu")));
        k.addProperty("weiDu", Double.parseDouble(r.param("weiDu")));
        k.addProperty("shengId", num(r.param("shengId"), 0));
        k.addProperty("shiId", num(r.param("shiId"), 0));
        k.addProperty("xianId", num(r.param("xianId"), 0));
        return gateway("1", "修改成功");
    }

    private static boolean regionExists(String shengId, String shiId, String xianId) {
        for (JsonElement p : State.list("regions")) {
            if (!same(p.getAsJsonObject(), "provinceId", shengId)) {
                continue;
            }
            for (JsonElement c : p.getAsJsonObject().getAsJsonArray("cityList")) {
                if (same(c.getAsJsonObject(), "cityId", shiId)) {
                    for (JsonElement a : c.getAsJsonObject().getAsJsonArray("areaList")) {
                        if (same(a.getAsJsonObject(), "areaId", xianId)) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    /** Keeps the uploaded pictures (served back under the image host) in the album leiXing of the classroom. */
    private static JsonObject uploadPhotos(Backend.Req r) {
        JsonObject k = classroom(r);
        int leiXing = num(r.param("leiXing"), -1);
        if (k == null) {
            return gateway("0", "课堂不存在");
        }
        if (leiXing < 0 || leiXing > 2) {
            return gateway("0", "相册类型不对");
        }
        if (r.files.isEmpty()) {
            return gateway("0", "没有收到图片");
        }
        for (Map.Entry<String, byte[]> f : r.files.entrySet()) {
            String name = Backend.store(f.getValue(), r.params.get(f.getKey()));
            JsonObject p = new JsonObject();
            p.addProperty("tuPianId", State.fresh());
            p.add("keTangId", k.get("keTangId"));
            p.addProperty("leiXing", leiXing);
            p.addProperty("url", IMAGE_HOST + name);
            State.list("classroomPhotos").add(p);
        }
        return gateway("1", "上传成功");
    }

    /** A classroom's photos of one album (leiXing -1: all albums). */
    private static List<JsonObject> photos(String keTangId, int leiXing) {
        List<JsonObject> out = State.all("classroomPhotos", "keTangId", keTangId);
        out.removeIf(p -> leiXing >= 0 && num(p, "leiXing", -1) != leiXing);
        return out;
    }

    /**
     * 老师主页个人信息: numbers go out as JSON numbers (the app's two profile beans read some as text, some as
     * numbers); the album is the teacher's album, the comments are the parents' comments on the teacher.
     */
    private static JsonObject teacherProfile(Backend.Req r) {
        JsonObject t = State.find("teacherProfiles", "laoShiId", r.param("laoShiId"));
        if (t == null) {
            return gateway("0", "老师不存在");
        }
        JsonObject p = new JsonObject();
        for (Map.Entry<String, JsonElement> e : t.entrySet()) {
            if (!e.getKey().equals("courses") && !e.getKey().equals("jingLi") && !e.getKey().equals("anLi")) {
                p.add(e.getKey(), e.getValue());
            }
        }
        List<JsonObject> comments = comments("teacher", str(t, "laoShiId"));
        p.addProperty("pingJiaFenShu", round1(score(comments)));
        p.addProperty("zongPingJiaShu", comments.size());
        p.addProperty("miaoShuXiangFuPingJia", round1(CommentHandlers.average(comments, "miaoShuXiangFu")));
        p.addProperty("jiaoXueTaiDuPingJia", round1(CommentHandlers.average(comments, "fuWuTaiDu")));
        p.addProperty("xiangYingSuDuPingJia", round1(CommentHandlers.average(comments, "xiangYingSuDu")));
        // 当前用户是否关注了这位老师
        JsonArray fans = t.getAsJsonArray("guanZhuYongHu");
        p.addProperty("guanZhuBiaoZhi", fans != null && fans.contains(new JsonPrimitive(String.valueOf(r.param("yongHuId")))) ? 1 : 0);
        p.remove("guanZhuYongHu");
        JsonArray album = new JsonArray();
        JsonObject photos = State.find("teacherAlbums", "yongHuId", str(t, "laoShiId"));
        for (JsonElement e : photos == null ? new JsonArray() : photos.getAsJsonArray("photos")) {
            JsonObject a = new JsonObject();
            a.add("tuPianId", e.getAsJsonObject().get("photoId"));
            a.add("tuPianUrl", e.getAsJsonObject().get("url"));
            album.add(a);
        }
        p.add("laoShiXiangCeList", album);
        JsonArray list = new JsonArray();
        for (JsonObject c : comments) {
            JsonObject parent = parentOf(c);
            JsonObject o = commentRow(c, parent);
            o.add("pingJiaRenTouXiangUrl", parent.get("touXiangUrl"));
            o.add("laoShiPingJiaTuPianList", new JsonArray());
            o.add("laoShiPingJiaHuiFuList", new JsonArray());
            list.add(o);
        }
        p.add("pingLunList", list);
        JsonArray out = new JsonArray();
        out.add(p);
        return gateway("1", "", "list", out);
    }

    /** The teachers of the classroom's organisation that have a profile. */
    private static List<JsonObject> teachersOf(JsonObject k) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : State.teachers(str(k, "keTangId"))) {
            JsonObject t = State.find("teacherProfiles", "laoShiId", str(a, "yongHuId"));
            if (t != null) {
                out.add(t);
            }
        }
        return out;
    }

    private static boolean recommended(JsonObject k, JsonObject t) {
        return k.getAsJsonArray("tuiJianLaoShi").contains(t.get("laoShiId"));
    }

    /** The comments on a classroom (keTangId) or on a teacher (laoShiYongHuId), newest first. */
    private static List<JsonObject> comments(String target, String id) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : State.list("comments")) {
            JsonObject c = e.getAsJsonObject();
            if (same(c, "target", target) && same(c, "classroom".equals(target) ? "keTangId" : "laoShiYongHuId", id)) {
                out.add(c);
            }
        }
        // createTime: CommentHandlers makes it from the seed's dayOffset at load
        out.sort((a, b) -> str(b, "createTime").compareTo(str(a, "createTime")));
        return out;
    }

    /** What a comment's row says on the classroom page and on the teacher's page alike; parent: who wrote it. */
    private static JsonObject commentRow(JsonObject c, JsonObject parent) {
        JsonObject p = new JsonObject();
        p.add("pingJiaId", c.get("id"));
        p.add("pingJiaRenId", parent.get("jiaZhangYongHuId"));
        p.add("pingJiaRenXingMing", parent.get("jiaZhangXingMing"));
        p.add("pingJiaRenNiCheng", parent.get("jiaZhangXingMing"));
        p.add("neiRong", c.get("content"));
        p.add("chuangJianShiJian", c.get("createTime"));
        p.add("xueKe", c.get("xueKe"));
        p.addProperty("shiJianChangDu", num(c, "shiJianChangDu", 0));
        p.addProperty("shouKeLeiXing", 2);
        return p;
    }

    private static JsonObject parentOf(JsonObject c) {
        JsonObject s = State.find("students", "haiZiId", str(c, "haiZiId"));
        return s == null ? new JsonObject() : s;
    }

    private static double score(List<JsonObject> comments) {
        return CommentHandlers.average(comments, "score");
    }

    private static double round1(double d) {
        return Math.round(d * 10) / 10.0;
    }

    private static JsonObject point(JsonObject place) {
        JsonObject o = new JsonObject();
        o.add("lat", place.get("lat"));
        o.add("lng", place.get("lng"));
        return o;
    }

    private static JsonObject component(JsonObject place) {
        JsonObject o = new JsonObject();
        o.add("province", place.get("province"));
        o.add("city", place.get("city"));
        o.add("district", place.get("district"));
        return o;
    }
}
