/*
 * Stand-in for the app's backend: the in-memory data (accounts, codes, tokens, dictionaries,
 * regions, competitions, courses, shop, star programme, teams, messages, uploads) with a small seed
 * data set. Dates are set relative to the moment the store is made, so the seeded competitions are
 * open for sign-up, running or over whenever the tests run.
 */
package xyz.zenrino.stubserver;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;

final class Store {

    static final long MINUTE = 60_000L;
    static final long HOUR = 60 * MINUTE;
    static final long DAY = 24 * HOUR;
    /** How long a verification code stays valid. */
    static final long CODE_TTL = 5 * MINUTE;

    final long startedAt = System.currentTimeMillis();
    private final Random random = new Random();
    private int seq = 10_000;

    int nextId() {
        return ++seq;
    }

    static String fmt(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date(millis));
    }

    static String day(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new Date(millis));
    }

    static String now() {
        return fmt(System.currentTimeMillis());
    }

    /** Millis of "yyyy-MM-dd[ HH:mm[:ss]]", or null when it doesn't parse. */
    static Long parse(String s) {
        if (s == null) return null;
        s = s.trim();
        String[] forms = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"};
        for (String f : forms) {
            try {
                SimpleDateFormat df = new SimpleDateFormat(f, Locale.ROOT);
                df.setLenient(false);
                if (s.length() == f.length()) return df.parse(s).getTime();
            } catch (java.text.ParseException ignored) {
            }
        }
        return null;
    }

    // =====================================================================================
    // accounts, codes, tokens, uploads
    // =====================================================================================

    static final class User {
        int id;
        String mobile;
        String password;
        String name = "";
        String sex = "";
        String birthday = "";
        int avatar;
        String avatarUrl = "";
        String openId;
        String deviceNo;
        String deviceType;
        String createTime = now();
        /** star programme (星光大使): 0 none, 1 ambassador */
        int starFlag;
        Integer starId;
    }

    static final class Code {
        String phone;
        String scene;
        String code;
        long expiresAt;
    }

    static final class Upload {
        int id;
        String fileName;
        String contentType;
        String typeCode;
        byte[] bytes;
        int userId;
    }

    final Map<Integer, User> users = new LinkedHashMap<>();
    final List<Code> codes = new ArrayList<>();
    final Map<String, Integer> tokens = new HashMap<>();
    final Map<Integer, Upload> uploads = new HashMap<>();
    /** The base URL uploads are served under; the server sets it when it binds its port. */
    String fileBase = "http://127.0.0.1/";

    User userByMobile(String mobile) {
        if (mobile == null) return null;
        for (User u : users.values()) if (mobile.equals(u.mobile)) return u;
        return null;
    }

    User userByOpenId(String openId) {
        if (openId == null) return null;
        for (User u : users.values()) if (openId.equals(u.openId)) return u;
        return null;
    }

    User userByToken(String token) {
        if (token == null) return null;
        Integer id = tokens.get(token);
        return id == null ? null : users.get(id);
    }

    String issueToken(User u) {
        String t = Long.toHexString(random.nextLong() & Long.MAX_VALUE) + Long.toHexString(System.nanoTime());
        tokens.put(t, u.id);
        return t;
    }

    Code issueCode(String phone, String scene) {
        Code c = new Code();
        c.phone = phone;
        c.scene = scene;
        c.code = String.format(Locale.ROOT, "%06d", random.nextInt(1_000_000));
        c.expiresAt = System.currentTimeMillis() + CODE_TTL;
        codes.add(c);
        return c;
    }

    String lastCode(String phone, String scene) {
        for (int i = codes.size() - 1; i >= 0; i--) {
            Code c = codes.get(i);
            if (c.phone.equals(phone) && (scene == null || scene.equals(c.scene))) return c.code;
        }
        return null;
    }

    /**
     * The code issued for phone that equals the given one and is still live, or null. Only the
     * latest code of a phone and scene counts; with scene null, the latest code of any scene.
     */
    Code findCode(String phone, String scene, String code) {
        if (phone == null || code == null) return null;
        long now = System.currentTimeMillis();
        Set<String> seenScenes = new HashSet<>();
        for (int i = codes.size() - 1; i >= 0; i--) {
            Code c = codes.get(i);
            if (!c.phone.equals(phone) || (scene != null && !scene.equals(c.scene))) continue;
            if (!seenScenes.add(c.scene)) continue; // an older code of a scene already seen
            if (c.code.equals(code) && c.expiresAt >= now) return c;
        }
        return null;
    }

    Upload addUpload(int userId, String fileName, String contentType, String typeCode, byte[] bytes) {
        Upload u = new Upload();
        u.id = nextId();
        u.userId = userId;
        u.fileName = fileName == null || fileName.isEmpty() ? "file" : fileName.replaceAll("[^A-Za-z0-9._-]", "_");
        u.contentType = contentType == null ? "application/octet-stream" : contentType;
        u.typeCode = typeCode;
        u.bytes = bytes;
        uploads.put(u.id, u);
        return u;
    }

    /** A seeded picture (served as a tiny PNG); returns its resource id. */
    int seedImage(String name) {
        return addUpload(0, name + ".png", "image/png", "seed", SEED_PNG).id;
    }

    /** A seeded video file; returns its resource id. */
    int seedVideo(String name) {
        return addUpload(0, name + ".mp4", "video/mp4", "seed", new byte[]{0, 0, 0, 0x18, 'f', 't', 'y', 'p'}).id;
    }

    /** The URL an uploaded resource is served under, "" for none. */
    String urlOf(Integer resId) {
        Upload u = resId == null ? null : uploads.get(resId);
        return u == null ? "" : fileBase + "files/" + u.id + "/" + u.fileName;
    }

    /** Every seeded picture: a plain 16 x 16 blue square, PNG. */
    static final byte[] SEED_PNG = {
            (byte) 0x89, 0x50, 0x4e, 0x47, 0x0d, 0x0a, 0x1a, 0x0a, 0x00, 0x00, 0x00, 0x0d, 0x49, 0x48, 0x44, 0x52, 0x00,
            0x00, 0x00, 0x10, 0x00, 0x00, 0x00, 0x10, 0x08, 0x02, 0x00, 0x00, 0x00, (byte) 0x90, (byte) 0x91, 0x68,
            0x36, 0x00, 0x00, 0x00, 0x16, 0x49, 0x44, 0x41, 0x54, 0x78, (byte) 0xda, 0x63, (byte) 0xb0, (byte) 0xaf,
            (byte) 0xdf, 0x4f, 0x12, 0x62, 0x18, (byte) 0xd5, 0x30, (byte) 0xaa, 0x61, (byte) 0xf8, 0x6a, 0x00, 0x00,
            0x0d, 0x39, 0x7d, 0x10, (byte) 0xb3, 0x35, 0x69, 0x3a, 0x00, 0x00, 0x00, 0x00, 0x49, 0x45, 0x4e, 0x44,
            (byte) 0xae, 0x42, 0x60, (byte) 0x82};

    // =====================================================================================
    // dictionaries and regions
    // =====================================================================================

    static final class Dict {
        String type;
        String title;
        int status;
        final List<String[]> items = new ArrayList<>(); // {code, title}
        final List<Integer> itemStatus = new ArrayList<>();
    }

    static final class Region {
        int code;
        String name;
        final List<Region> children = new ArrayList<>();

        Region(int code, String name) {
            this.code = code;
            this.name = name;
        }

        Region add(Region r) {
            children.add(r);
            return this;
        }
    }

    final List<Dict> dicts = new ArrayList<>();
    final List<Region> provinces = new ArrayList<>();

    Dict dict(String type) {
        for (Dict d : dicts) if (d.type.equals(type)) return d;
        return null;
    }

    /** Title of a dictionary item, or the code itself when the type or code is unknown. */
    String dictTitle(String type, String code) {
        Dict d = dict(type);
        if (d == null || code == null) return code == null ? "" : code;
        for (String[] it : d.items) if (it[0].equals(code)) return it[1];
        return code;
    }

    Region region(int code) {
        for (Region p : provinces) {
            if (p.code == code) return p;
            for (Region c : p.children) {
                if (c.code == code) return c;
                for (Region x : c.children) if (x.code == code) return x;
            }
        }
        return null;
    }

    String regionName(Integer code) {
        if (code == null) return "";
        Region r = region(code);
        return r == null ? "" : r.name;
    }

    // =====================================================================================
    // home, messages, chat
    // =====================================================================================

    static final class Banner {
        int id;
        String type; // 1 match, 2/3 course, 4 product, 9 link
        int targetId;
        String redirectionUrl = "";
        int sort;
        int logo;
    }

    static final class Message {
        int id;
        int userId;
        String msgType; // 1 system, 2 sign-up, 3 match start, 4 award
        String title;
        String content;
        String createTime;
    }

    static final class ChatLine {
        int id;
        int userId;
        int isSystem; // 1 = said by the service, 0 = said by the user
        String content;
        String createTime;
    }

    final List<Banner> banners = new ArrayList<>();
    final List<Message> messages = new ArrayList<>();
    final List<ChatLine> chat = new ArrayList<>();
    int serviceAvatar;

    // =====================================================================================
    // competitions
    // =====================================================================================

    static final class Match {
        int id;
        String name;
        int logo;
        String mode; // 1 online, 2 record, 3 offline
        String category; // match_filter_type code
        String hostName;
        int hostUserId;
        Set<Integer> sponsorUserIds = new HashSet<>();
        float signUpFee;
        long signUpStart, signUpEnd, matchStart, matchEnd;
        String ruleType; // rule_type code
        /** "0": scores 0 to 10, else 0 to 100 */
        String scoreRuleMode = "1";
        String algorithmMode = "1";
        String description = "";
        String imgConfigDetail = "";
        String area = "";
        int qrCode;
        final List<Group> groups = new ArrayList<>();
        final List<Round> rounds = new ArrayList<>();
        final List<Room> rooms = new ArrayList<>();
        final List<Custom> customs = new ArrayList<>();
        final Set<Integer> collectedBy = new HashSet<>();
        /** who may sign up: empty = everybody; else only these card numbers */
        final Set<String> allowedCardNos = new HashSet<>();
        /** the match user whose turn it is (online/offline rooms), or 0 */
        int currentMatchUserId;
        /** players invited to come on (matchUserId), in order */
        final List<Integer> invites = new ArrayList<>();

        int scoreUnit() {
            return "0".equals(scoreRuleMode) ? 10 : 100;
        }
    }

    static final class Group {
        int id;
        String name;
        String ruleType;
        String area;
    }

    static final class Round {
        int id;
        String name;
        int isFinal;
    }

    static final class Room {
        int id;
        String name;
        String hostName;
        String roomType; // 0 online, 1 offline
    }

    static final class Custom {
        int id;
        String label;
        String description;
        String isRequired; // "1" required
        String fieldType; // "1" text
    }

    /** A judge (评委); judgesId is the person, judgesRelationId ties the person to a match. */
    static final class Judge {
        int id;
        int userId;
        String name;
        int avatar;
        String type = "";
        String majorRealm = "";
        int cover;
        int province, city, county;
        String description = "";
        String detail = "";
    }

    static final class JudgeRelation {
        int id;
        int matchId;
        int judgeId;
        int roomId;
    }

    static final class Blessing {
        int id;
        int matchId;
        int judgeId;
        int videoId;
    }

    /** One signed-up entry (选手) of a competition. */
    static final class MatchUser {
        int id;
        int matchId;
        int groupId;
        int roundId;
        int roomId;
        int ownerUserId;
        String name;
        String sex;
        String cardType;
        String cardNo;
        int avatar;
        String mobile = "";
        String no;
        /** 0 not signed in, 1 signed in, 2 playing, 3 finished */
        String signInStatus = "0";
        int sort;
        int finishSort;
        int videoId;
        String videoTime = "";
        Integer payId;
        final Map<Integer, String> customValues = new LinkedHashMap<>();
        String createTime = now();
    }

    static final class Score {
        int matchUserId;
        int roundId;
        int judgeRelationId;
        double score;
    }

    static final class MatchImage {
        int id;
        int matchId;
        int imgId;
        int userId;
    }

    static final class HostApply {
        int id;
        int userId;
        Map<String, String> fields = new LinkedHashMap<>();
    }

    final List<Match> matches = new ArrayList<>();
    final List<Judge> judges = new ArrayList<>();
    final List<JudgeRelation> judgeRelations = new ArrayList<>();
    final List<Blessing> blessings = new ArrayList<>();
    final List<MatchUser> matchUsers = new ArrayList<>();
    final List<Score> scores = new ArrayList<>();
    final List<MatchImage> matchImages = new ArrayList<>();
    final List<HostApply> hostApplies = new ArrayList<>();

    Match match(int id) {
        for (Match m : matches) if (m.id == id) return m;
        return null;
    }

    MatchUser matchUser(int id) {
        for (MatchUser u : matchUsers) if (u.id == id) return u;
        return null;
    }

    Judge judge(int id) {
        for (Judge j : judges) if (j.id == id) return j;
        return null;
    }

    Judge judgeOfUser(int userId) {
        for (Judge j : judges) if (j.userId == userId) return j;
        return null;
    }

    JudgeRelation judgeRelation(int id) {
        for (JudgeRelation r : judgeRelations) if (r.id == id) return r;
        return null;
    }

    // =====================================================================================
    // my participants, certificates, questionnaire
    // =====================================================================================

    /** A person the account signs up for competitions (我的参赛人). */
    static final class Participant {
        int id;
        int memberId;
        int img;
        String name;
        String cardNo;
        String sex;
        String cardType;
    }

    static final class Certificate {
        int id;
        int userId;
        int img;
        String name;
        String matchName;
        String hostName;
        String grantDate;
    }

    static final class Question {
        int id;
        String title;
        String type; // 0 single choice, 1 multiple choice (MineTestActivity)
        final List<Object[]> options = new ArrayList<>(); // {id, name, score}
    }

    static final class QuestionRecord {
        int id;
        int userId;
        int questionId;
        List<Integer> optionIds;
        String createTime = now();
    }

    final List<Participant> participants = new ArrayList<>();
    final List<Certificate> certificates = new ArrayList<>();
    final List<Question> questions = new ArrayList<>();
    final List<QuestionRecord> questionRecords = new ArrayList<>();

    // =====================================================================================
    // courses and custom (high-end) services
    // =====================================================================================

    static final class CourseType {
        String category; // 0 private lessons (私教课), 1 art exam lessons (艺考课), 2 custom (高定课)
        String code;
        String desc;
        int icon;
        int iconSel;
    }

    static final class Course {
        int id;
        String category;
        String type;
        String title;
        int coverLogo;
        String description = "";
        String detail = "";
        int teacherId;
        int teacherUserId;
        String teacherName = "";
        String classMode = "1"; // 1 recorded, 2 live
        long start, end;
        float price;
        int videoId;
        int province, city, county;
        int roomId;
        /** the live room is open */
        boolean live;
        final Set<Integer> buyers = new HashSet<>();
        final Set<Integer> collectedBy = new HashSet<>();
    }

    static final class HighRequire {
        int id;
        int userId;
        Map<String, String> fields = new LinkedHashMap<>();
        String createTime = now();
    }

    final List<CourseType> courseTypes = new ArrayList<>();
    final List<Course> courses = new ArrayList<>();
    final List<HighRequire> highRequires = new ArrayList<>();

    Course course(int id) {
        for (Course c : courses) if (c.id == id) return c;
        return null;
    }

    // =====================================================================================
    // star programme: shining people (评委/教师/希望之星) and ambassadors (星光大使)
    // =====================================================================================

    static final class Star {
        int id;
        int type; // 0 judge planet, 1 teacher planet, 2 hope planet
        String name;
        int image;
        int province, city, county;
        String description = "";
        String detail = "";
    }

    static final class Envoy {
        int id;
        int userId;
        String name;
        int img;
        String idCard;
        Integer cardFront, cardBack;
        Integer parentId;
        String description = "";
        String certificateInfo = "";
        String detail = "";
        double accountMoney;
        /** 0 applied, 1 approved */
        int status;
        String createTime = now();
    }

    /** A member an ambassador brought in (关联用户). */
    static final class EnvoyMember {
        int id;
        int envoyId;
        int userId;
        String createTime = now();
    }

    static final class Withdrawal {
        int id;
        int envoyId;
        double money;
        int status; // approve_status index: 0 pending, 1 passed, 2 refused
        String createTime = now();
    }

    final List<Star> stars = new ArrayList<>();
    final List<Envoy> envoys = new ArrayList<>();
    final List<EnvoyMember> envoyMembers = new ArrayList<>();
    final List<Withdrawal> withdrawals = new ArrayList<>();
    /** share of an order an ambassador earns, in percent (the app shows 返现:10%) */
    static final int REBATE_RATIO = 10;

    Envoy envoy(int id) {
        for (Envoy e : envoys) if (e.id == id) return e;
        return null;
    }

    Envoy envoyOfUser(int userId) {
        for (Envoy e : envoys) if (e.userId == userId) return e;
        return null;
    }

    // =====================================================================================
    // teams (协会)
    // =====================================================================================

    static final class Team {
        int id;
        int logo;
        String name;
        String leader;
        String type; // 1 art, 2 sport ...
        int province, city, county;
        String actArea = "";
        String plan = "";
        String detail = "";
        int isGood;
        final List<TeamMember> members = new ArrayList<>();
        final List<Object[]> punches = new ArrayList<>(); // {memberId, day}
        final List<int[]> images = new ArrayList<>(); // {id, imgId}
    }

    static final class TeamMember {
        int id;
        int userId;
        int img;
        String name;
        String mobile;
    }

    final List<Team> teams = new ArrayList<>();

    Team team(int id) {
        for (Team t : teams) if (t.id == id) return t;
        return null;
    }

    // =====================================================================================
    // shop (月光宝盒), payments
    // =====================================================================================

    static final class ShopType {
        int id;
        String name;
        int img;
        int isEnable = 1;
    }

    static final class Product {
        int id;
        int typeId;
        int supplierId;
        String name;
        String title;
        int img;
        float price;
        float salePrice;
        /** 1 virtual (nothing to ship) */
        int virtualFlag;
        /** place in the shop's banner (1 first), 0 = not shown there */
        int bannerSort;
        String detail = "";
        final Set<Integer> collectedBy = new HashSet<>();
    }

    static final class Supplier {
        int id;
        String name;
        float freight;
    }

    static final class CartItem {
        int id;
        int userId;
        int productId;
        int quantity;
        int selected;
    }

    static final class Address {
        int id;
        int userId;
        Integer province, city, county;
        String consignee;
        int isDefault;
        String phone;
        String areaName = "";
        String address;
    }

    static final class OrderLine {
        int id;
        int productId;
        String name;
        int quantity;
        float price;
        int img;
    }

    static final class Order {
        int id;
        String sn;
        int userId;
        Integer addressId;
        final List<OrderLine> lines = new ArrayList<>();
        float price;
        /** 0 unpaid, 1 paid, 2 cancelled */
        int paymentStatus;
        String paymentMethod = "";
        String createTime = now();
        String payTime = "";
        /** the ambassador the buyer belongs to, who earns a rebate once it is paid */
        Integer envoyId;
        double rebate;
    }

    /** A payment order made by app/tool/pay; the payment service stand-in pays it or not. */
    static final class Payment {
        int id;
        int userId;
        double price;
        String payTypeCode;
        Integer matchId, courseId, orderId;
        com.google.gson.JsonObject extraJson;
        /** ToolApi.PAY_OPEN (0) until paid, then ToolApi.PAY_USED (2) once carried out */
        int status;
    }

    final List<ShopType> shopTypes = new ArrayList<>();
    final List<Product> products = new ArrayList<>();
    final List<Supplier> suppliers = new ArrayList<>();
    final List<CartItem> cart = new ArrayList<>();
    final List<Address> addresses = new ArrayList<>();
    final List<Order> orders = new ArrayList<>();
    final List<Payment> payments = new ArrayList<>();
    /** what "order review" works on per user: cart (selected items) or a buy-now line */
    final Map<Integer, int[]> buyNow = new HashMap<>(); // userId -> {productId, quantity}

    Product product(int id) {
        for (Product p : products) if (p.id == id) return p;
        return null;
    }

    Supplier supplier(int id) {
        for (Supplier s : suppliers) if (s.id == id) return s;
        return null;
    }

    Order order(int id) {
        for (Order o : orders) if (o.id == id) return o;
        return null;
    }

    Payment payment(int id) {
        for (Payment p : payments) if (p.id == id) return p;
        return null;
    }

    Store() {
        Seed.fill(this);
    }
}
