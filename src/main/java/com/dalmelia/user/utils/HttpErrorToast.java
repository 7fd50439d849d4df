/*
 * Maps a request failure to a Chinese user message by its exception type. Timeouts are checked
 * first, then connection failures, HTTP status errors and parse errors. The result is logged and
 * wrapped, with the original cause, in a new HttpErrorToast.
 */
package com.dalmelia.user.utils;

import android.content.Context;

import com.google.gson.JsonParseException;
import com.google.gson.stream.MalformedJsonException;

import org.json.JSONException;

import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.HttpException;

/**
 * The message a failed request shows to the user. unifiedError turns whatever the call threw into
 * one of these; callers toast its getMessage().
 */
public class HttpErrorToast extends Exception {

    public HttpErrorToast(String message, Throwable cause) {
        super(message, cause);
    }

    public static HttpErrorToast unifiedError(Throwable t, Context context) {
        String msg;
        if (t instanceof HttpErrorToast) {
            // An already mapped error is returned unchanged and is not logged again, so mapping
            // twice keeps its message.
            return (HttpErrorToast) t;
        } else if (t instanceof SocketTimeoutException || t instanceof InterruptedIOException) {
            // SocketTimeoutException extends InterruptedIOException, so both fall into this
            // timeout branch.
            msg = "网络连接超时，请稍后重试";
        } else if (t instanceof ConnectException || t instanceof UnknownHostException) {
            msg = "网络连接失败，请检查网络";
        } else if (t instanceof HttpException) {
            // Carries the HTTP status code, e.g. a 502 reply shows the message with (502)
            // appended.
            msg = "服务器异常(" + ((HttpException) t).code() + ")";
        } else if (t instanceof JsonParseException || t instanceof MalformedJsonException
                || t instanceof JSONException
                || t instanceof IllegalStateException) {
            msg = "数据解析错误";
        } else {
            // Anything else, e.g. a NullPointerException, gets the generic retry message.
            msg = "请求失败，请稍后重试";
        }
        L.d("HttpErrorToast", msg + ": " + t);
        return new HttpErrorToast(msg, t);
    }
}
