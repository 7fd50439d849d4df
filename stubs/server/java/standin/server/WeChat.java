// Stand-in for WeChat's sign-in API (api.weixin.qq.com), which can't be had here: sns/oauth2/access_token turns a
// code into a token and an openid (the same code always gives the same openid), sns/userinfo tells whose a token
// it issued is. Plain JSON replies; a refusal comes in WeChat's errcode/errmsg form.
package standin.server;

import standin.server.Store.Rec;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

final class WeChat {
    /** The tokens it issued: access_token → openid. */
    private final Map<String, String> tokens = new HashMap<>();

    /** The reply to a GET of path (sns/...) with the raw query. */
    synchronized Rec answer(String path, String rawQuery) {
        Map<String, String> q = new HashMap<>();
        for (String pair : rawQuery == null ? new String[0] : rawQuery.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) q.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        switch (path) {
            case "sns/oauth2/access_token": {
                String code = q.getOrDefault("code", "");
                if (code.isEmpty() || code.equals("null")) return error(41008, "missing code");
                String openid = "o" + UUID.nameUUIDFromBytes(code.getBytes(StandardCharsets.UTF_8)).toString().replace("-", "");
                String token = UUID.randomUUID().toString().replace("-", "");
                tokens.put(token, openid);
                return new Rec().with("access_token", token, "expires_in", 7200, "refresh_token", UUID.randomUUID().toString().replace("-", ""),
                        "openid", openid, "scope", "snsapi_userinfo");
            }
            case "sns/userinfo": {
                String openid = tokens.get(q.getOrDefault("access_token", ""));
                if (openid == null) return error(40001, "invalid credential, access_token is invalid or not latest");
                return new Rec().with("openid", openid, "nickname", "微信用户" + openid.substring(openid.length() - 4));
            }
            default:
                return error(40066, "invalid url");
        }
    }

    private static Rec error(int code, String message) {
        return new Rec().with("errcode", code, "errmsg", message);
    }
}
