package com.welretra.ygbh.model;

/**
 * A shop category cell: its id, its image (a drawable id or an image URL) and its name, which the
 * grid shows as the cell's text.
 */
public class ShopType {
    private int id;
    /**
     * img holds either a drawable id or an image URL, so it is typed Object.
     */
    private Object img;
    private String typeName;

    public ShopType(int id, Object img, String typeName) {
        this.id = id;
        this.img = img;
        this.typeName = typeName;
    }

    public int getId() {
        return id;
    }

    public Object getImg() {
        return img;
    }

    public String getTypeName() {
        return typeName;
    }

    /**
     * Returns the same value as getTypeName(); the grid reads the cell's text through it.
     */
    public String getText() {
        return typeName;
    }
}
