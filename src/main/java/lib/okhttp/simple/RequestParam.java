/*
 * An ordered list of string key-value pairs: add appends each pair without checking, so a
 * duplicate key is kept as a second entry.
 */
package lib.okhttp.simple;

import java.util.ArrayList;

/**
 * Request parameters in the order they were added.
 */
public class RequestParam {

    private final ArrayList<ParamKV> paramList = new ArrayList<>();

    public void add(String key, String value) {
        paramList.add(new ParamKV(key, value));
    }

    /**
     * Returns the backing list itself, so changes made through it change these parameters.
     */
    public ArrayList<ParamKV> getParamList() {
        return paramList;
    }

    public static class ParamKV {
        private final String key;
        private final String value;

        public ParamKV(String key, String value) {
            this.key = key;
            this.value = value;
        }

        public String getKey() {
            return key;
        }

        public String getValue() {
            return value;
        }
    }
}
