/*
 * Holds one team list entry in seven fields, each bound by a Gson @SerializedName to a JSON key
 * spelled like the field, so renaming a Java field keeps the JSON mapping. The constructor or
 * setters fill the fields, getters read them, and toString prints all seven in declaration order.
 */
package xyz.zenrino.libnet.http.bean.team;

import com.google.gson.annotations.SerializedName;

public class TeamListRes {

    @SerializedName("id")
    private int id;
    /**
     * The logo is an int while its address is a separate string. Gson rejects a JSON value here
     * that cannot be read as a number.
     */
    @SerializedName("associationLogo")
    private int associationLogo;
    @SerializedName("associationLogoUrl")
    private String associationLogoUrl;
    @SerializedName("associationName")
    private String associationName;
    @SerializedName("associationUserCount")
    private int associationUserCount;
    @SerializedName("userName")
    private String userName;
    /**
     * Kept as an int rather than a boolean, so the JSON must carry a number for isGood; a true or
     * false value would fail to parse.
     */
    @SerializedName("isGood")
    private int isGood;

    public TeamListRes(int id, int associationLogo, String associationLogoUrl, String associationName, int associationUserCount, String userName, int isGood) {
        this.id = id;
        this.associationLogo = associationLogo;
        this.associationLogoUrl = associationLogoUrl;
        this.associationName = associationName;
        this.associationUserCount = associationUserCount;
        this.userName = userName;
        this.isGood = isGood;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getAssociationLogo() {
        return associationLogo;
    }

    public void setAssociationLogo(int associationLogo) {
        this.associationLogo = associationLogo;
    }

    public String getAssociationLogoUrl() {
        return associationLogoUrl;
    }

    public void setAssociationLogoUrl(String associationLogoUrl) {
        this.associationLogoUrl = associationLogoUrl;
    }

    public String getAssociationName() {
        return associationName;
    }

    public void setAssociationName(String associationName) {
        this.associationName = associationName;
    }

    public int getAssociationUserCount() {
        return associationUserCount;
    }

    public void setAssociationUserCount(int associationUserCount) {
        this.associationUserCount = associationUserCount;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public int getIsGood() {
        return isGood;
    }

    public void setIsGood(int isGood) {
        this.isGood = isGood;
    }

    @Override
    public String toString() {
        // Strings are quoted and numbers are bare. For example, id 3 with name A yields
        // TeamListRes{id=3, ..., associationName='A', ...}, and a null string prints as 'null'
        // inside the quotes.
        return "TeamListRes{" +
                "id=" + id +
                ", associationLogo=" + associationLogo +
                ", associationLogoUrl='" + associationLogoUrl + '\'' +
                ", associationName='" + associationName + '\'' +
                ", associationUserCount=" + associationUserCount +
                ", userName='" + userName + '\'' +
                ", isGood=" + isGood +
                '}';
    }
}
