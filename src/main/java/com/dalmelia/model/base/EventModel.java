/*
 * Serializable holder pairing an integer tag with an arbitrary payload object.
 */
package com.dalmelia.model.base;

import java.io.Serializable;

public class EventModel implements Serializable {

    public int what;
    public Object obj;

    public EventModel(int what, Object obj) {
        this.what = what;
        this.obj = obj;
    }
}
