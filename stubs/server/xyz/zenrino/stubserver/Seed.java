/*
 * Stand-in for the app's backend: the small seed data set the in-memory store starts with
 * (README.md, "Server stand-in", lists it). Times are relative to the start.
 */
package xyz.zenrino.stubserver;

import static xyz.zenrino.stubserver.Store.DAY;
import static xyz.zenrino.stubserver.Store.HOUR;
import static xyz.zenrino.stubserver.Store.MINUTE;

final class Seed {
    private Seed() {
    }

    /** Every seeded account has this password. */
    static final String PASSWORD = "abc123";

    static final String DICT_SEX = "sex";
    static final String DICT_CARD_TYPE = "card_type";
    static final String DICT_MATCH_MODE = "match_mode";
    static final String DICT_RULE_TYPE = "rule_type";
    static final String DICT_APPROVE_STATUS = "approve_status";
    static final String DICT_COURSE_TYPE = "course_type";
    static final String DICT_DEVICE_TYPE = "device_type";
    static final String DICT_MATCH_FILTER_STATUS = "match_filter_status";
    static final String DICT_MATCH_FILTER_TYPE = "match_filter_type";

    static void fill(Store s) {
        dicts(s);
        regions(s);
        users(s);
        matches(s);
        courses(s);
        stars(s);
        teams(s);
        shop(s);
        mine(s);
        home(s);
    }

    private static void dict(Store s, String type, String title, String... codeTitle) {
        Store.Dict d = new Store.Dict();
        d.type = type;
        d.title = title;
        for (int i = 0; i + 1 < codeTitle.length; i += 2) {
            d.items.add(new String[]{codeTitle[i], codeTitle[i + 1]});
            d.itemStatus.add(0);
        }
        s.dicts.add(d);
    }

    private static void dicts(Store s) {
        // sex: 1 男, 2 女, as the app reads them; the other codes that the app's offline defaults read by position start at "0"
        dict(s, DICT_SEX, "性别", "1", "男", "2", "女");
        dict(s, DICT_CARD_TYPE, "证件类型", "0", "身份证", "1", "护照", "2", "港澳通行证", "3", "台胞证");
        dict(s, DICT_MATCH_MODE, "比赛模式", "1", "线上直播比赛", "2", "录制作品比赛", "3", "线下现场比赛");
        dict(s, DICT_RULE_TYPE, "赛制分类", "1", "个人赛", "2", "团体赛");
        dict(s, DICT_APPROVE_STATUS, "审核状态", "0", "审核中", "1", "已通过", "2", "已驳回");
        dict(s, DICT_COURSE_TYPE, "课程类型", "1", "文学", "2", "绘画", "3", "音乐", "4", "舞蹈", "5", "戏剧", "6", "曲艺", "7", "体育", "8", "其他");
        dict(s, DICT_DEVICE_TYPE, "设备类型", "1", "iOS", "2", "Android");
        dict(s, DICT_MATCH_FILTER_STATUS, "状态", "1", "未开放", "2", "报名中", "3", "报名结束", "4", "比赛中", "5", "已结束");
        dict(s, DICT_MATCH_FILTER_TYPE, "分类", "1", "声乐", "2", "器乐", "3", "舞蹈", "4", "语言", "5", "书画");
    }

    private static void regions(Store s) {
        s.provinces.add(new Store.Region(110000, "北京市")
                .add(new Store.Region(110100, "北京市")
                        .add(new Store.Region(110101, "东城区"))
                        .add(new Store.Region(110105, "朝阳区"))
                        .add(new Store.Region(110108, "海淀区"))));
        s.provinces.add(new Store.Region(310000, "上海市")
                .add(new Store.Region(310100, "上海市")
                        .add(new Store.Region(310101, "黄浦区"))
                        .add(new Store.Region(310104, "徐汇区"))));
        s.provinces.add(new Store.Region(440000, "广东省")
                .add(new Store.Region(440100, "广州市")
                        .add(new Store.Region(440103, "荔湾区"))
                        .add(new Store.Region(440106, "天河区")))
                .add(new Store.Region(440300, "深圳市")
                        .add(new Store.Region(440303, "罗湖区"))
                        .add(new Store.Region(440304, "福田区"))));
    }

    private static Store.User user(Store s, int id, String mobile, String name, String sex, String birthday) {
        Store.User u = new Store.User();
        u.id = id;
        u.mobile = mobile;
        u.password = PASSWORD;
        u.name = name;
        u.sex = sex;
        u.birthday = birthday;
        u.avatar = s.seedImage("avatar" + id);
        u.deviceType = "2";
        s.users.put(id, u);
        return u;
    }

    private static void users(Store s) {
        user(s, 1, "13800000001", "张晓明", "1", "2005-05-01");
        user(s, 2, "13800000002", "李老师", "2", "1980-03-12");
        user(s, 3, "13800000003", "王主办", "1", "1975-11-20");
        Store.User wx = user(s, 4, "13800000004", "赵微信", "2", "1999-09-09");
        wx.openId = "wx_openid_0004";
        user(s, 5, "13800000005", "林老师", "2", "1985-06-18");
    }

    private static Store.Group group(Store.Match m, int id, String name, String ruleType, String area) {
        Store.Group g = new Store.Group();
        g.id = id;
        g.name = name;
        g.ruleType = ruleType;
        g.area = area;
        m.groups.add(g);
        return g;
    }

    private static Store.Round round(Store.Match m, int id, String name, int isFinal) {
        Store.Round r = new Store.Round();
        r.id = id;
        r.name = name;
        r.isFinal = isFinal;
        m.rounds.add(r);
        return r;
    }

    private static Store.Room room(Store.Match m, int id, String name, String host, String type) {
        Store.Room r = new Store.Room();
        r.id = id;
        r.name = name;
        r.hostName = host;
        r.roomType = type;
        m.rooms.add(r);
        return r;
    }

    private static Store.Match match(Store s, int id, String name, String mode, String category, float fee,
                                     long signUpStart, long signUpEnd, long matchStart, long matchEnd) {
        Store.Match m = new Store.Match();
        m.id = id;
        m.name = name;
        m.mode = mode;
        m.category = category;
        m.hostName = "王主办文化传媒";
        m.hostUserId = 3;
        m.signUpFee = fee;
        m.signUpStart = signUpStart;
        m.signUpEnd = signUpEnd;
        m.matchStart = matchStart;
        m.matchEnd = matchEnd;
        m.ruleType = "1";
        m.logo = s.seedImage("match" + id);
        m.qrCode = s.seedImage("match" + id + "-qr");
        m.description = name + "，欢迎报名参加。";
        m.imgConfigDetail = "<p>" + name + "赛事详情</p>";
        Store.Custom c = new Store.Custom();
        c.id = id * 100 + 1;
        c.label = "参赛曲目";
        c.description = "请填写参赛曲目";
        c.isRequired = "1";
        c.fieldType = "1";
        m.customs.add(c);
        s.matches.add(m);
        return m;
    }

    private static Store.Judge judge(Store s, int id, int userId, String name, String type, String realm) {
        Store.Judge j = new Store.Judge();
        j.id = id;
        j.userId = userId;
        j.name = name;
        j.avatar = s.seedImage("judge" + id);
        j.cover = s.seedImage("judge" + id + "-cover");
        j.type = type;
        j.majorRealm = realm;
        j.province = 110000;
        j.city = 110100;
        j.county = 110105;
        j.description = name + "，" + realm + "专业评委。";
        j.detail = "<p>" + name + "从事" + realm + "教学二十年。</p>";
        s.judges.add(j);
        return j;
    }

    private static void relate(Store s, int id, int matchId, int judgeId, int roomId) {
        Store.JudgeRelation r = new Store.JudgeRelation();
        r.id = id;
        r.matchId = matchId;
        r.judgeId = judgeId;
        r.roomId = roomId;
        s.judgeRelations.add(r);
    }

    private static Store.MatchUser player(Store s, int id, Store.Match m, int groupId, int owner, String name, String sex,
                                          String cardNo, String mobile, String signIn, int sort) {
        Store.MatchUser u = new Store.MatchUser();
        u.id = id;
        u.matchId = m.id;
        u.groupId = groupId;
        u.roundId = m.rounds.isEmpty() ? 0 : m.rounds.get(0).id;
        u.roomId = m.rooms.isEmpty() ? 0 : m.rooms.get(0).id;
        u.ownerUserId = owner;
        u.name = name;
        u.sex = sex;
        u.cardType = "0";
        u.cardNo = cardNo;
        u.mobile = mobile;
        u.avatar = s.seedImage("player" + id);
        u.no = String.format("M%03d%04d", m.id, id);
        u.signInStatus = signIn;
        u.sort = sort;
        u.customValues.put(m.customs.get(0).id, "《我和我的祖国》");
        s.matchUsers.add(u);
        return u;
    }

    private static void score(Store s, int matchUserId, int roundId, int rel, double v) {
        Store.Score x = new Store.Score();
        x.matchUserId = matchUserId;
        x.roundId = roundId;
        x.judgeRelationId = rel;
        x.score = v;
        s.scores.add(x);
    }

    private static void matches(Store s) {
        long t = s.startedAt;
        judge(s, 1, 2, "李老师", "1", "声乐");
        judge(s, 2, 0, "陈评委", "1", "钢琴");
        judge(s, 3, 0, "刘评委", "2", "舞蹈");

        // 1: online, sign-up open
        Store.Match m1 = match(s, 1, "2021少儿声乐大赛", "1", "1", 50f, t - 3 * DAY, t + 10 * DAY, t + 12 * DAY, t + 13 * DAY);
        group(m1, 11, "少儿组", "1", "北京赛区");
        group(m1, 12, "青年组", "1", "北京赛区");
        round(m1, 101, "初赛", 0);
        room(m1, 1001, "线上一号房", "王主办", "0");
        relate(s, 111, 1, 1, 1001);
        player(s, 5001, m1, 11, 1, "张晓明", "1", "110101200505010014", "13800000001", "0", 1);

        // 2: offline, running now
        Store.Match m2 = match(s, 2, "青少年钢琴公开赛", "3", "2", 0f, t - 20 * DAY, t - 2 * DAY, t - HOUR, t + DAY);
        group(m2, 21, "A组", "1", "上海赛区");
        round(m2, 201, "初赛", 0);
        round(m2, 202, "决赛", 1);
        room(m2, 2001, "线下一号厅", "王主办", "1");
        relate(s, 211, 2, 1, 2001);
        relate(s, 212, 2, 2, 2001);
        player(s, 5002, m2, 21, 1, "张晓明", "1", "110101200505010014", "13800000001", "0", 1);
        player(s, 5003, m2, 21, 1, "张小红", "2", "110101200808080028", "13800000001", "1", 2);
        player(s, 5004, m2, 21, 0, "周杰", "1", "310101200101010031", "13900000005", "1", 3);
        Store.MatchUser done = player(s, 5005, m2, 21, 0, "吴敏", "2", "310101200202020044", "13900000006", "3", 4);
        done.finishSort = 1;
        score(s, 5005, 201, 211, 90);
        score(s, 5005, 201, 212, 86);
        // its online room, where an invited player meets the judges
        room(m2, 2002, "线上二号房", "王主办", "0");

        // 3: record (upload videos), running now
        Store.Match m3 = match(s, 3, "街舞挑战赛", "2", "3", 0f, t - 10 * DAY, t - DAY, t - DAY, t + 3 * DAY);
        group(m3, 31, "公开组", "1", "广州赛区");
        round(m3, 301, "海选", 0);
        relate(s, 311, 3, 1, 0);
        relate(s, 312, 3, 3, 0);
        Store.MatchUser v1 = player(s, 5006, m3, 31, 1, "张晓明", "1", "110101200505010014", "13800000001", "1", 1);
        v1.videoId = s.seedVideo("dance5006");
        v1.videoTime = Store.fmt(t - 5 * HOUR);
        Store.MatchUser v2 = player(s, 5007, m3, 31, 0, "孙莉", "2", "440103200303030059", "13900000007", "1", 2);
        v2.videoId = s.seedVideo("dance5007");
        v2.videoTime = Store.fmt(t - 20 * HOUR);
        score(s, 5007, 301, 312, 85);
        player(s, 5008, m3, 31, 0, "钱多", "1", "440103200404040061", "13900000008", "1", 3);

        // 4: online, over, with results
        Store.Match m4 = match(s, 4, "朗诵艺术节", "1", "4", 30f, t - 60 * DAY, t - 40 * DAY, t - 30 * DAY, t - 29 * DAY);
        group(m4, 41, "少年组", "1", "北京赛区");
        round(m4, 400, "初赛", 0);
        round(m4, 401, "决赛", 1);
        room(m4, 4001, "线上朗诵厅", "王主办", "0");
        relate(s, 411, 4, 2, 4001);
        relate(s, 412, 4, 3, 4001);
        Store.MatchUser a = player(s, 5009, m4, 41, 1, "张晓明", "1", "110101200505010014", "13800000001", "3", 1);
        Store.MatchUser b = player(s, 5010, m4, 41, 0, "李华", "2", "11010120060606007X", "13900000009", "3", 2);
        a.finishSort = 1;
        b.finishSort = 2;
        a.roundId = b.roundId = 401;
        score(s, 5009, 401, 411, 93);
        score(s, 5009, 401, 412, 92);
        score(s, 5010, 401, 411, 88);
        score(s, 5010, 401, 412, 87);
        score(s, 5009, 400, 411, 89);
        score(s, 5009, 400, 412, 90);
        score(s, 5010, 400, 411, 85);
        score(s, 5010, 400, 412, 86);
        m4.sponsorUserIds.add(4); // 赵微信 sponsors it and uploads photos
        Store.Blessing bl = new Store.Blessing();
        bl.id = 4101;
        bl.matchId = 4;
        bl.judgeId = 2;
        bl.videoId = s.seedVideo("blessing4101");
        s.blessings.add(bl);
        for (int i = 0; i < 2; i++) {
            Store.MatchImage im = new Store.MatchImage();
            im.id = 4201 + i;
            im.matchId = 4;
            im.imgId = s.seedImage("match4-photo" + i);
            im.userId = 3;
            s.matchImages.add(im);
        }

        // 5: record, not open yet
        Store.Match m5 = match(s, 5, "书画作品展评", "2", "5", 20f, t + 5 * DAY, t + 20 * DAY, t + 25 * DAY, t + 30 * DAY);
        group(m5, 51, "书法组", "1", "线上");
        group(m5, 52, "国画组", "1", "线上");
        round(m5, 501, "初评", 0);

        // 6: offline, sign-up still open, starts within two hours (sign-in offered)
        Store.Match m6 = match(s, 6, "中国民族舞蹈大赛", "3", "3", 0f, t - 10 * DAY, t + HOUR, t + 90 * MINUTE, t + DAY);
        group(m6, 61, "少儿组", "1", "北京赛区");
        group(m6, 62, "成人组", "2", "北京赛区");
        round(m6, 601, "初赛", 0);
        room(m6, 6001, "线下二号厅", "王主办", "1");
        relate(s, 611, 6, 1, 6001);
        player(s, 5011, m6, 61, 1, "张晓明", "1", "110101200505010014", "13800000001", "0", 1);

        // 7: online, running now: 李老师 judges its room, 张晓明 (invited, now competing) and another signed in
        Store.Match m7 = match(s, 7, "线上器乐邀请赛", "1", "2", 0f, t - 15 * DAY, t - 5 * DAY, t - HOUR, t + DAY);
        group(m7, 71, "青年组", "1", "线上");
        round(m7, 701, "初赛", 0);
        room(m7, 7001, "线上三号房", "王主办", "0");
        relate(s, 711, 7, 1, 7001);
        player(s, 5012, m7, 71, 1, "张晓明", "1", "110101200505010014", "13800000001", "2", 1);
        player(s, 5013, m7, 71, 0, "王磊", "1", "440106200707070013", "13900000011", "1", 2);
    }

    private static Store.CourseType courseType(Store s, String category, String code, String desc) {
        Store.CourseType c = new Store.CourseType();
        c.category = category;
        c.code = code;
        c.desc = desc;
        c.icon = s.seedImage("course-type" + code);
        c.iconSel = s.seedImage("course-type" + code + "-sel");
        s.courseTypes.add(c);
        return c;
    }

    private static Store.Course course(Store s, int id, String category, String type, String title, int teacherId,
                                       String teacher, float price, int province, int city, int county) {
        Store.Course c = new Store.Course();
        c.id = id;
        c.category = category;
        c.type = type;
        c.title = title;
        c.coverLogo = s.seedImage("course" + id);
        c.description = title + "，名师授课。";
        c.detail = "<p>" + title + "课程详情</p>";
        c.teacherId = teacherId;
        c.teacherName = teacher;
        // 林老师 (star 3) teaches from account 5; 周老师 (star 4) has no account
        c.teacherUserId = teacherId == 3 ? 5 : 0;
        c.price = price;
        c.start = s.startedAt - 10 * DAY;
        c.end = s.startedAt + 60 * DAY;
        c.videoId = s.seedVideo("course" + id);
        c.province = province;
        c.city = city;
        c.county = county;
        c.roomId = 90000 + id;
        s.courses.add(c);
        return c;
    }

    /** course_type codes, in the order the app's tabs show them (文学绘画 音乐舞蹈 戏剧曲艺 体育其他) */
    static final String[][] COURSE_TYPES = {
            {"1", "文学"}, {"2", "绘画"}, {"3", "音乐"}, {"4", "舞蹈"}, {"5", "戏剧"}, {"6", "曲艺"}, {"7", "体育"}, {"8", "其他"}};

    private static void courses(Store s) {
        // categories are CourseCategory ordinals: 0 私教课, 1 艺考课, 2 高定课 (custom high-end service)
        for (String category : new String[]{"0", "1"}) {
            for (String[] t : COURSE_TYPES) courseType(s, category, t[0], t[1]);
        }
        course(s, 1, "0", "3", "流行演唱入门", 3, "林老师", 0f, 110000, 110100, 110105);
        Store.Course c2 = course(s, 2, "0", "3", "美声发声训练", 3, "林老师", 199f, 110000, 110100, 110108);
        c2.buyers.add(1);
        Store.Course c3 = course(s, 3, "0", "2", "儿童绘画启蒙", 4, "周老师", 99f, 310000, 310100, 310104);
        c3.classMode = "2";
        c3.live = true;
        course(s, 4, "0", "4", "中国舞考级", 4, "周老师", 149f, 440000, 440100, 440106);
        course(s, 5, "0", "1", "诗词朗诵与写作", 3, "林老师", 59f, 110000, 110100, 110101);
        // 林老师's live class, on now, bought by 李老师
        Store.Course c6 = course(s, 6, "1", "1", "播音主持艺考冲刺", 3, "林老师", 299f, 110000, 110100, 110101);
        c6.classMode = "2";
        c6.live = true;
        c6.buyers.add(2);
        course(s, 7, "1", "5", "表演艺考公开课", 4, "周老师", 0f, 440000, 440300, 440304);
        course(s, 8, "2", "3", "声乐一对一高定辅导", 3, "林老师", 999f, 110000, 110100, 110105);
        course(s, 9, "2", "5", "艺考全程定制服务", 4, "周老师", 1999f, 310000, 310100, 310101);
    }

    private static Store.Star star(Store s, int id, int type, String name, int province, int city, int county) {
        Store.Star x = new Store.Star();
        x.id = id;
        x.type = type;
        x.name = name;
        x.image = s.seedImage("star" + id);
        x.province = province;
        x.city = city;
        x.county = county;
        x.description = name + "的简介";
        x.detail = "<p>" + name + "的详细介绍</p>";
        s.stars.add(x);
        return x;
    }

    private static void stars(Store s) {
        star(s, 1, 0, "李老师", 110000, 110100, 110105);
        star(s, 2, 0, "陈评委", 310000, 310100, 310104);
        star(s, 3, 1, "林老师", 110000, 110100, 110108);
        star(s, 4, 1, "周老师", 440000, 440100, 440106);
        star(s, 5, 2, "小歌星", 110000, 110100, 110101);
        star(s, 6, 2, "舞蹈小新星", 440000, 440300, 440303);

        Store.Envoy e1 = new Store.Envoy();
        e1.id = 1;
        e1.userId = 3;
        e1.name = "王主办";
        e1.img = s.users.get(3).avatar;
        e1.idCard = "110101197511200012";
        e1.description = "星光大使，推广艺术教育。";
        e1.certificateInfo = "星光大使证书 No.0001";
        e1.detail = "<p>王主办的星光大使主页</p>";
        e1.accountMoney = 120.5;
        e1.status = 1;
        s.envoys.add(e1);
        s.users.get(3).starFlag = 1;
        s.users.get(3).starId = 1;
        Store.Envoy e2 = new Store.Envoy();
        e2.id = 2;
        e2.userId = 0;
        e2.name = "小星星";
        e2.img = s.seedImage("envoy2");
        e2.idCard = "110101199001010023";
        e2.parentId = 1;
        e2.description = "王主办发展的星光大使。";
        e2.status = 1;
        s.envoys.add(e2);
        for (int uid : new int[]{1, 4}) {
            Store.EnvoyMember m = new Store.EnvoyMember();
            m.id = s.nextId();
            m.envoyId = 1;
            m.userId = uid;
            s.envoyMembers.add(m);
        }
        Store.Withdrawal w = new Store.Withdrawal();
        w.id = s.nextId();
        w.envoyId = 1;
        w.money = 50;
        w.status = 1;
        w.createTime = Store.fmt(s.startedAt - 7 * DAY);
        s.withdrawals.add(w);
    }

    private static Store.Team team(Store s, int id, String name, String leader, String type, int province, int city,
                                   int county, int isGood) {
        Store.Team t = new Store.Team();
        t.id = id;
        t.logo = s.seedImage("team" + id);
        t.name = name;
        t.leader = leader;
        t.type = type;
        t.province = province;
        t.city = city;
        t.county = county;
        t.actArea = s.regionName(city) + s.regionName(county);
        t.plan = "每周六下午集中排练";
        t.detail = "<p>" + name + "欢迎你的加入。</p>";
        t.isGood = isGood;
        s.teams.add(t);
        return t;
    }

    private static void teams(Store s) {
        Store.Team t1 = team(s, 1, "阳光合唱团", "周老师", "1", 110000, 110100, 110105, 1);
        team(s, 2, "街舞社", "阿杰", "2", 310000, 310100, 310104, 0);
        team(s, 3, "书法协会", "钱老", "1", 440000, 440100, 440103, 1);
        Store.TeamMember m = new Store.TeamMember();
        m.id = 7001;
        m.userId = 1;
        m.img = s.users.get(1).avatar;
        m.name = "张晓明";
        m.mobile = "13800000001";
        t1.members.add(m);
        Store.TeamMember m2 = new Store.TeamMember();
        m2.id = 7002;
        m2.userId = 0;
        m2.img = s.seedImage("member7002");
        m2.name = "合唱团团员";
        m2.mobile = "13900000010";
        t1.members.add(m2);
        t1.punches.add(new Object[]{7002, Store.day(s.startedAt)});
        t1.images.add(new int[]{7101, s.seedImage("team1-photo")});
    }

    private static Store.Product product(Store s, int id, int typeId, int supplierId, String name, float price,
                                         float salePrice, int virtual) {
        Store.Product p = new Store.Product();
        p.id = id;
        p.typeId = typeId;
        p.supplierId = supplierId;
        p.name = name;
        p.title = name + " 热卖";
        p.img = s.seedImage("product" + id);
        p.price = price;
        p.salePrice = salePrice;
        p.virtualFlag = virtual;
        p.detail = "<p>" + name + "商品详情</p>";
        s.products.add(p);
        return p;
    }

    private static void shop(Store s) {
        Store.Supplier s1 = new Store.Supplier();
        s1.id = 1;
        s1.name = "月光文创";
        s1.freight = 0f;
        Store.Supplier s2 = new Store.Supplier();
        s2.id = 2;
        s2.name = "星光乐器行";
        s2.freight = 10f;
        s.suppliers.add(s1);
        s.suppliers.add(s2);
        String[] types = {"文创周边", "乐器", "图书", "课程卡"};
        for (int i = 0; i < types.length; i++) {
            Store.ShopType t = new Store.ShopType();
            t.id = i + 1;
            t.name = types[i];
            t.img = s.seedImage("shop-type" + (i + 1));
            s.shopTypes.add(t);
        }
        product(s, 1, 1, 1, "星光帆布袋", 39f, 29f, 0).bannerSort = 2;
        product(s, 2, 1, 1, "赛事纪念T恤", 89f, 69f, 0);
        product(s, 3, 2, 2, "入门尤克里里", 299f, 259f, 0).bannerSort = 1;
        product(s, 4, 2, 2, "电子节拍器", 129f, 99f, 0);
        product(s, 5, 3, 1, "声乐基础教程", 58f, 48f, 0);
        product(s, 6, 4, 1, "声乐课程月卡", 199f, 159f, 1).collectedBy.add(1);

        Store.CartItem c = new Store.CartItem();
        c.id = 8001;
        c.userId = 1;
        c.productId = 1;
        c.quantity = 2;
        c.selected = 1;
        s.cart.add(c);

        Store.Address a = new Store.Address();
        a.id = 8101;
        a.userId = 1;
        a.province = 110000;
        a.city = 110100;
        a.county = 110105;
        a.consignee = "张晓明";
        a.isDefault = 1;
        a.phone = "13800000001";
        a.areaName = "北京市北京市朝阳区";
        a.address = "建国路88号";
        s.addresses.add(a);

        Store.Order paid = new Store.Order();
        paid.id = 8201;
        paid.sn = "SO" + 8201;
        paid.userId = 1;
        paid.addressId = 8101;
        paid.lines.add(line(s, 8211, s.product(5), 1));
        paid.price = 48f;
        paid.paymentStatus = 1;
        paid.paymentMethod = "alipay";
        paid.createTime = Store.fmt(s.startedAt - 5 * DAY);
        paid.payTime = paid.createTime;
        paid.envoyId = 1; // 张晓明 is a member of ambassador 1, who earned the rebate
        paid.rebate = 4.8;
        s.orders.add(paid);
        Store.Order open = new Store.Order();
        open.id = 8202;
        open.sn = "SO" + 8202;
        open.userId = 1;
        open.addressId = 8101;
        open.lines.add(line(s, 8212, s.product(3), 1));
        open.price = 259f + 10f;
        open.paymentStatus = 0;
        open.createTime = Store.fmt(s.startedAt - DAY);
        open.envoyId = 1;
        s.orders.add(open);
    }

    static Store.OrderLine line(Store s, int id, Store.Product p, int qty) {
        Store.OrderLine l = new Store.OrderLine();
        l.id = id;
        l.productId = p.id;
        l.name = p.name;
        l.quantity = qty;
        l.price = p.salePrice;
        l.img = p.img;
        return l;
    }

    private static Store.Message message(Store s, int userId, String type, String title, String content, long at) {
        Store.Message m = new Store.Message();
        m.id = s.nextId();
        m.userId = userId;
        m.msgType = type;
        m.title = title;
        m.content = content;
        m.createTime = Store.fmt(at);
        s.messages.add(m);
        return m;
    }

    private static void mine(Store s) {
        long t = s.startedAt;
        message(s, 1, "1", "系统通知", "欢迎使用本应用。", t - 10 * DAY);
        message(s, 1, "1", "系统维护", "本周日凌晨系统维护两小时。", t - 2 * DAY);
        message(s, 1, "2", "报名成功", "您已成功报名2021少儿声乐大赛。", t - 3 * DAY);
        message(s, 1, "3", "比赛开始", "青少年钢琴公开赛已经开始，请及时签到。", t - HOUR);
        message(s, 1, "4", "获奖通知", "恭喜您在朗诵艺术节中获得一等奖。", t - 28 * DAY);
        message(s, 2, "1", "系统通知", "欢迎使用本应用。", t - 10 * DAY);

        s.serviceAvatar = s.seedImage("service");
        Store.ChatLine c1 = new Store.ChatLine();
        c1.id = s.nextId();
        c1.userId = 1;
        c1.isSystem = 0;
        c1.content = "请问报名费可以退吗？";
        c1.createTime = Store.fmt(t - 2 * DAY);
        s.chat.add(c1);
        Store.ChatLine c2 = new Store.ChatLine();
        c2.id = s.nextId();
        c2.userId = 1;
        c2.isSystem = 1;
        c2.content = "您好，比赛开始前可以申请退费。";
        c2.createTime = Store.fmt(t - 2 * DAY + 5 * MINUTE);
        s.chat.add(c2);

        Store.Participant p = new Store.Participant();
        p.id = 6001;
        p.memberId = 1;
        p.img = s.users.get(1).avatar;
        p.name = "张晓明";
        p.cardNo = "110101200505010014";
        p.sex = "1";
        p.cardType = "0";
        s.participants.add(p);
        Store.Participant p2 = new Store.Participant();
        p2.id = 6002;
        p2.memberId = 1;
        p2.img = s.seedImage("participant6002");
        p2.name = "张小红";
        p2.cardNo = "110101200808080028";
        p2.sex = "2";
        p2.cardType = "0";
        s.participants.add(p2);

        Store.Certificate c = new Store.Certificate();
        c.id = 6101;
        c.userId = 1;
        c.img = s.seedImage("certificate6101");
        c.name = "朗诵艺术节 一等奖";
        c.matchName = "朗诵艺术节";
        c.hostName = "王主办文化传媒";
        c.grantDate = Store.day(t - 28 * DAY);
        s.certificates.add(c);

        String[][] qs = {
                {"0", "你最喜欢哪种艺术形式？", "声乐", "器乐", "舞蹈", "书画"},
                {"0", "你每周练习多长时间？", "不到1小时", "1-3小时", "3-6小时", "6小时以上"},
                {"1", "你参加过哪些比赛？（可多选）", "校级", "市级", "省级", "国家级"},
        };
        int oid = 6300;
        for (int i = 0; i < qs.length; i++) {
            Store.Question q = new Store.Question();
            q.id = 6201 + i;
            q.type = qs[i][0];
            q.title = qs[i][1];
            for (int k = 2; k < qs[i].length; k++) {
                q.options.add(new Object[]{++oid, qs[i][k], (k - 1) * 5});
            }
            s.questions.add(q);
        }
    }

    private static void home(Store s) {
        Object[][] bs = {
                {"1", 1, "", 1},
                {"2", 3, "", 2},
                {"4", 3, "", 3},
                {"9", 0, "https://www.example.com/activity", 4},
        };
        for (Object[] b : bs) {
            Store.Banner x = new Store.Banner();
            x.id = s.nextId();
            x.type = (String) b[0];
            x.targetId = (Integer) b[1];
            x.redirectionUrl = (String) b[2];
            x.sort = (Integer) b[3];
            x.logo = s.seedImage("banner" + x.sort);
            s.banners.add(x);
        }
    }
}
