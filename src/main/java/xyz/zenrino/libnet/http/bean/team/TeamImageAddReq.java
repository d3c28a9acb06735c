/*
 * Pairs an association id string with an array of boxed image ids, both replaceable through
 * setters.
 */
package xyz.zenrino.libnet.http.bean.team;

public class TeamImageAddReq {

    private String associationId;
    private Integer[] imageIds;

    public TeamImageAddReq(String associationId, Integer[] imageIds) {
        this.associationId = associationId;
        this.imageIds = imageIds;
    }

    public String getAssociationId() {
        return associationId;
    }

    public void setAssociationId(String associationId) {
        this.associationId = associationId;
    }

    /**
     * The array itself is returned and stored, not copied, so later edits to it by either side
     * change this request.
     */
    public Integer[] getImageIds() {
        return imageIds;
    }

    public void setImageIds(Integer[] imageIds) {
        this.imageIds = imageIds;
    }
}
