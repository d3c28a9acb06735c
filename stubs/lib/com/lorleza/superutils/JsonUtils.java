package com.lorleza.superutils;

import android.util.Log;

import com.google.gson.Gson;

/**
 * Stand-in for com.lorleza.superutils.JsonUtils (the superutils library, served by no registry).
 * The presenters pass their request beans through it before sending them: it turns the object
 * into JSON with Gson, logs it and returns it.
 */
public class JsonUtils {

    private static final String TAG = "JsonUtils";
    private static final Gson GSON = new Gson();

    public static String objectToJson(Object object) {
        String json = GSON.toJson(object);
        Log.d(TAG, json);
        return json;
    }
}
