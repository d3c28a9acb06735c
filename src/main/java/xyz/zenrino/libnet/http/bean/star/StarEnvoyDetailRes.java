/*
 * Mutable holder of an int id and six strings, all filled by one constructor, each read or
 * replaced through its own getter and setter pair. Its first five fields match StarEnvoyRes in
 * name and type, and certificateInfo and detail are added. Nothing validates input, so any string
 * may be null.
 */
package xyz.zenrino.libnet.http.bean.star;

public class StarEnvoyDetailRes {

    private int id;
    private String starMemberImg;
    private String starMemberImgUrl;
    private String starMemberName;
    private String description;
    private String certificateInfo;
    private String detail;

    /**
     * Parameters map to fields purely by position. Six of them are String, so a call that swaps
     * two, such as starMemberImg and starMemberImgUrl, still compiles and stores each value in the
     * other's field.
     */
    public StarEnvoyDetailRes(int id, String starMemberImg, String starMemberImgUrl, String starMemberName, String description, String certificateInfo, String detail) {
        this.id = id;
        this.starMemberImg = starMemberImg;
        this.starMemberImgUrl = starMemberImgUrl;
        this.starMemberName = starMemberName;
        this.description = description;
        this.certificateInfo = certificateInfo;
        this.detail = detail;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getStarMemberImg() {
        return starMemberImg;
    }

    public void setStarMemberImg(String starMemberImg) {
        this.starMemberImg = starMemberImg;
    }

    public String getStarMemberImgUrl() {
        return starMemberImgUrl;
    }

    public void setStarMemberImgUrl(String starMemberImgUrl) {
        this.starMemberImgUrl = starMemberImgUrl;
    }

    public String getStarMemberName() {
        return starMemberName;
    }

    public void setStarMemberName(String starMemberName) {
        this.starMemberName = starMemberName;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getCertificateInfo() {
        return certificateInfo;
    }

    public void setCertificateInfo(String certificateInfo) {
        this.certificateInfo = certificateInfo;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }
}
