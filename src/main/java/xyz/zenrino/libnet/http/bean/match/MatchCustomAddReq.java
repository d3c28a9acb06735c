/*
 * Request for applying to hold a match. It is built empty and filled through setters, and it
 * declares no getters, so this class writes its fields but never reads them back.
 */
package xyz.zenrino.libnet.http.bean.match;

/**
 * Title :	赛事申请
 * Desc  :	Class
 */
public class MatchCustomAddReq {

    private String matchName;
    /**
     * Both list arrays are kept by reference, so later changes to the caller's array show up here.
     */
    private String[] hostList;
    private String[] organizerList;
    private String matchStartDate;
    private String matchEndDate;
    private String matchCategory;
    private String matchArea;
    private String description;
    private String hostUser;
    private String mobile;
    private String mode;

    public MatchCustomAddReq() {
    }

    public void setMatchName(String matchName) {
        this.matchName = matchName;
    }

    /**
     * Accepts null or an empty array and stores it unchanged; no copy or check is made.
     */
    public void setHostList(String[] hostList) {
        this.hostList = hostList;
    }

    public void setOrganizerList(String[] organizerList) {
        this.organizerList = organizerList;
    }

    /**
     * Dates are stored as given text; nothing checks the format or that the start precedes the
     * end.
     */
    public void setMatchStartDate(String matchStartDate) {
        this.matchStartDate = matchStartDate;
    }

    public void setMatchEndDate(String matchEndDate) {
        this.matchEndDate = matchEndDate;
    }

    public void setMatchCategory(String matchCategory) {
        this.matchCategory = matchCategory;
    }

    public void setMatchArea(String matchArea) {
        this.matchArea = matchArea;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setHostUser(String hostUser) {
        this.hostUser = hostUser;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }
}
