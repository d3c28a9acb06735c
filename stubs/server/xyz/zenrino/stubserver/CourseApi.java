/*
 * Stand-in for the app's backend: courses (categories and types, filtered lists, detail, favourites,
 * buying, the live room and its roles) and the custom high-end services (高定) with their requests.
 */
package xyz.zenrino.stubserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class CourseApi {
    private CourseApi() {
    }

    /** CourseCategory ordinal of the custom high-end services. */
    static final String CATEGORY_HIGH = "2";

    static void register(StubServer s) {
        s.route("app/course/type/list", CourseApi::typeList);
        s.route("app/course/list", CourseApi::list);
        s.route("app/course/detail", CourseApi::detail);
        s.route("app/course/collect", CourseApi::collect);
        s.route("app/course/pay", CourseApi::pay);
        s.route("app/course/live", CourseApi::live);
        s.route("app/course/live/user/role", CourseApi::userRole);
        s.route("app/course/high/require/list", CourseApi::highServiceList);
        s.route("app/course/high/require/add", CourseApi::highRequireAdd);
        s.route("app/course/teacher/list", CourseApi::teacherCourseList);
        s.route("app/my/course/list", CourseApi::myCourseList);
    }

    /** Course roles: 1 the teacher (master of the live room), 2 a buyer, 0 nobody. */
    static int role(Store.Course co, int userId) {
        if (co.teacherUserId != 0 && co.teacherUserId == userId) return 1;
        return co.buyers.contains(userId) ? 2 : 0;
    }

    static Store.Course course(Call c) throws ApiException {
        Integer id = c.integer("id", "courseId");
        if (id == null) throw ApiException.fail("课程id不能为空");
        Store.Course co = c.store().course(id);
        if (co == null) throw ApiException.fail("课程不存在");
        return co;
    }

    private static Object detail(Call c) throws ApiException {
        Store st = c.store();
        Store.Course co = course(c);
        int uid = c.user.id;
        boolean open = co.price <= 0 || role(co, uid) != 0;
        return J.obj("courseUserRole", role(co, uid), "id", co.id, "coverLogo", co.coverLogo,
                "coverLogoUrl", st.urlOf(co.coverLogo), "courseTitle", co.title, "teacherName", co.teacherName,
                "classMode", co.classMode, "classModeDesc", "2".equals(co.classMode) ? "直播课" : "录播课",
                "courseStartDate", Store.fmt(co.start), "courseEndDate", Store.fmt(co.end),
                "description", co.description, "detail", co.detail, "price", co.price,
                "isCollect", co.collectedBy.contains(uid) ? 1 : 0, "courseVideo", open ? co.videoId : 0,
                // the video is only handed to those who may watch it
                "courseVideoUrl", open ? st.urlOf(co.videoId) : "", "isBuy", co.buyers.contains(uid) ? 1 : 0);
    }

    private static Object collect(Call c) throws ApiException {
        Store.Course co = course(c);
        if (c.integer(0, "isCollect") == 1) co.collectedBy.add(c.user.id);
        else co.collectedBy.remove(c.user.id);
        return J.obj("isCollect", co.collectedBy.contains(c.user.id) ? 1 : 0);
    }

    // ---- app/course/pay: confirms a course bought (free, or by its payment order) ----
    private static Object pay(Call c) throws ApiException {
        Store st = c.store();
        Store.Course co = course(c);
        int uid = c.user.id;
        if (!co.buyers.contains(uid)) {
            if (co.price <= 0) {
                co.buyers.add(uid);
            } else {
                Integer payId = c.integer("payId");
                Store.Payment p = payId == null ? null : st.payment(payId);
                if (p == null || p.userId != uid || p.courseId == null || p.courseId != co.id) {
                    throw ApiException.fail("支付信息不存在");
                }
                ToolApi.settle(st, p.id);
            }
        }
        return J.obj("payStatus", co.buyers.contains(uid) ? 1 : 0);
    }

    private static Object live(Call c) throws ApiException {
        Store st = c.store();
        Store.Course co = course(c);
        if (!"2".equals(co.classMode)) throw ApiException.fail("该课程不是直播课");
        if (role(co, c.user.id) == 0) throw ApiException.fail("请先购买课程");
        if (!co.live && role(co, c.user.id) != 1) throw ApiException.fail("直播尚未开始");
        Store.Star t = null;
        for (Store.Star x : st.stars) if (x.id == co.teacherId) t = x;
        return J.obj("id", co.id, "avatar", t == null ? 0 : t.image, "avatarUrl", t == null ? "" : st.urlOf(t.image),
                "courseTitle", co.title, "teacherName", co.teacherName, "roomId", co.roomId);
    }

    private static Object userRole(Call c) throws ApiException {
        return J.obj("courseUserRole", role(course(c), c.user.id));
    }

    // ---- custom high-end services (高定) ----
    private static Object highServiceList(Call c) {
        Store st = c.store();
        String type = c.text("type");
        String name = c.text("name");
        List<Store.Course> found = new ArrayList<>();
        for (Store.Course co : st.courses) {
            if (!(type == null ? CATEGORY_HIGH : type).equals(co.category)) continue;
            if (!HomeApi.hit(name, co.title, co.description, co.teacherName)) continue;
            found.add(co);
        }
        return c.page(found, co -> J.obj("id", co.id, "coverLogo", co.coverLogo, "coverLogoUrl", st.urlOf(co.coverLogo),
                "courseTitle", co.title, "description", co.description, "price", co.price,
                "isBuy", co.buyers.contains(c.user.id) ? "1" : "0"));
    }

    private static Object highRequireAdd(Call c) throws ApiException {
        Store.HighRequire r = new Store.HighRequire();
        r.id = c.store().nextId();
        r.userId = c.user.id;
        r.fields.put("serviceCategory", c.need("服务类型", "serviceCategory"));
        r.fields.put("contactMode", c.need("联系方式", "contactMode"));
        for (String k : new String[]{"artCategory", "serviceMode", "serviceProject", "serviceLevel", "serviceArea",
                "serviceTimeNum"}) {
            String v = c.text(k);
            if (v != null) r.fields.put(k, v);
        }
        c.store().highRequires.add(r);
        return J.obj("id", r.id);
    }

    // ---- app/course/teacher/list: a star teacher's courses ----
    private static Object teacherCourseList(Call c) throws ApiException {
        Store st = c.store();
        int id = c.needInt("教师id", "id", "teacherId");
        List<Store.Course> found = new ArrayList<>();
        for (Store.Course co : st.courses) if (co.teacherId == id) found.add(co);
        return c.page(found, co -> J.obj("id", co.id, "coverLogo", String.valueOf(co.coverLogo),
                "coverLogoUrl", st.urlOf(co.coverLogo), "courseTitle", co.title, "description", co.description,
                "price", co.price, "isBuy", co.buyers.contains(c.user.id) ? "1" : "0"));
    }

    // ---- app/my/course/list: courses bought or started paying for (isCollect 0), or liked (1) ----
    private static Object myCourseList(Call c) {
        Store st = c.store();
        int uid = c.user.id;
        boolean liked = c.integer(0, "isCollect") == 1;
        List<Store.Course> found = new ArrayList<>();
        for (Store.Course co : st.courses) {
            boolean mine;
            if (liked) {
                mine = co.collectedBy.contains(uid);
            } else {
                mine = co.buyers.contains(uid);
                for (Store.Payment p : st.payments) {
                    if (p.userId == uid && p.courseId != null && p.courseId == co.id) mine = true;
                }
            }
            if (mine) found.add(co);
        }
        return c.page(found, co -> J.obj("id", co.id, "courseName", co.title, "courseTitle", co.title,
                "courseImg", co.coverLogo, "courseImgUrl", st.urlOf(co.coverLogo), "description", co.description,
                "price", co.price, "buyStatus", co.buyers.contains(uid) ? "1" : "0", "isCollect",
                co.collectedBy.contains(uid) ? 1 : 0));
    }

    static boolean inRegion(Integer want, int have) {
        return want == null || want == 0 || want == have;
    }

    // ---- app/course/type/list ----
    private static Object typeList(Call c) {
        Store st = c.store();
        String category = c.text("courseCategory");
        List<Store.CourseType> found = new ArrayList<>();
        for (Store.CourseType t : st.courseTypes) if (category == null || category.equals(t.category)) found.add(t);
        return c.page(found, t -> J.obj("courseType", t.code, "courseTypeDesc", t.desc,
                "courseTypeButtonUrl", st.urlOf(t.icon), "courseTypeClickedButtonUrl", st.urlOf(t.iconSel)));
    }

    static JsonObject listView(Store st, Store.Course co, int userId) {
        return J.obj("id", co.id, "coverLogo", co.coverLogo, "coverLogoUrl", st.urlOf(co.coverLogo),
                "courseTitle", co.title, "description", co.description, "teacherName", co.teacherName,
                "courseCategory", co.category, "courseType", co.type, "price", co.price,
                "isBuy", co.buyers.contains(userId) ? 1 : 0);
    }

    // ---- app/course/list ----
    private static Object list(Call c) {
        Store st = c.store();
        String category = c.text("courseCategory");
        String type = c.text("courseType");
        String kw = c.text("keywords", "keyword");
        Integer province = c.integer("province"), city = c.integer("city"), county = c.integer("county");
        List<Store.Course> found = new ArrayList<>();
        for (Store.Course co : st.courses) {
            if (category != null ? !category.equals(co.category) : CATEGORY_HIGH.equals(co.category)) continue;
            if (type != null && !type.equals(co.type)) continue;
            if (!HomeApi.hit(kw, co.title, co.teacherName, co.description)) continue;
            if (!inRegion(province, co.province) || !inRegion(city, co.city) || !inRegion(county, co.county)) continue;
            found.add(co);
        }
        return c.page(found, co -> listView(st, co, c.user.id));
    }
}
