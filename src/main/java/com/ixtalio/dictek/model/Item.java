package com.ixtalio.dictek.model;

import java.io.Serializable;

/**
 * Pairs an element's tag with its text value; both stay null until set, and accessors are final.
 */
public class Item implements Serializable {
    private String tag;
    private String value;


    final public String getTag() {
        return tag;
    }

    final public void setTag(String tag) {
        this.tag = tag;
    }

    final public String getValue() {
        return value;
    }

    final public void setValue(String value) {
        this.value = value;
    }
}
