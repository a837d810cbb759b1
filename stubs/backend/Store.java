package backend;

import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import static backend.J.*;

/**
 * In-memory state of the back-end stand-in: users and sessions, accounts and buildings, enrolments,
 * schedules of pop-up, delivery and cafe events with their vendors and menus, the delivery cart and its
 * orders, pop-up (mobile ordering and scan-to-pay) carts and orders, cards, coupons, rewards, subsidy,
 * referrals, phone verification and feedback. Loaded from seed.json; every call is synchronized on the
 * store. Entities are plain maps with camelCase keys (GraphQL reads them as they are, REST snake-cases them).
 */
public final class Store {
    final Map<String, Object> seed;
    final Map<Long, Map<String, Object>> users = new LinkedHashMap<>();
    final Map<String, Long> sessions = new HashMap<>();
    final Map<String, Long> nonces = new HashMap<>();
    final Map<String, Long> resetTokens = new HashMap<>();
    final Map<Long, String> smsCodes = new HashMap<>();
    final Set<Long> reloginRequired = new HashSet<>();
    final Map<String, Boolean> flags = new LinkedHashMap<>();
    final Map<Long, Map<String, Object>> accounts = new LinkedHashMap<>();
    final Map<Long, Map<String, Object>> buildings = new LinkedHashMap<>();
    final Map<Long, Map<String, Object>> vendors = new LinkedHashMap<>();
    final Map<Long, Map<String, Object>> menuItems = new LinkedHashMap<>();
    final Map<Long, Map<String, Object>> options = new LinkedHashMap<>();
    final Map<Long, Map<String, Object>> popupEvents = new LinkedHashMap<>();
    final Map<Long, Map<String, Object>> deliveryEvents = new LinkedHashMap<>();
    final Map<Long, Map<String, Object>> cafeEvents = new LinkedHashMap<>();
    /** eventVendorId to {eventVendorId, eventId, vendorId, kind: popup|cafe, locationId, mobileOrdering}. */
    final Map<Long, Map<String, Object>> eventVendors = new LinkedHashMap<>();
    final Map<Long, List<Map<String, Object>>> deliveryCarts = new HashMap<>();
    final Map<String, Map<String, Object>> deliveryOrders = new LinkedHashMap<>();
    final Map<String, Map<String, Object>> orderRequests = new LinkedHashMap<>();
    final Map<String, String> idempotency = new HashMap<>();
    /** Pop-up orders (pre-ordered and scan-to-pay) by id; their requestId is the order request's id. */
    final Map<String, Map<String, Object>> popupOrders = new LinkedHashMap<>();
    final List<Map<String, Object>> coupons = new ArrayList<>();
    final Map<Long, Map<Long, Instant>> couponRedemptions = new HashMap<>();
    final Map<String, Map<String, Object>> redemptionJobs = new LinkedHashMap<>();
    final List<Map<String, Object>> rewardEntries = new ArrayList<>();
    final Map<String, Map<String, Object>> feedbackRequests = new LinkedHashMap<>();
    final List<Map<String, Object>> feedbackResponses = new ArrayList<>();
    final List<Map<String, Object>> consumerDataRequests = new ArrayList<>();
    final List<String> sink = new ArrayList<>();
    final SecureRandom random = new SecureRandom();
    long nextId = 100000;
    long acceptAfterMillis;
    long redemptionAfterMillis;

    Store(Map<String, Object> seed) {
        this.seed = seed;
        acceptAfterMillis = l(seed, "acceptAfterMillis");
        redemptionAfterMillis = l(seed, "redemptionAfterMillis");
        Map<String, Object> f = map(seed, "featureFlags");
        if (f != null) for (Map.Entry<String, Object> e : f.entrySet()) flags.put(e.getKey(), Boolean.TRUE.equals(e.getValue()));
        for (Map<String, Object> a : maps(seed.get("accounts"))) {
            accounts.put(l(a, "id"), a);
            for (Map<String, Object> b : maps(a.get("buildings"))) {
                b.put("accountId", a.get("id"));
                buildings.put(l(b, "id"), b);
            }
        }
        for (Map<String, Object> v : maps(seed.get("vendors"))) {
            vendors.put(l(v, "id"), v);
            for (Map<String, Object> g : maps(v.get("groups"))) {
                long pos = 1;
                for (Map<String, Object> it : maps(g.get("items"))) {
                    it.put("vendorId", v.get("id"));
                    it.put("position", it.getOrDefault("position", pos++));
                    menuItems.put(l(it, "id"), it);
                    for (Map<String, Object> og : maps(it.get("groups"))) {
                        for (Map<String, Object> o : maps(og.get("options"))) {
                            o.put("groupId", og.get("id"));
                            options.put(l(o, "id"), o);
                        }
                    }
                }
            }
        }
        for (Map<String, Object> u : maps(seed.get("users"))) {
            users.put(l(u, "id"), u);
            for (Map<String, Object> e : maps(u.get("enrollments"))) e.put("id", nextId++);
        }
        for (Map<String, Object> c : maps(seed.get("coupons"))) {
            Map<String, Object> coupon = copy(c);
            LocalDate today = LocalDate.now(ZONE);
            coupon.put("startTime", iso(today.plusDays(l(c, "startDayOffset")).atStartOfDay(ZONE).toInstant()));
            coupon.put("endTime", iso(today.plusDays(l(c, "endDayOffset")).atStartOfDay(ZONE).toInstant()));
            coupons.add(coupon);
        }
        generateEvents();
    }

    // ------------------------------------------------------------------ schedule generation

    private void generateEvents() {
        Map<String, Object> sch = map(seed, "schedules");
        int back = i(sch, "daysBack"), ahead = i(sch, "daysAhead");
        LocalDate today = LocalDate.now(ZONE);
        for (int d = -back; d <= ahead; d++) {
            LocalDate day = today.plusDays(d);
            int idx = d + back;
            for (Map<String, Object> t : maps(sch.get("popup"))) {
                long id = l(t, "id") + idx;
                Instant start = at(day, hour(t, "startHour")), end = at(day, hour(t, "endHour"));
                Map<String, Object> ev = m("id", id, "kind", "popup", "accountId", t.get("accountId"), "buildingId", t.get("buildingId"),
                        "start", start, "end", end, "mealPeriod", t.get("mealPeriod"), "status", "active");
                List<Object> evs = new ArrayList<>();
                int n = 1;
                for (Map<String, Object> v : maps(t.get("vendors"))) {
                    long evId = id * 10 + n++;
                    Map<String, Object> ve = m("eventVendorId", evId, "eventId", id, "vendorId", v.get("vendorId"), "kind", "popup",
                            "locationId", v.get("locationId"), "mobileOrdering", b(v, "mobileOrdering", true),
                            "windowStart", start.minus(3, ChronoUnit.HOURS), "windowEnd", end.minus(15, ChronoUnit.MINUTES));
                    eventVendors.put(evId, ve);
                    evs.add(ve);
                }
                ev.put("vendors", evs);
                popupEvents.put(id, ev);
            }
            for (Map<String, Object> t : maps(sch.get("delivery"))) {
                long id = l(t, "id") + idx;
                Map<String, Object> ev = copy(t);
                ev.put("id", id);
                ev.put("deliveryTime", at(day, hour(t, "deliveryHour")));
                ev.put("windowStart", at(day, hour(t, "orderingOpenHour")));
                ev.put("windowEnd", at(day, hour(t, "orderingCloseHour")));
                deliveryEvents.put(id, ev);
            }
            for (Map<String, Object> t : maps(sch.get("cafe"))) {
                long id = l(t, "id") + idx;
                Instant start = at(day, hour(t, "startHour")), end = at(day, hour(t, "endHour"));
                Map<String, Object> ev = copy(t);
                ev.put("id", id);
                ev.put("start", start);
                ev.put("end", end);
                List<Object> evs = new ArrayList<>();
                int n = 1;
                for (Object vid : list(t.get("vendors"))) {
                    long evId = id * 10 + n++;
                    Map<String, Object> ve = m("eventVendorId", evId, "eventId", id, "vendorId", vid, "kind", "cafe",
                            "mobileOrdering", false, "windowStart", start, "windowEnd", end);
                    eventVendors.put(evId, ve);
                    evs.add(ve);
                }
                ev.put("eventVendors", evs);
                cafeEvents.put(id, ev);
            }
        }
    }

    private static Instant at(LocalDate day, double hour) {
        return day.atStartOfDay(ZONE).toInstant().plusSeconds((long) (hour * 3600));
    }

    /** Hour of a template: absolute, or (with "aroundNow") relative to the current hour, so the event is open whenever the server starts. */
    private static double hour(Map<String, Object> t, String key) {
        if (!b(t, "aroundNow", false)) return d(t, key);
        return Math.max(0, Math.min(23.9, java.time.LocalTime.now(ZONE).getHour() + d(t, key))); // stays on today's date
    }

    // ------------------------------------------------------------------ ids, time, tick

    synchronized long newId() {
        return nextId++;
    }

    String token() {
        byte[] b = new byte[20];
        random.nextBytes(b);
        StringBuilder s = new StringBuilder();
        for (byte x : b) s.append(String.format("%02x", x));
        return s.toString();
    }

    static Instant now() {
        return Instant.now();
    }

    /** Moves time-driven state on: pending order requests are accepted, redemption jobs finish. */
    synchronized void tick() {
        Instant now = now();
        for (Map<String, Object> r : orderRequests.values()) {
            if ("PENDING".equals(r.get("state")) && !now.isBefore(((Instant) r.get("createdAt")).plusMillis(acceptAfterMillis))) {
                acceptOrderRequest(r);
            }
        }
        for (Map<String, Object> j : redemptionJobs.values()) {
            if ("pending".equals(j.get("status")) && !now.isBefore(((Instant) j.get("createdAt")).plusMillis(redemptionAfterMillis))) {
                finishRedemption(j);
            }
        }
    }

    // ------------------------------------------------------------------ users and sessions

    synchronized Map<String, Object> userByToken(String token) {
        Long id = token == null ? null : sessions.get(token);
        return id == null ? null : users.get(id);
    }

    synchronized Map<String, Object> userByEmail(String email) {
        if (email == null) return null;
        for (Map<String, Object> u : users.values()) if (email.trim().equalsIgnoreCase(s(u, "email"))) return u;
        return null;
    }

    synchronized String login(String email, String password) {
        Map<String, Object> u = userByEmail(email);
        if (u == null || password == null || !password.equals(s(u, "password"))) return null;
        return openSession(u);
    }

    synchronized String openSession(Map<String, Object> u) {
        String t = token();
        sessions.put(t, l(u, "id"));
        reloginRequired.remove(l(u, "id"));
        return t;
    }

    synchronized String issueNonce(Map<String, Object> u) {
        String n = token().substring(0, 24);
        nonces.put(n, l(u, "id"));
        return n;
    }

    /** A nonce from the web login pages, good once. */
    synchronized Map<String, Object> takeNonce(String nonce) {
        Long id = nonce == null ? null : nonces.remove(nonce);
        return id == null ? null : users.get(id);
    }

    synchronized void logout(String token) {
        sessions.remove(token);
    }

    /** Creates a user; returns null when the e-mail is taken. */
    synchronized Map<String, Object> createUser(String first, String last, String email, String password, String phone, String referral) {
        if (userByEmail(email) != null) return null;
        long id = newId();
        Map<String, Object> u = m("id", id, "uuid", UUID.randomUUID().toString(), "email", email.trim(), "password", password,
                "firstName", first, "lastName", last, "emailVerified", false,
                "referralCode", (first == null || first.isEmpty() ? "USER" : first.replaceAll("[^A-Za-z]", "").toUpperCase()) + id,
                "points", 0L, "enrollments", new ArrayList<>(), "cards", new ArrayList<>(),
                "reminder", m("newPopupVendor", true, "selectOrdering", true));
        users.put(id, u);
        if (phone != null && !phone.isEmpty()) setPhone(u, phone);
        if (referral != null && !referral.isEmpty()) {
            Map<String, Object> referrer = userByReferralCode(referral);
            if (referrer != null) {
                u.put("referredBy", referrer.get("id"));
                issueCoupon(u, "REF-" + id, "Referral welcome credit", l(seed, "referralCouponCents"));
            }
        }
        return u;
    }

    synchronized Map<String, Object> userByReferralCode(String code) {
        for (Map<String, Object> u : users.values()) if (code != null && code.equalsIgnoreCase(s(u, "referralCode"))) return u;
        return null;
    }

    synchronized boolean phoneTaken(String digits, Map<String, Object> except) {
        for (Map<String, Object> u : users.values()) {
            if (u != except && digits.equals(s(map(u, "rewardsPhoneNumber"), "digits"))) return true;
        }
        return false;
    }

    /** Sets an unverified phone number and sends (records) a verification code. */
    synchronized void setPhone(Map<String, Object> u, String digits) {
        u.put("rewardsPhoneNumber", m("digits", digits.replaceAll("\\D", ""), "state", "unverified"));
        sendSms(u);
    }

    synchronized String sendSms(Map<String, Object> u) {
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(l(u, "id"), code);
        return code;
    }

    /** The code last sent to a user's phone (what the SMS would carry). */
    public synchronized String lastSmsCode(long userId) {
        return smsCodes.get(userId);
    }

    synchronized boolean verifyPhone(Map<String, Object> u, String code) {
        Map<String, Object> p = map(u, "rewardsPhoneNumber");
        if (p == null || code == null || !code.equals(smsCodes.get(l(u, "id")))) return false;
        p.put("state", "verified");
        smsCodes.remove(l(u, "id"));
        return true;
    }

    synchronized String requestPasswordReset(String email) {
        Map<String, Object> u = userByEmail(email);
        if (u == null) return null;
        String t = token();
        resetTokens.put(t, l(u, "id"));
        return t;
    }

    /** The reset token last issued for an e-mail (what the reset mail would carry). */
    public synchronized String lastResetToken(String email) {
        Map<String, Object> u = userByEmail(email);
        String last = null;
        for (Map.Entry<String, Long> e : resetTokens.entrySet()) if (u != null && e.getValue() == l(u, "id")) last = e.getKey();
        return last;
    }

    synchronized void deleteUser(Map<String, Object> u) {
        long id = l(u, "id");
        users.remove(id);
        sessions.values().removeIf(v -> v == id);
        deliveryCarts.remove(id);
    }

    synchronized Map<String, Object> featureFlagsOf(Map<String, Object> u) {
        Map<String, Object> f = copy(seed.get("userFeatureFlags"));
        Map<String, Object> own = map(u, "featureFlags");
        if (own != null) f.putAll(own);
        return f;
    }

    /** Sets a named feature flag (getFeatureFlag) for everyone. */
    public synchronized void setFlag(String name, boolean enabled) {
        flags.put(name, enabled);
    }

    /** Makes checkReloginQuery answer needsRelogin for this user until the next sign-in. */
    public synchronized void requireRelogin(long userId) {
        reloginRequired.add(userId);
    }

    // ------------------------------------------------------------------ accounts and enrolments

    synchronized List<Map<String, Object>> enrollments(Map<String, Object> u) {
        return maps(u.get("enrollments"));
    }

    synchronized Set<Long> enrolledBuildings(Map<String, Object> u) {
        Set<Long> s = new HashSet<>();
        if (u != null) for (Map<String, Object> e : enrollments(u)) s.add(l(e, "buildingId"));
        return s;
    }

    synchronized Set<Long> enrolledAccounts(Map<String, Object> u) {
        Set<Long> s = new HashSet<>();
        if (u != null) for (Map<String, Object> e : enrollments(u)) s.add(l(e, "accountId"));
        return s;
    }

    synchronized boolean enroll(Map<String, Object> u, long accountId, long buildingId) {
        Map<String, Object> b = buildings.get(buildingId);
        if (b == null || l(b, "accountId") != accountId) return false;
        for (Map<String, Object> e : enrollments(u)) if (l(e, "buildingId") == buildingId) return true;
        list(u.computeIfAbsent("enrollments", k -> new ArrayList<>())).add(m("id", newId(), "accountId", accountId, "buildingId", buildingId));
        return true;
    }

    synchronized boolean unenroll(Map<String, Object> u, long accountId, long buildingId) {
        return list(u.get("enrollments")).removeIf(e -> l(map(e), "buildingId") == buildingId && l(map(e), "accountId") == accountId);
    }

    // ------------------------------------------------------------------ events

    synchronized Map<String, Object> eventVendor(long id) {
        return eventVendors.get(id);
    }

    synchronized Map<String, Object> accountOfBuilding(long buildingId) {
        Map<String, Object> b = buildings.get(buildingId);
        return b == null ? null : accounts.get(l(b, "accountId"));
    }

    synchronized double taxRate(long accountId) {
        Map<String, Object> a = accounts.get(accountId);
        return a == null ? 0 : d(a, "taxRate");
    }

    /** The cafe event on now (or at the given time) at a cafe location; null when none. */
    synchronized Map<String, Object> cafeEventAt(String cafeLocationId, Instant t) {
        for (Map<String, Object> ev : cafeEvents.values()) {
            if (cafeLocationId != null && cafeLocationId.equals(s(ev, "cafeLocationId"))
                    && !t.isBefore((Instant) ev.get("start")) && t.isBefore((Instant) ev.get("end"))) return ev;
        }
        return null;
    }

    // ------------------------------------------------------------------ subsidy

    /** The subsidy rule of an account, or null. */
    synchronized Map<String, Object> subsidyRule(long accountId) {
        Map<String, Object> a = accounts.get(accountId);
        return a == null ? null : map(a, "subsidy");
    }

    /** What is left of today's subsidy for a user at an account. */
    synchronized long subsidyLeft(Map<String, Object> u, long accountId) {
        Map<String, Object> rule = subsidyRule(accountId);
        if (u == null || rule == null || !"active".equals(s(rule, "state")) || !enrolledAccounts(u).contains(accountId)) return 0;
        Instant dayStart = LocalDate.now(ZONE).atStartOfDay(ZONE).toInstant();
        long used = 0;
        for (Map<String, Object> o : popupOrders.values()) {
            if (l(o, "userId") == l(u, "id") && l(o, "accountId") == accountId && !"CANCELED".equals(o.get("state"))
                    && !((Instant) o.get("createdAt")).isBefore(dayStart)) used += l(o, "subsidyDiscountCents");
        }
        return Math.max(0, l(rule, "amountCents") - used);
    }

    // ------------------------------------------------------------------ coupons

    synchronized void issueCoupon(Map<String, Object> u, String code, String title, long valueCents) {
        Instant now = now();
        coupons.add(m("id", newId(), "code", code, "title", title, "valueCents", valueCents, "userId", u.get("id"),
                "launchAccountId", 0L, "startTime", iso(now.minus(1, ChronoUnit.DAYS)), "endTime", iso(now.plus(90, ChronoUnit.DAYS))));
    }

    /** Coupons the user may see: those of their accounts and their own, within dates, with the user's redemption time. */
    synchronized List<Map<String, Object>> couponsOf(Map<String, Object> u) {
        List<Map<String, Object>> out = new ArrayList<>();
        Set<Long> accs = enrolledAccounts(u);
        Instant now = now();
        Map<Long, Instant> red = couponRedemptions.getOrDefault(l(u, "id"), Map.of());
        for (Map<String, Object> c : coupons) {
            boolean mine = has(c, "userId") ? l(c, "userId") == l(u, "id") : accs.contains(l(c, "launchAccountId"));
            Instant start = parseTime(s(c, "startTime")), end = parseTime(s(c, "endTime"));
            if (!mine || (start != null && now.isBefore(start)) || (end != null && !now.isBefore(end))) continue;
            Map<String, Object> v = m("id", c.get("id"), "code", c.get("code"), "title", c.get("title"), "launchAccountId", c.get("launchAccountId"),
                    "startTime", c.get("startTime"), "endTime", c.get("endTime"), "redeemedAt", iso(red.get(l(c, "id"))),
                    "refundedAt", null, "valueCents", c.get("valueCents"));
            out.add(v);
        }
        return out;
    }

    /** An unredeemed coupon of the user by code, or null. */
    synchronized Map<String, Object> usableCoupon(Map<String, Object> u, String code) {
        if (u == null || code == null || code.isEmpty()) return null;
        for (Map<String, Object> c : couponsOf(u)) if (code.equalsIgnoreCase(s(c, "code")) && c.get("redeemedAt") == null) return c;
        return null;
    }

    /** Redeems a coupon; null when unknown or already used. */
    synchronized Instant redeemCoupon(Map<String, Object> u, long couponId) {
        for (Map<String, Object> c : couponsOf(u)) {
            if (l(c, "id") == couponId && c.get("redeemedAt") == null) {
                Instant t = now();
                couponRedemptions.computeIfAbsent(l(u, "id"), k -> new HashMap<>()).put(couponId, t);
                return t;
            }
        }
        return null;
    }

    // ------------------------------------------------------------------ rewards

    synchronized List<Map<String, Object>> redemptionLevels() {
        return maps(seed.get("redemptionLevels"));
    }

    synchronized Map<String, Object> startRedemption(Map<String, Object> u, long levelId, String requestId, boolean verifyPhone) {
        String id = requestId == null || requestId.isEmpty() ? UUID.randomUUID().toString() : requestId;
        Map<String, Object> j = redemptionJobs.get(id);
        if (j != null) return j;
        j = m("requestId", id, "status", "pending", "userId", u.get("id"), "levelId", levelId, "verifyPhone", verifyPhone, "createdAt", now());
        redemptionJobs.put(id, j);
        return j;
    }

    private void finishRedemption(Map<String, Object> j) {
        Map<String, Object> u = users.get(l(j, "userId"));
        Map<String, Object> level = null;
        for (Map<String, Object> lv : redemptionLevels()) if (l(lv, "id") == l(j, "levelId")) level = lv;
        boolean phoneOk = !b(j, "verifyPhone", false) || (u != null && "verified".equals(s(map(u, "rewardsPhoneNumber"), "state")));
        if (u == null || level == null || !phoneOk || l(u, "points") < l(level, "points")) {
            j.put("status", "failed");
            return;
        }
        u.put("points", l(u, "points") - l(level, "points"));
        issueCoupon(u, "REWARD-" + newId(), String.format("$%.2f rewards credit", l(level, "amountCents") / 100.0), l(level, "amountCents"));
        rewardEntries.add(m("userId", u.get("id"), "amountCents", level.get("amountCents"), "rewardsPoints", -l(level, "points"), "time", now()));
        j.put("status", "success");
    }

    // ------------------------------------------------------------------ pop-up pricing (mobile ordering and scan to pay)

    static final class Priced {
        final List<Map<String, Object>> lines = new ArrayList<>();
        final List<Object> unavailable = new ArrayList<>();
        long subtotal, tax, subsidy, coupon, subtotalPostSubsidy, taxPostSubsidy, due, points;
        Map<String, Object> couponRecord;
        String subsidyCode;
    }

    /**
     * Prices pop-up lines from the server's own menu. Each input line is {id, quantity, options[{id}]} (menu items)
     * or {custom: {name, preTaxPriceCents}}. Subsidy applies before tax up to what is left today; a coupon comes off the rest.
     */
    synchronized Priced price(Map<String, Object> u, long accountId, List<Map<String, Object>> in, String couponCode, boolean useSubsidy) {
        Priced p = new Priced();
        double rate = taxRate(accountId);
        for (Map<String, Object> line : in) {
            Map<String, Object> custom = map(line, "custom");
            long qty = Math.max(1, has(line, "quantity") ? Math.round(d(line, "quantity")) : 1);
            Map<String, Object> out;
            if (custom != null) {
                long pre = l(custom, "preTaxPriceCents");
                out = m("id", null, "name", s(custom, "name") == null ? "Item" : s(custom, "name"), "unitPreTax", pre, "quantity", qty,
                        "options", new ArrayList<>(), "custom", true);
            } else {
                Map<String, Object> item = menuItems.get(l(line, "id"));
                if (item == null || !b(item, "available", true)) {
                    p.unavailable.add(s(line, "id"));
                    continue;
                }
                long pre = l(item, "priceCents");
                List<Object> opts = new ArrayList<>();
                for (Map<String, Object> o : maps(line.get("options"))) {
                    Map<String, Object> opt = options.get(l(o, "id"));
                    if (opt == null) {
                        p.unavailable.add(s(line, "id"));
                        continue;
                    }
                    pre += l(opt, "priceCents");
                    opts.add(opt);
                }
                out = m("id", item.get("id"), "name", item.get("name"), "unitPreTax", pre, "quantity", qty, "options", opts,
                        "vendorId", item.get("vendorId"));
            }
            long pre = l(out, "unitPreTax") * qty;
            out.put("preTax", pre);
            out.put("tax", Math.round(pre * rate));
            out.put("source", line);
            p.lines.add(out);
            p.subtotal += pre;
            p.tax += l(out, "tax");
        }
        Map<String, Object> rule = subsidyRule(accountId);
        long left = useSubsidy ? subsidyLeft(u, accountId) : 0;
        long postSub = 0;
        for (Map<String, Object> line : p.lines) {
            long take = Math.min(left, l(line, "preTax"));
            left -= take;
            line.put("subsidy", take);
            line.put("rules", take > 0 ? List.of(m("name", s(rule, "name"), "redeemableCents", take, "versionId", rule.get("versionId"))) : List.of());
            postSub += l(line, "preTax") - take;
        }
        p.subtotalPostSubsidy = postSub;
        p.taxPostSubsidy = Math.round(postSub * rate);
        p.subsidy = p.subtotal + p.tax - p.subtotalPostSubsidy - p.taxPostSubsidy;
        if (p.subsidy > 0 && rule != null) p.subsidyCode = s(rule, "code");
        long rest = p.subtotalPostSubsidy + p.taxPostSubsidy;
        p.couponRecord = usableCoupon(u, couponCode);
        if (p.couponRecord != null) p.coupon = Math.min(rest, l(p.couponRecord, "valueCents"));
        p.due = rest - p.coupon;
        p.points = p.due / 100 * l(seed, "rewardsPointsPerDollar");
        return p;
    }

    /** Pickup slots of an event vendor from now (rounded up) to the end of its event. */
    synchronized List<Instant> pickupSlots(Map<String, Object> ve) {
        Map<String, Object> ev = popupEvents.containsKey(l(ve, "eventId")) ? popupEvents.get(l(ve, "eventId")) : cafeEvents.get(l(ve, "eventId"));
        List<Instant> out = new ArrayList<>();
        if (ev == null) return out;
        long step = Math.max(5, l(seed, "pickupSlotMinutes")) * 60;
        Instant start = (Instant) ev.get("start"), end = (Instant) ev.get("end"), now = now();
        Instant t = start;
        while (t.isBefore(now)) t = t.plusSeconds(step);
        for (; !t.isAfter(end) && out.size() < 48; t = t.plusSeconds(step)) out.add(t);
        return out;
    }

    synchronized Map<String, Object> accountOfEventVendor(Map<String, Object> ve) {
        Map<String, Object> ev = popupEvents.containsKey(l(ve, "eventId")) ? popupEvents.get(l(ve, "eventId")) : cafeEvents.get(l(ve, "eventId"));
        return ev == null ? null : accounts.get(l(ev, "accountId"));
    }

    /** Creates an order request with its order (both pending); state moves on in {@link #tick()}. */
    synchronized Map<String, Object> createOrderRequest(Map<String, Object> u, Map<String, Object> ve, Priced p, String kind,
                                                        Map<String, Object> card, String pickupTime, boolean rejected, String idemKey) {
        String reqId = UUID.randomUUID().toString();
        Instant now = now();
        Map<String, Object> ev = popupEvents.containsKey(l(ve, "eventId")) ? popupEvents.get(l(ve, "eventId")) : cafeEvents.get(l(ve, "eventId"));
        Map<String, Object> acc = accounts.get(l(ev, "accountId"));
        Map<String, Object> building = buildings.get(l(ev, "buildingId"));
        Map<String, Object> vendor = vendors.get(l(ve, "vendorId"));
        Map<String, Object> loc = null;
        for (Map<String, Object> x : maps(building == null ? null : building.get("locations"))) if (l(x, "id") == l(ve, "locationId")) loc = x;
        Map<String, Object> cafeLoc = null;
        for (Map<String, Object> x : maps(building == null ? null : building.get("cafeLocations"))) if (x.get("id").equals(ev.get("cafeLocationId"))) cafeLoc = x;
        String orderId = Long.toString(newId());
        Map<String, Object> order = m("id", orderId, "requestId", reqId, "kind", kind, "userId", u.get("id"), "eventId", ev.get("id"),
                "eventVendorId", ve.get("eventVendorId"), "vendorId", ve.get("vendorId"), "vendorName", s(vendor, "name"),
                "accountId", acc == null ? null : acc.get("id"), "accountName", s(acc, "name"),
                "location", m("name", loc != null ? s(loc, "name") : cafeLoc != null ? s(cafeLoc, "name") : s(building, "name"),
                        "accountName", s(acc, "name"), "building", m("id", building == null ? null : building.get("id"), "name", s(building, "name")),
                        "cafeLocation", cafeLoc),
                "lines", p.lines, "subtotalCents", p.subtotal, "taxCents", p.tax, "subsidyDiscountCents", p.subsidy,
                "couponDiscountCents", p.coupon, "couponId", p.couponRecord == null ? null : p.couponRecord.get("id"),
                "subsidyCode", p.subsidyCode, "totalPaidCents", p.due, "rewardsPoints", p.points,
                "card", card, "state", "PENDING", "lockVersion", 0L, "createdAt", now,
                "pickupTime", pickupTime != null ? pickupTime : iso(pickupSlots(ve).isEmpty() ? now : pickupSlots(ve).get(0)),
                "pickupId", String.format("%s%03d", kind.equals("SCAN") ? "S" : "P", popupOrders.size() + 1), "feedbackRequested", false);
        Map<String, Object> req = m("id", reqId, "state", rejected ? "PAYMENT_REJECTED" : "PENDING", "orderId", orderId, "createdAt", now,
                "paymentGatewayError", rejected ? "Card declined" : null);
        if (rejected) order.put("state", "DECLINED");
        popupOrders.put(orderId, order);
        orderRequests.put(reqId, req);
        if (idemKey != null) idempotency.put(idemKey, reqId);
        if (!rejected && acceptAfterMillis <= 0) acceptOrderRequest(req);
        return req;
    }

    private void acceptOrderRequest(Map<String, Object> r) {
        Map<String, Object> o = popupOrders.get(s(r, "orderId"));
        r.put("state", "ACCEPTED");
        if (o == null) return;
        o.put("state", "ACCEPTED");
        o.put("acceptedAt", now());
        Map<String, Object> u = users.get(l(o, "userId"));
        if (u != null) {
            u.put("points", l(u, "points") + l(o, "rewardsPoints"));
            if (has(o, "couponId")) couponRedemptions.computeIfAbsent(l(u, "id"), k -> new HashMap<>()).put(l(o, "couponId"), now());
            String fid = UUID.randomUUID().toString();
            feedbackRequests.put(fid, m("id", fid, "userId", u.get("id"), "requestId", o.get("requestId"), "ratingMin", 0L, "ratingMax", 3L,
                    "subject", m("id", o.get("vendorId"), "name", o.get("vendorName"), "type", "VENDOR", "vendorName", o.get("vendorName")),
                    "viewed", false, "responded", false));
            o.put("feedbackRequested", true);
        }
    }

    synchronized Map<String, Object> orderRequestByKey(String key) {
        String id = key == null ? null : idempotency.get(key);
        return id == null ? null : orderRequests.get(id);
    }

    synchronized Map<String, Object> popupOrderByRequestId(String requestId) {
        for (Map<String, Object> o : popupOrders.values()) if (o.get("requestId").equals(requestId) || o.get("id").equals(requestId)) return o;
        return null;
    }

    /** Cancels a pre-ordered pop-up order before its pickup time; refunds points and the coupon. */
    synchronized String cancelPopupOrder(Map<String, Object> o, long lockVersion) {
        if (l(o, "lockVersion") != lockVersion) return "The order was changed; reload it and try again";
        if (!cancellable(o)) return "This order can no longer be canceled";
        o.put("state", "CANCELED");
        o.put("canceledAt", iso(now()));
        o.put("canceledByUser", true);
        o.put("lockVersion", l(o, "lockVersion") + 1);
        Map<String, Object> u = users.get(l(o, "userId"));
        if (u != null) {
            u.put("points", Math.max(0, l(u, "points") - l(o, "rewardsPoints")));
            if (has(o, "couponId")) couponRedemptions.getOrDefault(l(u, "id"), new HashMap<>()).remove(l(o, "couponId"));
        }
        return null;
    }

    synchronized boolean cancellable(Map<String, Object> o) {
        Instant pickup = parseTime(s(o, "pickupTime"));
        return "MOBILE".equals(o.get("kind")) && ("ACCEPTED".equals(o.get("state")) || "PENDING".equals(o.get("state")))
                && (pickup == null || now().isBefore(pickup));
    }

    // ------------------------------------------------------------------ delivery cart and orders

    synchronized List<Map<String, Object>> cart(Map<String, Object> u) {
        return deliveryCarts.computeIfAbsent(l(u, "id"), k -> new ArrayList<>());
    }

    public synchronized Map<String, Object> deliveryEvent(long id) {
        return deliveryEvents.get(id);
    }

    /** Unit price of a delivery line: item plus chosen options and side options. */
    synchronized long linePrice(Map<String, Object> line) {
        Map<String, Object> item = menuItems.get(l(line, "itemId"));
        long p = item == null ? 0 : l(item, "priceCents");
        for (Object o : list(line.get("options"))) p += l(options.get(l(o)), "priceCents");
        for (Object o : list(line.get("sideOptions"))) p += l(options.get(l(o)), "priceCents");
        return p;
    }

    synchronized Map<String, Object> pricing(Map<String, Object> u, List<Map<String, Object>> lines) {
        long subtotal = 0, tax = 0, fee = 0, subsidy = 0, promotion = 0;
        Set<Long> events = new HashSet<>();
        for (Map<String, Object> line : lines) {
            long p = linePrice(line);
            Map<String, Object> ev = deliveryEvents.get(l(line, "selectEventId"));
            subtotal += p;
            tax += Math.round(p * taxRate(l(ev, "accountId")));
            if (ev != null && events.add(l(ev, "id"))) {
                fee += l(ev, "deliveryFeeCents");
                subsidy += l(ev, "subsidyCents");
                // A free-delivery promotion on the event waives its delivery fee.
                if (b(ev, "promotionFreeDelivery", false)) promotion += l(ev, "deliveryFeeCents");
            }
        }
        subsidy = Math.min(subsidy, subtotal + tax);
        return m("subtotalCents", subtotal, "taxCents", tax, "deliveryFeeCents", fee, "totalCommissionCents", 0L, "subsidyCents", subsidy,
                "promotionCents", promotion, "gratuityCents", 0L, "totalCents", subtotal + tax + fee - subsidy - promotion);
    }

    synchronized List<Map<String, Object>> deliveryOrdersOf(Map<String, Object> u, long eventId) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> o : deliveryOrders.values()) {
            if (l(o, "userId") == l(u, "id") && (eventId == 0 || l(o, "eventId") == eventId)) out.add(o);
        }
        return out;
    }

    /** Turns the cart into one order per event at the chosen location; returns the orders or an error text. */
    synchronized Object checkout(Map<String, Object> u, Long cardId, List<Map<String, Object>> locations) {
        List<Map<String, Object>> cart = cart(u);
        if (cart.isEmpty()) return "Your cart is empty";
        Map<String, Object> card = cardId == null ? defaultCard(u, true) : card(u, cardId);
        Map<Long, List<Map<String, Object>>> byEvent = new LinkedHashMap<>();
        for (Map<String, Object> line : cart) byEvent.computeIfAbsent(l(line, "selectEventId"), k -> new ArrayList<>()).add(line);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map.Entry<Long, List<Map<String, Object>>> e : byEvent.entrySet()) {
            Map<String, Object> ev = deliveryEvents.get(e.getKey());
            if (ev == null || now().isAfter((Instant) ev.get("windowEnd"))) return "Ordering for this delivery has closed";
            long locationId = 0;
            for (Map<String, Object> l : locations) if (l(l, "selectEventId") == e.getKey()) locationId = l(l, "locationId");
            if (locationId == 0 && !list(ev.get("locations")).isEmpty()) locationId = l(list(ev.get("locations")).get(0));
            Map<String, Object> price = pricing(u, e.getValue());
            if (l(price, "totalCents") > 0 && card == null) return "Add a payment card first";
            long id = newId();
            out.add(m("id", id, "requestId", "D" + id, "userId", u.get("id"), "eventId", e.getKey(), "locationId", locationId,
                    "lines", new ArrayList<>(e.getValue()), "pricing", price, "cardId", card == null ? null : card.get("id"),
                    "card", card, "createdAt", now(), "canceledDate", null));
        }
        for (Map<String, Object> o : out) deliveryOrders.put(s(o, "requestId"), o);
        cart.clear();
        return out;
    }

    synchronized String cancelDeliveryOrder(Map<String, Object> o) {
        Map<String, Object> ev = deliveryEvents.get(l(o, "eventId"));
        if (o.get("canceledDate") != null) return "Order already canceled";
        if (ev != null && now().isAfter((Instant) ev.get("windowEnd"))) return "Ordering window closed; the order can no longer be canceled";
        o.put("canceledDate", iso(now()));
        return null;
    }

    // ------------------------------------------------------------------ cards

    synchronized List<Map<String, Object>> cards(Map<String, Object> u) {
        return maps(u.computeIfAbsent("cards", k -> new ArrayList<>()));
    }

    synchronized Map<String, Object> card(Map<String, Object> u, long id) {
        for (Map<String, Object> c : cards(u)) if (l(c, "id") == id) return c;
        return null;
    }

    synchronized Map<String, Object> defaultCard(Map<String, Object> u, boolean delivery) {
        for (Map<String, Object> c : cards(u)) if (b(c, delivery ? "isDefaultDelivery" : "isDefault", false)) return c;
        return cards(u).isEmpty() ? null : cards(u).get(0);
    }

    /** Adds a card from a processor token (CardPointe) or a payment nonce (Braintree); nothing is charged. */
    synchronized Map<String, Object> addCard(Map<String, Object> u, String token, String expiration, String holder, String nickname,
                                             boolean makeDefault, boolean makeDefaultDelivery) {
        String digits = token.replaceAll("\\D", "");
        String last4 = digits.length() >= 4 ? digits.substring(digits.length() - 4) : "1111";
        char first = digits.length() > 1 ? digits.charAt(1) : '4';
        String[] words = token.split("-"); // a nonce names its card's type before the last four (see Graph.payment)
        String type = words.length > 2 ? words[words.length - 2] : first == '5' ? "MasterCard" : first == '3' ? "American Express" : first == '6' ? "Discover" : "Visa";
        long month = 12, year = 2030;
        if (expiration != null && expiration.replaceAll("\\D", "").length() >= 4) {
            String e = expiration.replaceAll("\\D", "");
            month = Long.parseLong(e.substring(0, 2));
            year = 2000 + Long.parseLong(e.substring(e.length() - 2));
        }
        boolean first1 = cards(u).isEmpty();
        Map<String, Object> c = m("id", newId(), "cardType", type, "cardholderName", holder, "expirationMonth", month, "expirationYear", year,
                "isDefault", false, "isDefaultDelivery", false, "last4", last4, "nickname", nickname, "token", token);
        list(u.get("cards")).add(c);
        if (makeDefault || first1) setDefault(u, c, false);
        if (makeDefaultDelivery || first1) setDefault(u, c, true);
        return c;
    }

    synchronized void setDefault(Map<String, Object> u, Map<String, Object> card, boolean delivery) {
        for (Map<String, Object> c : cards(u)) c.put(delivery ? "isDefaultDelivery" : "isDefault", c == card);
    }

    synchronized boolean deleteCard(Map<String, Object> u, long id) {
        Map<String, Object> c = card(u, id);
        if (c == null) return false;
        list(u.get("cards")).remove(c);
        if (b(c, "isDefault", false) && !cards(u).isEmpty()) setDefault(u, cards(u).get(0), false);
        if (b(c, "isDefaultDelivery", false) && !cards(u).isEmpty()) setDefault(u, cards(u).get(0), true);
        return true;
    }

    // ------------------------------------------------------------------ activities (order history)

    /** The user's activity, newest first: delivery orders, pop-up orders and rewards entries (tagged by __typename). */
    synchronized List<Map<String, Object>> activities(Map<String, Object> u) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> o : deliveryOrdersOf(u, 0)) {
            List<Object> names = new ArrayList<>(), vendorNames = new ArrayList<>();
            for (Map<String, Object> line : maps(o.get("lines"))) {
                Map<String, Object> item = menuItems.get(l(line, "itemId"));
                names.add(s(item, "name"));
                String vn = s(vendors.get(l(item, "vendorId")), "name");
                if (!vendorNames.contains(vn)) vendorNames.add(vn);
            }
            Map<String, Object> ev = deliveryEvents.get(l(o, "eventId"));
            out.add(m("__typename", "DeliveryOrder", "itemNames", names, "vendorNames", vendorNames,
                    "orderFulfilledTime", iso(ev == null ? (Instant) o.get("createdAt") : (Instant) ev.get("deliveryTime")),
                    "paymentCents", l(map(o, "pricing"), "totalCents"), "requestId", o.get("requestId"), "canceledDate", o.get("canceledDate"),
                    "t", o.get("createdAt")));
        }
        for (Map<String, Object> o : popupOrders.values()) {
            if (l(o, "userId") != l(u, "id") || "PENDING".equals(o.get("state")) || "DECLINED".equals(o.get("state"))) continue;
            List<Object> names = new ArrayList<>(), vendorNames = new ArrayList<>();
            for (Map<String, Object> line : maps(o.get("lines"))) {
                names.add(line.get("name"));
                // each line's vendor: a scan-to-pay order may hold items of several
                String vn = line.get("vendorId") == null ? s(o, "vendorName") : s(vendors.get(l(line, "vendorId")), "name");
                if (!vendorNames.contains(vn)) vendorNames.add(vn);
            }
            out.add(m("__typename", "PopupOrder", "itemNames", names, "vendorNames", vendorNames,
                    "orderFulfilledTime", "SCAN".equals(o.get("kind")) ? iso((Instant) o.get("createdAt")) : o.get("pickupTime"),
                    "paymentCents", o.get("totalPaidCents"), "rewardsPoints", o.get("rewardsPoints"), "requestId", o.get("requestId"),
                    "hidePrices", false, "feedbackRequested", o.get("feedbackRequested"),
                    "paymentState", "CANCELED".equals(o.get("state")) ? "REFUNDED" : "PAID",
                    "paymentMethod", l(o, "totalPaidCents") == 0 ? "DISCOUNT" : "CARD", "t", o.get("createdAt")));
        }
        for (Map<String, Object> r : rewardEntries) {
            if (l(r, "userId") != l(u, "id")) continue;
            out.add(m("__typename", "RewardsPointEntry", "amountCents", r.get("amountCents"), "rewardsPoints", r.get("rewardsPoints"),
                    "orderFulfilledTime", iso((Instant) r.get("time")), "t", r.get("time")));
        }
        out.sort(Comparator.comparing((Map<String, Object> a) -> (Instant) a.get("t")).reversed());
        return out;
    }

    // ------------------------------------------------------------------ feedback

    synchronized List<Map<String, Object>> feedbackRequestsOf(long userId, String requestId) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> f : feedbackRequests.values()) {
            if (l(f, "userId") == userId && !b(f, "responded", false) && (requestId == null || requestId.equals(f.get("requestId")))) out.add(f);
        }
        return out;
    }

    // ------------------------------------------------------------------ test access

    /** reCAPTCHA judges every sign-up a bot (its verification fails), as for a device it distrusts. */
    public volatile boolean rejectHumanChecks;

    /** Runs code against the state under its lock (tests may read or change anything). */
    public synchronized <T> T with(java.util.function.Function<Store, T> f) {
        return f.apply(this);
    }

    public synchronized Map<String, Object> user(long id) {
        return users.get(id);
    }

    /** The stored coupons, seeded or issued (tests may change their dates). */
    public synchronized List<Map<String, Object>> coupons() {
        return coupons;
    }

    /** The cafe event open now at a cafe location (id, eventVendors: eventVendorId and vendorId each), as its printed codes name it. */
    public synchronized Map<String, Object> cafeEventNow(String cafeLocationId) {
        return cafeEventAt(cafeLocationId, now());
    }

    public synchronized Map<String, Object> userByEmailPublic(String email) {
        return userByEmail(email);
    }

    /** Ends every session of a user (by e-mail): the server forgot them, as when they expire. */
    public synchronized void expireSessions(String email) {
        Map<String, Object> u = userByEmail(email);
        sessions.values().removeIf(id -> u != null && id == l(u, "id"));
    }

    /** The buildings a user (by e-mail) is enrolled at. */
    public synchronized Set<Long> enrolledBuildingsOf(String email) {
        return enrolledBuildings(userByEmail(email));
    }

    /** Opens a session for a seeded user (as a sign-in would) and returns its X-SessionToken. */
    public synchronized String sessionFor(String email) {
        Map<String, Object> u = userByEmail(email);
        return u == null ? null : openSession(u);
    }

    /** Bodies posted to the sinks (log collector, analytics collector). */
    public synchronized List<String> sinkBodies() {
        return new ArrayList<>(sink);
    }

    /** The event vendor (eventVendorId, eventId, vendorId, ...) of a vendor's pop-up event open for ordering now, or null. */
    public synchronized Map<String, Object> popupEventVendorNow(long vendorId) {
        Instant now = now();
        for (Map<String, Object> ve : eventVendors.values()) {
            if ("popup".equals(ve.get("kind")) && l(ve, "vendorId") == vendorId
                    && !now.isBefore((Instant) ve.get("windowStart")) && !now.isAfter((Instant) ve.get("windowEnd"))) return ve;
        }
        return null;
    }

    /** What calculateMobileOrderingCart answers for one line of a menu item: subtotal, tax, coupon, subsidy and due cents. */
    public synchronized Map<String, Object> quotePopupLine(String email, long eventVendorId, long menuItemId, long quantity, String couponCode) {
        Priced p = price(userByEmail(email), l(accountOfEventVendor(eventVendors.get(eventVendorId)), "id"),
                List.of(m("id", menuItemId, "quantity", quantity)), couponCode, true);
        return m("subtotalCents", p.subtotal, "taxCents", p.tax, "couponDiscountCents", p.coupon, "subsidyCents", p.subsidy, "dueAmountCents", p.due);
    }

    /** Saves another card for a user (by e-mail), as adding one from a card number would; returns its id. */
    public synchronized long addCardFor(String email, String token, String nickname) {
        return l(addCard(userByEmail(email), token, null, null, nickname, false, false), "id");
    }

    public synchronized void setAcceptAfterMillis(long ms) {
        acceptAfterMillis = ms;
    }

    public synchronized void setRedemptionAfterMillis(long ms) {
        redemptionAfterMillis = ms;
    }

    /** Paths (e.g. "/api/v2/schedules/events") whose next request the server fails, as when it is down. */
    private final Set<String> outages = new HashSet<>();

    public synchronized void failNextRequestTo(String path) {
        outages.add(path);
    }

    synchronized boolean takeOutage(String path) {
        return outages.remove(path);
    }

    /** Paths whose next request the server answers only once the returned latch is counted down, as when it is slow. */
    private final Map<String, java.util.concurrent.CountDownLatch> holds = new HashMap<>();

    public synchronized java.util.concurrent.CountDownLatch holdNextRequestTo(String path) {
        return holds.computeIfAbsent(path, k -> new java.util.concurrent.CountDownLatch(1));
    }

    synchronized java.util.concurrent.CountDownLatch takeHold(String path) {
        return holds.remove(path);
    }
}
