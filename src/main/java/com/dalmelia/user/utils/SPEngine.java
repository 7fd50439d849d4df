package com.dalmelia.user.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.dalmelia.user.root.MyApplication;
import com.dalmelia.user.root.login.model.UserModel;

/**
 * App state kept in SharedPreferences: the signed-in user (as Gson JSON), the login and
 * first-run flags and the WeChat sign-in values.
 */
public class SPEngine {
    private static final String SP_NAME = "dalmelia_sp";
    private static final String KEY_USER = "user_model";
    private static final String KEY_FIRST = "is_first";
    private static final String KEY_LOGIN_STATE = "login_state";
    private static final String KEY_KEYBOARD_HEIGHT = "keyboard_height";
    private static final String KEY_WX_CODE = "wx_code";
    private static final String KEY_WX_ACCESS_TOKEN = "wx_access_token";
    private static final String KEY_WX_REFRESH_TOKEN = "wx_refresh_token";
    private static final String KEY_WX_OPENID = "wx_openid";

    private static SPEngine instance;
    private final Context context;
    private final SharedPreferences sp;
    private final Gson gson = new Gson();
    private UserModel userModel;

    private SPEngine(Context context) {
        this.context = context;
        sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    /** Bound to the current application; a new one (as in each test) gets a fresh engine. */
    public static synchronized SPEngine getSPEngine() {
        if (instance == null || instance.context != MyApplication.AppCtx) {
            instance = new SPEngine(MyApplication.AppCtx);
        }
        return instance;
    }

    /**
     * Never null, and neither is its data: with nobody signed in this is an empty user, so every
     * field (token included) is null.
     */
    public synchronized UserModel getUserModel() {
        if (userModel == null) {
            String json = sp.getString(KEY_USER, null);
            UserModel model = null;
            if (json != null) {
                try {
                    model = gson.fromJson(json, UserModel.class);
                } catch (Exception e) {
                    L.d("SPEngine: stored user unreadable: " + e);
                }
            }
            userModel = model == null ? new UserModel() : model;
        }
        if (userModel.data == null) {
            userModel.data = new UserModel.DataBean();
        }
        return userModel;
    }

    /** null clears the user. */
    public synchronized void setUserModel(UserModel model) {
        userModel = model;
        if (model == null) {
            sp.edit().remove(KEY_USER).apply();
        } else {
            sp.edit().putString(KEY_USER, gson.toJson(model)).apply();
        }
    }

    public boolean isFirst() {
        return sp.getBoolean(KEY_FIRST, true);
    }

    public void setFirst(boolean first) {
        sp.edit().putBoolean(KEY_FIRST, first).apply();
    }

    public boolean isLoginState() {
        return sp.getBoolean(KEY_LOGIN_STATE, false);
    }

    public void setLoginState(boolean loginState) {
        sp.edit().putBoolean(KEY_LOGIN_STATE, loginState).apply();
    }

    /** Soft keyboard height in px as recorded for this device; 0 when none was recorded. */
    public int getRecordKeyboardHeight() {
        return sp.getInt(KEY_KEYBOARD_HEIGHT, 0);
    }

    /** The code of the last WeChat authorisation. */
    public String getWX_code() {
        return sp.getString(KEY_WX_CODE, "");
    }

    public void setWX_code(String code) {
        sp.edit().putString(KEY_WX_CODE, code).apply();
    }

    public void setWX_access_token(String token) {
        sp.edit().putString(KEY_WX_ACCESS_TOKEN, token).apply();
    }

    public void setWX_refresh_token(String token) {
        sp.edit().putString(KEY_WX_REFRESH_TOKEN, token).apply();
    }

    public void setWX_wxopenid(String openid) {
        sp.edit().putString(KEY_WX_OPENID, openid).apply();
    }
}
