// Backend replacement of this project: a stand-in for the app's server, written from the app's
// calls. This file: config, version, ads, accounts (SMS codes, register, login with captcha,
// passwords), binding the candidate record, user info and menus, service phones and customer
// service, messages, location.
package backend;

import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static backend.BackendServer.result;

class AccountApi {
    private final BackendServer server;
    private final Store store;

    private AccountApi(BackendServer server) {
        this.server = server;
        this.store = server.store();
    }

    static void register(BackendServer server) {
        AccountApi a = new AccountApi(server);
        server.open("config/tk", a::config);
        server.api("version/checkVersion", a::checkVersion);
        server.api("ad/getAdvertisement", a::advertisement);
        server.api("qys/showEnrollCountButton", c -> a.enrollCountButton());
        server.api("qys/monitorWechat", a::monitorWechat);
        server.open("appuser/login", a::login);
        server.open("appuser/loginCaptcha", a::loginCaptcha);
        server.open("appuser/sendSMS", a::sendSms);
        server.open("appuser/preRegister", c -> a.checkSms(c, "0", false));
        server.open("appuser/register", a::registerUser);
        server.open("appuser/preModifyPassword", c -> a.checkSms(c, "2", false));
        server.open("appuser/modifyPassword", a::modifyPassword);
        server.api("appuser/checkPassword", a::checkPassword);
        server.api("appuser/resetPassword", a::resetPassword);
        server.api("appuser/getUserInfoToBind", c -> a.bind(c, false));
        server.api("appuser/bind", c -> a.bind(c, true));
        server.api("appuser/saveEmergentPerson", a::saveEmergentPerson);
        server.api("appuser/getUserinfo", c -> a.withUserInfo(result(1, "ok"), c.user));
        server.api("appuser/menu", a::menu);
        server.open("examarea/servicePhone", c -> a.servicePhones(result(1, "ok")));
        server.api("examarea/css", a::css);
        server.api("appmessage/getMsgList", a::msgList);
        server.api("appmessage/getMsgInfo", a::msgInfo);
        server.api("appmessage/singleMsg", a::singleMsg);
        server.api("locations/upload", a::location);
    }

    private Object config(BackendServer.Call c) {
        Map<String, Object> area = new LinkedHashMap<>();
        area.put("apiDomain", server.url());
        area.put("fsDomain", server.url());
        area.put("areaId", store.areaId);
        Map<String, Object> datas = result(1, "ok");
        datas.put("examareas", list(area));
        return datas;
    }

    /** Code 1 with the update when the server's version is newer than the app's. */
    private Object checkVersion(BackendServer.Call c) {
        Store.Version v = store.version;
        if (v == null || compareVersions(v.versionName, c.get("version")) <= 0) return result(2, "已是最新版本");
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("updateFlag", v.updateFlag);
        bean.put("updateDesc", v.updateDesc);
        bean.put("downloadUrl", server.url() + "/files/artsigntk-" + v.versionName + ".apk");
        bean.put("versionName", v.versionName);
        bean.put("versionCode", v.versionCode);
        Map<String, Object> datas = result(1, "发现新版本");
        datas.put("versionBean", bean);
        return datas;
    }

    static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? Integer.parseInt(x[i].replaceAll("\\D", "0")) : 0;
            int q = i < y.length ? Integer.parseInt(y[i].replaceAll("\\D", "0")) : 0;
            if (p != q) return Integer.compare(p, q);
        }
        return 0;
    }

    /** The ad of a type that follows the one last shown (groupAdId / provinceAdId), in turn. */
    private Object advertisement(BackendServer.Call c) {
        List<Store.Ad> ads = new ArrayList<>();
        for (Store.Ad ad : store.ads) if (String.valueOf(ad.adType).equals(c.get("adType"))) ads.add(ad);
        Map<String, Object> datas = result(ads.isEmpty() ? 2 : 1, ads.isEmpty() ? "暂无广告" : "ok");
        List<Object> shown = new ArrayList<>();
        if (!ads.isEmpty()) {
            String last = c.get("adType").equals("5") ? c.get("provinceAdId") : c.get("groupAdId");
            int next = 0;
            for (int i = 0; i < ads.size(); i++) if (String.valueOf(ads.get(i).adId).equals(last)) next = (i + 1) % ads.size();
            Store.Ad ad = ads.get(next);
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("adId", ad.adId);
            row.put("imageUrl", server.url() + "/img/ad/" + ad.adId + ".png");
            row.put("adLink", server.link(ad.adLink));
            shown.add(row);
        }
        datas.put("adType", shown);
        return datas;
    }

    private Object enrollCountButton() {
        if (store.enrollCountButtonText == null) return result(2, "暂无数据");
        Map<String, Object> datas = result(1, "ok");
        datas.put("buttonText", store.enrollCountButtonText);
        return datas;
    }

    private Object monitorWechat(BackendServer.Call c) {
        Store.MonitorPage page = store.monitorPages.get(c.get("type").isEmpty() ? "1" : c.get("type"));
        if (page == null) return result(2, "暂无数据");
        Map<String, Object> datas = result(1, "ok");
        datas.put("title", page.title);
        datas.put("content", page.content);
        datas.put("footer", page.footer);
        datas.put("monitorWechats", page.monitorWechats);
        return datas;
    }

    /** Password login; from the third failure on, each try needs the answer of the last captcha served. */
    private Object login(BackendServer.Call c) {
        String phone = c.get("phone").replace(" ", "");
        Store.User user = store.userByPhone(phone);
        if (user == null) return result(2, "该手机号未注册");
        if (user.failedLogins >= 3) {
            String answer = store.captchas.remove(phone);
            if (answer == null || !answer.equals(c.get("vcode"))) return result(4, "请输入验证码");
        }
        if (!user.password.equals(c.get("password"))) {
            user.failedLogins++;
            return user.failedLogins >= 3 ? result(4, "密码错误次数过多，请输入验证码") : result(2, "手机号或密码错误");
        }
        user.failedLogins = 0;
        Map<String, Object> datas = result(1, "登录成功");
        datas.put("token", newSession(user));
        return withUserInfo(datas, user);
    }

    private String newSession(Store.User user) {
        Store.Session session = new Store.Session();
        session.token = store.randomCode(32);
        session.userId = user.userId;
        store.sessions.put(session.token, session);
        user.token = session.token;
        return session.token;
    }

    /** A PNG of a sum of two digits; the sum is the answer the next login must carry. */
    private Object loginCaptcha(BackendServer.Call c) {
        int a = 1 + Store.RANDOM.nextInt(9), b = 1 + Store.RANDOM.nextInt(9);
        store.captchas.put(c.get("phone").replace(" ", ""), String.valueOf(a + b));
        return new BackendServer.Raw("image/png", captchaImage(a + "+" + b + "=?"));
    }

    /** 3x5 dot glyphs, so that no font is needed. */
    private static final String GLYPHS = "0123456789+=?";
    private static final String[] DOTS = {"111101101101111", "010110010010111", "111001111100111", "111001111001111",
            "101101111001001", "111100111001111", "111100111101111", "111001001001001", "111101111101111",
            "111101111001111", "000010111010000", "000111000111000", "111001011000010"};

    static byte[] captchaImage(String text) {
        int cell = 6;
        BufferedImage image = new BufferedImage(12 + text.length() * 4 * cell, 12 + 5 * cell, BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = image.createGraphics();
        g.setColor(new Color(0xF2F4F7));
        g.fillRect(0, 0, image.getWidth(), image.getHeight());
        g.setColor(new Color(0x1F3A5F));
        for (int i = 0; i < text.length(); i++) {
            String dots = DOTS[GLYPHS.indexOf(text.charAt(i))];
            for (int d = 0; d < 15; d++)
                if (dots.charAt(d) == '1') g.fillRect(6 + (i * 4 + d % 3) * cell, 6 + d / 3 * cell, cell, cell);
        }
        g.dispose();
        return BackendServer.write(image, "png");
    }

    /** stype 0 (register) only for new phones, 2 (forgotten password) only for registered ones. */
    private Object sendSms(BackendServer.Call c) {
        String phone = c.get("phone").replace(" ", ""), stype = c.get("stype");
        if (!phone.matches("1\\d{10}")) return result(2, "手机号格式不正确");
        boolean registered = store.userByPhone(phone) != null;
        if (stype.equals("0") && registered) return result(4, "该手机号已注册，请直接登录");
        if (stype.equals("2") && !registered) return result(2, "该手机号未注册");
        if (!stype.equals("0") && !stype.equals("2")) return result(2, "短信类型有误");
        String code = String.format("%04d", Store.RANDOM.nextInt(10000));
        store.smsCodes.put(phone + ":" + stype, code);
        // The code is only printed to this process's standard output, and no text message reaches
        // the phone, whereas the app's real server delivers it by SMS; to register or reset a
        // password here, read the code from the console.
        System.out.println("SMS to " + phone + ": " + code);
        return result(1, "验证码已发送");
    }

    /** Checks the SMS code; the final step (register, modifyPassword) also uses it up. */
    private Map<String, Object> checkSms(BackendServer.Call c, String stype, boolean useUp) {
        String key = c.get("phone").replace(" ", "") + ":" + stype;
        String code = store.smsCodes.get(key);
        if (code == null || !code.equals(c.get("code"))) return result(2, "验证码错误");
        if (useUp) store.smsCodes.remove(key);
        return result(1, "验证成功");
    }

    private Object registerUser(BackendServer.Call c) {
        String phone = c.get("phone").replace(" ", "");
        if (store.userByPhone(phone) != null) return result(4, "该手机号已注册，请直接登录");
        if (c.get("password").length() < 6) return result(2, "密码至少6位");
        Map<String, Object> sms = checkSms(c, "0", true);
        if (!sms.get("code").equals(1)) return sms;
        Store.User user = new Store.User();
        user.userId = store.nextId++;
        user.phone = phone;
        user.password = c.get("password");
        store.users.add(user);
        Map<String, Object> datas = result(1, "注册成功");
        datas.put("token", newSession(user));
        return datas;
    }

    private Object modifyPassword(BackendServer.Call c) {
        Store.User user = store.userByPhone(c.get("phone").replace(" ", ""));
        if (user == null) return result(2, "该手机号未注册");
        if (c.get("password").length() < 6) return result(2, "密码至少6位");
        Map<String, Object> sms = checkSms(c, "2", true);
        if (!sms.get("code").equals(1)) return sms;
        user.password = c.get("password");
        user.failedLogins = 0;
        return result(1, "密码已重置，请重新登录");
    }

    private Object checkPassword(BackendServer.Call c) {
        if (!c.user.password.equals(c.get("password"))) return result(2, "原密码错误");
        c.session.passwordCheckedAt = System.currentTimeMillis();
        return result(1, "验证成功");
    }

    /** Sets the new password within ten minutes of a checkPassword on the same session. */
    private Object resetPassword(BackendServer.Call c) {
        if (System.currentTimeMillis() - c.session.passwordCheckedAt > 600000) return result(2, "请先验证原密码");
        if (c.get("password").length() < 6) return result(2, "密码至少6位");
        c.user.password = c.get("password");
        c.session.passwordCheckedAt = 0;
        return result(1, "密码修改成功");
    }

    /** getUserInfoToBind finds the candidate record by exam number and ID number; bind ties it to the account. */
    private Object bind(BackendServer.Call c, boolean bind) {
        Store.Candidate found = store.candidate(c.get("ksh"));
        if (found == null || !found.SFZH.equalsIgnoreCase(c.get("sfzh"))) return result(2, "未查询到考生信息，请核对考生号和身份证号");
        for (Store.User other : store.users)
            if (found.KSH.equals(other.ksh) && other != c.user) return result(3, "该考生信息已被其他账号绑定");
        if (c.user.ksh != null && !c.user.ksh.equals(found.KSH)) return result(3, "当前账号已绑定其他考生信息");
        if (!bind) return withUserInfo(result(1, "ok"), found, c.user);
        if (!c.get("token").equals(c.token)) return result(2, "绑定信息有误");
        c.user.ksh = found.KSH;
        return result(1, "绑定成功");
    }

    private Object saveEmergentPerson(BackendServer.Call c) {
        if (c.get("emergentPhone").isEmpty()) return result(2, "请填写紧急联系人电话");
        c.user.emergentType = c.get("emergentType");
        c.user.emergentPhone = c.get("emergentPhone");
        if (c.fields.containsKey("selfPhone")) c.user.selfPhone = c.get("selfPhone");
        return result(1, "保存成功");
    }

    private Map<String, Object> withUserInfo(Map<String, Object> datas, Store.User user) {
        return withUserInfo(datas, user.ksh == null ? null : store.candidate(user.ksh), user);
    }

    /** userInfo: the candidate record's fields with the account's (null while not bound). */
    private Map<String, Object> withUserInfo(Map<String, Object> datas, Store.Candidate candidate, Store.User user) {
        if (candidate == null) return datas;
        JsonObject info = BackendServer.GSON.toJsonTree(candidate).getAsJsonObject();
        info.remove("specialCatagory");
        info.addProperty("userId", user.userId);
        info.addProperty("phone", user.phone);
        info.addProperty("emergentPhone", user.emergentPhone);
        info.addProperty("selfPhone", user.selfPhone);
        info.addProperty("TX", server.url() + "/img/avatar/" + user.userId + ".png");
        info.addProperty("isInit", 1);
        info.addProperty("status", 1);
        info.addProperty("auditStatus", 1);
        datas.put("userInfo", info);
        return datas;
    }

    private Object menu(BackendServer.Call c) {
        Map<String, Object> datas = result(1, "ok");
        datas.put("menus", store.menus);
        return datas;
    }

    private Map<String, Object> servicePhones(Map<String, Object> datas) {
        List<Object> phones = new ArrayList<>();
        for (String phone : store.servicePhones) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("phoneNum", phone);
            phones.add(row);
        }
        datas.put("servicePhoneList", phones);
        return datas;
    }

    private Object css(BackendServer.Call c) {
        List<Object> rows = new ArrayList<>();
        for (Store.CssEntry entry : store.css) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("wechat", entry.wechat);
            row.put("state", entry.state);
            row.put("wecharQRcode", server.url() + "/img/qr/" + entry.wechat + ".png");
            rows.add(row);
        }
        Map<String, Object> datas = servicePhones(result(1, "ok"));
        datas.put("css", rows);
        datas.put("customerServiceDesc", store.customerServiceDesc);
        return datas;
    }

    /** One row per sender (schoolId, roleType) with its latest message and the user's unread count. */
    private Object msgList(BackendServer.Call c) {
        Map<String, Map<String, Object>> groups = new LinkedHashMap<>();
        int unread = 0;
        for (Store.Message m : sortedMessages()) {
            Map<String, Object> row = groups.get(m.schoolId + ":" + m.roleType);
            if (row == null) {
                row = new LinkedHashMap<>();
                row.put("schoolId", m.schoolId);
                row.put("roleType", m.roleType);
                row.put("school_name", m.school_name);
                row.put("school_head_pic", server.url() + "/img/school/" + m.schoolId + ".png");
                row.put("title", m.title);
                row.put("uptime", m.uptime);
                row.put("unread_count", 0);
                groups.put(m.schoolId + ":" + m.roleType, row);
            }
            if (!m.readBy.contains(c.user.userId)) {
                row.put("unread_count", (Integer) row.get("unread_count") + 1);
                unread++;
            }
        }
        Map<String, Object> datas = result(1, "ok");
        datas.put("msg_count", unread);
        datas.put("msg_data", new ArrayList<>(groups.values()));
        return datas;
    }

    private List<Store.Message> sortedMessages() {
        List<Store.Message> sorted = new ArrayList<>(store.messages);
        sorted.sort((a, b) -> b.uptime.compareTo(a.uptime));
        return sorted;
    }

    private Object msgInfo(BackendServer.Call c) {
        List<Object> rows = new ArrayList<>();
        for (Store.Message m : sortedMessages()) {
            if (!String.valueOf(m.schoolId).equals(c.get("schoolId")) || !String.valueOf(m.roleType).equals(c.get("roleType"))) continue;
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("msg_id", m.msgId);
            row.put("title", m.title);
            row.put("uptime", m.uptime);
            row.put("isRead", m.readBy.contains(c.user.userId) ? 2 : 1);
            rows.add(row);
        }
        Map<String, Object> datas = result(1, "ok");
        datas.put("msg_data", rows);
        return datas;
    }

    /** One message; reading it marks it read for the user. */
    private Object singleMsg(BackendServer.Call c) {
        for (Store.Message m : store.messages) {
            if (!String.valueOf(m.msgId).equals(c.get("msgId"))) continue;
            m.readBy.add(c.user.userId);
            Map<String, Object> detail = new LinkedHashMap<>();
            detail.put("title", m.title);
            detail.put("uptime", m.uptime);
            detail.put("content", m.content);
            Map<String, Object> datas = result(1, "ok");
            datas.put("msgDetail", detail);
            return datas;
        }
        return result(2, "消息不存在");
    }

    private Object location(BackendServer.Call c) {
        c.user.lat = c.get("lat");
        c.user.lgt = c.get("lgt");
        System.out.println("Position of " + c.user.phone + ": " + c.user.lat + ", " + c.user.lgt);
        return result(1, "ok");
    }

    static List<Object> list(Object... items) {
        List<Object> list = new ArrayList<>();
        for (Object item : items) list.add(item);
        return list;
    }
}
