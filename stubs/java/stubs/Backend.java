package stubs;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * State and endpoints of the stand-in backend that StubServer serves: one dispatch by path, every reply computed
 * from the in-memory state that starts from stubs/seed.json. See StubServer for the rules.
 */
final class Backend {
    static final int OK = 100, REFUSED = 101, NO_EMPLOYER = 110, NO_SESSION = 300, NO_PATH = 404, FAILED = 500;
    static final Map<Integer, String> REVIEW = Map.of(1, "审核中", 2, "审核通过", 4, "审核未通过"),
            WORK = Map.of(1, "空闲", 2, "运输中", 5, "待运输"),
            INVITE = Map.of(1, "邀请中", 11, "已拒绝", 12, "已绑定"),
            ALLOC = Map.of(1, "待审核", 2, "已同意", 4, "已拒绝"),
            ORDER = Map.of(1, "待审核", 2, "运输中", 4, "已拒绝", 5, "已取消", 11, "已完成"),
            INVOICE = Map.of(0, "待派单", 1, "待确认", 2, "已接单", 4, "已拒绝", 7, "已装货", 8, "运输中", 9, "已送达", 14, "已取消");
    static final Set<String> LISTS = Set.of("/city/all", "/category/list", "/demandmade/emplist", "/demand/grablist",
            "/order/empings", "/order/empall", "/invoice/driver/alllist", "/car/emplist", "/car/avallist", "/car/employerscar",
            "/car/allocate/all", "/car/allocate/avals", "/car/allocate/companys", "/driver/avaldrivers",
            "/driver/employers/wait", "/driver/employers/aval", "/acc/recordtype/list");

    static final class Refusal extends RuntimeException {
        final int code;

        Refusal(int code, String message) {
            super(message, null, false, false);
            this.code = code;
        }
    }

    abstract static class Reviewed {
        int id, employeeid, state = 1;
        String addtime = now();

        abstract boolean passes();

        void review() {
            if (state == 1) state = passes() ? 2 : 4;
        }
    }

    static final class Employee {
        int id;
        String phone, addtime = now();
        Self self;
        Driver driver;
    }

    static final class Self extends Reviewed {
        String realname, idnum, idpic, holdidpic;

        boolean passes() { return full(idpic) && full(holdidpic); }
    }

    static final class Driver extends Reviewed {
        String realname, idnum, idpic, holdidpic, licensepic, locaddr = "";
        double lat, lng;

        boolean passes() { return full(licensepic); }
    }

    static final class Car extends Reviewed {
        String province, plates, models, carlength, headstock, tailstock, permitsfront, permitsinverse, carrosserie;
        int carload;

        boolean passes() { return full(headstock) && full(permitsfront) && full(permitsinverse); }
        String platesv() { return province + plates; }
    }

    static final class Alloc extends Reviewed {
        int carid, source;
        JSONObject company;

        boolean passes() { return company.getIntValue("answer") == 2; }

        void review() {
            if (source == 2 && company.getIntValue("answer") != 0) super.review();
        }
    }

    static final class Invitation { int id, employerid, state = 1; String phone, addtime = now(); }

    static final class Order { int id, employeeid, demandid, state = 1; String addtime = now(), confirmtime = ""; }

    static final class Invoice {
        int id, orderid, demandid, carid, driverid, state = 1;
        double grabton, invoiceton, doneton;
        String addtime = now(), taketime, accepttime = "", loadtime = "", launchtime = "", arrivaltime = "", finishtime = "",
                invoicetonpic = "", donetonpic = "";
    }

    static final class Line { int id, employeeid, begcityid, endcityid; }

    static final class Record { int id, empid, carid, carempid, type, detailtype, price; String plates, recorddate, remarks, addtime = now(); }

    static final class Req {
        final String path;
        final Map<String, String> p;
        final byte[] file;
        String uk, message = "操作成功";
        Employee me;
        Invoice invoice;

        Req(String path, Map<String, String> p, byte[] file) {
            this.path = path;
            this.p = p;
            this.file = file;
        }

        String s(String k) {
            String v = p.get(k);
            return v == null ? "" : v.trim();
        }

        int i(String k) {
            try {
                return s(k).isEmpty() ? 0 : Integer.parseInt(s(k));
            } catch (NumberFormatException e) {
                throw no("参数有误：" + k);
            }
        }

        double d(String k, String what) {
            try {
                return s(k).isEmpty() ? 0 : Double.parseDouble(s(k));
            } catch (NumberFormatException e) {
                throw no(what + "格式有误");
            }
        }

        Set<Integer> ids(String k) {
            Set<Integer> ids = new LinkedHashSet<>();
            for (String v : s(k).split(",")) if (!v.isBlank()) ids.add(i2(v.trim(), k));
            ids.remove(0);
            return ids;
        }

        private static int i2(String v, String k) {
            try {
                return Integer.parseInt(v);
            } catch (NumberFormatException e) {
                throw no("参数有误：" + k);
            }
        }

        Employee me() {
            if (me == null) throw new Refusal(NO_SESSION, "登录已失效，请重新登录");
            return me;
        }
    }

    final JSONArray cities, categories, companies;
    final JSONObject recordTypes, carParams, version;
    final Map<Integer, JSONObject> cityById = new HashMap<>(), demands = new LinkedHashMap<>();
    final Map<Integer, Employee> employees = new LinkedHashMap<>();
    final List<Car> cars = new ArrayList<>();
    final List<Invitation> invitations = new ArrayList<>();
    final List<Alloc> allocs = new ArrayList<>();
    final List<Order> orders = new ArrayList<>();
    final List<Invoice> invoices = new ArrayList<>();
    final List<Line> lines = new ArrayList<>();
    final List<Record> records = new ArrayList<>();
    final List<String> feedback = new ArrayList<>();
    final Map<String, Integer> sessions = new HashMap<>();
    final Map<String, String> sms = new HashMap<>();
    final Map<Integer, byte[]> images = new HashMap<>();
    final List<Reviewed> shown = new ArrayList<>();
    final Random random = new Random();
    int nextId = 1000;
    String host = "localhost";

    Backend(Path seedFile) throws IOException {
        JSONObject seed = JSON.parseObject(Files.readString(seedFile));
        cities = seed.getJSONArray("cities");
        categories = seed.getJSONArray("categories");
        companies = seed.getJSONArray("companies");
        recordTypes = seed.getJSONObject("recordtypes");
        carParams = seed.getJSONObject("carparams");
        version = seed.getJSONObject("version");
        for (JSONObject p : objects(cities)) {
            p.put("parentid", 0);
            cityById.put(p.getInteger("id"), p);
            if (!p.containsKey("childs")) p.put("childs", new JSONArray());
            for (JSONObject c : objects(p.getJSONArray("childs"))) {
                c.put("parentid", p.getInteger("id"));
                cityById.put(c.getInteger("id"), c);
            }
        }
        for (JSONObject d : objects(seed.getJSONArray("demands"))) {
            d.put("categoryname", find(objects(categories), c -> c.getIntValue("id") == d.getIntValue("categoryid")).getString("name"));
            d.put("takecityname", cityName(d.getIntValue("takecityid")));
            d.put("dumpcityname", cityName(d.getIntValue("dumpcityid")));
            demands.put(d.getInteger("id"), d);
        }
        for (JSONObject s : objects(seed.getJSONArray("employees"))) seedEmployee(s);
    }

    private void seedEmployee(JSONObject s) {
        Function<String, String> g = k -> s.containsKey(k) ? s.getString(k) : "";
        Employee e = employee(s.getString("phone"));
        if (s.containsKey("realname")) (e.self = fillSelf(created(new Self(), e), g)).state = 2;
        if (s.getBooleanValue("driver")) approvedDriver(e);
        for (JSONObject c : objects(s.getJSONArray("cars"))) addCar(fillCar(created(new Car(), e), k -> c.containsKey(k) ? c.getString(k) : "")).state = 2;
        for (String phone : strings(s.getJSONArray("drivers"))) invite(e, phone).state = 12;
        for (String phone : strings(s.getJSONArray("invites"))) invite(e, phone);
    }

    synchronized JSONObject handle(String path, Map<String, String> p, String headerUk, byte[] file) {
        Req r = new Req(path, p, file);
        r.uk = r.s("uk").isEmpty() ? headerUk : r.s("uk");
        Integer id = r.uk == null ? null : sessions.get(r.uk);
        r.me = id == null ? null : employees.get(id);
        JSONObject out = new JSONObject(true);
        try {
            Object value = dispatch(r);
            out.put("code", OK);
            out.put("message", r.message);
            out.put("value", value);
        } catch (RuntimeException e) {
            if (!(e instanceof Refusal)) e.printStackTrace();
            out.put("code", e instanceof Refusal ? ((Refusal) e).code : FAILED);
            out.put("message", e instanceof Refusal ? e.getMessage() : "服务器错误");
            out.put("value", r.invoice != null ? invoiceJson(r.invoice) : emptyValue(path));
        } finally {
            shown.forEach(Reviewed::review);
            shown.clear();
        }
        return out;
    }

    private Object dispatch(Req r) {
        return switch (r.path) {
            case "/start/init" -> startInit(r);
            case "/employee/sendsms" -> sendSms(r);
            case "/employee/logincode" -> loginCode(r);
            case "/employee/detail" -> detail(r.me());
            case "/employee/logout" -> logout(r);
            case "/employee/feedback" -> feedback(r);
            case "/city/all" -> cities;
            case "/category/list" -> categories;
            case "/image/upload" -> upload(r);
            case "/self/add" -> selfAdd(r);
            case "/self/update" -> selfUpdate(r);
            case "/driver/add" -> driverAdd(r);
            case "/driver/update" -> driverUpdate(r);
            case "/driver/own" -> driverJson(r.me().driver);
            case "/car/params" -> carParams;
            case "/car/add" -> carAdd(r);
            case "/car/detail" -> carJson(myCar(r));
            case "/car/update" -> carUpdate(r);
            case "/car/del" -> carDel(r);
            case "/car/emplist" -> carList(r);
            case "/car/avallist" -> jsons(filter(carsOf(r.me()), c -> c.state == 2 && carWork(c) == 1), this::carJson);
            case "/car/employerscar" -> employersCars(r.me());
            case "/driver/managelist" -> manageList(r);
            case "/driver/invitation" -> invitation(r);
            case "/driver/delinv" -> dropInvitation(r);
            case "/driver/del" -> driverDel(r);
            case "/driver/avaldrivers" -> jsons(filter(driversOf(r.me()), d -> d.state == 2 && driverWork(d) == 1), this::driverJson);
            case "/driver/employers/wait" -> employers(r, 1);
            case "/driver/employers/aval" -> employers(r, 12);
            case "/driver/accept" -> answerInvitation(r, 12);
            case "/driver/refuse" -> answerInvitation(r, 11);
            case "/car/allocate/avals" -> jsons(filter(myAllocs(r.me()), a -> a.state == 2), this::allocJson);
            case "/car/allocate/all" -> allocList(r);
            case "/car/allocate/agree" -> answerAlloc(r, 2);
            case "/car/allocate/refuse" -> answerAlloc(r, 4);
            case "/car/allocate/again" -> allocAgain(r);
            case "/car/allocate/companys" -> companyList(r);
            case "/car/allocate/add" -> allocAdd(r);
            case "/demandmade/emplist" -> jsons(filter(lines, l -> l.employeeid == r.me().id), this::lineJson);
            case "/demandmade/add" -> lineAdd(r);
            case "/demandmade/del" -> lineDel(r);
            case "/demand/grablist" -> grabList(r);
            case "/demand/grab" -> grab(r);
            case "/order/empings" -> orderList(r, Set.of(1, 2));
            case "/order/empall" -> orderList(r, r.ids("state"));
            case "/order/cancel" -> orderCancel(r);
            case "/invoice/driver/alllist" -> invoiceList(r);
            case "/invoice/receive" -> invoiceStep(r, 1, 2, true);
            case "/invoice/load" -> invoiceStep(r, 2, 7, true);
            case "/invoice/launch" -> invoiceStep(r, 7, 8, true);
            case "/invoice/arrival" -> invoiceStep(r, 8, 9, true);
            case "/invoice/refuse" -> invoiceStep(r, 1, 4, true);
            case "/invoice/cancel" -> invoiceStep(r, -1, 14, false);
            case "/pos/reportpos" -> reportPos(r);
            case "/acc/recordtype/list" -> recordTypes(r);
            case "/acc/record/add" -> recordSave(r, null);
            case "/acc/record/update" -> recordSave(r, myRecord(r));
            case "/acc/record/del" -> recordDel(r);
            case "/acc/record/courecord/month" -> recordPage(r, true);
            case "/acc/record/courecord" -> recordPage(r, false);
            case "/acc/record/coucar" -> carTotals(r);
            default -> throw new Refusal(NO_PATH, "接口不存在：" + r.path);
        };
    }

    private static Object emptyValue(String path) {
        if (LISTS.contains(path)) return new JSONArray();
        if (path.startsWith("/acc/record/cou")) return o("couincome", 0, "couexpend", 0, path.endsWith("coucar") ? "carvos" : "records", new JSONArray());
        return path.equals("/driver/managelist") ? o("employerdrivers", new JSONArray()) : null;
    }

    // ---- start, login, account ----

    private Object startInit(Req r) {
        String latest = version.getString("versionName");
        boolean newer = compareVersions(latest, r.s("version")) > 0;
        return o("upgrade", newer ? 1 : 0, "upgradeforced", newer ? version.getIntValue("forced") : 0, "upgradeversion", latest,
                "upgradecontent", version.getString("upgradecontent"), "upgradeurl", "https://" + host + apkPath(), "advert", 0);
    }

    String apkPath() { return "/apk/" + version.getString("apk"); }

    private Object sendSms(Req r) {
        String phone = phone(r.s("phone"));
        String code = String.format("%06d", random.nextInt(1_000_000));
        sms.put(phone, code);
        System.out.println("[sms] " + phone + " " + code);
        return r.message = "验证码已发送";
    }

    private Object loginCode(Req r) {
        String phone = phone(r.s("phone"));
        if (r.s("smscode").isEmpty()) throw no("请输入验证码");
        if (!r.s("smscode").equals(sms.get(phone))) throw no("验证码错误，请重新输入");
        r.message = "登录成功";
        return detail(employee(phone)).fluentPut("uk", login(phone));
    }

    String login(String phone) {
        String uk = UUID.randomUUID().toString().replace("-", "");
        sessions.put(uk, employee(phone).id);
        return uk;
    }

    private Object logout(Req r) {
        r.me();
        sessions.remove(r.uk);
        return ok(r, "已退出登录");
    }

    private JSONObject detail(Employee e) {
        boolean owner = owner(e), driver = e.driver != null;
        List<Car> cs = carsOf(e);
        List<Driver> ds = driversOf(e);
        shown.addAll(cs);
        return o("type", owner == driver ? 0 : owner ? 1 : 2, "phone", e.phone, "isdriver", driver, "iscarowner", owner,
                "carowner", owner, "isvisitor", !owner && !driver, "visitor", !owner && !driver,
                "avalcar", count(cs, c -> c.state == 2), "freecar", count(cs, c -> c.state == 2 && carWork(c) == 1),
                "avaldriver", count(ds, d -> d.state == 2), "freedriver", count(ds, d -> d.state == 2 && driverWork(d) == 1),
                "self", selfJson(e.self), "driver", driverJson(e.driver));
    }

    private Object feedback(Req r) {
        if (r.s("feedback").isEmpty()) throw no("请输入反馈内容");
        feedback.add(r.me().phone + " " + r.s("feedback"));
        return ok(r, "感谢您的反馈");
    }

    private Object upload(Req r) {
        r.me();
        if (r.file == null || r.file.length == 0) throw no("请选择图片");
        int id = id();
        images.put(id, r.file);
        String url = "https://" + host + "/img/" + id + ".jpg";
        r.message = "上传成功";
        return o("normal", url, "small", url, "min", url);
    }

    synchronized byte[] image(String name) {
        return name.matches("\\d{1,9}\\.jpg") ? images.get(Integer.parseInt(name.substring(0, name.length() - 4))) : null;
    }

    private Object selfAdd(Req r) {
        Employee e = r.me();
        if (e.self != null) throw no("个人信息已提交，请勿重复提交");
        e.self = fillSelf(created(new Self(), e), r::s);
        return ok(r, "提交成功，请等待审核");
    }

    private Object selfUpdate(Req r) {
        Self s = r.me().self;
        if (s == null || (r.i("id") != 0 && r.i("id") != s.id)) throw no("个人信息不存在");
        if (s.state == 1) throw no("个人信息审核中，暂不能修改");
        fillSelf(s, r::s).state = 1;
        return ok(r, "修改成功，请等待审核");
    }

    private static Self fillSelf(Self s, Function<String, String> g) {
        if (g.apply("realname").isEmpty()) throw no("请输入真实姓名");
        if (!g.apply("idnum").matches("\\d{15}|\\d{17}[\\dXx]")) throw no("请输入正确的身份证号");
        s.realname = g.apply("realname");
        s.idnum = g.apply("idnum");
        s.idpic = or(g.apply("idpic"), or(s.idpic, ""));
        s.holdidpic = or(g.apply("holdidpic"), or(s.holdidpic, ""));
        return s;
    }

    private Object driverAdd(Req r) {
        Employee e = r.me();
        if (e.driver != null) throw no("司机信息已提交，请勿重复提交");
        if (e.self == null) throw no("请先完善个人信息");
        e.driver = fillDriver(created(new Driver(), e), r::s, e);
        return ok(r, "提交成功，请等待审核");
    }

    private Object driverUpdate(Req r) {
        Employee e = r.me();
        if (e.driver == null || (r.i("id") != 0 && r.i("id") != e.driver.id)) throw no("司机信息不存在");
        if (driverWork(e.driver) != 1) throw no("运输中，暂不能修改司机信息");
        fillDriver(e.driver, r::s, e).state = 1;
        return ok(r, "修改成功，请等待审核");
    }

    private static Driver fillDriver(Driver d, Function<String, String> g, Employee e) {
        d.licensepic = or(g.apply("licensepic"), or(d.licensepic, ""));
        if (d.licensepic.isEmpty()) throw no("请上传驾驶证照片");
        d.realname = or(g.apply("realname"), e.self == null ? "" : e.self.realname);
        d.idnum = or(g.apply("idnum"), e.self == null ? "" : e.self.idnum);
        d.idpic = or(g.apply("idpic"), e.self == null ? "" : e.self.idpic);
        d.holdidpic = or(g.apply("holdidpic"), e.self == null ? "" : e.self.holdidpic);
        return d;
    }

    // ---- cars ----

    private Object carAdd(Req r) {
        addCar(fillCar(created(new Car(), r.me()), r::s));
        return ok(r, "提交成功，请等待审核");
    }

    private Car addCar(Car c) {
        cars.add(c);
        Alloc a = created(new Alloc(), null);
        a.carid = c.id;
        a.source = 1;
        a.company = companies.getJSONObject(count(allocs, x -> x.source == 1) % companies.size());
        allocs.add(a);
        return c;
    }

    private Object carUpdate(Req r) {
        Car c = myCar(r);
        if (carWork(c) != 1) throw no("车辆运输中，暂不能修改");
        fillCar(c, r::s).state = 1;
        return ok(r, "修改成功，请等待审核");
    }

    private Object carDel(Req r) {
        Car c = myCar(r);
        if (c.state == 1) throw no("车辆审核中，暂不能删除");
        if (carWork(c) != 1) throw no("车辆运输中，暂不能删除");
        cars.remove(c);
        allocs.removeIf(a -> a.carid == c.id);
        return ok(r, "删除成功");
    }

    private Object carList(Req r) {
        Set<Integer> states = r.ids("state");
        return jsons(page(r, filter(carsOf(r.me()), c -> states.isEmpty() || states.contains(c.state))), this::carJson);
    }

    private Car fillCar(Car c, Function<String, String> g) {
        String province = g.apply("province"), plates = g.apply("plates").toUpperCase(Locale.ROOT);
        if (!carParams.getJSONArray("province").contains(province)) throw no("请选择车牌所属省份");
        if (!plates.matches("[A-Z][0-9A-Z]{5}")) throw no("请输入正确的车牌号");
        if (cars.stream().anyMatch(o -> o != c && o.platesv().equals(province + plates))) throw no("车牌号" + province + plates + "已存在");
        if (g.apply("models").isEmpty()) throw no("请选择车型");
        if (g.apply("carlength").isEmpty()) throw no("请选择车长");
        int load;
        try {
            load = (int) Math.round(Double.parseDouble(g.apply("carload")));
        } catch (NumberFormatException e) {
            load = 0;
        }
        if (load <= 0) throw no("请输入正确的载重");
        c.province = province;
        c.plates = plates;
        c.models = g.apply("models");
        c.carlength = g.apply("carlength");
        c.carload = load;
        c.headstock = or(g.apply("headstock"), or(c.headstock, ""));
        c.tailstock = or(g.apply("tailstock"), or(c.tailstock, ""));
        c.permitsfront = or(g.apply("permitsfront"), or(c.permitsfront, ""));
        c.permitsinverse = or(g.apply("permitsinverse"), or(c.permitsinverse, ""));
        c.carrosserie = or(g.apply("carrosserie"), or(c.carrosserie, ""));
        return c;
    }

    private Car myCar(Req r) {
        Car c = find(carsOf(r.me()), k -> k.id == r.i("id"));
        if (c == null) throw no("车辆不存在");
        return c;
    }

    private Object employersCars(Employee e) {
        List<Employee> bosses = new ArrayList<>();
        if (!carsOf(e).isEmpty()) bosses.add(e);
        for (Invitation v : invitations) if (v.phone.equals(e.phone) && v.state == 12 && !bosses.contains(employees.get(v.employerid))) bosses.add(employees.get(v.employerid));
        return jsons(bosses, b -> o("employerempid", b.id, "employername", name(b), "employerphone", b.phone,
                "cars", jsons(filter(carsOf(b), c -> c.state == 2), this::carJson)));
    }

    // ---- drivers and invitations ----

    private Object manageList(Req r) {
        Employee e = r.me();
        List<Invitation> mine = filter(invitations, v -> v.employerid == e.id);
        mine.sort(Comparator.comparingInt((Invitation v) -> v.id).reversed());
        return o("own", driverJson(e.driver), "employerdrivers", mine.isEmpty() ? null : jsons(page(r, mine), this::inviteJson));
    }

    private Object invitation(Req r) {
        Employee e = r.me();
        String phone = phone(r.s("driverphone"));
        if (phone.equals(e.phone)) throw no("不能邀请自己");
        if (invitations.stream().anyMatch(v -> v.employerid == e.id && v.phone.equals(phone) && v.state != 11)) throw no("已邀请过手机号" + phone);
        invitations.removeIf(v -> v.employerid == e.id && v.phone.equals(phone));
        invite(e, phone);
        return ok(r, "邀请已发送");
    }

    private Invitation invite(Employee e, String phone) {
        Invitation v = new Invitation();
        v.id = id();
        v.employerid = e.id;
        v.phone = phone;
        invitations.add(v);
        return v;
    }

    private Object dropInvitation(Req r) {
        Employee e = r.me();
        Invitation v = find(invitations, k -> k.id == r.i("invitationid") && (k.employerid == e.id || k.phone.equals(e.phone)));
        if (v == null) throw no("邀请不存在");
        invitations.remove(v);
        return ok(r, v.employerid == e.id ? "已解除" : "已解除与该车主的绑定");
    }

    private Object driverDel(Req r) {
        Employee e = r.me();
        if (e.driver == null || e.driver.id != r.i("id")) throw no("司机不存在");
        if (e.driver.state == 1) throw no("司机信息审核中，暂不能删除");
        if (driverWork(e.driver) != 1) throw no("司机运输中，暂不能删除");
        e.driver = null;
        return ok(r, "删除成功");
    }

    private Object employers(Req r, int state) {
        Employee e = r.me();
        List<Invitation> list = filter(invitations, v -> v.phone.equals(e.phone) && v.state == state);
        if (state == 12 && list.isEmpty()) throw new Refusal(NO_EMPLOYER, "暂无可用车主");
        return jsons(page(r, list), v -> o("id", v.id, "employerempid", v.employerid, "employerphone", employees.get(v.employerid).phone,
                "employername", name(employees.get(v.employerid)), "state", v.state, "addtime", v.addtime));
    }

    private Object answerInvitation(Req r, int state) {
        Employee e = r.me();
        Invitation v = find(invitations, k -> k.id == r.i("invitationid") && k.phone.equals(e.phone));
        if (v == null) throw no("邀请不存在");
        if (v.state != 1) throw no("该邀请已处理");
        v.state = state;
        if (state == 12 && e.driver == null) approvedDriver(e);
        return ok(r, state == 12 ? "您已成为手机号" + employees.get(v.employerid).phone + "车主的司机" : "已拒绝邀请");
    }

    private void approvedDriver(Employee e) {
        e.driver = created(new Driver(), e);
        e.driver.state = 2;
        e.driver.licensepic = e.driver.idpic = e.driver.holdidpic = "";
        e.driver.realname = e.self == null ? "" : e.self.realname;
        e.driver.idnum = e.self == null ? "" : e.self.idnum;
    }

    // ---- companies ----

    private List<Alloc> myAllocs(Employee e) {
        List<Alloc> list = filter(allocs, a -> find(carsOf(e), c -> c.id == a.carid) != null);
        list.sort(Comparator.comparingInt((Alloc a) -> a.id).reversed());
        return list;
    }

    private Object allocList(Req r) {
        Set<Integer> states = r.ids("states");
        int source = r.i("source");
        return jsons(page(r, filter(myAllocs(r.me()), a -> (source == 0 || a.source == source) && (states.isEmpty() || states.contains(a.state)))), this::allocJson);
    }

    private Alloc myAlloc(Req r, int source, int state) {
        Alloc a = find(myAllocs(r.me()), k -> k.id == r.i("id") && k.source == source);
        if (a == null) throw no("申请不存在");
        if (a.state != state) throw no("该申请已处理");
        return a;
    }

    private Object answerAlloc(Req r, int state) {
        Alloc a = myAlloc(r, 1, 1);
        if (state == 2 && attached(a.carid)) throw no("该车辆已挂靠其他公司");
        a.state = state;
        return ok(r, (state == 2 ? "您已同意" : "您已拒绝") + a.company.getString("shortname") + "添加自由车辆申请");
    }

    private Object allocAgain(Req r) {
        Alloc a = myAlloc(r, 2, 4);
        if (attached(a.carid)) throw no("该车辆已挂靠其他公司");
        a.state = 1;
        return ok(r, "已重新向" + a.company.getString("shortname") + "提交申请");
    }

    private Object allocAdd(Req r) {
        Car c = find(carsOf(r.me()), k -> k.id == r.i("carid"));
        JSONObject company = find(objects(companies), k -> k.getIntValue("id") == r.i("companyid"));
        if (c == null) throw no("请选择车辆");
        if (company == null) throw no("请选择公司");
        if (c.state != 2) throw no("车辆审核通过后才能申请挂靠");
        if (attached(c.id)) throw no("该车辆已挂靠公司");
        if (allocs.stream().anyMatch(a -> a.source == 2 && a.carid == c.id && a.company == company && a.state == 1)) throw no("已向该公司提交申请，请等待审核");
        Alloc a = created(new Alloc(), r.me());
        a.carid = c.id;
        a.source = 2;
        a.company = company;
        allocs.add(a);
        return ok(r, "申请已提交");
    }

    private boolean attached(int carId) { return allocs.stream().anyMatch(a -> a.carid == carId && a.state == 2); }

    private Object companyList(Req r) {
        int city = r.i("cityid");
        List<Car> mine = carsOf(r.me());
        return jsons(page(r, filter(objects(companies), c -> city == 0 || inCity(c.getIntValue("cityid"), city))), c -> {
            Alloc a = find(allocs, k -> k.company == c && k.state == 2 && find(mine, m -> m.id == k.carid) != null);
            return companyJson(c).fluentPut("carnum", a == null ? "" : find(mine, m -> m.id == a.carid).platesv());
        });
    }

    // ---- demands, custom lines, orders, invoices ----

    private Object lineAdd(Req r) {
        Employee e = r.me();
        int beg = r.i("begcityid"), end = r.i("endcityid");
        if (!cityById.containsKey(beg)) throw no("请选择出发城市");
        if (!cityById.containsKey(end)) throw no("请选择到达城市");
        if (lines.stream().anyMatch(l -> l.employeeid == e.id && l.begcityid == beg && l.endcityid == end))
            throw no("线路" + cityName(beg) + "-" + cityName(end) + "已存在");
        Line l = new Line();
        l.id = id();
        l.employeeid = e.id;
        l.begcityid = beg;
        l.endcityid = end;
        lines.add(l);
        return ok(r, "添加成功");
    }

    private Object lineDel(Req r) {
        if (!lines.removeIf(l -> l.id == r.i("id") && l.employeeid == r.me().id)) throw no("线路不存在");
        return ok(r, "删除成功");
    }

    private Object grabList(Req r) {
        Employee e = r.me();
        Line line = r.i("modeid") == 0 ? null : find(lines, l -> l.id == r.i("modeid") && l.employeeid == e.id);
        if (r.i("modeid") != 0 && line == null) throw no("线路不存在");
        String cat = r.s("categoryid"), take = day(r.s("taketime"), "装货日期"), dump = day(r.s("dumptime"), "卸货日期");
        return jsons(page(r, filter(demands.values(), d -> surplus(d) > 0
                && (line == null || inCity(d.getIntValue("takecityid"), line.begcityid) && inCity(d.getIntValue("dumpcityid"), line.endcityid))
                && (cat.isEmpty() || cat.equals("0") || cat.equals(d.getString("categoryid")))
                && within(take, d.getString("begtaketime"), d.getString("endtaketime"))
                && within(dump, d.getString("begdumptime"), d.getString("enddumptime")))), this::demandJson);
    }

    private Object grab(Req r) {
        Employee e = r.me();
        JSONObject d = demands.get(r.i("demandid"));
        if (d == null) throw no("货源不存在");
        JSONArray rows;
        try {
            rows = JSON.parseArray(r.s("invoices"));
        } catch (RuntimeException ex) {
            throw no("派车信息有误");
        }
        if (rows == null || rows.isEmpty()) throw no("请添加车辆和司机");
        List<Invoice> made = new ArrayList<>();
        double total = 0;
        for (JSONObject row : objects(rows)) {
            Car c = find(carsOf(e), k -> k.id == row.getIntValue("carid"));
            Driver dr = find(driversOf(e), k -> k.id == row.getIntValue("driverid"));
            if (c == null || c.state != 2) throw no("请选择可用车辆");
            if (dr == null || dr.state != 2) throw no("请选择可用司机");
            if (carWork(c) != 1 || made.stream().anyMatch(i -> i.carid == c.id)) throw no("车辆" + c.platesv() + "不空闲");
            if (driverWork(dr) != 1 || made.stream().anyMatch(i -> i.driverid == dr.id)) throw no("司机" + dr.realname + "不空闲");
            Invoice i = new Invoice();
            i.carid = c.id;
            i.driverid = dr.id;
            i.grabton = row.getDoubleValue("grabton");
            i.taketime = or(row.getString("taketime"), "");
            if (i.grabton <= 0) throw no("请输入正确的吨数");
            total += i.grabton;
            made.add(i);
        }
        if (total > surplus(d) + 1e-9) throw no("抢单吨数超过剩余吨数（剩余" + surplus(d) + "吨）");
        Order o = new Order();
        o.id = id();
        o.employeeid = e.id;
        o.demandid = d.getIntValue("id");
        orders.add(o);
        for (Invoice i : made) {
            i.id = id();
            i.orderid = o.id;
            i.demandid = o.demandid;
            invoices.add(i);
        }
        r.message = "抢单成功";
        return orderJson(o);
    }

    private Object orderList(Req r, Set<Integer> states) {
        Employee e = r.me();
        List<Order> list = filter(orders, o -> o.employeeid == e.id && (states.isEmpty() || states.contains(o.state)));
        list.sort(Comparator.comparingInt((Order o) -> o.id).reversed());
        return jsons(page(r, list), this::orderJson);
    }

    private Object orderCancel(Req r) {
        Order o = find(orders, k -> k.id == r.i("orderid") && k.employeeid == r.me().id);
        if (o == null) throw no("订单不存在");
        if (o.state != 1) throw no("订单已确认，不能取消");
        o.state = 5;
        o.confirmtime = now();
        for (Invoice i : invoices) if (i.orderid == o.id && i.state <= 2) i.state = 14;
        r.message = "订单已取消";
        return orderJson(o);
    }

    private Object invoiceList(Req r) {
        Employee e = r.me();
        Set<Integer> states = r.ids("state");
        List<Invoice> list = filter(invoices, i -> (isDriverOf(e, i) || order(i).employeeid == e.id) && (states.isEmpty() || states.contains(i.state)));
        list.sort(Comparator.comparingInt((Invoice i) -> i.id).reversed());
        return jsons(page(r, list), this::invoiceJson);
    }

    private Object invoiceStep(Req r, int from, int to, boolean driverOnly) {
        Employee e = r.me();
        Invoice i = find(invoices, k -> k.id == r.i("id") && (isDriverOf(e, k) || !driverOnly && order(k).employeeid == e.id));
        if (i == null) throw no("运单不存在");
        Order o = order(r.invoice = i);
        if (from < 0 ? i.state > 2 : i.state != from) throw no("运单" + INVOICE.get(i.state) + "，" + (from < 0 ? "不能取消" : "请刷新后重试"));
        if (to == 8) {
            double ton = r.d("invoiceton", "装货吨数");
            if (ton <= 0) throw no("请输入装货吨数");
            if (r.s("invoicetonpic").isEmpty()) throw no("请上传装货磅单照片");
            i.invoiceton = ton;
            i.invoicetonpic = r.s("invoicetonpic");
            i.launchtime = now();
        } else if (to == 9) {
            double done = r.d("doneton", "卸货吨数");
            if (done <= 0) throw no("请输入卸货吨数");
            if (done > i.invoiceton + 1e-9) throw no("卸货吨数不能大于装货吨数" + i.invoiceton + "吨");
            if (r.s("donetonpic").isEmpty()) throw no("请上传卸货磅单照片");
            i.doneton = done;
            i.donetonpic = r.s("donetonpic");
            i.arrivaltime = i.finishtime = now();
        } else if (to == 2) {
            i.accepttime = now();
            if (o.state == 1) o.state = 2;
            o.confirmtime = or(o.confirmtime, now());
        } else if (to == 7) {
            i.loadtime = now();
        }
        i.state = to;
        if (invoices.stream().noneMatch(k -> k.orderid == o.id && (k.state <= 2 || k.state == 7 || k.state == 8)) && o.state <= 2)
            o.state = invoices.stream().anyMatch(k -> k.orderid == o.id && k.state == 9) ? 11 : to == 14 ? 5 : 4;
        r.message = Map.of(2, "已接单", 4, "已拒绝该运单", 7, "已装货", 8, "已发车", 9, "已送达", 14, "运单已取消").get(to);
        return invoiceJson(i);
    }

    private Object reportPos(Req r) {
        Driver d = r.me().driver;
        if (d == null) throw no("您还不是司机");
        d.lng = r.d("lng", "经度");
        d.lat = r.d("lat", "纬度");
        d.locaddr = String.format("东经%.5f，北纬%.5f（%s）", d.lng, d.lat, now().substring(5, 16));
        return null;
    }

    // ---- bills ----

    private Object recordTypes(Req r) {
        JSONArray list = recordTypes.getJSONArray(r.s("type"));
        if (list == null) throw no("请选择收支类型");
        return list;
    }

    private Object recordSave(Req r, Record x) {
        Employee e = r.me();
        Car c = find(billCars(e), k -> k.id == r.i("carid"));
        int type = r.i("type"), detail = r.i("detailtype");
        double price = r.d("price", "金额");
        String date = day(r.s("recorddate"), "日期");
        if (c == null) throw no("请选择车辆");
        if (type != 1 && type != 2) throw no("请选择收支类型");
        if (typeName(type, detail) == null) throw no("请选择" + (type == 1 ? "收入" : "支出") + "类型");
        if (price <= 0) throw no("请输入金额");
        if (date.isEmpty()) throw no("请选择日期");
        if (x == null) {
            x = new Record();
            x.id = id();
            x.empid = e.id;
            records.add(x);
        }
        x.carid = c.id;
        x.carempid = c.employeeid;
        x.plates = c.platesv();
        x.type = type;
        x.detailtype = detail;
        x.price = (int) Math.round(price);
        x.recorddate = date;
        x.remarks = r.s("remarks");
        return ok(r, "保存成功");
    }

    private Object recordDel(Req r) {
        records.remove(myRecord(r));
        return ok(r, "删除成功");
    }

    private Record myRecord(Req r) {
        Employee e = r.me();
        Record x = find(records, k -> k.id == r.i("id") && (k.empid == e.id || k.carempid == e.id));
        if (x == null) throw no("记录不存在");
        return x;
    }

    private Object recordPage(Req r, boolean month) {
        String m = new SimpleDateFormat("yyyy-MM").format(new Date());
        List<Record> list = records(r, month ? m + "-01" : day(r.s("begdate"), "开始日期"), month ? m + "-31" : day(r.s("enddate"), "结束日期"), Set.of());
        return o("couincome", sum(list, 1), "couexpend", sum(list, 2), "records", jsons(page(r, list), this::recordJson));
    }

    private Object carTotals(Req r) {
        List<Record> list = records(r, day(r.s("begdate"), "开始日期"), day(r.s("enddate"), "结束日期"), r.ids("types"));
        Set<Integer> carIds = r.ids("carids");
        List<Car> scope = filter(billCars(r.me()), c -> carIds.isEmpty() || carIds.contains(c.id));
        return o("couincome", sum(list, 1), "couexpend", sum(list, 2), "carvos", jsons(scope, c -> {
            List<Record> of = filter(list, x -> x.carid == c.id);
            return o("carid", c.id, "plates", c.platesv(), "couincome", sum(of, 1), "couexpend", sum(of, 2));
        }));
    }

    private List<Record> records(Req r, String from, String to, Set<Integer> types) {
        Employee e = r.me();
        Set<Integer> carIds = r.ids("carids"), writers = r.ids("driverempids");
        List<Record> list = filter(records, x -> (x.carempid == e.id || x.empid == e.id) && (carIds.isEmpty() || carIds.contains(x.carid))
                && (writers.isEmpty() || writers.contains(x.empid)) && (types.isEmpty() || types.contains(x.detailtype))
                && (from.isEmpty() || x.recorddate.compareTo(from) >= 0) && (to.isEmpty() || x.recorddate.compareTo(to) <= 0));
        list.sort(Comparator.comparing((Record x) -> x.recorddate).thenComparingInt(x -> x.id).reversed());
        return list;
    }

    private List<Car> billCars(Employee e) {
        List<Car> list = new ArrayList<>(carsOf(e));
        for (Invitation v : invitations) if (v.phone.equals(e.phone) && v.state == 12) list.addAll(filter(carsOf(employees.get(v.employerid)), c -> c.state == 2 && !list.contains(c)));
        return list;
    }

    private String typeName(int type, int detail) {
        JSONArray list = recordTypes.getJSONArray(String.valueOf(type));
        JSONObject t = list == null ? null : find(objects(list), k -> k.getIntValue("id") == detail);
        return t == null ? null : t.getString("name");
    }

    private static int sum(List<Record> list, int type) { return list.stream().filter(x -> x.type == type).mapToInt(x -> x.price).sum(); }

    // ---- roles, work states, money ----

    Employee employee(String phone) {
        Employee e = find(employees.values(), k -> k.phone.equals(phone));
        if (e == null) {
            e = new Employee();
            e.id = id();
            e.phone = phone;
            employees.put(e.id, e);
        }
        return e;
    }

    private List<Car> carsOf(Employee e) { return filter(cars, c -> c.employeeid == e.id); }

    private boolean owner(Employee e) {
        return cars.stream().anyMatch(c -> c.employeeid == e.id) || invitations.stream().anyMatch(v -> v.employerid == e.id);
    }

    private List<Driver> driversOf(Employee e) {
        List<Driver> list = new ArrayList<>();
        if (e.driver != null) list.add(e.driver);
        for (Invitation v : invitations) {
            Employee d = v.employerid == e.id && v.state == 12 ? find(employees.values(), k -> k.phone.equals(v.phone)) : null;
            if (d != null && d.driver != null && !list.contains(d.driver)) list.add(d.driver);
        }
        return list;
    }

    private boolean isDriverOf(Employee e, Invoice i) { return e.driver != null && e.driver.id == i.driverid; }

    private Driver driver(int id) {
        Employee e = find(employees.values(), k -> k.driver != null && k.driver.id == id);
        return e == null ? null : e.driver;
    }

    private Order order(Invoice i) { return find(orders, o -> o.id == i.orderid); }
    private int carWork(Car c) { return work(i -> i.carid == c.id); }
    private int driverWork(Driver d) { return work(i -> i.driverid == d.id); }

    private int work(Predicate<Invoice> of) {
        int w = 1;
        for (Invoice i : invoices) {
            if (!of.test(i)) continue;
            if (i.state == 7 || i.state == 8) return 2;
            if (i.state <= 2) w = 5;
        }
        return w;
    }

    private double surplus(JSONObject d) {
        int id = d.getIntValue("id");
        return round(d.getDoubleValue("surpluston") - invoices.stream().filter(i -> i.demandid == id && i.state != 4 && i.state != 14).mapToDouble(i -> i.grabton).sum());
    }

    private double[] money(Invoice i) {
        if (i.state != 9) return new double[3];
        JSONObject d = demands.get(i.demandid);
        double loss = i.invoiceton - i.doneton, charged = Math.max(0, loss - i.invoiceton * d.getDoubleValue("threshold") / 100) * d.getDoubleValue("goodsprice");
        return new double[]{round(loss), round(charged), round(i.doneton * d.getDoubleValue("budget") - charged)};
    }

    // ---- reply views ----

    private JSONObject selfJson(Self s) {
        if (s == null) return null;
        shown.add(s);
        return o("id", s.id, "employeeid", s.employeeid, "phone", employees.get(s.employeeid).phone, "realname", s.realname, "idnum", s.idnum,
                "idpic", s.idpic, "holdidpic", s.holdidpic, "state", s.state, "statev", REVIEW.get(s.state), "addtime", s.addtime);
    }

    private JSONObject driverJson(Driver d) {
        if (d == null) return null;
        shown.add(d);
        int w = driverWork(d);
        return o("id", d.id, "employeeid", d.employeeid, "phone", employees.get(d.employeeid).phone, "realname", d.realname, "idnum", d.idnum,
                "idpic", d.idpic, "holdidpic", d.holdidpic, "licensepic", d.licensepic, "state", d.state, "statev", REVIEW.get(d.state),
                "workstate", w, "workstatev", WORK.get(w), "lat", d.lat, "lng", d.lng, "locaddr", d.locaddr, "addtime", d.addtime);
    }

    private JSONObject inviteJson(Invitation v) {
        Employee d = find(employees.values(), k -> k.phone.equals(v.phone));
        JSONObject j = d != null && d.driver != null ? driverJson(d.driver)
                : o("phone", v.phone, "realname", d == null || d.self == null ? "" : d.self.realname, "idnum", d == null || d.self == null ? "" : d.self.idnum,
                "workstate", 1, "workstatev", WORK.get(1));
        return j.fluentPut("employerempid", v.employerid).fluentPut("invitationid", v.id).fluentPut("invitationstate", v.state)
                .fluentPut("invitationstatev", INVITE.get(v.state));
    }

    private JSONObject carJson(Car c) {
        if (c == null) return null;
        shown.add(c);
        int w = c.state == 2 ? carWork(c) : 0;
        return o("id", c.id, "employeeid", c.employeeid, "province", c.province, "plates", c.plates, "platesv", c.platesv(), "models", c.models,
                "carlength", c.carlength, "carload", c.carload, "carloadv", c.carload + "吨", "headstock", c.headstock, "tailstock", c.tailstock,
                "permitsfront", c.permitsfront, "permitsinverse", c.permitsinverse, "carrosserie", c.carrosserie, "pic", c.headstock,
                "state", c.state, "statev", REVIEW.get(c.state), "workstate", w, "workstatev", WORK.get(w));
    }

    private JSONObject companyJson(JSONObject c) {
        return o("id", c.getIntValue("id"), "shortname", c.getString("shortname"), "cityid", c.getIntValue("cityid"),
                "cityname", cityName(c.getIntValue("cityid")), "phone", c.getString("phone"), "address", c.getString("address"));
    }

    private JSONObject allocJson(Alloc a) {
        shown.add(a);
        return o("id", a.id, "carid", a.carid, "source", a.source, "type", a.source, "typev", a.source == 1 ? "公司邀请挂靠" : "申请挂靠",
                "state", a.state, "statev", ALLOC.get(a.state), "addtime", a.addtime, "car", carJson(find(cars, c -> c.id == a.carid)),
                "companyvo", companyJson(a.company));
    }

    private JSONObject lineJson(Line l) {
        return o("id", l.id, "begcityid", l.begcityid, "begcityname", cityName(l.begcityid), "endcityid", l.endcityid, "endcityname", cityName(l.endcityid));
    }

    private JSONObject demandJson(JSONObject d) {
        double left = surplus(d);
        return new JSONObject(new LinkedHashMap<>(d)).fluentPut("surpluston", left).fluentPut("state", left > 0 ? 1 : 2)
                .fluentPut("statev", left > 0 ? "抢单中" : "已抢完");
    }

    private JSONObject invoiceJson(Invoice i) {
        Driver d = driver(i.driverid);
        double[] m = money(i);
        return o("id", i.id, "orderid", i.orderid, "demandid", i.demandid, "carid", i.carid, "driverid", i.driverid,
                "driverphone", d == null ? "" : employees.get(d.employeeid).phone, "carphone", employees.get(order(i).employeeid).phone,
                "state", i.state, "statev", INVOICE.get(i.state), "grabton", i.grabton, "invoiceton", i.invoiceton, "doneton", i.doneton,
                "losston", m[0], "lossprice", m[1], "settleprice", m[2], "taketime", i.taketime, "addtime", minute(i.addtime),
                "accepttime", minute(i.accepttime), "loadtime", minute(i.loadtime), "launchtime", minute(i.launchtime),
                "arrivaltime", minute(i.arrivaltime), "finishtime", minute(i.finishtime), "invoicetonpic", i.invoicetonpic, "donetonpic", i.donetonpic,
                "lat", d == null ? 0 : d.lat, "lng", d == null ? 0 : d.lng, "locaddr", d == null ? "" : d.locaddr,
                "demandvo", demandJson(demands.get(i.demandid)), "drivervo", driverJson(d), "carvo", carJson(find(cars, c -> c.id == i.carid)));
    }

    private JSONObject orderJson(Order o) {
        List<Invoice> its = filter(invoices, i -> i.orderid == o.id);
        double grab = 0, load = 0, done = 0, loss = 0, lossPrice = 0, settle = 0;
        for (Invoice i : its) {
            double[] m = money(i);
            grab += i.state == 4 || i.state == 14 ? 0 : i.grabton;
            load += i.invoiceton;
            done += i.doneton;
            loss += m[0];
            lossPrice += m[1];
            settle += m[2];
        }
        JSONObject d = demands.get(o.demandid);
        return o("id", o.id, "employeeid", o.employeeid, "phone", employees.get(o.employeeid).phone, "demandid", o.demandid,
                "state", o.state, "statev", ORDER.get(o.state), "addtime", o.addtime, "confirmtime", o.confirmtime, "carcou", its.size(),
                "grabton", round(grab), "doneton", round(done), "finishton", o.state == 11 ? round(load) : 0, "losston", round(loss),
                "lossprice", round(lossPrice), "settleprice", round(settle), "realsettleprice", round(settle),
                "totalbudget", round(grab * d.getDoubleValue("budget")), "demandvo", demandJson(d), "invoicevos", jsons(its, this::invoiceJson));
    }

    private JSONObject recordJson(Record x) {
        Car c = find(cars, k -> k.id == x.carid);
        Employee w = employees.get(x.empid), owner = employees.get(x.carempid);
        return o("id", x.id, "addtime", x.addtime, "empid", x.empid, "selfid", w.self == null ? 0 : w.self.id, "selfname", name(w),
                "carid", x.carid, "carempid", x.carempid, "plates", x.plates, "models", c == null ? "" : c.models,
                "carlength", c == null ? "" : c.carlength, "carload", c == null ? "" : c.carload + "吨",
                "carselfid", owner.self == null ? 0 : owner.self.id, "carselfname", name(owner), "recorddate", x.recorddate,
                "type", x.type, "typev", x.type == 1 ? "收入" : "支出", "detailtype", x.detailtype,
                "detailtypename", typeName(x.type, x.detailtype), "price", x.price, "remarks", x.remarks);
    }

    // ---- small helpers ----

    private <T extends Reviewed> T created(T x, Employee e) {
        x.id = id();
        x.employeeid = e == null ? 0 : e.id;
        return x;
    }

    private int id() { return nextId++; }

    private String cityName(int id) {
        JSONObject c = cityById.get(id);
        return c == null ? "" : c.getString("name");
    }

    private boolean inCity(int cityId, int wanted) {
        JSONObject c = cityById.get(cityId);
        return cityId == wanted || c != null && c.getIntValue("parentid") == wanted;
    }

    private static String name(Employee e) { return e.self == null ? e.phone : e.self.realname; }

    private static String phone(String phone) {
        if (!phone.matches("^1[3-9]\\d{9}$")) throw no("请输入正确的手机号");
        return phone;
    }

    private static boolean within(String day, String from, String to) {
        return day.isEmpty() || day.compareTo(from.substring(0, 10)) >= 0 && day.compareTo(to.substring(0, 10)) <= 0;
    }

    private static String day(String s, String what) {
        if (s.isEmpty()) return "";
        try {
            SimpleDateFormat in = new SimpleDateFormat("yyyy-M-d");
            in.setLenient(false);
            return new SimpleDateFormat("yyyy-MM-dd").format(in.parse(s));
        } catch (ParseException e) {
            throw no(what + "格式有误");
        }
    }

    static int compareVersions(String a, String b) {
        String[] x = a.split("\\D+"), y = b.split("\\D+");
        for (int k = 0; k < Math.max(x.length, y.length); k++) {
            long p = k < x.length && !x[k].isEmpty() ? Long.parseLong(x[k]) : 0, q = k < y.length && !y[k].isEmpty() ? Long.parseLong(y[k]) : 0;
            if (p != q) return Long.compare(p, q);
        }
        return 0;
    }

    private <T> List<T> page(Req r, List<T> all) {
        if (r.s("currentpage").isEmpty()) return all;
        int max = r.i("maxresult") > 0 ? r.i("maxresult") : 10, from = (Math.max(1, r.i("currentpage")) - 1) * max;
        return from >= all.size() ? new ArrayList<>() : all.subList(from, Math.min(all.size(), from + max));
    }

    private static Object ok(Req r, String message) {
        r.message = message;
        return null;
    }

    static Refusal no(String message) { return new Refusal(REFUSED, message); }
    static String now() { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()); }
    static boolean full(String s) { return s != null && !s.isBlank(); }
    static String or(String s, String other) { return full(s) ? s : other; }
    static String minute(String t) { return full(t) ? t.substring(0, 16) : null; }
    static double round(double d) { return Math.round(d * 100) / 100.0; }

    static JSONObject o(Object... kv) {
        JSONObject j = new JSONObject(true);
        for (int k = 0; k < kv.length; k += 2) j.put((String) kv[k], kv[k + 1]);
        return j;
    }

    static List<JSONObject> objects(JSONArray a) {
        List<JSONObject> list = new ArrayList<>();
        for (int k = 0; a != null && k < a.size(); k++) list.add(a.getJSONObject(k));
        return list;
    }

    static List<String> strings(JSONArray a) { return a == null ? List.of() : a.toJavaList(String.class); }

    static <T> List<T> filter(Collection<T> c, Predicate<T> p) {
        return c.stream().filter(p).collect(Collectors.toCollection(ArrayList::new));
    }

    static <T> T find(Collection<T> c, Predicate<T> p) { return c.stream().filter(p).findFirst().orElse(null); }
    static <T> int count(Collection<T> c, Predicate<T> p) { return (int) c.stream().filter(p).count(); }

    static <T> JSONArray jsons(List<T> list, Function<T, JSONObject> view) {
        JSONArray a = new JSONArray();
        for (T t : list) a.add(view.apply(t));
        return a;
    }
}
