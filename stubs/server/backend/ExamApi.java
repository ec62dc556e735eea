// Backend replacement of this project: a stand-in for the app's server, written from the app's
// calls. This file: majors, exam dates and slots, enrolment (check, request, result, detail),
// exam tickets and their print orders, orders, service products, and the pay endpoints (they hand
// out prepay data; nothing pays, so orders stay unpaid).
package backend;

import com.google.gson.JsonParseException;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static backend.BackendServer.result;

class ExamApi {
    static final List<String> MODES = Arrays.asList("tk", "dk", "zsb");
    static final List<String> MODE_NAMES = Arrays.asList("统考", "对口", "专升本");
    /** Ticket types of the modes, in MODES order. */
    static final List<String> TICKET_TYPES = Arrays.asList("1", "9", "3");

    private final BackendServer server;
    private final Store store;

    private ExamApi(BackendServer server) {
        this.server = server;
        this.store = server.store();
    }

    static void register(BackendServer server) {
        ExamApi a = new ExamApi(server);
        for (String mode : MODES) {
            server.api(mode + "/major/getMajorList", c -> a.majors(c, false));
            server.api(mode + "/examdate/getExamDateList", a::examDates);
            server.api(mode + "/examdate/getExamTimeList", a::examTimes);
            server.api(mode + "/enroll/immediateEnroll", a::immediateEnroll);
            server.api(mode + "/enroll/confirmEnroll", a::confirmEnroll);
            server.api(mode + "/enroll/checkReserve", a::checkReserve);
            server.api(mode + "/enroll/enrollDetail", a::enrollDetail);
        }
        server.api("tk/major/getTyMajorList", c -> a.majors(c, true));
        server.api("ticket/getTicketList", a::ticketList);
        server.api("ticket/genTicketUrl", a::genTicketUrl);
        server.api("ticket/getPrintTicketList", a::printTicketList);
        server.api("ticket/orderPrintTicket", a::orderPrintTicket);
        server.api("xk/order/getOrderList", a::orderList);
        server.api("xk/order/getOrderDetail", a::orderDetail);
        server.api("xk/order/cancelOrder", a::cancelOrder);
        server.api("xk/order/deleteOrder", a::deleteOrder);
        server.api("xk/product/getProductsDeal", a::productsDeal);
        server.api("xk/product/getProductDeal", a::productDeal);
        server.api("weixinPay/appPay", c -> a.pay(c, "2"));
        server.api("alipay/appPay", c -> a.pay(c, "1"));
    }

    /**
     * The majors of the mode; sport ones carry the candidate's speciality, empty for those without one.
     * Only 统考 lists its sport major apart (getTyMajorList); 对口 and 专升本 list it with the others.
     */
    private Object majors(BackendServer.Call c, boolean sport) {
        Store.Candidate candidate = c.user.ksh == null ? null : store.candidate(c.user.ksh);
        List<Object> rows = new ArrayList<>();
        for (Store.Major m : store.majors) {
            if (!m.mode.equals(c.mode()) || (m.sport && m.mode.equals("tk")) != sport) continue;
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("majorId", m.majorId);
            row.put("majorName", m.majorName);
            row.put("majorImageUrl", server.url() + "/img/major/" + m.mode + "-" + m.majorId + ".png");
            row.put("status", m.status);
            row.put("msg", m.msg);
            row.put("enrollDate", m.enrollDate);
            row.put("examDate", m.examDate);
            row.put("enrollEndDate", m.enrollEndDate);
            row.put("enrollNotice", server.url() + "/files/notice-" + m.mode + "-" + m.majorId + ".pdf");
            row.put("pointName", m.pointName);
            row.put("specialCatagory", m.sport && candidate != null && candidate.specialCatagory != null ? candidate.specialCatagory : "");
            rows.add(row);
        }
        Map<String, Object> datas = result(1, "ok");
        datas.put("majorInfos", rows);
        return datas;
    }

    private List<Store.Exam> slots(String mode, int majorId, String examDay) {
        List<Store.Exam> slots = new ArrayList<>();
        for (Store.Exam e : store.exams)
            if (e.mode.equals(mode) && e.majorId == majorId && (examDay == null || e.examDay.equals(examDay))) slots.add(e);
        slots.sort((a, b) -> (a.examDay + a.examTime).compareTo(b.examDay + b.examTime));
        return slots;
    }

    /** One row per exam day with the places left; for a sport major one row per slot, with its examId. */
    private Object examDates(BackendServer.Call c) {
        Store.Major major = store.major(c.mode(), parseInt(c.get("majorId")));
        if (major == null) return result(2, "专业不存在");
        Map<String, Map<String, Object>> days = new LinkedHashMap<>();
        for (Store.Exam e : slots(c.mode(), major.majorId, null)) {
            String key = major.sport ? String.valueOf(e.examId) : e.examDay;
            Map<String, Object> row = days.get(key);
            if (row == null) {
                row = new LinkedHashMap<>();
                if (major.sport) {
                    row.put("examId", e.examId);
                    row.put("examBatch", e.examBatch);
                }
                row.put("examDay", e.examDay);
                row.put("reservableNum", 0);
                row.put("week", week(e.examDay));
                days.put(key, row);
            }
            row.put("reservableNum", (Integer) row.get("reservableNum") + e.capacity);
        }
        Map<String, Object> datas = result(1, "ok");
        datas.put("examDates", new ArrayList<>(days.values()));
        return datas;
    }

    static String week(String day) {
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(new SimpleDateFormat("yyyy.MM.dd").parse(day));
            return "周" + "日一二三四五六".charAt(calendar.get(Calendar.DAY_OF_WEEK) - 1);
        } catch (ParseException e) {
            return "";
        }
    }

    private Object examTimes(BackendServer.Call c) {
        List<Object> rows = new ArrayList<>();
        for (Store.Exam e : slots(c.mode(), parseInt(c.get("majorId")), c.get("examDay"))) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("examId", e.examId);
            row.put("examTime", e.examTime);
            row.put("reqSex", e.reqSex);
            row.put("reservableNum", e.capacity);
            rows.add(row);
        }
        Map<String, Object> datas = result(1, "ok");
        datas.put("examTimes", rows);
        return datas;
    }

    /** The enrolModel JSON of the app's form as an enrolment of the caller, or null when it is not one. */
    private Store.Enrollment enrolModel(BackendServer.Call c) {
        try {
            Store.Enrollment e = BackendServer.GSON.fromJson(c.get("enrollModel"), Store.Enrollment.class);
            if (e == null) return null;
            e.ksh = c.user.ksh;
            e.mode = c.mode();
            return e;
        } catch (JsonParseException | NumberFormatException ex) {
            return null;
        }
    }

    /** Why the enrolment can't be made, or null when it can. */
    private String refusal(BackendServer.Call c, Store.Enrollment e) {
        if (c.user.ksh == null) return "请先绑定考生信息";
        if (e == null) return "约考信息有误";
        Store.Major major = store.major(e.mode, e.majorId);
        if (major == null || (major.status != 1 && major.status != 2)) return "该专业当前不在约考时间内";
        Store.Candidate candidate = store.candidate(e.ksh);
        if (major.sport && (candidate.specialCatagory == null || candidate.specialCatagory.isEmpty())) return "仅限该类专业（或主科）考生约考";
        Store.Exam exam = store.exam(e.examId);
        // The app lists the sport batches from 统考 for every mode (SportSelectDateActivity).
        if (exam == null || !exam.mode.equals(major.sport ? "tk" : e.mode) || exam.majorId != e.majorId) return "考试场次不存在";
        if (exam.capacity <= 0) return "该场次已约满，请选择其他场次";
        if (exam.reqSex != 0 && exam.reqSex != candidate.XBDM + 1) return "该场次仅限" + (exam.reqSex == 1 ? "男" : "女") + "生约考";
        for (Store.Enrollment o : store.enrollments)
            if (o.status == 1 && o.ksh.equals(e.ksh) && o.mode.equals(e.mode) && o.majorId == e.majorId) return "您已约考该专业，请勿重复约考";
        if (store.locked(c.user)) return "今日取消订单次数已达上限，账户已锁定，今天无法约考";
        return null;
    }

    private Object immediateEnroll(BackendServer.Call c) {
        String refusal = refusal(c, enrolModel(c));
        return refusal == null ? result(1, "可以约考") : result(2, refusal);
    }

    /** Files the request (pending); checkReserve decides it. A newer request replaces an older pending one. */
    private Object confirmEnroll(BackendServer.Call c) {
        Store.Enrollment e = enrolModel(c);
        String refusal = refusal(c, e);
        if (refusal != null) return result(2, refusal);
        Store.Enrollment old = latest(c, e.majorId);
        if (old != null && old.status == 0) old.status = 2;
        e.enrollId = store.nextId++;
        e.status = 0;
        e.polls = 0;
        e.printTimes = 0;
        e.orderNum = null;
        store.enrollments.add(e);
        return result(1, "约考请求已提交");
    }

    private Store.Enrollment latest(BackendServer.Call c, int majorId) {
        Store.Enrollment latest = null;
        for (Store.Enrollment e : store.enrollments)
            if (e.ksh.equals(c.user.ksh) && e.mode.equals(c.mode()) && e.majorId == majorId) latest = e;
        return latest;
    }

    /** 0 while pending (the first poll), then 1 when a place is left (taken, with its order) or 3. */
    private Object checkReserve(BackendServer.Call c) {
        Store.Enrollment e = c.user.ksh == null ? null : latest(c, parseInt(c.get("majorId")));
        if (e == null) return result(3, "未找到约考请求");
        if (e.status == 0 && e.polls++ == 0) return result(0, "约考处理中");
        if (e.status == 0) {
            Store.Exam exam = store.exam(e.examId);
            if (exam.capacity > 0) {
                exam.capacity--;
                e.status = 1;
                e.orderNum = enrolOrder(e).orderNum;
            } else {
                e.status = 2;
            }
        }
        return e.status == 1 ? result(1, "约考成功") : result(3, "名额已满，约考失败");
    }

    private Store.Order enrolOrder(Store.Enrollment e) {
        Store.Major major = store.major(e.mode, e.majorId);
        String modeName = MODE_NAMES.get(MODES.indexOf(e.mode));
        Store.OrderItem item = new Store.OrderItem();
        item.itemType = 1;
        item.itemTitle = major.majorName + "约考";
        item.itemSummary = modeName + " " + major.majorName;
        item.itemPrice = major.fee;
        item.enrollId = e.enrollId;
        return newOrder(e.ksh, modeName + "," + major.majorName, item);
    }

    private Store.Order newOrder(String ksh, String subject, Store.OrderItem... items) {
        Store.Order order = new Store.Order();
        order.orderNum = new SimpleDateFormat("yyyyMMddHHmmss").format(new java.util.Date()) + store.nextId++;
        order.ksh = ksh;
        order.createdAt = System.currentTimeMillis();
        order.subject = subject;
        for (Store.OrderItem item : items) {
            item.orderItemId = store.nextId++;
            order.items.add(item);
        }
        store.orders.add(order);
        return order;
    }

    /** The booked enrolment of the mode and major, with the names of what was chosen. */
    private Object enrollDetail(BackendServer.Call c) {
        Store.Enrollment e = c.user.ksh == null ? null : latest(c, parseInt(c.get("majorId")));
        if (e == null || e.status != 1) return result(2, "未找到约考信息");
        Store.Major major = store.major(e.mode, e.majorId);
        Store.Exam exam = store.exam(e.examId);
        Map<String, Object> enroll = new LinkedHashMap<>();
        enroll.put("majorId", e.majorId);
        enroll.put("majorName", major.majorName);
        enroll.put("pointName", major.pointName);
        enroll.put("examDay", exam.examDay);
        enroll.put("examTime", exam.examTime);
        enroll.put("song", e.song);
        enroll.put("originalTone", e.originalTone);
        enroll.put("studentTone", e.studentTone);
        enroll.put("danceName", name(store.danceNames, e.danceId));
        enroll.put("danceGenre", name(store.danceGenres, e.danceGenreId));
        enroll.put("solfeggioLevel", name(store.solfeggioLevels, e.solfeggioLevelId));
        enroll.put("pianoNeed", e.pianoNeed);
        Map<String, Object> datas = result(1, "ok");
        datas.put("enroll", enroll);
        return datas;
    }

    private static String name(List<String> names, Integer id) {
        return id == null || id < 1 || id > names.size() ? null : names.get(id - 1);
    }

    private String modeOfTicketType(String ticketType) {
        int i = TICKET_TYPES.indexOf(ticketType);
        return i < 0 ? null : MODES.get(i);
    }

    private Map<String, Object> ticket(Store.Enrollment e) {
        Store.Major major = store.major(e.mode, e.majorId);
        Store.Exam exam = store.exam(e.examId);
        Store.OrderItem deal = store.printDeal(e.enrollId);
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("enrollId", e.enrollId);
        row.put("majorId", e.majorId);
        row.put("firstName", major.sport ? "体育" : MODE_NAMES.get(MODES.indexOf(e.mode)));
        row.put("secondName", major.majorName);
        row.put("status", major.ticketPublished ? "已发布" : "未发布");
        row.put("publishStatus", major.ticketPublished ? 1 : 0);
        row.put("showTicket", major.ticketPublished ? 1 : 0);
        if (!major.ticketPublished) row.put("message", "准考证尚未发布，请留意通知");
        row.put("pointName", major.pointName);
        row.put("examTime", major.sport ? exam.examDay : exam.examDay + " " + exam.examTime);
        row.put("examBatch", exam.examBatch);
        row.put("ticketUrl", server.url() + "/ticket/" + e.enrollId + ".html");
        row.put("printDealId", deal == null ? null : deal.orderItemId);
        // A ticket of a bar code print type (not the pages 1, 3, 4) is printed at a print point by its own code.
        int printType = store.printConfigs.get(TICKET_TYPES.get(MODES.indexOf(e.mode))).printType;
        boolean barcode = printType != 1 && printType != 3 && printType != 4;
        row.put("txmCode", deal != null ? String.format("%012d", deal.orderItemId) : barcode ? String.format("%012d", e.enrollId) : null);
        row.put("printTimes", e.printTimes);
        return row;
    }

    private List<Object> printPoints() {
        List<Object> rows = new ArrayList<>();
        for (Store.PrintPoint p : store.printPoints) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("printPointId", p.printPointId);
            row.put("printPointName", p.printPointName);
            row.put("printPointAddress", p.printPointAddress);
            row.put("printPointPhone", p.printPointPhone);
            row.put("nearbyPointName", p.nearbyPointName);
            row.put("printPointPic", server.url() + "/img/printpoint/" + p.printPointId + ".png");
            rows.add(row);
        }
        return rows;
    }

    /** The booked enrolments of a ticket type's mode as tickets, with how that type is printed. */
    private Object ticketList(BackendServer.Call c) {
        String mode = modeOfTicketType(c.get("ticketType"));
        if (c.user.ksh == null) return result(2, "请先绑定考生信息");
        if (mode == null) return result(2, "准考证类型有误");
        List<Object> tickets = new ArrayList<>();
        for (Store.Enrollment e : store.enrollments)
            if (e.status == 1 && e.ksh.equals(c.user.ksh) && e.mode.equals(mode)) tickets.add(ticket(e));
        Store.PrintConfig config = store.printConfigs.get(c.get("ticketType"));
        Map<String, Object> datas = result(1, "ok");
        datas.put("printType", config.printType);
        datas.put("printPrice", config.printPrice);
        datas.put("showPrintButton", config.showPrintButton);
        datas.put("screenShots", config.screenShots);
        datas.put("printPoints", printPoints());
        datas.put("tickets", tickets);
        return datas;
    }

    private Object genTicketUrl(BackendServer.Call c) {
        Store.Enrollment e = store.enrollment(parseInt(c.get("enrollId")));
        if (e == null || e.status != 1 || !e.ksh.equals(c.user.ksh) || !e.mode.equals(modeOfTicketType(c.get("ticketType")))
                || !store.major(e.mode, e.majorId).ticketPublished) return result(2, "准考证不存在或尚未发布");
        Map<String, Object> datas = result(1, "ok");
        datas.put("url", server.url() + "/ticket/" + e.enrollId + ".html");
        return datas;
    }

    /** Tickets with a paid print order, i.e. with a print code. */
    private Object printTicketList(BackendServer.Call c) {
        List<Object> tickets = new ArrayList<>();
        for (Store.Enrollment e : store.enrollments)
            if (e.status == 1 && e.ksh.equals(c.user.ksh) && store.printDeal(e.enrollId) != null) tickets.add(ticket(e));
        Map<String, Object> datas = result(1, "ok");
        datas.put("tickets", tickets);
        datas.put("printPoints", printPoints());
        return datas;
    }

    /** A print order for the chosen tickets (ids joined by ","), refused while one is unpaid. */
    private Object orderPrintTicket(BackendServer.Call c) {
        if (c.user.ksh == null) return result(3, "请先绑定考生信息");
        for (Store.Order o : store.orders)
            if (o.orderStatus == 0 && o.ksh.equals(c.user.ksh) && o.items.get(0).itemType >= 4 && o.items.get(0).itemType <= 7) {
                Map<String, Object> datas = result(2, "您有未支付的打印订单，请先支付或取消该订单");
                datas.put("orderNum", o.orderNum);
                return datas;
            }
        String mode = modeOfTicketType(c.get("ticketType"));
        String platform = c.get("payPlatform");
        if (mode == null || !(platform.equals("1") || platform.equals("2"))) return result(3, "参数有误");
        Store.PrintConfig config = store.printConfigs.get(c.get("ticketType"));
        List<Store.OrderItem> items = new ArrayList<>();
        for (String id : c.get("enrollIds").split(",")) {
            if (id.trim().isEmpty()) continue;
            Store.Enrollment e = store.enrollment(parseInt(id.trim()));
            if (e == null || e.status != 1 || !e.ksh.equals(c.user.ksh) || !e.mode.equals(mode)
                    || store.major(mode, e.majorId).sport || store.printDeal(e.enrollId) != null) return result(3, "所选准考证不能打印");
            Map<String, Object> ticket = ticket(e);
            Store.OrderItem item = new Store.OrderItem();
            item.itemType = 4 + MODES.indexOf(mode);
            item.itemTitle = "准考证打印";
            item.itemSummary = ticket.get("firstName") + " " + ticket.get("secondName");
            item.itemPrice = config.printPrice;
            item.enrollId = e.enrollId;
            items.add(item);
        }
        if (items.isEmpty()) return result(3, "请选择要打印的准考证");
        Store.Order order = newOrder(c.user.ksh, "准考证打印," + items.size() + "张", items.toArray(new Store.OrderItem[0]));
        Map<String, Object> datas = result(1, "下单成功");
        datas.put("orderNum", order.orderNum);
        datas.put("clientBody", clientBody(order, platform));
        return datas;
    }

    /** Prepay data: WeChat's PayReq fields (platform "2") or an Alipay order string ("1"). */
    private Object clientBody(Store.Order order, String platform) {
        // The sign fields here are random codes rather than signatures computed over the other
        // fields, as real Alipay order strings and WeChat PayReq data carry. The app ID and
        // partner ID are also fixed values, so a real payment SDK given this data can't verify or
        // complete a payment.
        long now = System.currentTimeMillis() / 1000;
        if (platform.equals("1")) {
            return "app_id=2021000000000000&biz_content={\"out_trade_no\":\"" + order.orderNum + "\",\"total_amount\":\""
                    + String.format("%.2f", amount(order) / 100.0) + "\",\"subject\":\"" + order.subject + "\"}&charset=utf-8"
                    + "&method=alipay.trade.app.pay&sign_type=RSA2&timestamp=" + now + "&version=1.0&sign=" + store.randomCode(32);
        }
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("appid", store.wechatAppId);
        body.put("partnerid", "1900000000");
        body.put("prepayid", "wx" + store.randomCode(30));
        body.put("package", "Sign=WXPay");
        body.put("packageX", "Sign=WXPay");
        body.put("noncestr", store.randomCode(32));
        body.put("timestamp", now);
        body.put("sign", store.randomCode(32));
        return body;
    }

    private static int amount(Store.Order order) {
        int amount = 0;
        for (Store.OrderItem item : order.items) amount += item.itemPrice * item.itemCount;
        return amount;
    }

    private Store.Order ownOrder(BackendServer.Call c) {
        Store.Order order = store.order(c.get("orderNum"));
        return order == null || order.deleted || !order.ksh.equals(c.user.ksh) ? null : order;
    }

    /** All the user's orders whatever orderStatus asks: the app sorts them into tabs itself. */
    private Object orderList(BackendServer.Call c) {
        List<Store.Order> orders = new ArrayList<>();
        for (Store.Order o : store.orders) if (!o.deleted && o.ksh.equals(c.user.ksh)) orders.add(0, o);
        List<Object> rows = new ArrayList<>();
        for (Store.Order o : orders) {
            int count = 0;
            for (Store.OrderItem item : o.items) count += item.itemCount;
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("orderNum", o.orderNum);
            row.put("subject", o.subject);
            row.put("itemCount", count);
            row.put("amount", amount(o));
            row.put("orderStatus", o.orderStatus);
            rows.add(row);
        }
        Map<String, Object> datas = result(1, "ok");
        datas.put("orderInfoList", rows);
        return datas;
    }

    /** An order, with the user's daily cancel limit (the app warns of it for enrolment and service orders). */
    private Object orderDetail(BackendServer.Call c) {
        Store.Order o = ownOrder(c);
        if (o == null) return result(2, "订单不存在");
        List<Object> items = new ArrayList<>();
        for (Store.OrderItem item : o.items) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("orderItemId", item.orderItemId);
            row.put("itemType", item.itemType);
            row.put("itemTitle", item.itemTitle);
            row.put("itemSummary", item.itemSummary);
            row.put("itemPrice", item.itemPrice);
            row.put("itemCount", item.itemCount);
            items.add(row);
        }
        Map<String, Object> detail = new LinkedHashMap<>();
        detail.put("orderNum", o.orderNum);
        detail.put("orderStatus", o.orderStatus);
        detail.put("amount", amount(o));
        detail.put("timeout", o.orderStatus == 0 ? store.timeLeft(o) : 0);
        detail.put("orderTime", Store.time(o.createdAt));
        detail.put("completeTime", o.completeTime);
        detail.put("payPlatForm", o.payPlatForm);
        detail.put("orderItems", items);
        Map<String, Object> datas = result(1, "ok");
        datas.put("maxCancelTimes", store.maxCancelTimes);
        datas.put("remainCancelTimes", store.remainCancelTimes(c.user));
        datas.put("orderDetail", detail);
        return datas;
    }

    /**
     * Cancels an unpaid order; an enrolment order gives its place back. Enrolment and service
     * orders count against today's limit: the cancel that uses it up locks the account and opens
     * the order that unlocks it.
     */
    private Object cancelOrder(BackendServer.Call c) {
        Store.Order o = ownOrder(c);
        if (o == null || o.orderStatus != 0) return result(2, "该订单不能取消");
        o.orderStatus = 3;
        store.release(o);
        if (o.items.get(0).itemType <= 2) {
            if (!Store.today().equals(c.user.cancelDay)) c.user.cancelCount = 0;
            c.user.cancelDay = Store.today();
            if (++c.user.cancelCount == store.maxCancelTimes) {
                Store.OrderItem item = new Store.OrderItem();
                item.itemType = 3;
                item.itemTitle = "解锁账户";
                item.itemSummary = "解锁账户约考服务";
                item.itemPrice = store.unlockFee;
                newOrder(c.user.ksh, "解锁账户,解锁账户约考服务", item);
            }
        }
        return result(1, "订单已取消");
    }

    private Object deleteOrder(BackendServer.Call c) {
        Store.Order o = ownOrder(c);
        if (o == null || o.orderStatus == 0 || o.orderStatus == 1) return result(2, "该订单不能删除");
        o.deleted = true;
        return result(1, "订单已删除");
    }

    /** The service products of the user's paid orders. */
    private Object productsDeal(BackendServer.Call c) {
        List<Object> rows = new ArrayList<>();
        for (Store.Order o : store.orders) {
            if (o.orderStatus != 1 || !o.ksh.equals(c.user.ksh)) continue;
            for (Store.OrderItem item : o.items) if (item.itemType == 2) rows.add(deal(item, true));
        }
        Map<String, Object> datas = result(1, "ok");
        datas.put("dealProducts", rows);
        return datas;
    }

    private Map<String, Object> deal(Store.OrderItem item, boolean full) {
        Store.Product p = store.product(item.productId);
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("productId", p.productId);
        row.put("productName", p.productName);
        row.put("productDetail", p.productDetail);
        row.put("pastPeriod", p.pastPeriod);
        row.put("license", item.license);
        row.put("needLicense", p.needLicense);
        if (full) {
            row.put("buyRangeRule", p.buyRangeRule);
            row.put("majorName", p.majorName);
            row.put("productSummary", p.productSummary);
            row.put("schoolName", p.schoolName);
            row.put("productProvider", p.productProvider);
        }
        return row;
    }

    private Object productDeal(BackendServer.Call c) {
        for (Store.Order o : store.orders) {
            if (o.orderStatus != 1 || !o.ksh.equals(c.user.ksh)) continue;
            for (Store.OrderItem item : o.items)
                if (item.itemType == 2 && String.valueOf(item.orderItemId).equals(c.get("orderItemId"))) {
                    Map<String, Object> datas = result(1, "ok");
                    datas.put("deal", deal(item, false));
                    return datas;
                }
        }
        return result(2, "未找到该服务");
    }

    private Object pay(BackendServer.Call c, String platform) {
        Store.Order o = ownOrder(c);
        if (o == null || o.orderStatus != 0) return result(2, "该订单不是待支付状态");
        Map<String, Object> datas = result(1, "ok");
        datas.put("orderNum", o.orderNum);
        datas.put("clientBody", clientBody(o, platform));
        return datas;
    }

    static int parseInt(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
