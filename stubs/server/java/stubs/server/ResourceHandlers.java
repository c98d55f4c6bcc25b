package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.CRC32;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import static stubs.server.Backend.answer;
import static stubs.server.Backend.gateway;
import static stubs.server.Backend.route;
import static stubs.server.State.empty;
import static stubs.server.State.num;

/**
 * A teacher's resources (我的资源: MyResourceDetails_New with the lesson plan, video, question and study sheet pages,
 * Activity_ShowVideo, BaiDuDocShowActivity, ActivityBrowseRecord, Activity_ShowAdvertis). Seed key "myResources":
 * a resource (woDeZiYuanId, owner yongHuId, leiXing 1 教案 / 2 视频 / 3 试题 / 5 学习单 / 7 学案) with its details,
 * who has read it ("readers": yongHuId and days ago), and per kind: an H5 attachment ("attachment": archive zip or rar
 * and its files, built into a real archive at load time and served under images.platform.example), a document of
 * the document reader (baiDuYunDocId, pages), a video address, a question's HTML, or a study sheet's directory
 * ("muLu", each entry with its attachments "fuJian"). A resource bought from the market may have a newer version
 * ("shiFouXuYaoGengXin" 1, "gengXin": the new fields) that the update call copies in. Browses that the app saves
 * (studyScore taskStudyBrowses) are stored under "resourceBrowses" and count as reads; study time goes to
 * "studyTimes". The paper resources (PaperHandlers' "paperResources") share the read records. Seed times are day
 * offsets. The marketGateway answers are code "1" on success, the platform-api one 1, integralAdd "0".
 */
final class ResourceHandlers {
    private static final String MARKET = "/marketGateway/";
    private static final String FILE_HOST = "http://images.platform.example";
    private static final DateTimeFormatter SECONDS = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    /** what a detail answer gives of a resource as it is stored */
    private static final String[] DETAIL_FIELDS = {"woDeZiYuanId", "biaoTi", "miaoShu", "tuoZhanMing", "baiDuYunDocId",
            "host", "token", "baiDuYunDocPageCount", "zhiShiDianMingChengs", "ziYuanTuPian", "chuangJianShiJian",
            "xueDuan", "nianJi", "xueKe", "ziYuanLaiYuan", "faSongRenShu", "shiTiNeiRong", "url",
            "shiFouZipH5BiaoZhi"};

    private ResourceHandlers() {
    }

    static void register() {
        for (JsonElement e : State.list("myResources")) {
            JsonObject res = e.getAsJsonObject();
            res.addProperty("chuangJianShiJian",
                    LocalDate.now().minusDays(num(res, "createdDaysAgo", 0)) + " 08:30:00");
            if (res.has("attachment")) {
                serveAttachment(res);
            }
        }
        // 教案、学案 (and the video page reads the same detail)
        route(MARKET + "huoQuWoDeJiaoAnZiYuanXiangQingChuLiH5App", ResourceHandlers::detail);
        route(MARKET + "huoQuWoDeJiaoAnZiYuanXiangQingTwo", ResourceHandlers::detail);
        route(MARKET + "huoQuWoDeShiTiZiYuanXiangQing", ResourceHandlers::detail);
        route(MARKET + "huoQuWoDeShiPingZiYuanXiangQing", r -> {
            JsonObject res = resource(r);
            if (res == null || num(res, "leiXing", 0) != 2) {
                return gateway("0", "视频不存在");
            }
            JsonObject item = new JsonObject();
            item.addProperty("biaoTi", State.str(res, "biaoTi"));
            item.add("url", video(State.str(res, "videoUrl")));
            return listAnswer(item);
        });
        route(MARKET + "huoQuXueXiDanXiangQingChuLiH5App", ResourceHandlers::studySheet);
        // an attachment of a study sheet: a document for the reader, or a video
        route(MARKET + "huoQuXueXiDanMuLuFuJianXiangQingChuLiH5App", r -> {
            JsonObject f = attachment(r.param("xueXiDanMuLuFuJianId"));
            if (f == null || empty(State.str(f, "baiDuYunDocId"))) {
                return gateway("0", "附件不存在");
            }
            return listAnswer(f.deepCopy());
        });
        route(MARKET + "huoQuXueXiDanMuLuFuJianXiangQing", r -> {
            JsonObject f = attachment(r.param("xueXiDanMuLuFuJianId"));
            if (f == null || num(f, "leiXing", 0) != 2) {
                return gateway("0", "视频不存在");
            }
            JsonObject item = new JsonObject();
            item.addProperty("biaoTi", State.str(f, "biaoTi"));
            item.add("url", video(State.str(f, "ziYuanLuJing")));
            return listAnswer(item);
        });
        // takes the market's newer version into the teacher's copy
        route(MARKET + "gengXinWoDeZiYuan", r -> {
            JsonObject res = resource(r);
            if (res == null || !State.same(res, "yongHuId", account(r.param("yongHuId")))) {
                return gateway("0", "资源不存在");
            }
            if (num(res, "shiFouXuYaoGengXin", 0) != 1 || !res.has("gengXin")
                    || !State.same(res, "shiChangZiYuanId", r.param("shiChangZiYuanId"))) {
                return gateway("0", "资源已是最新");
            }
            for (Map.Entry<String, JsonElement> f : res.getAsJsonObject("gengXin").entrySet()) {
                res.add(f.getKey(), f.getValue());
            }
            res.remove("gengXin");
            res.addProperty("shiFouXuYaoGengXin", 0);
            return gateway("1", "更新成功");
        });
        route(MARKET + "woDeZiYuanYiDuJiLu", r -> {
            String id = r.param("woDeZiYuanId");
            if (State.find("myResources", "woDeZiYuanId", id) == null
                    && State.find("paperResources", "woDeZiYuanId", id) == null) {
                return gateway("0", "资源不存在");
            }
            JsonObject o = gateway("1", "获取成功");
            o.add("list", readers(id));
            return o;
        });
        // a browse of a resource (or a document page range), as ResourceBrowserUtils saves it
        route("/platform-api/studyScore/v1/taskStudyBrowses", r -> {
            if (r.json == null || empty(r.param("resourceId")) && empty(r.param("studentUserName"))) {
                return answer(0, "参数错误");
            }
            JsonObject browse = r.json.deepCopy();
            if (empty(r.param("studentUserName"))) {
                JsonObject a = State.byToken(r.header("tokenId"));
                if (a != null) {
                    browse.addProperty("studentUserName", State.str(a, "ruankoUserName"));
                }
            }
            browse.addProperty("liuLanShiJian", LocalDateTime.now().format(SECONDS));
            State.list("resourceBrowses").add(browse);
            return answer(1, "保存成功");
        });
        // minutes spent in the study pages
        route("/onehour_gateway/integralAdd", r -> {
            String yongHuId = account(r.param("yongHuId"));
            if (yongHuId == null) {
                return answer("1", "用户不存在");
            }
            JsonObject t = State.find("studyTimes", "yongHuId", yongHuId);
            if (t == null) {
                t = new JsonObject();
                t.addProperty("yongHuId", yongHuId);
                t.addProperty("onLineStudyTime", 0);
                State.list("studyTimes").add(t);
            }
            t.addProperty("onLineStudyTime", num(t, "onLineStudyTime", 0) + num(r.param("onLineStudyTime"), 0));
            return answer("0", "统计成功");
        });
    }

    /** The resource named by woDeZiYuanId (or, from the market side, ziYuanId), or null. */
    private static JsonObject resource(Backend.Req r) {
        String id = empty(r.param("woDeZiYuanId")) ? r.param("ziYuanId") : r.param("woDeZiYuanId");
        return State.find("myResources", "woDeZiYuanId", id);
    }

    /** The yongHuId of the account that a request names by yongHuId or by its ruankoUserId, or null. */
    private static String account(String id) {
        JsonObject a = State.find("accounts", "yongHuId", id);
        if (a == null) {
            a = State.find("accounts", "ruankoUserId", id);
        }
        return a == null ? null : State.str(a, "yongHuId");
    }

    /** The detail of a lesson plan, video or question: ResourceDetailfoJiaoAnResult / ResourceDetailResultBean. */
    private static JsonElement detail(Backend.Req r) {
        JsonObject res = resource(r);
        if (res == null) {
            return gateway("-2", "资源不存在或已被删除");
        }
        JsonObject info = new JsonObject();
        for (String f : DETAIL_FIELDS) {
            if (res.has(f)) {
                info.add(f, res.get(f));
            }
        }
        String id = State.str(res, "woDeZiYuanId");
        info.addProperty("ziYuanId", res.has("shiChangZiYuanId") ? State.str(res, "shiChangZiYuanId") : id);
        info.addProperty("shiFouXiaJia", 0);
        JsonArray readers = readers(id);
        info.addProperty("liuLanRenShu", readers.size());
        info.add("suoShuBiaoQianList", tags(res, "biaoQianMingCheng"));
        JsonObject o = listAnswer(info);
        o.addProperty("shiFouXuYaoGengXin", String.valueOf(num(res, "shiFouXuYaoGengXin", 0)));
        if (res.has("shiChangZiYuanId")) {
            o.addProperty("shiChangZiYuanId", State.str(res, "shiChangZiYuanId"));
        }
        o.add("haoYouYiDuJiLuList", readers);
        return o;
    }

    /** A study sheet with its directory: HuoQuXueXiDanXiangQingResult. */
    private static JsonElement studySheet(Backend.Req r) {
        JsonObject res = resource(r);
        if (res == null || num(res, "leiXing", 0) != 5) {
            return gateway("-2", "学习单不存在或已被删除");
        }
        JsonObject owner = State.find("accounts", "yongHuId", State.str(res, "yongHuId"));
        JsonObject sheet = new JsonObject();
        String id = State.str(res, "woDeZiYuanId");
        sheet.addProperty("xueXiDanId", id);
        for (String f : new String[]{"biaoTi", "miaoShu", "chuangJianShiJian", "xueDuan", "nianJi", "xueKe",
                "yongHuId", "leiXing", "shiChangZiYuanId", "faSongRenShu"}) {
            if (res.has(f)) {
                sheet.add(f, res.get(f));
            }
        }
        sheet.addProperty("laiYuan", State.str(res, "ziYuanLaiYuan"));
        sheet.addProperty("niCheng", owner == null ? "" : State.str(owner, "niCheng"));
        sheet.addProperty("shiFouXuYaoGengXin", num(res, "shiFouXuYaoGengXin", 0));
        sheet.addProperty("shiFouXiaJia", 0);
        JsonArray readers = readers(id);
        sheet.addProperty("yueDuRenShu", readers.size());
        sheet.add("haoYouYiDuJiLuList", readers);
        sheet.add("biaoQian", tags(res, "mingCheng"));
        sheet.add("muLu", res.getAsJsonArray("muLu").deepCopy());
        return listAnswer(sheet);
    }

    /** The attachment of any study sheet with this id, or null. */
    private static JsonObject attachment(String fuJianId) {
        for (JsonElement e : State.list("myResources")) {
            JsonObject res = e.getAsJsonObject();
            if (!res.has("muLu")) {
                continue;
            }
            for (JsonElement m : res.getAsJsonArray("muLu")) {
                for (JsonElement f : m.getAsJsonObject().getAsJsonArray("fuJian")) {
                    if (State.same(f.getAsJsonObject(), "fuJianId", fuJianId)) {
                        return f.getAsJsonObject();
                    }
                }
            }
        }
        return null;
    }

    /**
     * Who has read a resource, latest first, one entry a person: the seeded readers and the browses that the app
     * saved (HaoYouYiDuJiLuList: yongHuId, niCheng, touXiangUrl, yueDuShiJian).
     */
    private static JsonArray readers(String woDeZiYuanId) {
        Map<String, String> lastRead = new LinkedHashMap<>();
        JsonObject res = State.find("myResources", "woDeZiYuanId", woDeZiYuanId);
        if (res != null) {
            for (JsonElement e : res.getAsJsonArray("readers")) {
                JsonObject reader = e.getAsJsonObject();
                read(lastRead, State.str(reader, "yongHuId"),
                        LocalDate.now().minusDays(num(reader, "daysAgo", 0)) + " 19:00:00");
            }
        }
        JsonObject paper = State.find("paperResources", "woDeZiYuanId", woDeZiYuanId);
        if (paper != null && paper.has("readers")) {
            for (JsonElement id : paper.getAsJsonArray("readers")) {
                read(lastRead, id.getAsString(), State.str(paper, "chuangJianShiJian"));
            }
        }
        for (JsonElement e : State.list("resourceBrowses")) {
            JsonObject browse = e.getAsJsonObject();
            if (State.same(browse, "resourceId", woDeZiYuanId)) {
                JsonObject a = State.find("accounts", "ruankoUserName", State.str(browse, "studentUserName"));
                if (a != null) {
                    read(lastRead, State.str(a, "yongHuId"), State.str(browse, "liuLanShiJian"));
                }
            }
        }
        List<Map.Entry<String, String>> order = new ArrayList<>(lastRead.entrySet());
        order.sort((x, y) -> y.getValue().compareTo(x.getValue()));
        JsonArray list = new JsonArray();
        for (Map.Entry<String, String> entry : order) {
            JsonObject a = State.find("accounts", "yongHuId", entry.getKey());
            if (a != null) {
                JsonObject reader = new JsonObject();
                reader.addProperty("yongHuId", entry.getKey());
                reader.addProperty("niCheng", State.str(a, "niCheng"));
                reader.addProperty("touXiangUrl", State.str(a, "image"));
                reader.addProperty("yueDuShiJian", entry.getValue());
                list.add(reader);
            }
        }
        return list;
    }

    private static void read(Map<String, String> lastRead, String yongHuId, String time) {
        if (yongHuId != null && time != null && (!lastRead.containsKey(yongHuId) || lastRead.get(yongHuId).compareTo(time) < 0)) {
            lastRead.put(yongHuId, time);
        }
    }

    /** The seeded tag names as the beans read them: [{field: name}]. */
    private static JsonArray tags(JsonObject res, String field) {
        JsonArray tags = new JsonArray();
        if (res.has("biaoQian")) {
            for (JsonElement t : res.getAsJsonArray("biaoQian")) {
                JsonObject tag = new JsonObject();
                tag.addProperty(field, t.getAsString());
                tags.add(tag);
            }
        }
        return tags;
    }

    /** A video's address as the players read it: [{segment: [{url}]}]. */
    private static JsonArray video(String url) {
        JsonObject segment = new JsonObject();
        segment.addProperty("url", url);
        JsonArray segments = new JsonArray();
        segments.add(segment);
        JsonObject v = new JsonObject();
        v.add("segment", segments);
        JsonArray videos = new JsonArray();
        videos.add(v);
        return videos;
    }

    private static JsonObject listAnswer(JsonObject item) {
        JsonObject o = gateway("1", "获取成功");
        JsonArray list = new JsonArray();
        list.add(item);
        o.add("list", list);
        return o;
    }

    /** Builds the resource's H5 attachment (zip or rar of its files), serves it and points the resource at it. */
    private static void serveAttachment(JsonObject res) {
        JsonObject a = res.getAsJsonObject("attachment");
        String archive = State.str(a, "archive");
        Map<String, byte[]> files = new LinkedHashMap<>();
        for (Map.Entry<String, JsonElement> f : a.getAsJsonObject("files").entrySet()) {
            files.put(f.getKey(), f.getValue().getAsString().getBytes(StandardCharsets.UTF_8));
        }
        String path = "/resources/" + State.str(res, "woDeZiYuanId") + "." + archive;
        Backend.FILES.put(path, "rar".equals(archive) ? rar(files) : zip(files));
        res.addProperty("url", FILE_HOST + path);
        res.addProperty("tuoZhanMing", archive);
        res.addProperty("shiFouZipH5BiaoZhi", 1);
    }

    private static byte[] zip(Map<String, byte[]> files) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            for (Map.Entry<String, byte[]> f : files.entrySet()) {
                zip.putNextEntry(new ZipEntry(f.getKey()));
                zip.write(f.getValue());
                zip.closeEntry();
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    /**
     * A RAR 4 archive of stored (uncompressed) files: the marker, the archive header, a file header and the bytes
     * of each file, and the end block. Each header carries the low 16 bits of the CRC32 of its bytes after the CRC.
     */
    private static byte[] rar(Map<String, byte[]> files) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(new byte[]{'R', 'a', 'r', '!', 0x1A, 0x07, 0x00});
        out.writeBytes(rarBlock(0x73, 0, new byte[6]));
        // DOS time of the files: 2024-01-01 00:00
        int dosTime = (2024 - 1980) << 25 | 1 << 21 | 1 << 16;
        for (Map.Entry<String, byte[]> f : files.entrySet()) {
            byte[] name = f.getKey().replace('/', '\\').getBytes(StandardCharsets.US_ASCII);
            byte[] data = f.getValue();
            CRC32 crc = new CRC32();
            crc.update(data);
            ByteArrayOutputStream h = new ByteArrayOutputStream();
            le(h, data.length, 4); // packed size
            le(h, data.length, 4); // unpacked size
            h.write(2); // host: Windows
            le(h, crc.getValue(), 4);
            le(h, dosTime, 4);
            h.write(20); // version needed: 2.0
            h.write(0x30); // method: store
            le(h, name.length, 2);
            le(h, 0x20, 4); // attributes: archive
            h.writeBytes(name);
            out.writeBytes(rarBlock(0x74, 0x8000, h.toByteArray()));
            out.writeBytes(data);
        }
        out.writeBytes(rarBlock(0x7B, 0x4000, new byte[0]));
        return out.toByteArray();
    }

    private static byte[] rarBlock(int type, int flags, byte[] body) {
        ByteArrayOutputStream rest = new ByteArrayOutputStream();
        rest.write(type);
        le(rest, flags, 2);
        le(rest, 7 + body.length, 2);
        rest.writeBytes(body);
        CRC32 crc = new CRC32();
        crc.update(rest.toByteArray());
        ByteArrayOutputStream block = new ByteArrayOutputStream();
        le(block, crc.getValue() & 0xFFFF, 2);
        block.writeBytes(rest.toByteArray());
        return block.toByteArray();
    }

    private static void le(ByteArrayOutputStream out, long value, int bytes) {
        for (int i = 0; i < bytes; i++) {
            out.write((int) (value >> (8 * i)) & 0xFF);
        }
    }
}
