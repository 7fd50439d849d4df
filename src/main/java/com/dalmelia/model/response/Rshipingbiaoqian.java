/*
 * Response model whose data is a bare list of Serializable tab entries; flags such as allowOperate
 * and ismanager are strings, not booleans, so callers must compare their text.
 */
package com.dalmelia.model.response;

import com.dalmelia.model.base.BaseModel;

import java.io.Serializable;
import java.util.List;

public class Rshipingbiaoqian extends BaseModel{

    public List<Videotablist> data;


    public static class Videotablist implements Serializable{


        public String allowOperate;
        public String allowPublishActivity;
        public String allowPublishEnroll;
        public String id;
        public String name;
        public String img;
        public String type;
        public String ismanager;

    }
}
