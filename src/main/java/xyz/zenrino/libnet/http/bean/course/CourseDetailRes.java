/*
 * Response bean for one course's details, holding ids, display text, date strings, a price and
 * integer flags. Instances come either from the no-arg constructor plus setters or from one of two
 * all-field constructors, the shorter of which leaves the video and purchase fields at their
 * defaults. No value is parsed or checked: dates stay as text and flags stay plain ints.
 */
package xyz.zenrino.libnet.http.bean.course;

/**
 * Title :	课程详情
 * Desc  :	Class
 */
public class CourseDetailRes {

    /**
     * id : 25651565156156
     * coverLogo : 1561651561
     * courseTitle : 课程名称
     * classMode : ClassMode
     * classModeDesc : 面授
     * courseStartDate : 2019-08-01 08:00
     * courseEndDate : 2019-08-31 20:00
     * description : 课程简介
     * detail : 课程详情
     * price : 100.00
     * isCollect : 1
     * "courseVideo": "1561651561",
     * "courseVideoUrl": ""
     * "isBuy": 1
     */

    private int courseUserRole;
    /**
     * Plain int, so an absent value reads as 0 rather than null.
     */
    private int id;
    private int coverLogo;
    private String coverLogoUrl;
    private String courseTitle;
    private String teacherName;
    /**
     * classMode and classModeDesc are independent strings; nothing keeps the description in step
     * with the mode.
     */
    private String classMode;
    private String classModeDesc;
    /**
     * Kept as text in whatever format it arrives; no parsing or start-before-end check happens
     * here.
     */
    private String courseStartDate;
    private String courseEndDate;
    private String description;
    private String detail;
    /**
     * Held as float, so decimal prices such as 100.00 are binary approximations; a value like 0.1
     * is not stored exactly.
     */
    private float price;
    /**
     * Plain int flag; the class gives it no meaning beyond the number, and it defaults to 0.
     */
    private int isCollect;
    /**
     * Numeric counterpart of courseVideoUrl; both are set only by the 16-argument constructor or
     * by their setters.
     */
    private int courseVideo;
    private String courseVideoUrl;
    private int isBuy;

    /**
     * courseUserRole is set by neither constructor, so it stays 0 until setCourseUserRole is
     * called.
     */
    public int getCourseUserRole() {
        return courseUserRole;
    }

    public void setCourseUserRole(int courseUserRole) {
        this.courseUserRole = courseUserRole;
    }

    /**
     * Leaves every field at its default: 0 for the ints and the price, null for the strings.
     */
    public CourseDetailRes() {
    }

    /**
     * Sets thirteen fields; courseVideo, isBuy and courseUserRole remain 0 and courseVideoUrl
     * remains null.
     */
    public CourseDetailRes(int id, int coverLogo, String coverLogoUrl, String courseTitle, String teacherName, String classMode, String classModeDesc, String courseStartDate, String courseEndDate, String description, String detail, float price, int isCollect) {
        this.id = id;
        this.coverLogo = coverLogo;
        this.coverLogoUrl = coverLogoUrl;
        this.courseTitle = courseTitle;
        this.teacherName = teacherName;
        this.classMode = classMode;
        this.classModeDesc = classModeDesc;
        this.courseStartDate = courseStartDate;
        this.courseEndDate = courseEndDate;
        this.description = description;
        this.detail = detail;
        this.price = price;
        this.isCollect = isCollect;
    }

    /**
     * Sets every field except courseUserRole, which stays 0.
     */
    public CourseDetailRes(int id, int coverLogo, String coverLogoUrl, String courseTitle, String teacherName, String classMode, String classModeDesc, String courseStartDate, String courseEndDate, String description, String detail, float price, int isCollect, int courseVideo, String courseVideoUrl, int isBuy) {
        this.id = id;
        this.coverLogo = coverLogo;
        this.coverLogoUrl = coverLogoUrl;
        this.courseTitle = courseTitle;
        this.teacherName = teacherName;
        this.classMode = classMode;
        this.classModeDesc = classModeDesc;
        this.courseStartDate = courseStartDate;
        this.courseEndDate = courseEndDate;
        this.description = description;
        this.detail = detail;
        this.price = price;
        this.isCollect = isCollect;
        this.courseVideo = courseVideo;
        this.courseVideoUrl = courseVideoUrl;
        this.isBuy = isBuy;
    }

    /**
     * Returns the raw int as stored, which is 0 both when unset and when set to 0.
     */
    public int getIsBuy() {
        return isBuy;
    }

    public void setIsBuy(int isBuy) {
        this.isBuy = isBuy;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getCoverLogo() {
        return coverLogo;
    }

    public void setCoverLogo(int coverLogo) {
        this.coverLogo = coverLogo;
    }

    /**
     * Stored separately from coverLogo; neither is derived from the other in this class.
     */
    public String getCoverLogoUrl() {
        return coverLogoUrl;
    }

    public void setCoverLogoUrl(String coverLogoUrl) {
        this.coverLogoUrl = coverLogoUrl;
    }

    public String getCourseTitle() {
        return courseTitle;
    }

    public void setCourseTitle(String courseTitle) {
        this.courseTitle = courseTitle;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public String getClassMode() {
        return classMode;
    }

    public void setClassMode(String classMode) {
        this.classMode = classMode;
    }

    public String getClassModeDesc() {
        return classModeDesc;
    }

    public void setClassModeDesc(String classModeDesc) {
        this.classModeDesc = classModeDesc;
    }

    public String getCourseStartDate() {
        return courseStartDate;
    }

    public void setCourseStartDate(String courseStartDate) {
        this.courseStartDate = courseStartDate;
    }

    public String getCourseEndDate() {
        return courseEndDate;
    }

    public void setCourseEndDate(String courseEndDate) {
        this.courseEndDate = courseEndDate;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public int getIsCollect() {
        return isCollect;
    }

    /**
     * Stores any int as given; no range is enforced.
     */
    public void setIsCollect(int isCollect) {
        this.isCollect = isCollect;
    }

    public int getCourseVideo() {
        return courseVideo;
    }

    public void setCourseVideo(int courseVideo) {
        this.courseVideo = courseVideo;
    }

    public String getCourseVideoUrl() {
        return courseVideoUrl;
    }

    public void setCourseVideoUrl(String courseVideoUrl) {
        this.courseVideoUrl = courseVideoUrl;
    }

    @Override
    public String toString() {
        // Builds single-line text with each string field wrapped in single quotes; a null string
        // prints as 'null' through string concatenation. courseUserRole is not part of the output.
        return "CourseDetailRes{" +
                "id=" + id +
                ", coverLogo=" + coverLogo +
                ", coverLogoUrl='" + coverLogoUrl + '\'' +
                ", courseTitle='" + courseTitle + '\'' +
                ", teacherName='" + teacherName + '\'' +
                ", classMode='" + classMode + '\'' +
                ", classModeDesc='" + classModeDesc + '\'' +
                ", courseStartDate='" + courseStartDate + '\'' +
                ", courseEndDate='" + courseEndDate + '\'' +
                ", description='" + description + '\'' +
                ", detail='" + detail + '\'' +
                ", price=" + price +
                ", isCollect=" + isCollect +
                ", courseVideo=" + courseVideo +
                ", courseVideoUrl='" + courseVideoUrl + '\'' +
                ", isBuy=" + isBuy +
                '}';
    }
}
