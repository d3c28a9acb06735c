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
