// Stand-in for the app's backend, which can't be had: an HTTP server on this machine that speaks the client's
// protocol (AES-encrypted Base64 bodies, the meta/data envelope, X-Token) and answers from the state in Store.
package standin.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public final class StandInServer {
    /** Key and IV of the client's AESOperator; the key is a placeholder there, so it can be set here. */
    static String key = System.getProperty("standin.aesKey", "YOUR_AES_KEY_16B");
    static final String IV = "0126039201260300";

    /** One endpoint: answers the request with the reply's data, or throws Fail for success:false. */
    interface H {
        Object on(Req q);
    }

    /** A refused call; the message reaches the client as meta.message. */
    static final class Fail extends RuntimeException {
        Fail(String message) {
            super(message);
        }
    }

    /** One request: its decrypted JSON body, the store and the user its X-Token names (if any). */
    static final class Req {
        final Store st;
        final Store.Rec b;
        final String token;
        final Map<String, Object> env;
        private final Store.Rec user;

        Req(Store st, Store.Rec b, Store.Rec user, String token, Map<String, Object> env) {
            this.st = st;
            this.b = b;
            this.user = user;
            this.token = token;
            this.env = env;
        }

        /** The signed-in user; a missing or unknown token ends the call with a message the client logs out on. */
        Store.Rec me() {
            if (user == null) throw new Fail("token失效，请重新登录");
            return user;
        }

        Store.Rec optMe() {
            return user;
        }

        String s(String k) {
            return b.s(k);
        }

        double d(String k) {
            return b.d(k);
        }

        /** The page of a list: {pageNum, pageSize, totalNum, count, list} from pageNum/pageNo/pnum and pageSize/records. */
        Store.Rec page(List<?> all) {
            int n = Math.max(1, b.containsKey("pageNo") ? b.i("pageNo") : b.containsKey("pnum") ? b.i("pnum") : b.i("pageNum"));
            int size = b.containsKey("records") ? b.i("records") : b.i("pageSize");
            if (size <= 0) size = Integer.MAX_VALUE;
            int from = (int) Math.min(all.size(), (long) (n - 1) * size);
            return new Store.Rec().with("pageNum", n, "pageSize", size == Integer.MAX_VALUE ? all.size() : size,
                    "totalNum", all.size(), "count", all.size(), "list", all.subList(from, (int) Math.min(all.size(), (long) from + size)));
        }
    }

    private final HttpServer http;
    private final Store store;
    private final Map<String, H> routes = new HashMap<>();
    private final byte[] png;
    /** WeChat's sign-in API, which this server plays too (AppConfig.wxApiUrl()). */
    private final WeChat weChat = new WeChat();
    /** Exchanges under way: stop() lets them finish, so that no client sees its reply cut off and sends again. */
    private final AtomicInteger busy = new AtomicInteger();

    private StandInServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        store = new Store("http://127.0.0.1:" + http.getAddress().getPort() + "/");
        Accounts.routes(routes);
        Mall.routes(routes);
        Community.routes(routes);
        BufferedImage img = new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 16; x++) for (int y = 0; y < 16; y++) img.setRGB(x, y, 0xE8E0D8);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        png = out.toByteArray();
        http.createContext("/", x -> {
            busy.incrementAndGet();
            try {
                handle(x);
            } finally {
                busy.decrementAndGet();
            }
        });
    }

    public static StandInServer start(int port) throws IOException {
        StandInServer s = new StandInServer(port);
        s.http.start();
        return s;
    }

    /** The client's base URL (Retrofit resolves the relative endpoint paths against it). */
    public String baseUrl() {
        return store.base;
    }

    public Store store() {
        return store;
    }

    public void stop() {
        for (int i = 0; i < 200 && busy.get() > 0; i++) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                break;
            }
        }
        http.stop(0);
    }

    public static void main(String[] args) throws IOException {
        StandInServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("stand-in server at " + s.baseUrl());
    }

    private void handle(HttpExchange x) throws IOException {
        String path = x.getRequestURI().getPath().substring(1);
        byte[] out;
        if (path.startsWith("img/")) {
            out = png;
            x.getResponseHeaders().set("Content-Type", "image/png");
        } else if (path.startsWith("sns/")) {
            out = Json.write(weChat.answer(path, x.getRequestURI().getRawQuery())).getBytes(StandardCharsets.UTF_8);
            x.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        } else if (x.getRequestMethod().equals("PUT") || x.getRequestMethod().equals("GET") && store.objects.containsKey(path)) {
            // the object store's part: the OSS SDK puts an object at /bucket/key (path style for an IP endpoint);
            // a GET of the same path serves it back. The signature is not checked.
            boolean put = x.getRequestMethod().equals("PUT");
            synchronized (store) {
                if (put) store.objects.put(path, x.getRequestBody().readAllBytes());
                out = store.objects.get(path);
                x.getResponseHeaders().set("ETag", "\"" + Integer.toHexString(java.util.Arrays.hashCode(out)) + "\"");
                x.getResponseHeaders().set("x-oss-request-id", store.id());
            }
            if (put) out = new byte[0];
        } else {
            String body = new String(x.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
            Map<String, Object> env = new LinkedHashMap<>();
            Object data = null;
            String msg = "ok";
            synchronized (store) {
                try {
                    Object json = body.isEmpty() ? new Store.Rec() : Json.parse(body.startsWith("{") ? body : crypt(Cipher.DECRYPT_MODE, body));
                    H h = routes.get(path);
                    if (h == null) throw new Fail("接口不存在: " + path);
                    String token = x.getRequestHeaders().getFirst("X-Token");
                    data = h.on(new Req(store, (Store.Rec) json, store.byToken(token), token, env));
                } catch (Fail f) {
                    msg = f.getMessage();
                } catch (RuntimeException e) {
                    msg = "请求有误: " + e;
                }
            }
            boolean ok = msg.equals("ok");
            Map<String, Object> reply = new LinkedHashMap<>();
            reply.put("meta", new Store.Rec().with("success", ok, "code", ok ? "200" : msg.startsWith("token") ? "401" : "400", "message", msg));
            reply.put("data", data);
            reply.putAll(env);
            out = crypt(Cipher.ENCRYPT_MODE, Json.write(reply)).getBytes(StandardCharsets.UTF_8);
            x.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        }
        x.sendResponseHeaders(200, out.length);
        x.getResponseBody().write(out);
        x.close();
    }

    /** AES/CBC/PKCS5Padding with the client's key and IV; the ciphertext travels as MIME Base64 (android Base64.DEFAULT). */
    static String crypt(int mode, String text) {
        try {
            Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
            c.init(mode, new SecretKeySpec(key.getBytes(StandardCharsets.US_ASCII), "AES"), new IvParameterSpec(IV.getBytes(StandardCharsets.US_ASCII)));
            if (mode == Cipher.DECRYPT_MODE)
                return new String(c.doFinal(Base64.getMimeDecoder().decode(text)), StandardCharsets.UTF_8);
            return Base64.getMimeEncoder(76, new byte[]{'\n'}).encodeToString(c.doFinal(text.getBytes(StandardCharsets.UTF_8))) + "\n";
        } catch (Exception e) {
            throw new Fail("报文无法解密");
        }
    }
}
