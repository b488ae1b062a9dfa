/*
 * Working replacement of the app's own backend (https://api.songhub.example/public/v1/), which cannot be had
 * here. Own code on the JDK's HTTP server: it answers the "service" calls that the app posts to
 * <base>/public/v1/ (signed form posts, checked as HttpUtils signs them) from the catalogue that it ships
 * (stubs/backend/catalogue.json) and from the users, sheets and favourites that the app creates, and it serves
 * the files its addresses point at (short audio, images, videos and an update package that it makes).
 * Sign-in is a plain stand-in (the code it "sends" is printed and kept); the licence part always refuses:
 * accounts are never activated and the trial is over.
 *
 * Start: mvn -q test-compile exec:java -Dexec.classpathScope=test -Dexec.mainClass=com.calrovio.backend.Backend
 *        [-Dbackend.port=8080]
 */
package com.calrovio.backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Function;
import java.util.stream.Collectors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

public class Backend {
    static final String NOT_ACTIVATED = "账号未激活";
    static final String TRIAL_OVER = "试用期已过，请激活后使用";
    static final String TOKEN_INVALID = "token失效,请重新登录";
    static final String WRONG_CODE = "验证码错误";
    static final String FAVORITES = "默认收藏";

    private final HttpServer server;
    private final JsonObject catalogue;
    private final String host;
    private final Map<String, String> codes = new ConcurrentHashMap<>();
    private final Map<String, JsonObject> users = new ConcurrentHashMap<>();
    private final Map<String, Integer> searches = new ConcurrentHashMap<>();
    private final List<JsonObject> userSheets = Collections.synchronizedList(new ArrayList<>());
    private final AtomicInteger nextId = new AtomicInteger(1000);
    private final Random random = new Random();
    private final Map<String, Function<Map<String, String>, Object>> services = new HashMap<>();

    public static void main(String[] args) throws IOException {
        Backend backend = new Backend(Integer.getInteger("backend.port", 8080));
        System.out.println("Backend at " + backend.baseUrl() + " (point the app at it with -Dcalrovio.api=" + backend.baseUrl() + ")");
    }

    public Backend(int port) throws IOException {
        try (InputStream in = Files.newInputStream(Paths.get("stubs/backend/catalogue.json"))) {
            catalogue = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        host = "http://127.0.0.1:" + server.getAddress().getPort();
        registerServices();
        server.createContext("/public/v1/", this::api);
        server.createContext("/media/", this::media);
        server.createContext("/buy", this::shop);
        server.createContext("/update.json", exchange -> send(exchange, 200, "application/json", new Gson().toJson(updateInfo()).getBytes(StandardCharsets.UTF_8)));
        server.start();
    }

    public String baseUrl() {
        return host + "/public/v1/";
    }

    public String updateUrl() {
        return host + "/update.json";
    }

    /** The code last "sent" to the phone number. */
    public String sentCode(String phone) {
        return codes.get(phone);
    }

    public void stop() {
        server.stop(0);
    }

    // ---- the API -------------------------------------------------------------------------------

    private void api(HttpExchange exchange) throws IOException {
        Map<String, String> params = form(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        if (exchange.getRequestURI().getRawQuery() != null) {
            params.putAll(form(exchange.getRequestURI().getRawQuery()));
        }
        JsonObject answer = new JsonObject();
        Function<Map<String, String>, Object> service = services.get(params.get("service"));
        if (!signed(params)) {
            answer.addProperty("code", 400);
            answer.addProperty("msg", "签名错误");
        } else if (service == null) {
            answer.addProperty("code", 404);
            answer.addProperty("msg", "未知服务 " + params.get("service"));
        } else {
            try {
                answer.addProperty("code", 0);
                answer.addProperty("msg", "ok");
                answer.add("data", new Gson().toJsonTree(service.apply(params)));
            } catch (Refusal refusal) {
                answer = new JsonObject();
                answer.addProperty("code", 1);
                answer.addProperty("msg", refusal.getMessage());
            }
        }
        send(exchange, 200, "application/json; charset=utf-8", answer.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** HttpUtils signs with the MD5 of every other value, in the order of their names. */
    static boolean signed(Map<String, String> params) {
        StringBuilder values = new StringBuilder();
        new TreeMap<>(params).forEach((name, value) -> {
            if (!name.equals("sign")) {
                values.append(value);
            }
        });
        return md5(values.toString().getBytes(StandardCharsets.UTF_8)).equals(params.get("sign"));
    }

    private void registerServices() {
        services.put("VerifyCode.SendVcode", p -> {
            String code = String.format(Locale.ROOT, "%04d", random.nextInt(10000));
            codes.put(p.get("phone"), code);
            System.out.println("SMS to " + p.get("phone") + ": " + code);
            return object("ver_seq", UUID.randomUUID().toString());
        });
        services.put("User.LoginCode", this::login);
        services.put("User.CheckToken", p -> {
            user(p);
            throw new Refusal(TRIAL_OVER);
        });
        services.put("User.BindCode", p -> {
            user(p);
            throw new Refusal(NOT_ACTIVATED);
        });
        services.put("User.UpdateInfo", p -> {
            JsonObject user = user(p);
            if (p.get("nickname") != null) {
                user.addProperty("nickname", p.get("nickname"));
            }
            if (p.get("avatar") != null) {
                user.addProperty("avatar", p.get("avatar"));
            }
            return "ok";
        });
        services.put("Poster.Posterlist", p -> map(array("banners"), banner -> {
            JsonObject copy = banner.deepCopy();
            copy.addProperty("image_url", image("banner" + str(banner, "posterid")));
            return copy;
        }));
        services.put("Sheetcate.Catelist", p -> page(map(array("categories"), category -> {
            if (!category.has("home")) {
                return null;
            }
            JsonObject copy = object("id", str(category, "id"));
            copy.addProperty("catename", str(category, "catename"));
            copy.addProperty("type", str(category, "type"));
            copy.add("list", new Gson().toJsonTree(sheetsOf(str(category, "id"))));
            return copy;
        }), p));
        services.put("Sheet.SheetListByCate", p -> page(sheetsOf(p.get("cate_id")), p));
        services.put("Sheet.Sourcelist", p -> array("sources"));
        services.put("Sheet.Sheetlist", p -> {
            String owner = str(user(p), "userid");
            return page(userSheets.stream().filter(s -> owner.equals(str(s, "ownerid")))
                    .map(this::sheetSummary).collect(Collectors.toList()), p);
        });
        services.put("Sheet.CreateSheet", p -> createSheet(user(p), p.get("sheetname")));
        services.put("Sheet.DeleteSheet", p -> {
            JsonObject sheet = ownSheet(p);
            if (FAVORITES.equals(str(sheet, "sheetname"))) {
                throw new Refusal("默认收藏不能删除");
            }
            userSheets.remove(sheet);
            return "ok";
        });
        services.put("Sheet.Update", p -> {
            JsonObject sheet = ownSheet(p);
            for (String field : new String[]{"sheetname", "desc", "avatar", "is_private", "hotrank"}) {
                if (p.get(field) != null) {
                    sheet.addProperty(field, p.get(field));
                }
            }
            if (p.get("songmids") != null) {
                sheet.add("songs", sheetSongs(sheet, JsonParser.parseString(p.get("songmids")).getAsJsonArray()));
            }
            return "ok";
        });
        services.put("Sheet.FavSongToSheet", p -> {
            JsonObject sheet = ownSheet(p);
            JsonArray songs = sheet.getAsJsonArray("songs");
            for (JsonElement song : sheetSongs(sheet, JsonParser.parseString(p.get("songmids")).getAsJsonArray())) {
                removeSong(songs, str(song.getAsJsonObject(), "songmid"));
                songs.add(song);
            }
            return "ok";
        });
        services.put("Sheet.DeleteSong", p -> {
            removeSong(ownSheet(p).getAsJsonArray("songs"), p.get("song_mid"));
            return "ok";
        });
        services.put("Share.ShareSheet", p -> {
            ownSheet(p).addProperty("shared", p.get("status"));
            return "ok";
        });
        services.put("Sheet.Detail", p -> {
            JsonObject detail = object("source", "tencent");
            JsonObject own = userSheets.stream().filter(s -> str(s, "sheetid").equals(p.get("sheetid"))).findFirst().orElse(null);
            if (own != null) {
                detail.addProperty("desc", str(own, "desc"));
                detail.add("songlist", own.getAsJsonArray("songs"));
                return detail;
            }
            JsonObject sheet = find("sheets", "sheetid", p.get("sheetid"));
            detail.addProperty("desc", str(sheet, "desc"));
            JsonArray list = new JsonArray();
            for (JsonElement mid : sheet.getAsJsonArray("songs")) {
                JsonObject song = songItem(find("songs", "mid", mid.getAsString()));
                song.addProperty("songmid", str(song, "id"));
                song.addProperty("songname", str(song, "name"));
                song.addProperty("sheetid", p.get("sheetid"));
                song.addProperty("albumid", str(song, "album"));
                song.addProperty("album", str(song, "albumname"));
                list.add(song);
            }
            detail.add("songlist", list);
            return detail;
        });
        services.put("Song.Search", p -> {
            String words = p.getOrDefault("words", "").trim();
            if (!words.isEmpty()) {
                searches.merge(words, 1, Integer::sum);
            }
            List<JsonObject> found = map(array("songs"), song -> matches(song, words, p.get("source")) ? songItem(song) : null);
            return listOf(page(found, p), p.get("source"));
        });
        services.put("Song.SearchAlbum", p -> listOf(page(map(array("albums"), album ->
                matches(album, p.get("words"), p.get("source")) ? collection(album, songsOfAlbum(str(album, "id"))) : null), p), p.get("source")));
        services.put("Song.SearchPlayList", p -> listOf(page(map(array("playlists"), playlist -> {
            if (!matches(playlist, p.get("words"), p.get("source"))) {
                return null;
            }
            JsonObject item = collection(playlist, playlist.getAsJsonArray("songs").size());
            item.addProperty("playcount", str(playlist, "playcount"));
            return item;
        }), p), p.get("source")));
        services.put("Song.GetAlbumSong", p -> listOf(map(array("songs"), song ->
                str(song, "album").equals(p.get("id")) ? songItem(song) : null), p.get("source")));
        services.put("Song.GetPlaylistSong", p -> {
            JsonObject playlist = find("playlists", "id", p.get("id"));
            List<JsonObject> songs = new ArrayList<>();
            for (JsonElement mid : playlist.getAsJsonArray("songs")) {
                JsonObject song = songItem(find("songs", "mid", mid.getAsString()));
                song.addProperty("albumID", str(song, "album"));
                songs.add(song);
            }
            return listOf(songs, str(playlist, "source"));
        });
        services.put("Song.GetHotKey", p -> {
            List<String> words = searches.entrySet().stream()
                    .sorted(Map.Entry.<String, Integer>comparingByValue().reversed())
                    .map(Map.Entry::getKey).collect(Collectors.toList());
            // The catalogue's songs of the source asked for (of every source when none is named).
            String source = p.getOrDefault("source", "");
            for (JsonObject song : array("songs")) {
                if ((source.isEmpty() || source.equals(str(song, "source"))) && !words.contains(str(song, "name"))) {
                    words.add(str(song, "name"));
                }
            }
            return object("list", new Gson().toJsonTree(words.stream().map(w -> object("k", w)).collect(Collectors.toList())));
        });
        services.put("Song.FmRadioById", p -> {
            JsonObject sheet = find("sheets", "fmid", p.get("id"));
            JsonObject fm = object("fmid", str(sheet, "fmid"));
            fm.addProperty("fmname", str(sheet, "sheetname"));
            fm.addProperty("source", p.get("source"));
            fm.addProperty("imageurl", image("fm" + str(sheet, "fmid")));
            fm.addProperty("playurl", host + "/media/fm/" + str(sheet, "fmid") + ".wav");
            return fm;
        });
        services.put("Song.GetMusicBS", p -> {
            JsonObject sheet = find("sheets", "fmid", p.get("id"));
            JsonArray list = new JsonArray();
            for (JsonElement mid : sheet.getAsJsonArray("songs")) {
                JsonObject song = songItem(find("songs", "mid", mid.getAsString()));
                song.addProperty("album", str(song, "albumname"));
                list.add(song);
            }
            return object("fmlist", list);
        });
        services.put("Song.GetMvUrl", p -> object("mvlist", new Gson().toJsonTree(
                Collections.singletonList(object("url", host + "/media/mv/" + p.get("id") + ".mp4")))));
        services.put("Song.GetSongUrl", p -> object("url", songUrl(p.get("id"))));
        services.put("Song.GetLyric", p -> {
            JsonObject song = find("songs", "mid", p.get("id"));
            String singer = str(find("singers", "singer_mid", str(song, "singer")), "singername");
            return object("lyric", "[00:00.00]" + str(song, "name") + "\n[00:00.50]" + singer + "\n[00:01.00]" + str(song, "name"));
        });
        services.put("Singer.SingerList", p -> page(array("singers").stream().map(singer -> {
            JsonObject copy = singer.deepCopy();
            copy.addProperty("singer_pic", image(str(singer, "singer_mid")));
            return copy;
        }).collect(Collectors.toList()), p));
    }

    private Object login(Map<String, String> p) {
        String phone = p.get("account");
        JsonObject bean = new JsonObject();
        if (phone == null || !p.getOrDefault("verify_code", "").equals(codes.get(phone))) {
            bean.addProperty("code", 1);
            bean.addProperty("msg", WRONG_CODE);
            bean.addProperty("active_code", 0);
            return bean;
        }
        codes.remove(phone);
        JsonObject user = users.values().stream().filter(u -> phone.equals(str(u, "phone"))).findFirst().orElse(null);
        if (user == null) {
            user = object("userid", String.valueOf(nextId.incrementAndGet()));
            user.addProperty("phone", phone);
            user.addProperty("nickname", "用户" + phone.substring(Math.max(0, phone.length() - 4)));
            user.addProperty("avatar", image("avatar" + phone));
            createSheet(user, FAVORITES);
        } else {
            users.remove(str(user, "token"));
        }
        user.addProperty("token", UUID.randomUUID().toString().replace("-", ""));
        users.put(str(user, "token"), user);
        bean = user.deepCopy();
        bean.addProperty("code", 0);
        bean.addProperty("msg", "登录成功");
        // The account is never activated and its trial is over.
        bean.addProperty("active_code", 1);
        bean.addProperty("status", "2");
        bean.addProperty("end_date", "2020-01-01 00:00:00");
        bean.addProperty("request_time", System.currentTimeMillis() / 1000);
        return bean;
    }

    private JsonObject createSheet(JsonObject user, String name) {
        JsonObject sheet = object("sheetid", String.valueOf(nextId.incrementAndGet()));
        sheet.addProperty("sheetname", name);
        sheet.addProperty("ownerid", str(user, "userid"));
        sheet.addProperty("desc", "");
        sheet.addProperty("avatar", "");
        sheet.addProperty("is_private", "0");
        sheet.addProperty("hotrank", "0");
        sheet.add("songs", new JsonArray());
        userSheets.add(sheet);
        return sheetSummary(sheet);
    }

    private JsonObject sheetSummary(JsonObject sheet) {
        JsonObject summary = sheet.deepCopy();
        summary.remove("songs");
        // The favourites sheet is the system's ("1"); the user's own sheets are "0".
        summary.addProperty("sheettype", FAVORITES.equals(str(sheet, "sheetname")) ? "1" : "0");
        summary.addProperty("type", "1");
        summary.addProperty("songcount", String.valueOf(sheet.getAsJsonArray("songs").size()));
        return summary;
    }

    /** The songs of a posted list, in the form Sheet.Detail gives them. */
    private JsonArray sheetSongs(JsonObject sheet, JsonArray posted) {
        JsonArray songs = new JsonArray();
        for (JsonElement element : posted) {
            JsonObject song = element.getAsJsonObject().deepCopy();
            song.addProperty("songmid", str(song, "id"));
            song.addProperty("sheetid", str(sheet, "sheetid"));
            if (!song.has("songname")) {
                song.addProperty("songname", str(song, "name"));
            }
            if (!song.has("albumid")) {
                song.addProperty("albumid", str(song, "album"));
                song.addProperty("album", str(song, "albumname"));
            }
            songs.add(song);
        }
        return songs;
    }

    private static void removeSong(JsonArray songs, String mid) {
        for (int i = songs.size() - 1; i >= 0; i--) {
            if (str(songs.get(i).getAsJsonObject(), "songmid").equals(mid)) {
                songs.remove(i);
            }
        }
    }

    private JsonObject user(Map<String, String> p) {
        JsonObject user = users.get(p.getOrDefault("token", ""));
        if (user == null) {
            throw new Refusal(TOKEN_INVALID);
        }
        return user;
    }

    private JsonObject ownSheet(Map<String, String> p) {
        String owner = str(user(p), "userid");
        return userSheets.stream()
                .filter(s -> str(s, "sheetid").equals(p.get("sheetid")) && owner.equals(str(s, "ownerid")))
                .findFirst().orElseThrow(() -> new Refusal("歌单不存在"));
    }

    private List<JsonObject> sheetsOf(String category) {
        return map(array("sheets"), sheet -> {
            if (!str(sheet, "cate_id").equals(category)) {
                return null;
            }
            JsonObject item = sheet.deepCopy();
            item.remove("songs");
            item.addProperty("avatar", image("sheet" + str(sheet, "sheetid")));
            item.addProperty("source", "tencent");
            item.addProperty("songcount", String.valueOf(sheet.getAsJsonArray("songs").size()));
            item.addProperty("listennum", String.valueOf(100 * sheet.getAsJsonArray("songs").size()));
            item.addProperty("create_time", "2021-01-01");
            item.addProperty("update_date", "2021-06-01");
            item.addProperty("is_private", "0");
            return item;
        });
    }

    /** A song as the search results, albums and playlists list it. */
    private JsonObject songItem(JsonObject song) {
        JsonObject singer = find("singers", "singer_mid", str(song, "singer"));
        JsonObject album = find("albums", "id", str(song, "album"));
        String mid = str(song, "mid");
        JsonObject item = object("id", mid);
        item.addProperty("name", str(song, "name"));
        item.addProperty("album", str(album, "id"));
        item.addProperty("albumname", str(album, "name"));
        item.addProperty("artist", str(singer, "singername"));
        item.addProperty("artistID", str(singer, "singer_mid"));
        item.addProperty("url_id", mid);
        item.addProperty("lyric_id", mid);
        item.addProperty("pic_id", image(str(album, "id")));
        item.addProperty("mv_id", song.has("mv") ? str(song, "mv") : "");
        item.addProperty("source", str(song, "source"));
        item.addProperty("existSQ", song.has("sq") ? 1 : 0);
        item.addProperty("existHQ", 1);
        JsonObject file = object("id", mid);
        file.addProperty("br", "128");
        file.addProperty("format", "wav");
        file.addProperty("quality", "HQ");
        file.addProperty("size", tone(mid).length);
        JsonArray files = new JsonArray();
        files.add(file);
        item.add("file", files);
        return item;
    }

    private JsonObject collection(JsonObject entry, int count) {
        JsonObject item = object("id", str(entry, "id"));
        item.addProperty("name", str(entry, "name"));
        item.addProperty("artist", str(find("singers", "singer_mid", str(entry, "singer")), "singername"));
        item.addProperty("songcount", count);
        item.addProperty("imgurl", image(str(entry, "id")));
        item.addProperty("publishtime", str(entry, "publishtime"));
        return item;
    }

    private int songsOfAlbum(String album) {
        return (int) array("songs").stream().filter(s -> str(s, "album").equals(album)).count();
    }

    private boolean matches(JsonObject entry, String words, String source) {
        if (source != null && !source.isEmpty() && !source.equals(str(entry, "source"))) {
            return false;
        }
        String query = words == null ? "" : words.trim().toLowerCase(Locale.ROOT);
        if (query.isEmpty()) {
            return true;
        }
        String singer = str(find("singers", "singer_mid", str(entry, "singer")), "singername");
        String album = entry.has("album") ? str(find("albums", "id", str(entry, "album")), "name") : "";
        return (str(entry, "name") + " " + singer + " " + album).toLowerCase(Locale.ROOT).contains(query);
    }

    private static JsonObject listOf(List<JsonObject> items, String source) {
        JsonObject result = object("source", source == null || source.isEmpty() ? "tencent" : source);
        result.add("list", new Gson().toJsonTree(items));
        return result;
    }

    private static <T> List<T> page(List<T> items, Map<String, String> p) {
        int page = Math.max(1, Integer.parseInt(p.getOrDefault("page", "1")));
        int limit = Integer.parseInt(p.getOrDefault("limit", String.valueOf(Math.max(1, items.size()))));
        int from = Math.min(items.size(), (page - 1) * limit);
        return items.subList(from, Math.min(items.size(), from + limit));
    }

    private JsonObject updateInfo() {
        JsonObject info = catalogue.getAsJsonObject("update").deepCopy();
        info.addProperty("MD5", md5(updatePackage()));
        info.addProperty("downLoadURL", host + "/media/app.apk");
        return info;
    }

    /**
     * The shop page, a plain stand-in: it shows the account it was opened for and takes no payment,
     * so the page never reports one (window.appele.paycallback()).
     */
    private void shop(HttpExchange exchange) throws IOException {
        Map<String, String> query = form(exchange.getRequestURI().getRawQuery() == null ? "" : exchange.getRequestURI().getRawQuery());
        String page = "<html><body><h1>会员支付</h1><p>用户 " + query.getOrDefault("userid", "")
                + "</p><p>未支付</p></body></html>";
        send(exchange, 200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
    }

    // ---- files ---------------------------------------------------------------------------------

    private void media(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring("/media/".length());
        String name = path.substring(path.lastIndexOf('/') + 1).replaceFirst("\\.[^.]*$", "");
        if (path.startsWith("img/")) {
            send(exchange, 200, "image/png", picture(name));
        } else if (path.startsWith("song/") || path.startsWith("fm/")) {
            send(exchange, 200, "audio/wav", tone(name));
        } else if (path.startsWith("mv/")) {
            send(exchange, 200, "video/mp4", video(name));
        } else if (path.equals("app.apk")) {
            send(exchange, 200, "application/vnd.android.package-archive", updatePackage());
        } else {
            send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        }
    }

    private String image(String id) {
        return host + "/media/img/" + id + ".png";
    }

    private String songUrl(String mid) {
        return host + "/media/song/" + mid + ".wav";
    }

    /** One second of a tone whose pitch depends on the name, as 8 kHz 16-bit mono WAV. */
    static byte[] tone(String name) {
        int rate = 8000;
        int samples = rate;
        ByteBuffer wav = ByteBuffer.allocate(44 + samples * 2).order(ByteOrder.LITTLE_ENDIAN);
        wav.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + samples * 2)
                .put("WAVEfmt ".getBytes(StandardCharsets.US_ASCII)).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(rate).putInt(rate * 2).putShort((short) 2).putShort((short) 16)
                .put("data".getBytes(StandardCharsets.US_ASCII)).putInt(samples * 2);
        double pitch = 220 + Math.floorMod(name.hashCode(), 440);
        for (int i = 0; i < samples; i++) {
            wav.putShort((short) (Math.sin(2 * Math.PI * pitch * i / rate) * 8000));
        }
        return wav.array();
    }

    /** A square PNG in a colour of its own. */
    static byte[] picture(String name) throws IOException {
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB(Math.floorMod(name.hashCode(), 360) / 360f, 0.5f, 0.8f);
        for (int x = 0; x < 64; x++) {
            for (int y = 0; y < 64; y++) {
                image.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    /** An MP4 file: its ftyp box and an mdat box that carries the name. */
    static byte[] video(String name) {
        byte[] data = name.getBytes(StandardCharsets.UTF_8);
        ByteBuffer mp4 = ByteBuffer.allocate(24 + 8 + data.length);
        mp4.putInt(24).put("ftypisom".getBytes(StandardCharsets.US_ASCII)).putInt(512)
                .put("isommp41".getBytes(StandardCharsets.US_ASCII));
        mp4.putInt(8 + data.length).put("mdat".getBytes(StandardCharsets.US_ASCII)).put(data);
        return mp4.array();
    }

    /** The update package: a zip that names the new version. */
    private byte[] updatePackage() {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try (ZipOutputStream zip = new ZipOutputStream(out)) {
                ZipEntry entry = new ZipEntry("version.txt");
                entry.setTime(0);
                zip.putNextEntry(entry);
                zip.write(str(catalogue.getAsJsonObject("update"), "versionName").getBytes(StandardCharsets.UTF_8));
            }
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- helpers -------------------------------------------------------------------------------

    private List<JsonObject> array(String name) {
        List<JsonObject> items = new ArrayList<>();
        catalogue.getAsJsonArray(name).forEach(e -> items.add(e.getAsJsonObject()));
        return items;
    }

    private JsonObject find(String array, String key, String value) {
        return array(array).stream().filter(o -> str(o, key).equals(value)).findFirst()
                .orElseThrow(() -> new Refusal("没有找到 " + value));
    }

    private static <T> List<T> map(List<JsonObject> items, Function<JsonObject, T> f) {
        return items.stream().map(f).filter(x -> x != null).collect(Collectors.toList());
    }

    private static JsonObject object(String key, Object value) {
        JsonObject o = new JsonObject();
        o.add(key, new Gson().toJsonTree(value));
        return o;
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    static Map<String, String> form(String body) {
        Map<String, String> params = new HashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return params;
    }

    static String md5(byte[] bytes) {
        try {
            return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(bytes)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** A refusal the app shows: the answer carries code 1 and this message. */
    static class Refusal extends RuntimeException {
        Refusal(String message) {
            super(message);
        }
    }
}
