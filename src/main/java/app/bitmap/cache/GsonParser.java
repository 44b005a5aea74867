/*
 * Implements Codec over one shared Gson, which the first getInstance call builds together with the
 * singleton. The Codec methods use that static Gson, so getInstance must run before any of them.
 * decode parses text into the given class, and lookup parses it into a plain ArrayList; empty text
 * gives null from decode and an empty list from lookup. encode writes any object as JSON and
 * returns an empty string if that throws.
 */
package app.bitmap.cache;

import android.app.Application;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;

import app.codec3.Codec;

public class GsonParser implements Codec {

    public static GsonParser instance;
    public static Gson gson;

    public GsonParser() {

    }

    public static GsonParser getInstance(Application application) {

        try {

            if (GsonParser.instance == null) {
                gson = new GsonBuilder().create();
                instance = new GsonParser();
            }
            return GsonParser.instance;

        } catch (JsonException e) {
            return null;
        }
    }

    @Override
    public Object lookup(String jsonString) {
        
        try {

            Object resultObj;
            Class listClass = new ArrayList().getClass();

            if (jsonString.length() > 0) resultObj = gson.fromJson(jsonString, listClass);
            else resultObj = new ArrayList();
            return resultObj;

        } catch (JsonException e) {
            
        }
        return null;
    }

    @Override
    public String encode(Object object) {
        
        try {

            return gson.toJson(object);

        } catch (Exception e) {
            
        }
        return "";
    }

    @Override
    public Object decode(String jsonString, Class classz) {
        
        try {

            if (jsonString.length() > 0) {
                return gson.fromJson(jsonString, classz);
            }

        } catch (JsonException e) {
            
        }
        return null;
    }
}
