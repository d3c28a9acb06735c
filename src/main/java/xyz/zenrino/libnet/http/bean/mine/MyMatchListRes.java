/*
 * Response item for one entry of a match list, holding an image id and URL, a mode code with its
 * display text, names and a sign-up window. Instances are built only through the nine-argument
 * constructor and can then be changed field by field with setters.
 */
package xyz.zenrino.libnet.http.bean.mine;

/**
 * Title :	我的赛事列表
 * Desc  :	Class
 */
public class MyMatchListRes {

    /**
     * id : 1
     * matchImg : 1222222
     * matchImgUrl : 赛事logo地址
     * matchMode : customMatch
     * matchModeDesc : 自定义赛事
     * matchName : 赛事名称
     * hostName : 主办单位
     * signUpStartDate : 2018-09-05
     * signUpEndDate : 2018-09-15
     */

    private int id;
    /**
     * Unlike the certificate bean's int image id, this one is a String, so it can be null and is
     * passed through without numeric conversion.
     */
    private String matchImg;
    private String matchImgUrl;
    /**
     * matchMode and matchModeDesc are stored independently; nothing here keeps the description
     * consistent with the code.
     */
    private String matchMode;
    private String matchModeDesc;
    private String matchName;
    private String hostName;
    /**
     * Sign-up dates are plain strings; no parsing, format check or start-before-end ordering is
     * enforced.
     */
    private String signUpStartDate;
    private String signUpEndDate;

    /**
     * The only constructor: every field must be passed, and null strings are accepted as they are.
     */
    public MyMatchListRes(int id, String matchImg, String matchImgUrl, String matchMode, String matchModeDesc, String matchName, String hostName, String signUpStartDate, String signUpEndDate) {
        this.id = id;
        this.matchImg = matchImg;
        this.matchImgUrl = matchImgUrl;
        this.matchMode = matchMode;
        this.matchModeDesc = matchModeDesc;
        this.matchName = matchName;
        this.hostName = hostName;
        this.signUpStartDate = signUpStartDate;
        this.signUpEndDate = signUpEndDate;
    }

    /**
     * id is a primitive int, so it is never null.
     */
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getMatchImg() {
        return matchImg;
    }

    public void setMatchImg(String matchImg) {
        this.matchImg = matchImg;
    }

    public String getMatchImgUrl() {
        return matchImgUrl;
    }

    public void setMatchImgUrl(String matchImgUrl) {
        this.matchImgUrl = matchImgUrl;
    }

    public String getMatchMode() {
        return matchMode;
    }

    public void setMatchMode(String matchMode) {
        this.matchMode = matchMode;
    }

    public String getMatchModeDesc() {
        return matchModeDesc;
    }

    public void setMatchModeDesc(String matchModeDesc) {
        this.matchModeDesc = matchModeDesc;
    }

    public String getMatchName() {
        return matchName;
    }

    public void setMatchName(String matchName) {
        this.matchName = matchName;
    }

    public String getHostName() {
        return hostName;
    }

    public void setHostName(String hostName) {
        this.hostName = hostName;
    }

    public String getSignUpStartDate() {
        return signUpStartDate;
    }

    public void setSignUpStartDate(String signUpStartDate) {
        this.signUpStartDate = signUpStartDate;
    }

    public String getSignUpEndDate() {
        return signUpEndDate;
    }

    public void setSignUpEndDate(String signUpEndDate) {
        this.signUpEndDate = signUpEndDate;
    }
}
