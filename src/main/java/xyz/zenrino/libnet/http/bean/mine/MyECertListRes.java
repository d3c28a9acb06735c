/*
 * Response item for one electronic certificate in a list, with an image id, image URL, names and a
 * grant date. It has only an all-field constructor, so each instance starts with every field
 * assigned and changes only through setters.
 */
package xyz.zenrino.libnet.http.bean.mine;

/**
 * Title :	我的电子证书列表
 * Desc  :	Class
 */
public class MyECertListRes {

    /**
     * id : 1
     * certificateImg : 1561651561
     * certificateImgUrl : 证书地址
     * certificateName : 证书名称
     * matchName : 赛事名称
     * hostName : 主办单位
     * grantDate : 2018-09-08
     */

    private int id;
    /**
     * Numeric image id held apart from certificateImgUrl; setting one never updates the other.
     */
    private int certificateImg;
    private String certificateImgUrl;
    private String certificateName;
    private String matchName;
    private String hostName;
    /**
     * Date kept as text exactly as received; nothing parses or validates it.
     */
    private String grantDate;

    /**
     * No no-arg constructor is declared, so creating an instance always requires all seven values.
     */
    public MyECertListRes(int id, int certificateImg, String certificateImgUrl, String certificateName, String matchName, String hostName, String grantDate) {
        this.id = id;
        this.certificateImg = certificateImg;
        this.certificateImgUrl = certificateImgUrl;
        this.certificateName = certificateName;
        this.matchName = matchName;
        this.hostName = hostName;
        this.grantDate = grantDate;
    }

    /**
     * Primitive int, so it can never be null.
     */
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getCertificateImg() {
        return certificateImg;
    }

    public void setCertificateImg(int certificateImg) {
        this.certificateImg = certificateImg;
    }

    /**
     * Returned as stored, which is null if null was passed in.
     */
    public String getCertificateImgUrl() {
        return certificateImgUrl;
    }

    public void setCertificateImgUrl(String certificateImgUrl) {
        this.certificateImgUrl = certificateImgUrl;
    }

    public String getCertificateName() {
        return certificateName;
    }

    public void setCertificateName(String certificateName) {
        this.certificateName = certificateName;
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

    public String getGrantDate() {
        return grantDate;
    }

    public void setGrantDate(String grantDate) {
        this.grantDate = grantDate;
    }
}
