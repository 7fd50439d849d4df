/*
 * Retrofit converter that reads the whole body as text, swaps in the AES-decrypted form when
 * decryption yields text, and logs it. It then checks the shared BaseModel fields, calls logout
 * when the result has failed and the message starts with "token", and lets the Gson TypeAdapter
 * parse the same text into T.
 */
package com.dalmelia.user.http;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.orhanobut.logger.Logger;
import com.dalmelia.model.base.BaseModel;
import com.dalmelia.user.utils.APPUtils;
import com.dalmelia.user.utils.L;

import java.io.IOException;
import java.io.StringReader;

import okhttp3.ResponseBody;

import retrofit2.Converter;

public class JsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    private final Gson mGson;
    private final TypeAdapter<T> adapter;

    public JsonResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.mGson = gson;
        this.adapter = adapter;
    }

    @Override
    public T convert(ResponseBody responseBody) throws IOException {
        try {
            String decoderBody;
            // string() consumes the body, so the text is kept in response and reused for both
            // parses below.
            String response = responseBody.string();

            //先尝试解密，解密失败时使用原始返回内容
            try {
                decoderBody = AESOperator.getInstance().decrypt(response);
            } catch (Exception e) {
                String msg = e.getMessage();
                decoderBody = "";
            }
            // decrypt returns null on failure, and isEmpty treats null and "" alike, so a body
            // that is not encrypted passes through unchanged.
            if (!TextUtils.isEmpty(decoderBody)) {
                response = decoderBody;
            }
            Log.d("OkHttp", "<<<<<<<<服务器返回的数据："+response);
            Logger.t("MyLogger").json(response);
            L.d("OkHttp", "<<<<<<<<服务器返回的数据："+response);
            try {
                // Exceptions here, such as a null message or text that does not parse as
                // BaseModel, are caught so they never block the typed parse.
                BaseModel model1 = mGson.fromJson(response, BaseModel.class);
                if (!model1.isSuccess()&&model1.getMessage().startsWith("token")){
                    APPUtils.logOut();
                }
            }catch (Exception e){}

            //通过拓展泛型把要解析的字段传给JsonReader，转出自己的model
            JsonReader jsonReader = mGson.newJsonReader(new StringReader(response));
            L.e(">>>jsonReader>>>",response);

            return adapter.read(jsonReader);
        } finally {
            // Closing in finally releases the connection whether parsing succeeds or throws.
            responseBody.close();
        }
    }
}
