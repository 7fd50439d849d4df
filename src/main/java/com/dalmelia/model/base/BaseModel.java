/*
 * Base response model whose accessors read the shared meta block, returning false or an empty
 * string when meta is null.
 */
package com.dalmelia.model.base;

import java.io.Serializable;

public class BaseModel implements Serializable {

    public MetaBean meta;

    public boolean isSuccess() {
        return meta != null && meta.success;
    }

    public String getMessage() {
        return meta != null ? meta.message : "";
    }

    public String code(){ return meta!=null?meta.code:"";}
}
