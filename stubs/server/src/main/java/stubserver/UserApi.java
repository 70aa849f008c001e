// Stands in for the shop server's account endpoints (VerificationCode, RefreshToken, AccessToken, Users,
// the uploaded avatars) in the API stand-in StubServer. SMS codes are printed on the console instead of
// being sent to a phone.
package stubserver;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import stubserver.StubServer.Reply;
import stubserver.StubServer.Req;

class UserApi {

    static void register(StubServer s) {
        Store st = s.store();

        // --- verification codes (Kotlin SmsService, Rx VerificationCodeService, Constants_http) ---
        StubServer.Handler send = r -> {
            String phone = r.var("phone");
            if (!phone.matches("1\\d{10}")) return Reply.fail("手机号码格式不正确");
            System.out.println("[sms] code for " + phone + ": " + st.newCode(phone));
            return Reply.ok(null, "验证码已发送");
        };
        s.route("POST", "VerificationCode/Phone/{phone}/Sms", send);
        s.route("POST", "VerificationCode/Phone/{phone}/Voice", send);
        s.route("POST", "VerificationCode/Phone/{phone}/Check/{code}",
                r -> st.checkCode(r.var("phone"), r.var("code")) ? Reply.ok(null, "验证通过") : Reply.fail("验证码错误或已过期"));

        // --- accounts ---
        s.route("GET", "Users/{phone}/IsReg", r -> {
            boolean reg = st.user(r.var("phone")) != null;
            return Reply.ok(reg, reg ? "号码已经被注册..." : "");
        });
        s.route("POST", "Users", r -> {
            String phone = r.param("Phone"), password = r.param("Password");
            if (!phone.matches("1\\d{10}")) return Reply.fail("手机号码格式不正确");
            if (st.user(phone) != null) return Reply.fail("号码已经被注册...");
            if (password.length() < 6 || password.length() > 16) return Reply.fail("密码长度应为6-16位");
            if (!st.useCode(phone, r.param("Code"))) return Reply.fail("验证码错误或已过期");
            JsonObject profile = new JsonObject();
            if (!r.param("AgentCode").isEmpty()) profile.addProperty("AgentCode", r.param("AgentCode"));
            st.addUser(phone, password, profile);
            return Reply.ok(null, "注册成功");
        });
        s.route("POST", "Users/ResetPassword", r -> {
            Store.User u = st.user(r.param("Phone"));
            String password = r.param("Password");
            if (u == null) return Reply.fail("该号码未注册");
            if (password.length() < 6 || password.length() > 16) return Reply.fail("密码长度应为6-16位");
            if (!st.useCode(u.phone, r.param("Code"))) return Reply.fail("验证码错误或已过期");
            u.password = password;
            return Reply.ok(null, "密码重置成功");
        });

        // --- tokens: account + password or SMS code -> refresh token -> access token ---
        s.route("GET", "RefreshToken", r -> {
            String phone = r.param("account"), code = r.param("verifycode");
            Store.User u = st.user(phone);
            if (!code.isEmpty()) {
                if (!st.useCode(phone, code)) return Reply.fail("验证码错误或已过期");
                if (u == null) u = st.addUser(phone, "", new JsonObject());   // a code login opens the account
            } else if (u == null || u.password.isEmpty() || !u.password.equals(r.param("password"))) {
                return Reply.fail("账号或密码错误");
            }
            u.logins++;
            return tokenBody(st.issueRefreshToken(u), Store.REFRESH_TTL, u);
        });
        s.route("GET", "RefreshToken/Refresh", r -> {
            Store.User u = st.userByRefreshToken(r.param("refreshToken"));
            if (u == null) return Reply.fail("登录已过期，请重新登录");
            st.revokeRefreshToken(r.param("refreshToken"));
            return tokenBody(st.issueRefreshToken(u), Store.REFRESH_TTL, u);
        });
        // An unknown or expired refresh token is refused in the envelope (HTTP 200): both
        // authenticators read Succeed and then send the user to the welcome screen.
        s.route("GET", "AccessToken", r -> {
            Store.User u = st.userByRefreshToken(r.param("refreshToken"));
            if (u == null) return Reply.fail("登录已过期，请重新登录");
            return tokenBody(st.issueAccessToken(u), Store.ACCESS_TTL, u);
        });

        // --- profile ---
        s.route("GET", "Users", r -> st.profile(r.user(), r.base()));
        s.route("POST", "Users/Info", r -> {
            Store.User u = r.user();
            for (String key : new String[]{"Nickname", "Name", "Gender", "Birthday"})
                if (r.params.containsKey(key.toLowerCase())) u.profile.addProperty(key, r.param(key));
            return Reply.ok(null, "修改成功");
        });
        s.route("POST", "Users/PhotoPath", r -> {
            Store.User u = r.user();
            String path = r.json.isJsonPrimitive() ? r.json.getAsString() : "";
            if (path.isEmpty()) return Reply.fail("头像地址为空");
            u.profile.addProperty("HeaderImgUrl", path);
            return Reply.ok(null, "修改成功");
        });
        // The app uploads the cropped picture as multipart (okhttp's MultipartBody, part "file"); it is served back under /photos/.
        s.route("POST", "Users/Photo", r -> {
            Store.User u = r.user();
            byte[] photo = filePart(r);
            if (photo == null || photo.length == 0) return Reply.fail("请选择头像图片");
            synchronized (st) {
                String name = u.id + "-" + (st.nextId++) + ".jpg";
                st.photos.put(name, photo);
                u.profile.addProperty("HeaderImgUrl", "~/photos/" + name);
            }
            return Reply.ok(null, "修改成功");
        });
        s.route("POST", "Users/Phone", r -> {
            Store.User u = r.user();
            String phone = r.param("Phone");
            if (st.user(phone) != null) return Reply.fail("号码已经被注册...");
            if (!st.useCode(phone, r.param("Code"))) return Reply.fail("验证码错误或已过期");
            st.changePhone(u, phone);
            return Reply.ok(null, "修改手机号码成功");
        });

        // --- cancelling the account (注销账户): ValidateLogout asks, UserLogout does it ---
        s.route("POST", "Users/ValidateLogout", r -> r.user() != null ? Reply.ok(null, "可以注销") : null);
        s.route("POST", "Users/UserLogout", r -> {
            st.removeUser(r.user());
            return Reply.ok(null, "注销成功");
        });
    }

    /** The content of the first file part of a multipart body, or null. */
    private static byte[] filePart(Req r) {
        String type = String.valueOf(r.ex.getRequestHeaders().getFirst("Content-Type"));
        String body = new String(r.raw, StandardCharsets.ISO_8859_1);   // one char per byte: indexes are byte offsets
        int file = body.indexOf("filename="), b = type.indexOf("boundary=");
        if (file < 0 || b < 0) return null;
        int start = body.indexOf("\r\n\r\n", file) + 4;
        int end = body.indexOf("\r\n--" + type.substring(b + 9), start);
        return start < 4 || end < 0 ? null : Arrays.copyOfRange(r.raw, start, end);
    }

    /** An uploaded avatar (Users/Photo), or 404. */
    static void sendPhoto(HttpExchange ex, Store st, String name) throws IOException {
        byte[] photo;
        synchronized (st) {
            photo = st.photos.get(name);
        }
        ex.getResponseHeaders().set("Content-Type", "image/jpeg");
        ex.sendResponseHeaders(photo == null ? 404 : 200, photo == null ? -1 : photo.length);
        try (OutputStream os = ex.getResponseBody()) {
            if (photo != null) os.write(photo);
        }
    }

    private static Reply tokenBody(String token, long ttl, Store.User u) {
        JsonObject b = new JsonObject();
        b.addProperty("Token", token);
        b.addProperty("ExpiresIn", ttl);
        b.addProperty("IsFirstLogin", u.logins <= 1);
        b.addProperty("WxName", u.profile.has("WxNickName") ? u.profile.get("WxNickName").getAsString() : "");
        b.addProperty("WbName", u.profile.has("WbNickName") ? u.profile.get("WbNickName").getAsString() : "");
        return Reply.ok(b, "");
    }
}
