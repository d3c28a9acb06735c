/*
 * Holds one shared constant, the web address of an image.
 */
package com.welretra.base.data;

public class TestData {
    /**
     * Static and final, so callers read it without creating instances.
     */
    public static final String IMG_URL ="https://unsplash.it/600/300/?random";
}
