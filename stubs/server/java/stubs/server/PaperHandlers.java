/*
 * Serves test-paper requests from the shared State lists "papers" and "paperResources". register
 * first turns each resource's seed day offsets into timestamps, then routes the endpoints. detail
 * and questions build the paper view from a resource and its paper, merging in the stored answers
 * and sub scores. save stores the answers and scores every non-open sub at once: a sub scores when
 * its answer tokens match the key in any order. It sets state 2 if no sub has subType 3, else 1,
 * and ranks the objective score against other submissions of the same paper. mark stores the
 * teacher's sub scores and comments and sets state 2.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;

import static stubs.server.Backend.answer;
import static stubs.server.Backend.gateway;
import static stubs.server.Backend.route;
import static stubs.server.State.empty;
import static stubs.server.State.num;

/**
 * Test papers (试卷: MyResourceDetails_New with ActivityShiJuan_Fragment4_Dati / _DaiPiGai, ShijuanDatiActivity,
 * IShiJuanPresenterImpl). Seed key "papers": a paper (shiJuanId) in blocks of questions (type 0 single choice,
 * 1 multiple choice, 2 true/false, 3 open), each with its sub-questions ("subs": answer, subScore, totalnum options).
 * Seed key "paperResources": a teacher's paper resource (woDeZiYuanId -> shiJuanId, owner yongHuId) with its state
 * shiJuanDaTiZhuangTai (0 not answered, 1 submitted and waiting for marking, 2 marked), the stored answers
 * ("answers": exerciseId -> [{xiaoTiBianHao, ziTiZuoDaNeiRong}]), sub scores ("ziTiDeFen": exerciseId ->
 * [score by xiaoTiBianHao]) and marking comments. Objective questions are marked when the paper is submitted; a paper
 * without open questions is then marked (2), else it waits for the teacher (1). Seed times are day offsets.
 */
final class PaperHandlers {
    private static final String MARKET = "/marketGateway/";
    private static final DateTimeFormatter SECONDS = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private PaperHandlers() {
    }

    static void register() {
        for (JsonElement e : State.list("paperResources")) {
            JsonObject res = e.getAsJsonObject();
            res.addProperty("chuangJianShiJian", daysAgo(res, "createdDaysAgo", "09:30:00"));
            if (res.has("zuoDaDaysAgo")) {
                res.addProperty("shiJuanZuoDaShiJian", daysAgo(res, "zuoDaDaysAgo", "15:20:00"));
            }
        }
        route(MARKET + "huoQuShiJuanQuZuoDaNew", PaperHandlers::detail);
        route(MARKET + "huoQuWoDeShiJuanZiYuanDaiPiYueXiangQing", PaperHandlers::detail);
        for (String save : new String[]{"baoCunShiJuanZuoDaMeiWenJianNew", "baoCunShiJuanZuoDaYouWenJianNew",
                "baoCunShiJuanZuoDaMeiWenJianNewV2", "baoCunShiJuanZuoDaYouWenJianNewV2"}) {
            route(MARKET + save, PaperHandlers::save);
        }
        route(MARKET + "shiJuanPiGaiWanChengNew", PaperHandlers::mark);
        route(MARKET + "shiJuanPiGaiWanChengFileNew", PaperHandlers::mark);
        route(MARKET + "qingKongZuoDaYuPiGai", r -> {
            JsonObject res = State.find("paperResources", "woDeZiYuanId", r.param("woDeZiYuanId"));
            if (res == null) {
                return gateway("0", "试卷不存在");
            }
            // 1 clears the answers (and so the marking), 2 only the marking
            res.remove("ziTiDeFen");
            res.remove("piYue");
            if (num(r.param("qingKongBiaoZhi"), 1) == 2) {
                res.addProperty("shiJuanDaTiZhuangTai", 1);
            } else {
                res.remove("answers");
                res.addProperty("shiJuanDaTiZhuangTai", 0);
            }
            return gateway("1", "清空成功");
        });
        // a paper answered within a task, reported to the task
        route("/platform-api/uplodHomeWork/v1/shangChuanZiYuanBaiDuDoc/taskId/{taskId}/ziYuanId/{ziYuanId}/ruanKoId/{ruanKoId}",
                r -> {
                    JsonObject upload = new JsonObject();
                    upload.addProperty("taskId", r.param("taskId"));
                    upload.addProperty("ziYuanId", r.param("ziYuanId"));
                    upload.addProperty("ruanKoId", r.param("ruanKoId"));
                    upload.addProperty("shangChuanShiJian", LocalDateTime.now().format(SECONDS));
                    State.list("paperTaskUploads").add(upload);
                    return answer(1, "上传成功");
                });
    }

    private static String daysAgo(JsonObject o, String field, String time) {
        return LocalDate.now().minusDays(num(o, field, 0)) + " " + time;
    }

    /** The paper resource with its paper, as the detail page and the answer pages read it. */
    private static JsonElement detail(Backend.Req r) {
        JsonObject res = State.find("paperResources", "woDeZiYuanId", r.param("woDeZiYuanId"));
        JsonObject paper = res == null ? null : State.find("papers", "shiJuanId", State.str(res, "shiJuanId"));
        if (paper == null) {
            return gateway("0", "试卷不存在");
        }
        JsonObject info = new JsonObject();
        info.addProperty("woDeZiYuanId", State.str(res, "woDeZiYuanId"));
        info.addProperty("ziYuanId", State.str(paper, "shiJuanId"));
        info.addProperty("ziYuanLeiXing", 4);
        info.addProperty("biaoTi", State.str(paper, "biaoTi"));
        info.addProperty("miaoShu", State.str(res, "miaoShu"));
        info.addProperty("ziYuanLaiYuan", State.str(res, "ziYuanLaiYuan"));
        info.addProperty("chuangJianShiJian", State.str(res, "chuangJianShiJian"));
        info.addProperty("zhiShiDianMingChengs", State.str(res, "zhiShiDianMingChengs"));
        info.addProperty("shiFouXiaJia", 0);
        info.addProperty("faSongRenShu", num(res, "faSongRenShu", 0));
        info.addProperty("liuLanRenShu", res.getAsJsonArray("readers").size());
        JsonArray tags = new JsonArray();
        for (JsonElement t : res.getAsJsonArray("biaoQian")) {
            JsonObject tag = new JsonObject();
            tag.addProperty("biaoQianMingCheng", t.getAsString());
            tags.add(tag);
        }
        info.add("suoShuBiaoQianList", tags);
        info.addProperty("shiJuanDaTiZhuangTai", num(res, "shiJuanDaTiZhuangTai", 0));
        // 1: the paper is given as questions (0 would hand it to the plain document page)
        info.addProperty("shiJuanDaSanZhuangTai", 1);
        if (res.has("answers")) {
            JsonObject owner = State.find("accounts", "yongHuId", State.str(res, "yongHuId"));
            info.addProperty("shiJuanZuoDaRenName", owner == null ? "" : State.str(owner, "niCheng"));
            info.addProperty("shiJuanZuoDaShiJian", State.str(res, "shiJuanZuoDaShiJian"));
        }
        JsonArray readers = new JsonArray();
        for (JsonElement id : res.getAsJsonArray("readers")) {
            JsonObject a = State.find("accounts", "yongHuId", id.getAsString());
            if (a != null) {
                JsonObject reader = new JsonObject();
                reader.addProperty("yongHuId", State.str(a, "yongHuId"));
                reader.addProperty("niCheng", State.str(a, "niCheng"));
                reader.addProperty("touXiangUrl", State.str(a, "image"));
                reader.addProperty("yueDuShiJian", State.str(res, "chuangJianShiJian"));
                readers.add(reader);
            }
        }
        JsonObject o = gateway("1", "获取成功");
        o.addProperty("shiFouXuYaoGengXin", "0");
        o.add("haoYouYiDuJiLuList", readers);
        JsonArray list = new JsonArray();
        list.add(info);
        o.add("list", list);
        o.add("shiJuanList", questions(paper, res));
        return o;
    }

    /** {audioPath, list:[block {paperBlocksName, totalScore, moKuaiDeFen, xuanXiang:[question]}]} */
    private static JsonObject questions(JsonObject paper, JsonObject res) {
        JsonObject answers = res.has("answers") ? res.getAsJsonObject("answers") : new JsonObject();
        JsonObject scores = res.has("ziTiDeFen") ? res.getAsJsonObject("ziTiDeFen") : new JsonObject();
        JsonArray blocks = new JsonArray();
        for (JsonElement b : paper.getAsJsonArray("blocks")) {
            JsonObject block = new JsonObject();
            block.addProperty("paperBlocksName", State.str(b.getAsJsonObject(), "paperBlocksName"));
            double total = 0;
            double got = 0;
            JsonArray xuanXiang = new JsonArray();
            for (JsonElement qe : b.getAsJsonObject().getAsJsonArray("questions")) {
                JsonObject q = qe.getAsJsonObject();
                String id = State.str(q, "exerciseId");
                JsonObject item = new JsonObject();
                for (String f : new String[]{"exerciseId", "type", "typeName", "score", "shiFouYouZiTi", "content"}) {
                    item.add(f, q.get(f));
                }
                JsonArray subs = new JsonArray();
                StringBuilder daan = new StringBuilder();
                StringBuilder zuoDa = new StringBuilder();
                double deFen = 0;
                for (JsonElement se : q.getAsJsonArray("subs")) {
                    JsonObject sub = se.getAsJsonObject().deepCopy();
                    int bianHao = num(sub, "displayOrder", 0);
                    String answered = subAnswer(answers, id, bianHao);
                    if (answered != null) {
                        sub.addProperty("ziTiZuoDaNeiRong", answered);
                        zuoDa.append(zuoDa.length() > 0 ? "|" : "").append(answered);
                    }
                    float subScore = subScore(scores, id, bianHao);
                    sub.addProperty("ziTiDeFen", subScore);
                    deFen += subScore;
                    daan.append(daan.length() > 0 ? "|" : "").append(State.str(sub, "answer"));
                    subs.add(sub);
                }
                item.addProperty("answers", daan.toString());
                if (zuoDa.length() > 0) {
                    item.addProperty("shiTiZuoDaNeiRong", zuoDa.toString());
                }
                item.addProperty("shiTiDeFen", deFen);
                item.add("compoundProblemAnswerVoList", subs);
                xuanXiang.add(item);
                total += q.get("score").getAsDouble();
                got += deFen;
            }
            block.addProperty("totalScore", total);
            block.addProperty("moKuaiDeFen", got);
            block.add("xuanXiang", xuanXiang);
            blocks.add(block);
        }
        JsonObject shiJuanList = new JsonObject();
        shiJuanList.add("audioPath", paper.get("audioPath"));
        shiJuanList.add("list", blocks);
        return shiJuanList;
    }

    private static String subAnswer(JsonObject answers, String exerciseId, int bianHao) {
        if (!answers.has(exerciseId)) {
            return null;
        }
        for (JsonElement e : answers.getAsJsonArray(exerciseId)) {
            if (num(e.getAsJsonObject(), "xiaoTiBianHao", -1) == bianHao) {
                return State.str(e.getAsJsonObject(), "ziTiZuoDaNeiRong");
            }
        }
        return null;
    }

    private static float subScore(JsonObject scores, String exerciseId, int bianHao) {
        if (!scores.has(exerciseId) || !scores.getAsJsonObject(exerciseId).has(String.valueOf(bianHao))) {
            return 0;
        }
        return scores.getAsJsonObject(exerciseId).get(String.valueOf(bianHao)).getAsFloat();
    }

    /**
     * Saves and submits the answers of shiJuanZuoDaJsonStr ({woDeZiYuanId, shiFouKeGuanTiAll, shiTiList:[{exerciseId,
     * type, sub:[{xiaoTiBianHao, ziTiZuoDaNeiRong}]}]}; attached files are kept by their field names), marks the
     * objective questions and answers the state, the objective correct rate and the share of other submissions of the
     * same paper that scored lower.
     */
    private static JsonElement save(Backend.Req r) {
        if (empty(r.param("shiJuanZuoDaJsonStr"))) {
            return gateway("0", "作答内容为空");
        }
        JsonObject zuoDa = new JsonParser().parse(r.param("shiJuanZuoDaJsonStr")).getAsJsonObject();
        JsonObject res = State.find("paperResources", "woDeZiYuanId", State.str(zuoDa, "woDeZiYuanId"));
        JsonObject paper = res == null ? null : State.find("papers", "shiJuanId", State.str(res, "shiJuanId"));
        if (paper == null) {
            return gateway("0", "试卷不存在");
        }
        JsonObject answers = new JsonObject();
        for (JsonElement e : zuoDa.getAsJsonArray("shiTiList")) {
            JsonObject shiTi = e.getAsJsonObject();
            answers.add(State.str(shiTi, "exerciseId"), shiTi.getAsJsonArray("sub"));
        }
        res.add("answers", answers);
        JsonArray files = new JsonArray();
        r.files.keySet().forEach(files::add);
        res.add("zuoDaWenJian", files);
        res.addProperty("kaiShiZuoDaShiJian", r.param("shiJuanZuoDaKaiShiShiJian"));
        res.addProperty("shiJuanZuoDaShiJian", LocalDateTime.now().format(SECONDS));
        res.remove("piYue");
        // objective questions are marked now
        JsonObject scores = new JsonObject();
        int keGuan = 0;
        int right = 0;
        double keGuanDeFen = 0;
        boolean allKeGuan = true;
        for (JsonElement b : paper.getAsJsonArray("blocks")) {
            for (JsonElement qe : b.getAsJsonObject().getAsJsonArray("questions")) {
                JsonObject q = qe.getAsJsonObject();
                String id = State.str(q, "exerciseId");
                JsonObject subScores = new JsonObject();
                for (JsonElement se : q.getAsJsonArray("subs")) {
                    JsonObject sub = se.getAsJsonObject();
                    int bianHao = num(sub, "displayOrder", 0);
                    if (num(sub, "subType", 0) == 3) {
                        allKeGuan = false;
                        continue;
                    }
                    keGuan++;
                    boolean ok = same(subAnswer(answers, id, bianHao), State.str(sub, "answer"));
                    float s = ok ? sub.get("subScore").getAsFloat() : 0;
                    right += ok ? 1 : 0;
                    keGuanDeFen += s;
                    subScores.addProperty(String.valueOf(bianHao), s);
                }
                scores.add(id, subScores);
            }
        }
        res.add("ziTiDeFen", scores);
        res.addProperty("keGuanTiDeFen", keGuanDeFen);
        int state = allKeGuan ? 2 : 1;
        res.addProperty("shiJuanDaTiZhuangTai", state);
        int others = 0;
        int lower = 0;
        for (JsonElement e : State.list("paperResources")) {
            JsonObject other = e.getAsJsonObject();
            if (other != res && State.same(other, "shiJuanId", State.str(res, "shiJuanId")) && other.has("keGuanTiDeFen")) {
                others++;
                lower += other.get("keGuanTiDeFen").getAsDouble() < keGuanDeFen ? 1 : 0;
            }
        }
        JsonObject o = gateway("1", "交卷成功");
        o.addProperty("shiJuanDaTiZhuangTai", state);
        o.addProperty("keGuanTiZhengQueLv", keGuan == 0 ? "0" : String.valueOf(Math.round(right * 100.0 / keGuan)));
        o.addProperty("keGuanTiJiBaiBaiFenBi", others == 0 ? "100" : String.valueOf(Math.round(lower * 100.0 / others)));
        o.addProperty("cePingId", State.fresh());
        return o;
    }

    /** Same answer, ignoring the order of the letters of a multiple choice ("C;A" is "A;C"). */
    private static boolean same(String answered, String answer) {
        if (answered == null || answer == null) {
            return false;
        }
        String[] a = answered.split("[;,]");
        String[] b = answer.split("[;,]");
        Arrays.sort(a);
        Arrays.sort(b);
        return Arrays.equals(a, b);
    }

    /**
     * The teacher's marking (piYueJson {shiJuanId, shiTiList:[{shiTiId, sub:[{xiaoTiBianHao, ziTiDeFen,
     * ziTiPiYueNeiRong, ziTiPiYueYuYinShiJian}]}]}): stores the sub scores and comments; the paper is marked (2).
     */
    private static JsonElement mark(Backend.Req r) {
        JsonObject res = State.find("paperResources", "woDeZiYuanId", r.param("woDeZiYuanId"));
        if (res == null || empty(r.param("piYueJson"))) {
            return gateway("0", "试卷不存在");
        }
        JsonObject piYueJson = new JsonParser().parse(r.param("piYueJson")).getAsJsonObject();
        JsonObject scores = res.has("ziTiDeFen") ? res.getAsJsonObject("ziTiDeFen") : new JsonObject();
        JsonObject piYue = new JsonObject();
        for (JsonElement e : piYueJson.getAsJsonArray("shiTiList")) {
            JsonObject shiTi = e.getAsJsonObject();
            String id = State.str(shiTi, "shiTiId");
            JsonObject subScores = scores.has(id) ? scores.getAsJsonObject(id) : new JsonObject();
            for (JsonElement se : shiTi.getAsJsonArray("sub")) {
                JsonObject sub = se.getAsJsonObject();
                subScores.add(State.str(sub, "xiaoTiBianHao"), sub.get("ziTiDeFen"));
            }
            scores.add(id, subScores);
            piYue.add(id, shiTi.getAsJsonArray("sub"));
        }
        res.add("ziTiDeFen", scores);
        res.add("piYue", piYue);
        res.addProperty("piYueRenId", r.param("piYueRenId"));
        res.addProperty("shiJuanPiYueShiJian", LocalDateTime.now().format(SECONDS));
        res.addProperty("shiJuanDaTiZhuangTai", 2);
        return gateway("1", "批改完成");
    }
}
