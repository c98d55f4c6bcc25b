/*
 * Serves room, camera, picture-upload and teacher-album requests from the State lists "rooms" and
 * "teacherAlbums". Both upload routes store files through Backend.store: one answers full
 * addresses under IMAGE_HOST, the other bare names. The album routes find the teacher through the
 * tokenId header, and album creates an empty album the first time it is used.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import static stubs.server.Backend.answer;
import static stubs.server.Backend.route;

/**
 * Live rooms and photos: an organisation's camera rooms and each room's cameras (XianChangFragment,
 * SelectRoomActivity, CameraListFragment; seed key "rooms"), picture uploads that are stored and served back
 * under images.platform.example (Backend.FILES), and a teacher's album: set its cover, delete photos
 * (PicViewPagerActivity; seed key "teacherAlbums"). The app/parent2_1_0 endpoints answer code 0 on success,
 * public2_1_0/uploadPic "0", the platform-api ones 1.
 */
final class PhotoHandlers {
    static final String IMAGE_HOST = "http://images.platform.example/";

    private PhotoHandlers() {
    }

    static void register() {
        route("/app/parent2_1_0/jiaoshi", r -> {
            JsonArray crList = new JsonArray();
            for (JsonElement e : State.list("rooms")) {
                JsonObject room = e.getAsJsonObject();
                if (State.str(room, "oid").equals(r.param("oid"))) {
                    JsonObject o = new JsonObject();
                    o.add("id", room.get("id"));
                    o.add("roomName", room.get("roomName"));
                    crList.add(o);
                }
            }
            JsonObject data = new JsonObject();
            data.add("crList", crList);
            JsonObject o = answer(0, "处理成功");
            o.add("data", data);
            return o;
        });
        route("/app/parent2_1_0/cameraList2", r -> {
            JsonObject room = State.find("rooms", "id", r.param("jiaoShiId"));
            if (room == null) {
                return answer(1, "教室不存在");
            }
            JsonArray cList = new JsonArray();
            for (JsonElement e : room.getAsJsonArray("cameras")) {
                JsonObject cam = e.getAsJsonObject().deepCopy();
                JsonObject item = new JsonObject();
                item.add("picUrl", cam.remove("picUrl"));
                item.add("list1", cam);
                cList.add(item);
            }
            JsonObject data = new JsonObject();
            data.addProperty("flag", 0);
            data.addProperty("accessToken", State.fresh());
            data.add("cList", cList);
            JsonObject o = answer(0, "处理成功");
            o.add("data", data);
            return o;
        });
        // data: the stored pictures' full addresses, comma-joined
        route("/platform-api/public/v1/picture", r -> {
            List<String> names = Backend.store(r);
            if (names.isEmpty()) {
                return answer(0, "没有收到图片");
            }
            List<String> urls = new ArrayList<>();
            for (String n : names) {
                urls.add(IMAGE_HOST + n);
            }
            JsonObject o = answer(1, "上传成功");
            o.addProperty("data", String.join(",", urls));
            return o;
        });
        // data: the stored pictures' names under the image host, comma-joined
        route("/app/public2_1_0/uploadPic", r -> {
            List<String> names = Backend.store(r);
            if (names.isEmpty()) {
                return answer("1", "没有收到图片");
            }
            JsonObject o = answer("0", "上传成功");
            o.addProperty("data", String.join(",", names));
            return o;
        });
        route("/platform-api/wdteacher/v1/teacher/backgroundPicture", r -> {
            JsonObject album = album(r);
            if (album == null) {
                return answer(0, "请先登录");
            }
            String image = r.param("image");
            if (image == null || image.isEmpty()) {
                return answer(0, "缺少图片");
            }
            album.addProperty("backgroundPicture", image);
            return answer(1, "设置成功");
        });
        route("/platform-api/wdteacher/v1/teacher/photos/abrogate", r -> {
            JsonObject album = album(r);
            if (album == null) {
                return answer(0, "请先登录");
            }
            List<String> ids = new ArrayList<>();
            for (String id : String.valueOf(r.param("photoIds")).split(",")) {
                ids.add(id.trim());
            }
            int removed = 0;
            for (Iterator<JsonElement> it = album.getAsJsonArray("photos").iterator(); it.hasNext(); ) {
                if (ids.contains(State.str(it.next().getAsJsonObject(), "photoId"))) {
                    it.remove();
                    removed++;
                }
            }
            return removed == 0 ? answer(0, "照片不存在") : answer(1, "删除成功");
        });
    }

    /** The album of the teacher logged in with the request's tokenId (made on first use), or null. */
    private static JsonObject album(Backend.Req r) {
        String yongHuId = State.tokens.get(String.valueOf(r.header("tokenId")));
        if (yongHuId == null) {
            return null;
        }
        JsonObject album = State.find("teacherAlbums", "yongHuId", yongHuId);
        if (album == null) {
            album = new JsonObject();
            album.addProperty("yongHuId", yongHuId);
            album.addProperty("backgroundPicture", "");
            album.add("photos", new JsonArray());
            State.list("teacherAlbums").add(album);
        }
        return album;
    }
}
