/*
 * Carries a single string id, set only through the constructor and read back by no method here.
 */
package xyz.zenrino.libnet.http.bean.star;

public class StarEnvoyDetailReq {
    private String id;

    public StarEnvoyDetailReq(String id) {
        this.id = id;
    }
}
