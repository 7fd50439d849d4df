/*
 * Outcome block held by BaseModel.meta: a success flag, a code and a message, with getters that
 * return the raw fields.
 */
package com.dalmelia.model.base;

import java.io.Serializable;

public class MetaBean implements Serializable {

    public boolean success;
    public String code;
    public String message;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }
}
