/*
 * Holds one participant's details as a serializable bean: id, image, name, identity, sex code,
 * image resource ID and card type. Setters for cardType, sexCode and imageResId return this so
 * they can be chained after a constructor, while the other setters return nothing.
 */
package com.welretra.mine.model;

import java.io.Serializable;

public class MyParticipants implements Serializable {

    /**
     * Zero when the object is built with the three-argument constructor.
     */
    private long id;

    /* 图片 */
    private Object image;

    /* 名称 */
    private String name;
    /* 身份证 */
    private String identity;

    /*性别*/
    private String sexCode;

    /* 图片资源ID */
    private int imageResId;

    private String cardType;

    public MyParticipants() {
    }

    /**
     * Delegates with id 0; imageResId stays 0, and sexCode and cardType stay null.
     */
    public MyParticipants(Object image, String name, String identity) {
        this(0,image,name,identity);
    }

    public MyParticipants(long id,Object image, String name, String identity) {
        this.id = id;
        this.image = image;
        this.name = name;
        this.identity = identity;
    }

    /**
     * The only constructor that fills sexCode, imageResId and cardType; it sets all seven fields.
     */
    public MyParticipants(long id, Object image, String name, String identity, int imageResId, String sexCode, String cardType) {
        this.id = id;
        this.image = image;
        this.name = name;
        this.identity = identity;
        this.imageResId = imageResId;
        this.sexCode = sexCode;
        this.cardType = cardType;
    }

    public String getCardType() {
        return cardType;
    }

    /**
     * Returns this, so a call such as new MyParticipants(img, n, i).setSexCode(s).setCardType(c)
     * builds a full record in one expression.
     */
    public MyParticipants setCardType(String cardType) {
        this.cardType = cardType;
        return this;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public Object getImage() {
        return image;
    }

    public void setImage(Object image) {
        this.image = image;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIdentity() {
        return identity;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }

    public String getSexCode() {
        return sexCode;
    }

    public MyParticipants setSexCode(String sexCode) {
        this.sexCode = sexCode;
        return this;
    }

    /**
     * Prints only id, image, name and identity; sexCode, imageResId and cardType are left out.
     */
    @Override
    public String toString() {
        return "MyParticipants{" +
                "id=" + id +
                ", image=" + image +
                ", name='" + name + '\'' +
                ", identity='" + identity + '\'' +
                '}';
    }

    public int getImageResId() {
        return imageResId;
    }

    public MyParticipants setImageResId(int imageResId) {
        this.imageResId = imageResId;
        return this;
    }
}
