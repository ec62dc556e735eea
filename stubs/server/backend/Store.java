// Backend replacement of this project: a stand-in for the app's server, written from the app's
// calls. This file holds what the server knows (users, sessions, SMS codes, candidate records,
// majors, exam slots, enrolments, orders, messages, ...) as plain classes with public fields,
// loaded from the data file (stubs/data/seed.json) and changed by the requests. Tests read and
// change it through BackendServer.store(); the server handles one request at a time while it
// holds this object's lock.
package backend;

import com.google.gson.Gson;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

public class Store {
    /** A registered account. password is kept as given; ksh names the bound candidate record (null: not bound). */
    public static class User {
        public int userId;
        public String phone;
        public String password;
        public String ksh;
        public String emergentType;
        public String emergentPhone;
        public String selfPhone;
        public String lat;
        public String lgt;
        /** The token of the latest login or registration; an older token of this user answers 902. */
        public String token;
        public int failedLogins;
        /** Day ("yyyy-MM-dd") and number of enrolment orders cancelled that day. */
        public String cancelDay;
        public int cancelCount;
    }

    /** A session token and when its user last passed appuser/checkPassword (ms, 0 = never). */
    public static class Session {
        public String token;
        public int userId;
        public long passwordCheckedAt;
    }

    /** A candidate record the exam authority holds; its fields are those of the app's userInfo. */
    public static class Candidate {
        public String KSH;
        public String SFZH;
        public String XM;
        public int XBDM;
        public int KSKL;
        public int KSLX;
        public Integer ZXZL;
        public Integer YYZK = 0;
        public String province;
        public String provinceName;
        public String region;
        public String regionName;
        public String BMXH;
        public String YSTKKM;
        public String YSTKKM_STR;
        /** The sport speciality; a sport major is open only to candidates that have one. */
        public String specialCatagory;
    }

    /** A major of one mode ("tk", "dk" or "zsb"); majorId is also the form code the app picks by. */
    public static class Major {
        public String mode;
        public int majorId;
        public String majorName;
        public int status;
        public String msg;
        public String enrollDate;
        public String examDate;
        public String enrollEndDate;
        public String pointName;
        /** A sport major: in 统考 listed by tk/major/getTyMajorList instead of getMajorList; booked on the 统考 sport slots. */
        public boolean sport;
        /** Enrolment fee in fen. */
        public int fee;
        public boolean ticketPublished = true;
    }

    /** An exam slot; capacity is what is left to book. */
    public static class Exam {
        public long examId;
        public String mode;
        public int majorId;
        public String examDay;
        public String examTime;
        public String examBatch;
        public int reqSex;
        public int capacity;
    }

    /** An enrolment. status: 0 pending (confirmEnroll), 1 booked, 2 refused, 3 cancelled. */
    public static class Enrollment {
        public int enrollId;
        public String ksh;
        public String mode;
        public int majorId;
        public long examId;
        public int status;
        /** checkReserve calls seen while pending; the first answers "pending". */
        public int polls;
        public String song;
        public String originalTone;
        public String studentTone;
        public Integer danceId;
        public Integer danceGenreId;
        public Integer solfeggioLevelId;
        public Integer pianoNeed;
        public int printTimes;
        public String orderNum;
    }

    /** An order of a candidate. orderStatus: 0 unpaid, 1 paid, 3 cancelled, 4 timed out. */
    public static class Order {
        public String orderNum;
        public String ksh;
        public int orderStatus;
        public long createdAt;
        public String completeTime;
        public Integer payPlatForm;
        public boolean deleted;
        /** The order list's text: "school,class,extras" as the app splits it. */
        public String subject;
        public List<OrderItem> items = new ArrayList<>();
    }

    /** itemType: 1 enrolment, 2 service product, 3 account unlock, 4-6 ticket print (tk, dk, zsb). */
    public static class OrderItem {
        public long orderItemId;
        public int itemType;
        public String itemTitle;
        public String itemSummary;
        public int itemPrice;
        public int itemCount = 1;
        public Integer enrollId;
        public Integer productId;
        public String license;
    }

    public static class Product {
        public int productId;
        public String productName;
        public String productDetail;
        public String pastPeriod;
        public int needLicense;
        public int buyRangeRule;
        public String majorName;
        public String productSummary;
        public String schoolName;
        public String productProvider;
        public int price;
    }

    /** A message of a school (sender group schoolId + roleType); readBy holds the userIds that read it. */
    public static class Message {
        public int msgId;
        public int schoolId;
        public int roleType;
        public String school_name;
        public String title;
        public String content;
        public String uptime;
        public Set<Integer> readBy = new TreeSet<>();
    }

    public static class Menu {
        public int menuId;
        public String menuName;
        public int orderNo;
        public int parentId;
    }

    /** An ad; adType 1 splash, 2 home dialog, 5 success banner. A link starting with "/" is on this server. */
    public static class Ad {
        public int adId;
        public int adType;
        public String adLink;
    }

    public static class PrintPoint {
        public int printPointId;
        public String printPointName;
        public String printPointAddress;
        public String printPointPhone;
        public String nearbyPointName;
    }

    /** How a ticket type ("1" tk, "9" dk, "3" zsb) is printed. */
    public static class PrintConfig {
        public int printType;
        public int printPrice;
        public int showPrintButton;
        public int screenShots;
    }

    public static class CssEntry {
        public String wechat;
        public int state;
    }

    public static class MonitorWechat {
        public String wechat;
        public String wechatLabel;
    }

    public static class MonitorPage {
        public String title;
        public String content;
        public String footer;
        public List<MonitorWechat> monitorWechats = new ArrayList<>();
    }

    /** The app version the server offers; updateFlag is handed to the app's update dialog. */
    public static class Version {
        public String versionName;
        public int versionCode;
        public int updateFlag;
        public String updateDesc;
    }

    // What the data file gives.
    public String areaId;
    public boolean maintenance;
    public int orderTimeoutMinutes = 30;
    public int maxCancelTimes = 3;
    /** Fee in fen of the order that unlocks an account locked by too many cancellations. */
    public int unlockFee = 1000;
    public String wechatAppId;
    public Version version;
    public List<Candidate> candidates = new ArrayList<>();
    public List<User> users = new ArrayList<>();
    public List<Major> majors = new ArrayList<>();
    public List<Exam> exams = new ArrayList<>();
    public List<Product> products = new ArrayList<>();
    public List<Order> orders = new ArrayList<>();
    public List<Message> messages = new ArrayList<>();
    public List<Menu> menus = new ArrayList<>();
    public List<Ad> ads = new ArrayList<>();
    public List<PrintPoint> printPoints = new ArrayList<>();
    public Map<String, PrintConfig> printConfigs = new LinkedHashMap<>();
    public List<String> servicePhones = new ArrayList<>();
    public List<CssEntry> css = new ArrayList<>();
    public String customerServiceDesc;
    public Map<String, MonitorPage> monitorPages = new LinkedHashMap<>();
    public String enrollCountButtonText;
    public List<String> danceNames = new ArrayList<>();
    public List<String> danceGenres = new ArrayList<>();
    public List<String> solfeggioLevels = new ArrayList<>();

    // What the requests make.
    public List<Enrollment> enrollments = new ArrayList<>();
    public Map<String, Session> sessions = new HashMap<>();
    /** SMS codes by phone + ":" + stype ("0" register, "2" forgotten password). */
    public Map<String, String> smsCodes = new HashMap<>();
    /** The answer of the last login captcha served for a phone. */
    public Map<String, String> captchas = new HashMap<>();
    public int nextId = 1000;

    public static Store load(Path dataFile) throws IOException {
        Store store = new Gson().fromJson(new String(Files.readAllBytes(dataFile), StandardCharsets.UTF_8), Store.class);
        long now = System.currentTimeMillis();
        for (Order order : store.orders) {
            if (order.createdAt == 0) order.createdAt = now;
            for (OrderItem item : order.items) {
                if (item.orderItemId == 0) item.orderItemId = store.nextId++;
                Product product = item.productId == null ? null : store.product(item.productId);
                if (product != null) {
                    if (item.itemTitle == null) item.itemTitle = product.productName;
                    if (item.itemSummary == null) item.itemSummary = product.productSummary;
                    if (item.itemPrice == 0) item.itemPrice = product.price;
                    if (item.license == null && product.needLicense == 1) item.license = store.randomCode(12);
                }
            }
        }
        for (User user : store.users) store.nextId = Math.max(store.nextId, user.userId + 1);
        return store;
    }

    public User userByPhone(String phone) {
        for (User user : users) if (user.phone.equals(phone)) return user;
        return null;
    }

    public User user(int userId) {
        for (User user : users) if (user.userId == userId) return user;
        return null;
    }

    public Candidate candidate(String ksh) {
        for (Candidate c : candidates) if (c.KSH.equals(ksh)) return c;
        return null;
    }

    public Major major(String mode, int majorId) {
        for (Major m : majors) if (m.mode.equals(mode) && m.majorId == majorId) return m;
        return null;
    }

    public Exam exam(long examId) {
        for (Exam e : exams) if (e.examId == examId) return e;
        return null;
    }

    public Enrollment enrollment(int enrollId) {
        for (Enrollment e : enrollments) if (e.enrollId == enrollId) return e;
        return null;
    }

    public Order order(String orderNum) {
        for (Order o : orders) if (o.orderNum.equals(orderNum)) return o;
        return null;
    }

    public Product product(int productId) {
        for (Product p : products) if (p.productId == productId) return p;
        return null;
    }

    /** The paid print order item of an enrolment, or null. */
    public OrderItem printDeal(int enrollId) {
        for (Order o : orders)
            if (o.orderStatus == 1)
                for (OrderItem item : o.items)
                    if (item.itemType >= 4 && item.itemType <= 7 && item.enrollId != null && item.enrollId == enrollId) return item;
        return null;
    }

    /** Milliseconds an unpaid order has left before it is cancelled (0 once due). */
    public long timeLeft(Order order) {
        return Math.max(0, order.createdAt + orderTimeoutMinutes * 60000L - System.currentTimeMillis());
    }

    /** Cancels unpaid orders whose time is up (status 4), giving back what they held. */
    public void expireOrders() {
        for (Order order : orders)
            if (order.orderStatus == 0 && timeLeft(order) == 0) {
                order.orderStatus = 4;
                release(order);
            }
    }

    /** A cancelled enrolment order withdraws its enrolment and gives its place back. */
    public void release(Order order) {
        for (OrderItem item : order.items) {
            Enrollment e = item.itemType == 1 && item.enrollId != null ? enrollment(item.enrollId) : null;
            if (e != null && e.status == 1) {
                e.status = 3;
                Exam exam = exam(e.examId);
                if (exam != null) exam.capacity++;
            }
        }
    }

    /** Enrolment and service orders the user may still cancel today before the account locks. */
    public int remainCancelTimes(User user) {
        return Math.max(0, maxCancelTimes - (today().equals(user.cancelDay) ? user.cancelCount : 0));
    }

    /** Locked for enrolment: today's cancels are used up and no unlock order of today is paid. */
    public boolean locked(User user) {
        if (remainCancelTimes(user) > 0) return false;
        for (Order o : orders)
            if (o.orderStatus == 1 && o.ksh.equals(user.ksh) && o.items.get(0).itemType == 3 && time(o.createdAt).startsWith(today())) return false;
        return true;
    }

    public String randomCode(int length) {
        StringBuilder sb = new StringBuilder();
        while (sb.length() < length) sb.append("ABCDEFGHJKLMNPQRSTUVWXYZ23456789".charAt(RANDOM.nextInt(32)));
        return sb.toString();
    }

    static final java.security.SecureRandom RANDOM = new java.security.SecureRandom();

    static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }
}
