// Stand-in for the app's backend, which can't be had: a small in-memory HTTP server with the 21 POST endpoints of ApiService (see shared/api.md).
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;

/**
 * The app's backend as a plain program: it loads users, feed items, groups, discussions, media
 * accounts, news, notices and two texts from one JSON seed file, keeps them in memory, and computes
 * every answer from that state and the request. Every endpoint is a POST with form fields; every
 * answer is {"status":int,"msg":string,"data":...}: 200 success, 100 when an endpoint that needs a
 * user gets no or an unknown {@code token} header, 202 when a toggle (like, follow) is taken back,
 * 400 for a bad or unknown request value. It listens on 127.0.0.1 only. Nothing is written back to
 * the seed file; a restart starts from the seed again.
 */
public final class BackendServer {

    /** Items per page of the paged lists: the home feed and the followed-media news. */
    public static final int PAGE_SIZE = 5;

    static final int OK = 200, TOKEN_FAIL = 100, UNDONE = 202, BAD = 400;

    /** Builds trees; leaves out null fields, so the app never reads a null where it expects a value. */
    private static final Gson GSON = new Gson();
    /** Writes answers; keeps a null "data", so every answer carries its three keys. */
    private static final Gson OUT = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final HttpServer http;
    private final Seed db;
    private final Map<String, Integer> tokens = new HashMap<>();
    private final Map<String, Route> routes = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    /** The address the request being answered came to (http://host:port/); one request at a time. */
    private String origin = "";

    // ---- the state, as read from the seed file (field names are the seed file's keys) ----

    static final class Seed {
        String kxz_name = "", search_text = "";
        List<Map<String, String>> notices = new ArrayList<>();
        List<User> users = new ArrayList<>();
        List<Item> feed = new ArrayList<>();
        List<Media> media = new ArrayList<>();
        List<News> news = new ArrayList<>();
        List<Group> groups = new ArrayList<>();
        List<Talk> discussions = new ArrayList<>();
    }

    /** A user; phone and password are absent for an account made by a third-party login. */
    static final class User {
        int id, level = 1, sex = 2, points, unread;
        String phone, password, openid, nickname = "", head_pic = "", occupation = "", province = "", profile = "";
        /** Verification states "0" none, "1" applied, "2" in review, "3" failed. */
        String real_name = "0", certificate = "0";
        Map<String, Integer> medal = new LinkedHashMap<>();
        /** Followed users, followed media accounts, followed groups (ids). */
        Set<Integer> follows = new LinkedHashSet<>(), media = new LinkedHashSet<>(), groups = new LinkedHashSet<>();
        List<JsonObject> work = new ArrayList<>(), education = new ArrayList<>();
    }

    /** A home feed item; time is shown as given and orders the list (newest first). */
    static final class Item {
        int wz_id, type, user_id, xmt_id, ll_num, pl_num;
        String title = "", desc = "", time = "", status = "", done = "", km_name = "", url = "";
        List<String> desc_img = new ArrayList<>();
        Set<Integer> likes = new LinkedHashSet<>();
    }

    /** A media account that users follow (myInterest heads, IFocusOndz). */
    static final class Media {
        int xmt_id;
        String xmt_name = "", xmt_img = "", xmt_remark = "";
    }

    /** A news entry of a media account; fl_id is its kind, tw_time epoch seconds. */
    static final class News {
        String id, fl_id, xmt_wz_id, id_tw, xmt_jy_id, xmt_zy_id, name, tw_title, tw_name, jy_title, jy_name,
                jy_content, zy_name, zy_dx, tw_ll, pl_ll, xmt_img, tw_file;
        int xmt_id, user_id;
        long tw_time;
        Set<Integer> likes = new LinkedHashSet<>();
    }

    /** A group ("circle", "classroom"): varchar is its title, name its subject, time epoch seconds. */
    static final class Group {
        int id, time;
        String varchar = "", name = "", logo = "";
    }

    /** A discussion in a group, with its replies and likes; time is epoch seconds. */
    static final class Talk {
        int id, group, user_id, views, anonymity_is;
        long time;
        String content = "";
        List<String> images = new ArrayList<>();
        List<Reply> reply = new ArrayList<>();
        Set<Integer> likes = new LinkedHashSet<>();
    }

    static final class Reply {
        int user_id;
        String content = "";
    }

    private interface Handler {
        JsonObject answer(Map<String, String> form, User user);
    }

    private static final class Route {
        final boolean needsUser;
        final Handler handler;

        Route(boolean needsUser, Handler handler) {
            this.needsUser = needsUser;
            this.handler = handler;
        }
    }

    // ---- public API ----

    private BackendServer(HttpServer http, Seed db) {
        this.http = http;
        this.db = db;
        declareRoutes();
        http.createContext("/", this::serve);
        http.start();
    }

    /** Starts the server on 127.0.0.1:port (0 = a free port) with the state read from seedFile. */
    public static BackendServer start(int port, Path seedFile) {
        Seed seed;
        try (Reader in = Files.newBufferedReader(seedFile, StandardCharsets.UTF_8)) {
            seed = GSON.fromJson(in, Seed.class);
        } catch (IOException e) {
            throw new IllegalStateException("cannot read seed file " + seedFile, e);
        }
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            return new BackendServer(http, seed);
        } catch (IOException e) {
            throw new IllegalStateException("cannot listen on 127.0.0.1:" + port, e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** Arguments: port [seed file, default stubs/server/seed.json relative to the working directory]. */
    public static void main(String[] args) {
        if (args.length < 1) {
            System.err.println("usage: BackendServer <port> [seed.json]");
            System.exit(2);
        }
        Path seed = Paths.get(args.length > 1 ? args[1] : "stubs/server/seed.json");
        BackendServer server = start(Integer.parseInt(args[0]), seed);
        System.out.println("backend stand-in listening on http://127.0.0.1:" + server.port() + "/ (seed " + seed + ")");
    }

    // ---- the endpoints (paths exactly as ApiService declares them) ----

    private void declareRoutes() {
        on("index.php/App/indexx/qidyTkts", false, (f, u) -> ok(notices()));
        on("home/mui/kxz_name", false, (f, u) -> ok(db.kxz_name));
        on("index.php/App/App/login", false, this::login);
        on("index.php/home/oauth/login", false, this::oauthLogin);
        on("index.php/App/User/Edit_default", true, (f, u) -> ok(profile(u)));
        on("index.php/App/User/Edit_data", true, this::editData);
        on("index.php/App/User/my", true, this::mine);
        on("home/mui/index", false, this::homeFeed);
        on("home/mui/index_general", false, this::general);
        on("home/mui/index_dz", true, this::likeItem);
        on("index.php/App/Attention/myInterest", true, this::myInterest);
        on("index.php/App/Information/informationLike", true, this::likeNews);
        on("index.php/App/Attention/IFocusOndz", true, this::followMedia);
        on("index.php/App/Circle/MyTeam", true, this::myTeam);
        on("index.php/App/Group/ThermalGroup", true, (f, u) -> ok(groups(u, hotGroups())));
        on("index.php/App/Group/Hsinchu", true, (f, u) -> ok(groups(u, newGroups())));
        on("index.php/App/indexx/ThermalGroup", false, (f, u) -> ok(groups(u, hotGroups())));
        on("index.php/App/Group/panel_discussion", true, this::discussions);
        on("index.php/App/circle/attention_logo", true, this::followGroup);
        on("index.php/App/circle/invitation_logo", true, this::likeDiscussion);
        on("index.php/App/circle/reply_logo", true, this::reply);
    }

    private void on(String path, boolean needsUser, Handler handler) {
        routes.put(path, new Route(needsUser, handler));
    }

    /** Phone login: type 3, username (the phone), password. Answers {token}. */
    private JsonObject login(Map<String, String> f, User none) {
        if (!"3".equals(f.get("type"))) return fail("不支持的登录方式");
        String phone = f.getOrDefault("username", ""), password = f.getOrDefault("password", "");
        if (phone.isEmpty() || password.isEmpty()) return fail("请输入手机号和密码");
        User u = db.users.stream().filter(x -> phone.equals(x.phone)).findFirst().orElse(null);
        if (u == null || !password.equals(u.password)) return fail("手机号或密码错误");
        return ok(obj("token", newToken(u)));
    }

    /**
     * Third-party login: type (1 QQ, 2 WeChat, 3 Weibo) and openid name the account; the first
     * login makes it from nickname and head_pic and answers is_login "1", later ones "0".
     */
    private JsonObject oauthLogin(Map<String, String> f, User none) {
        String type = f.getOrDefault("type", ""), openid = f.getOrDefault("openid", "");
        if (!type.matches("[123]") || openid.isEmpty()) return fail("登录参数错误");
        String key = type + ":" + openid;
        User u = db.users.stream().filter(x -> key.equals(x.openid)).findFirst().orElse(null);
        boolean first = u == null;
        if (first) {
            u = new User();
            u.id = db.users.stream().mapToInt(x -> x.id).max().orElse(0) + 1;
            u.openid = key;
            u.nickname = f.getOrDefault("nickname", "").isEmpty() ? "用户" + u.id : f.get("nickname");
            u.head_pic = f.getOrDefault("head_pic", "");
            db.users.add(u);
        }
        return ok(obj("token", newToken(u), "is_login", first ? "1" : "0"));
    }

    /** Writes the profile fields that were sent (nickname, sex 0/1/2, occupation, province, profile). */
    private JsonObject editData(Map<String, String> f, User u) {
        String sex = f.get("sex");
        if (sex != null && !sex.matches("[012]")) return fail("性别取值错误");
        if (f.containsKey("nickname") && f.get("nickname").trim().isEmpty()) return fail("昵称不能为空");
        if (sex != null) u.sex = Integer.parseInt(sex);
        if (f.containsKey("nickname")) u.nickname = f.get("nickname").trim();
        if (f.containsKey("occupation")) u.occupation = f.get("occupation");
        if (f.containsKey("province")) u.province = f.get("province");
        if (f.containsKey("profile")) u.profile = f.get("profile");
        return env(OK, "保存成功", profile(u));
    }

    /** The "mine" page: data is the user, extend the number of unread messages. */
    private JsonObject mine(Map<String, String> f, User u) {
        Map<String, Integer> medal = new LinkedHashMap<>(u.medal);
        medal.putIfAbsent("1", 0);
        long fans = db.users.stream().filter(x -> x.follows.contains(u.id)).count();
        JsonObject answer = ok(obj("user_id", u.id, "nickname", u.nickname, "head_pic", u.head_pic, "pic", u.head_pic,
                "level", u.level, "profile", u.profile, "medal", medal, "int", u.points,
                "concern_num", String.valueOf(u.follows.size()), "fans_num", String.valueOf(fans)));
        answer.addProperty("extend", u.unread);
        return answer;
    }

    /** Home feed: type 1 items by the users one follows (needs a user), 2 discover (newest first), 3 hot (by heat). */
    private JsonObject homeFeed(Map<String, String> f, User u) {
        String type = f.getOrDefault("type", "2");
        List<Item> items;
        switch (type) {
            case "1":
                if (u == null) return env(TOKEN_FAIL, "请先登录", null);
                items = db.feed.stream().filter(i -> u.follows.contains(i.user_id)).collect(Collectors.toList());
                items.sort(Comparator.comparing((Item i) -> i.time).reversed());
                break;
            case "2":
                items = new ArrayList<>(db.feed);
                items.sort(Comparator.comparing((Item i) -> i.time).reversed());
                break;
            case "3":
                items = new ArrayList<>(db.feed);
                items.sort(Comparator.comparingInt(this::heat).reversed());
                break;
            default:
                return fail("type 只能是 1、2、3");
        }
        return paged(items, f, i -> itemJson(i, u), "data", ok(null));
    }

    /** Heat of a feed item: views, plus 5 per comment and 10 per like. */
    private int heat(Item i) {
        return i.ll_num + 5 * i.pl_num + 10 * i.likes.size();
    }

    /** The home header: the search hint and the heads of the four highest-level users. */
    private JsonObject general(Map<String, String> f, User u) {
        JsonArray heads = new JsonArray();
        db.users.stream().sorted(Comparator.comparingInt((User x) -> x.level).reversed()).limit(4)
                .forEach(x -> heads.add(obj("head_pic", x.head_pic)));
        return ok(obj("search_text", db.search_text, "user_imgs", heads));
    }

    /** Like of a feed item (wz_id, and type if sent must match the item's): 200 liked, 202 taken back. */
    private JsonObject likeItem(Map<String, String> f, User u) {
        String type = f.getOrDefault("type", "");
        Item it = db.feed.stream().filter(i -> String.valueOf(i.wz_id).equals(f.get("wz_id"))
                && (type.isEmpty() || type.equals(String.valueOf(i.type)))).findFirst().orElse(null);
        if (it == null) return fail("内容不存在");
        boolean on = toggle(it.likes, u.id);
        return env(on ? OK : UNDONE, on ? "点赞成功" : "已取消点赞",
                obj("wz_id", it.wz_id, "dz_num", it.likes.size(), "is_dz", on ? 1 : 0));
    }

    /**
     * News of followed media accounts. id (optional) is a comma list of media ids to show; without
     * it, all followed accounts. type 1 (or none) is every kind, another value only items whose
     * fl_id equals it. data: the followed accounts as tabs; ids: the accounts shown; data1: the page.
     */
    private JsonObject myInterest(Map<String, String> f, User u) {
        List<Integer> shown = new ArrayList<>();
        for (String s : f.getOrDefault("id", "").split(",")) {
            if (media(intOf(s.trim(), -1)) != null) shown.add(intOf(s.trim(), -1));
        }
        if (shown.isEmpty()) shown.addAll(u.media);
        String type = f.getOrDefault("type", "1");
        List<News> list = db.news.stream()
                .filter(n -> shown.contains(n.xmt_id) && (type.isEmpty() || "1".equals(type) || type.equals(n.fl_id)))
                .sorted(Comparator.comparingLong((News n) -> n.tw_time).reversed()).collect(Collectors.toList());
        JsonArray heads = new JsonArray();
        for (int id : u.media) {
            Media m = media(id);
            if (m != null) heads.add(obj("xmt_id", m.xmt_id, "xmt_img", m.xmt_img, "xmt_name", m.xmt_name,
                    "isCurrent", shown.size() == 1 && shown.get(0) == id));
        }
        JsonObject answer = ok(heads);
        answer.addProperty("ids", shown.stream().map(String::valueOf).collect(Collectors.joining(",")));
        return paged(list, f, n -> newsJson(n, u), "data1", answer);
    }

    /** Like of a news entry, found by id (or by xmt_jy_id, which the app sends for some kinds): 200 / 202. */
    private JsonObject likeNews(Map<String, String> f, User u) {
        String id = f.getOrDefault("id", "");
        News n = db.news.stream().filter(x -> id.equals(x.id)).findFirst()
                .orElse(db.news.stream().filter(x -> id.equals(x.xmt_jy_id)).findFirst().orElse(null));
        if (n == null) return fail("内容不存在");
        boolean on = toggle(n.likes, u.id);
        return env(on ? OK : UNDONE, on ? "点赞成功" : "已取消点赞",
                obj("id", n.id, "dz_ll", n.likes.size(), "dz_is", on ? "1" : "0"));
    }

    /** Follow of a media account (id = xmt_id): 200 followed, 202 taken back. */
    private JsonObject followMedia(Map<String, String> f, User u) {
        Media m = media(intOf(f.get("id"), -1));
        if (m == null) return fail("账号不存在");
        boolean on = toggle(u.media, m.xmt_id);
        long fans = db.users.stream().filter(x -> x.media.contains(m.xmt_id)).count();
        return env(on ? OK : UNDONE, on ? "关注成功" : "已取消关注",
                obj("xmt_id", m.xmt_id, "is_gz", on ? 1 : 0, "fans_num", fans));
    }

    /** The groups the user follows, as string maps {id, name, logo, varchar}. */
    private JsonObject myTeam(Map<String, String> f, User u) {
        JsonArray list = new JsonArray();
        for (int id : u.groups) {
            Group g = group(id);
            if (g != null) list.add(obj("id", String.valueOf(g.id), "name", g.name, "logo", g.logo, "varchar", g.varchar));
        }
        return ok(list);
    }

    /** Discussions of all groups: type 1 newest first, 2 hottest (likes + replies) first. */
    private JsonObject discussions(Map<String, String> f, User u) {
        String type = f.getOrDefault("type", "1");
        Comparator<Talk> order;
        if ("1".equals(type)) order = Comparator.comparingLong((Talk t) -> t.time).reversed();
        else if ("2".equals(type)) order = Comparator.comparingInt((Talk t) -> t.likes.size() + t.reply.size()).reversed()
                .thenComparing(Comparator.comparingLong((Talk t) -> t.time).reversed());
        else return fail("type 只能是 1、2");
        JsonArray list = new JsonArray();
        db.discussions.stream().sorted(order).forEach(t -> list.add(talkJson(t, u)));
        return ok(list);
    }

    /** Follow of a group (logo_id): 200 followed; a group already followed stays followed. */
    private JsonObject followGroup(Map<String, String> f, User u) {
        Group g = group(intOf(f.get("logo_id"), -1));
        if (g == null) return fail("圈子不存在");
        u.groups.add(g.id);
        return env(OK, "关注成功", groupJson(g, u));
    }

    /** Like of a discussion (discussion_id): 200 liked, 202 taken back. */
    private JsonObject likeDiscussion(Map<String, String> f, User u) {
        Talk t = talk(intOf(f.get("discussion_id"), -1));
        if (t == null) return fail("动态不存在");
        boolean on = toggle(t.likes, u.id);
        return env(on ? OK : UNDONE, on ? "点赞成功" : "已取消点赞",
                obj("id", t.id, "like_is", on ? 1 : 0, "record", t.likes.size()));
    }

    /** A reply (discussion_id, content) appended to the discussion by the token's user. */
    private JsonObject reply(Map<String, String> f, User u) {
        Talk t = talk(intOf(f.get("discussion_id"), -1));
        if (t == null) return fail("动态不存在");
        String content = f.getOrDefault("content", "").trim();
        if (content.isEmpty()) return fail("回复内容不能为空");
        Reply r = new Reply();
        r.user_id = u.id;
        r.content = content;
        t.reply.add(r);
        return env(OK, "回复成功", obj("discussion_id", t.id, "nickname", u.nickname, "content", content, "reply2", t.reply.size()));
    }

    // ---- views of the state, shaped as the app's beans ----

    /** The daily notices; the app opens related_links as it is, so it is a full address. */
    private List<Map<String, String>> notices() {
        List<Map<String, String>> out = new ArrayList<>();
        for (Map<String, String> n : db.notices) {
            Map<String, String> copy = new LinkedHashMap<>(n);
            copy.put("related_links", origin + n.get("related_links"));
            out.add(copy);
        }
        return out;
    }

    /** UserInfoData. */
    private JsonObject profile(User u) {
        return obj("nickname", u.nickname, "head_pic", u.head_pic, "sex", u.sex, "occupation", u.occupation,
                "province", u.province, "profile", u.profile, "real_name", u.real_name, "certificate", u.certificate,
                "work", ownRows(u.work, u), "education", ownRows(u.education, u));
    }

    private static JsonArray ownRows(List<JsonObject> rows, User u) {
        JsonArray out = new JsonArray();
        for (JsonObject row : rows) {
            JsonObject copy = row.deepCopy();
            copy.addProperty("user_id", u.id);
            out.add(copy);
        }
        return out;
    }

    /** HomeContentData.ContentBean; the app opens url as it is, so it is a full address. */
    private JsonObject itemJson(Item i, User u) {
        User a = user(i.user_id);
        return obj("wz_id", i.wz_id, "type", i.type, "user_id", i.user_id, "xmt_id", i.xmt_id,
                "nickname", a == null ? "" : a.nickname, "head_pic", a == null ? "" : a.head_pic,
                "user_url", "guoding/user.html?id=" + i.user_id, "status", i.status, "done", i.done, "km_name", i.km_name,
                "title", i.title, "desc", i.desc, "desc_img", i.desc_img, "url", origin + i.url, "time", i.time,
                "ll_num", i.ll_num, "pl_num", i.pl_num, "dz_num", i.likes.size(),
                "is_dz", u != null && i.likes.contains(u.id) ? 1 : 0, "qz", heat(i));
    }

    /** NewsBean: the entry's own fields plus its author, its account and its likes. */
    private JsonObject newsJson(News n, User u) {
        JsonObject o = GSON.toJsonTree(n).getAsJsonObject();
        o.remove("likes");
        User a = user(n.user_id);
        Media m = media(n.xmt_id);
        boolean liked = u != null && n.likes.contains(u.id);
        o.addProperty("xmt_id", String.valueOf(n.xmt_id));
        o.addProperty("user_id", String.valueOf(n.user_id));
        o.addProperty("nickname", a == null ? "" : a.nickname);
        o.addProperty("head_pic", a == null ? "" : a.head_pic);
        o.addProperty("level", String.valueOf(a == null ? 0 : a.level));
        o.addProperty("xmt", m == null ? "" : m.xmt_name);
        if (n.xmt_img == null && m != null) o.addProperty("xmt_img", m.xmt_img);
        o.addProperty("dz_ll", n.likes.size());
        o.addProperty("dz_is", liked ? "1" : "0");
        o.addProperty("is_dz", liked ? "1" : "0");
        return o;
    }

    /** GzGrounpData. */
    private JsonObject groupJson(Group g, User u) {
        long followers = db.users.stream().filter(x -> x.groups.contains(g.id)).count();
        long talks = db.discussions.stream().filter(t -> t.group == g.id).count();
        return obj("id", g.id, "varchar", g.varchar, "name", g.name, "logo", g.logo, "time", g.time,
                "count", followers, "discussion", talks, "is_gz", u != null && u.groups.contains(g.id) ? 1 : 0);
    }

    private JsonArray groups(User u, List<Group> list) {
        JsonArray out = new JsonArray();
        list.forEach(g -> out.add(groupJson(g, u)));
        return out;
    }

    private List<Group> hotGroups() {
        Function<Group, Long> followers = g -> db.users.stream().filter(x -> x.groups.contains(g.id)).count();
        Function<Group, Long> talks = g -> db.discussions.stream().filter(t -> t.group == g.id).count();
        return db.groups.stream().sorted(Comparator.comparing(followers).reversed().thenComparing(talks, Comparator.reverseOrder()))
                .collect(Collectors.toList());
    }

    private List<Group> newGroups() {
        return db.groups.stream().sorted(Comparator.comparingInt((Group g) -> g.time).reversed()).collect(Collectors.toList());
    }

    /** QZActionBean; an anonymous discussion hides its author's name and head. */
    private JsonObject talkJson(Talk t, User u) {
        User a = user(t.user_id);
        boolean anonymous = t.anonymity_is == 1;
        JsonArray replies = new JsonArray(), likes = new JsonArray();
        for (Reply r : t.reply) replies.add(obj("nickname", nameOf(r.user_id), "content", r.content));
        for (int id : t.likes) likes.add(obj("nickname", nameOf(id)));
        return obj("id", t.id, "user_id", String.valueOf(t.user_id),
                "nickname", anonymous ? "匿名用户" : nameOf(t.user_id), "head_pic", anonymous || a == null ? "" : a.head_pic,
                "The_poster", u != null && u.id == t.user_id ? 1 : 0, "content", t.content, "xmt_id", t.group,
                "logoID", t.group, "time", t.time, "record", t.likes.size(), "record2", t.views,
                "anonymity_is", t.anonymity_is, "like_is", u != null && t.likes.contains(u.id) ? 1 : 0,
                "images", t.images, "reply", replies, "reply2", t.reply.size(), "like", likes);
    }

    // ---- lookups and helpers ----

    private User user(Integer id) {
        return id == null ? null : db.users.stream().filter(x -> x.id == id).findFirst().orElse(null);
    }

    private String nameOf(int id) {
        User x = user(id);
        return x == null ? "用户" + id : x.nickname;
    }

    private Media media(int id) {
        return db.media.stream().filter(x -> x.xmt_id == id).findFirst().orElse(null);
    }

    private Group group(int id) {
        return db.groups.stream().filter(x -> x.id == id).findFirst().orElse(null);
    }

    private Talk talk(int id) {
        return db.discussions.stream().filter(x -> x.id == id).findFirst().orElse(null);
    }

    private String newToken(User u) {
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        StringBuilder token = new StringBuilder();
        for (byte b : bytes) token.append(String.format("%02x", b));
        tokens.put(token.toString(), u.id);
        return token.toString();
    }

    /** Adds id to set, or takes it out when it was there; true when it is in the set now. */
    private static boolean toggle(Set<Integer> set, int id) {
        if (set.add(id)) return true;
        set.remove(id);
        return false;
    }

    /**
     * Cuts list to the requested page (form field page, from 1; PAGE_SIZE each) and puts it under
     * listKey of answer, with count_page (at least 1, so an empty list is one finished page) and page.
     */
    private static <T> JsonObject paged(List<T> list, Map<String, String> f, Function<T, JsonObject> view, String listKey, JsonObject answer) {
        int page = Math.max(1, intOf(f.get("page"), 1));
        JsonArray items = new JsonArray();
        list.stream().skip((long) (page - 1) * PAGE_SIZE).limit(PAGE_SIZE).map(view).forEach(items::add);
        answer.add(listKey, items);
        answer.addProperty("count_page", Math.max(1, (list.size() + PAGE_SIZE - 1) / PAGE_SIZE));
        answer.addProperty("page", page);
        return answer;
    }

    private static int intOf(String s, int otherwise) {
        try {
            return s == null ? otherwise : Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    private static JsonObject env(int status, String msg, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("msg", msg);
        o.add("data", data == null ? JsonNull.INSTANCE : GSON.toJsonTree(data));
        return o;
    }

    private static JsonObject ok(Object data) {
        return env(OK, "成功", data);
    }

    private static JsonObject fail(String msg) {
        return env(BAD, msg, null);
    }

    /** A JSON object from key, value pairs; a null value leaves its key out. */
    private static JsonObject obj(Object... keysAndValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            Object value = keysAndValues[i + 1];
            if (value != null) o.add((String) keysAndValues[i], value instanceof JsonElement ? (JsonElement) value : GSON.toJsonTree(value));
        }
        return o;
    }

    // ---- HTTP ----

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            Route route = routes.get(path);
            int code = 200;
            JsonObject body;
            if (route == null) {
                code = 404;
                body = env(404, "没有这个接口: " + path, null);
            } else if (!"POST".equalsIgnoreCase(ex.getRequestMethod())) {
                code = 405;
                body = env(405, "只接受 POST", null);
            } else {
                body = answer(route, readForm(ex.getRequestBody()), ex.getRequestHeaders().getFirst("token"),
                        "http://" + ex.getRequestHeaders().getFirst("Host") + "/");
            }
            byte[] bytes = OUT.toJson(body).getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            ex.sendResponseHeaders(code, bytes.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
        } finally {
            ex.close();
        }
    }

    /** One request at a time against the state. */
    private synchronized JsonObject answer(Route route, Map<String, String> form, String token, String origin) {
        this.origin = origin;
        User u = token == null || token.isEmpty() ? null : user(tokens.get(token));
        if (route.needsUser && u == null) return env(TOKEN_FAIL, "未登录或登录已失效", null);
        try {
            return route.handler.answer(form, u);
        } catch (RuntimeException e) {
            return env(500, "服务器出错: " + e, null);
        }
    }

    /** Form-encoded fields of the body; a repeated field keeps its last value. */
    private static Map<String, String> readForm(InputStream in) throws IOException {
        Map<String, String> form = new LinkedHashMap<>();
        java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) bytes.write(buffer, 0, n);
        String body = new String(bytes.toByteArray(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq), value = eq < 0 ? "" : pair.substring(eq + 1);
            form.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
        return form;
    }
}
