/*
 * Mutable holder of an int id and four strings, set together by the constructor and each given a
 * getter and setter. It has the same first five fields as StarEnvoyDetailRes but lacks
 * certificateInfo and detail.
 */
package xyz.zenrino.libnet.http.bean.star;

public class StarEnvoyRes {

    private int id;
    private String starMemberImg;
    private String starMemberImgUrl;
    private String starMemberName;
    private String description;

    /**
     * Values are stored as given, with no null or range checks. The four String parameters are
     * positional, so swapped arguments compile and land in the wrong fields.
     */
    public StarEnvoyRes(int id, String starMemberImg, String starMemberImgUrl, String starMemberName, String description) {
        this.id = id;
        this.starMemberImg = starMemberImg;
        this.starMemberImgUrl = starMemberImgUrl;
        this.starMemberName = starMemberName;
        this.description = description;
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
}
