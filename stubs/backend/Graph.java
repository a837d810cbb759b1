/*
 * Serves GraphQL requests against an in-memory Store. The constructor wires graphql-java to the
 * given schema text and routes each Query and Mutation root field through safe. safe calls
 * Store.tick, runs the fetcher while holding the Store's lock, and turns any RuntimeException into
 * a 500 error payload. Before running a request, execute rewrites the variables of the chosen
 * operation to fit their declared input types: it drops and logs unknown input-object fields and
 * converts numbers and strings for the String, ID, Int and Float scalars. It then passes the
 * signed-in user and token in the GraphQL context. Fetchers report failures as an error object
 * inside their own payload, not as GraphQL errors, and build their results as plain maps from
 * Store records, pricing tax as cents times the account's rate, rounded with Math.round.
 */
package backend;

import graphql.ExecutionInput;
import graphql.ExecutionResult;
import graphql.GraphQL;
import graphql.GraphQLError;
import graphql.language.ArrayValue;
import graphql.language.BooleanValue;
import graphql.language.Definition;
import graphql.language.Document;
import graphql.language.FloatValue;
import graphql.language.IntValue;
import graphql.language.ListType;
import graphql.language.NonNullType;
import graphql.language.ObjectField;
import graphql.language.ObjectValue;
import graphql.language.OperationDefinition;
import graphql.language.StringValue;
import graphql.language.Type;
import graphql.language.TypeName;
import graphql.language.Value;
import graphql.language.VariableDefinition;
import graphql.parser.Parser;
import graphql.schema.Coercing;
import graphql.schema.DataFetcher;
import graphql.schema.DataFetchingEnvironment;
import graphql.schema.GraphQLInputObjectField;
import graphql.schema.GraphQLInputObjectType;
import graphql.schema.GraphQLInputType;
import graphql.schema.GraphQLList;
import graphql.schema.GraphQLNonNull;
import graphql.schema.GraphQLScalarType;
import graphql.schema.GraphQLSchema;
import graphql.schema.GraphQLType;
import graphql.schema.idl.RuntimeWiring;
import graphql.schema.idl.SchemaGenerator;
import graphql.schema.idl.SchemaParser;
import graphql.schema.idl.TypeRuntimeWiring;

import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import static backend.J.*;

/**
 * POST graphql of the back-end stand-in: graphql-java over schema.graphqls, with one data fetcher per root
 * field working on {@link Store}. Input fields the schema does not know are dropped (and logged) before
 * execution, and scalar values are coerced between numbers and strings, as the app's two client stacks
 * send ids both ways.
 */
final class Graph {
    private final Store st;
    private final GraphQLSchema schema;
    private final GraphQL gql;

    static final GraphQLScalarType JSON_SCALAR = GraphQLScalarType.newScalar().name("JSON").description("Any JSON value")
            .coercing(new Coercing<Object, Object>() {
                @Override
                public Object serialize(Object v) {
                    return v;
                }

                @Override
                public Object parseValue(Object v) {
                    return v;
                }

                @Override
                public Object parseLiteral(Object v) {
                    return literal((Value<?>) v);
                }
            }).build();

    private static Object literal(Value<?> v) {
        if (v instanceof StringValue) return ((StringValue) v).getValue();
        if (v instanceof IntValue) return ((IntValue) v).getValue().longValue();
        if (v instanceof FloatValue) return ((FloatValue) v).getValue().doubleValue();
        if (v instanceof BooleanValue) return ((BooleanValue) v).isValue();
        if (v instanceof ArrayValue) {
            List<Object> out = new ArrayList<>();
            for (Value<?> e : ((ArrayValue) v).getValues()) out.add(literal(e));
            return out;
        }
        if (v instanceof ObjectValue) {
            Map<String, Object> out = new LinkedHashMap<>();
            for (ObjectField f : ((ObjectValue) v).getObjectFields()) out.put(f.getName(), literal(f.getValue()));
            return out;
        }
        return null;
    }

    Graph(Store st, String sdl) {
        this.st = st;
        RuntimeWiring.Builder w = RuntimeWiring.newRuntimeWiring().scalar(JSON_SCALAR)
                .type("ErrorDetail", t -> t.typeResolver(env -> env.getSchema().getObjectType(typeName(env.getObject(), "GenericErrorDetail"))))
                .type("Activity", t -> t.typeResolver(env -> env.getSchema().getObjectType(typeName(env.getObject(), "PopupOrder"))))
                .type("User", t -> t.dataFetcher("activities", this::activities));
        TypeRuntimeWiring.Builder q = TypeRuntimeWiring.newTypeWiring("Query");
        q.dataFetcher("getUser", safe(this::getUser));
        q.dataFetcher("getFeatureFlag", safe(this::getFeatureFlag));
        q.dataFetcher("calculateMobileOrderingCart", safe(this::calculateMobileOrderingCart));
        q.dataFetcher("getMobileOrderingOrderRequest", safe(this::getMobileOrderingOrderRequest));
        q.dataFetcher("getConsumerMobileOrderingOrderDetails", safe(this::getConsumerMobileOrderingOrderDetails));
        q.dataFetcher("getDeliveryOrderDetails", safe(this::getDeliveryOrderDetails));
        q.dataFetcher("getPopupOrderDetails", safe(this::getPopupOrderDetails));
        q.dataFetcher("getPopupEventVendorMenu", safe(this::getPopupEventVendorMenu));
        q.dataFetcher("getFeedbackRequests", safe(this::getFeedbackRequests));
        q.dataFetcher("checkReloginQuery", safe(this::checkRelogin));
        q.dataFetcher("getConfiguration", safe(this::getConfiguration));
        q.dataFetcher("calculateJalriLorCart", safe(this::calculateJalriLorCart));
        q.dataFetcher("getCafeEventForLocation", safe(this::getCafeEventForLocation));
        q.dataFetcher("searchPopupMenuItem", safe(this::searchPopupMenuItem));
        TypeRuntimeWiring.Builder mu = TypeRuntimeWiring.newTypeWiring("Mutation");
        mu.dataFetcher("createSession", safe(this::createSession));
        mu.dataFetcher("updateUserNotificationDetails", safe(this::updateUserNotificationDetails));
        mu.dataFetcher("createUser", safe(this::createUser));
        mu.dataFetcher("updateUser", safe(this::updateUser));
        mu.dataFetcher("createConsumerDataRequest", safe(this::createConsumerDataRequest));
        mu.dataFetcher("createCard", safe(this::createCard));
        mu.dataFetcher("updateCard", safe(this::updateCard));
        mu.dataFetcher("deleteCard", safe(this::deleteCard));
        mu.dataFetcher("cancelDeliveryOrder", safe(this::cancelDeliveryOrder));
        mu.dataFetcher("createMobileOrderingOrderRequest", safe(this::createMobileOrderingOrderRequest));
        mu.dataFetcher("createFeedbackResponse", safe(this::createFeedbackResponse));
        mu.dataFetcher("updateFeedbackRequest", safe(this::updateFeedbackRequest));
        mu.dataFetcher("setNewPassword", safe(this::setNewPassword));
        mu.dataFetcher("createJalriLorOrderRequest", safe(this::createJalriLorOrderRequest));
        mu.dataFetcher("cancelMobileOrderingOrderByUser", safe(this::cancelMobileOrderingOrderByUser));
        w.type(q).type(mu);
        schema = new SchemaGenerator().makeExecutableSchema(new SchemaParser().parse(sdl), w.build());
        gql = GraphQL.newGraphQL(schema).build();
    }

    private static String typeName(Object o, String dflt) {
        Map<String, Object> m = map(o);
        return m != null && m.get("__typename") != null ? s(m, "__typename") : dflt;
    }

    /** Runs one request body; returns the response body {data, errors?}. */
    Map<String, Object> execute(String query, String operationName, Map<String, Object> variables, Map<String, Object> user, String token) {
        Map<String, Object> vars = variables == null ? new LinkedHashMap<>() : variables;
        try {
            sanitize(query, operationName, vars);
        } catch (Exception e) {
            // syntax errors are reported by the executor itself
        }
        Map<String, Object> ctx = new LinkedHashMap<>();
        if (user != null) ctx.put("user", user);
        if (token != null) ctx.put("token", token);
        ExecutionInput in = ExecutionInput.newExecutionInput().query(query).operationName(operationName).variables(vars)
                .graphQLContext(ctx).build();
        ExecutionResult r = gql.execute(in);
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("data", r.getData());
        if (!r.getErrors().isEmpty()) {
            List<Object> errs = new ArrayList<>();
            for (GraphQLError e : r.getErrors()) errs.add(e.toSpecification());
            out.put("errors", errs);
            System.err.println("[backend] graphql errors: " + errs);
        }
        return out;
    }

    // ------------------------------------------------------------------ lenient variables

    private void sanitize(String query, String operationName, Map<String, Object> vars) {
        Document doc = Parser.parse(query);
        for (Definition<?> d : doc.getDefinitions()) {
            if (!(d instanceof OperationDefinition)) continue;
            OperationDefinition op = (OperationDefinition) d;
            if (operationName != null && !operationName.equals(op.getName())) continue;
            for (VariableDefinition vd : op.getVariableDefinitions()) {
                GraphQLType t = schemaType(vd.getType());
                if (t instanceof GraphQLInputType && vars.containsKey(vd.getName())) {
                    vars.put(vd.getName(), clean(vars.get(vd.getName()), (GraphQLInputType) t, vd.getName()));
                }
            }
            return;
        }
    }

    private GraphQLType schemaType(Type<?> t) {
        if (t instanceof NonNullType) return GraphQLNonNull.nonNull(schemaType(((NonNullType) t).getType()));
        if (t instanceof ListType) return GraphQLList.list(schemaType(((ListType) t).getType()));
        return schema.getType(((TypeName) t).getName());
    }

    private Object clean(Object v, GraphQLInputType t, String path) {
        if (v == null) return null;
        if (t instanceof GraphQLNonNull) return clean(v, (GraphQLInputType) ((GraphQLNonNull) t).getWrappedType(), path);
        if (t instanceof GraphQLList) {
            GraphQLInputType inner = (GraphQLInputType) ((GraphQLList) t).getWrappedType();
            if (!(v instanceof List)) return List.of(clean(v, inner, path));
            List<Object> out = new ArrayList<>();
            for (Object e : list(v)) out.add(clean(e, inner, path + "[]"));
            return out;
        }
        if (t instanceof GraphQLInputObjectType && v instanceof Map) {
            GraphQLInputObjectType ot = (GraphQLInputObjectType) t;
            Map<String, Object> out = new LinkedHashMap<>();
            for (Map.Entry<String, Object> e : map(v).entrySet()) {
                GraphQLInputObjectField f = ot.getField(e.getKey());
                if (f == null) {
                    System.err.println("[backend] dropped unknown input field " + path + "." + e.getKey() + " (" + ot.getName() + ")");
                    continue;
                }
                out.put(e.getKey(), clean(e.getValue(), f.getType(), path + "." + e.getKey()));
            }
            return out;
        }
        if (t instanceof GraphQLScalarType) {
            String n = ((GraphQLScalarType) t).getName();
            if ((n.equals("String") || n.equals("ID")) && v instanceof Number) return s(m("v", v), "v");
            if (n.equals("Int") && v instanceof String) return l(v);
            if (n.equals("Int") && v instanceof Double) return Math.round((Double) v);
            if (n.equals("Float") && v instanceof String) return Double.parseDouble((String) v);
        }
        return v;
    }

    // ------------------------------------------------------------------ helpers

    private interface F {
        Object get(DataFetchingEnvironment env) throws Exception;
    }

    private DataFetcher<Object> safe(F f) {
        return env -> {
            st.tick();
            synchronized (st) {
                try {
                    return f.get(env);
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    return fail(500, "Server error: " + e);
                }
            }
        };
    }

    private static Map<String, Object> user(DataFetchingEnvironment env) {
        return env.getGraphQlContext().get("user");
    }

    private static Map<String, Object> input(DataFetchingEnvironment env) {
        Map<String, Object> in = map(env.getArgument("input"));
        return in == null ? new LinkedHashMap<>() : in;
    }

    static Map<String, Object> detail(String codeAsString, String message) {
        return m("__typename", "GenericErrorDetail", "codeAsString", codeAsString, "message", message);
    }

    static Map<String, Object> error(int code, String message, Object... details) {
        List<Object> d = new ArrayList<>(List.of(details));
        if (d.isEmpty()) d.add(detail(Integer.toString(code), message));
        return m("code", (long) code, "message", message, "details", d);
    }

    static Map<String, Object> fail(int code, String message, Object... details) {
        return m("error", error(code, message, details));
    }

    private static final Map<String, Object> NOT_SIGNED_IN = fail(401, "Not signed in");

    private Map<String, Object> userView(Map<String, Object> u) {
        Map<String, Object> phone = map(u, "rewardsPhoneNumber");
        List<Object> campaigns = new ArrayList<>();
        for (Map<String, Object> c : maps(st.seed.get("campaigns"))) if (st.enrolledAccounts(u).contains(l(c, "accountId"))) campaigns.add(c);
        return m("id", u.get("id"), "uuid", u.get("uuid"), "email", u.get("email"), "emailVerified", b(u, "emailVerified", false),
                "firstName", u.get("firstName"), "lastName", u.get("lastName"), "phoneNumber", s(phone, "digits"),
                "rewardsPhoneNumber", phone, "cardpointeUrlPrefix", st.seed.get("cardpointeUrlPrefix"), "cards", st.cards(u),
                "referralCode", u.get("referralCode"), "braintreeTokenizationKey", st.seed.get("braintreeTokenizationKey"),
                "featureFlags", st.featureFlagsOf(u), "activeCampaigns", campaigns);
    }

    private Object activities(DataFetchingEnvironment env) {
        st.tick();
        synchronized (st) {
            Map<String, Object> u = st.users.get(l(map(env.getSource()), "id"));
            List<Map<String, Object>> all = u == null ? List.of() : st.activities(u);
            int first = env.getArgument("first") == null ? 20 : ((Number) env.getArgument("first")).intValue();
            int from = env.getArgument("after") == null ? 0 : (int) l(env.<String>getArgument("after"));
            int to = Math.min(all.size(), from + Math.max(0, first));
            List<Object> nodes = new ArrayList<>(all.subList(Math.min(from, to), to));
            return m("pageInfo", m("hasNextPage", to < all.size(), "endCursor", Integer.toString(to)), "nodes", nodes);
        }
    }

    // ------------------------------------------------------------------ users and sessions

    private Object createSession(DataFetchingEnvironment env) {
        Map<String, Object> in = input(env);
        Map<String, Object> u;
        if (has(in, "nonce")) {
            u = st.takeNonce(s(in, "nonce"));
            if (u == null) return fail(401, "The sign-in link has expired; sign in again");
        } else {
            u = st.userByEmail(s(in, "username"));
            if (u == null || !String.valueOf(in.get("password")).equals(s(u, "password"))) return fail(401, "Invalid email or password");
        }
        if (has(in, "device")) u.put("device", in.get("device"));
        String token = st.openSession(u);
        return m("session", m("token", token, "user", userView(u)));
    }

    private Object updateUserNotificationDetails(DataFetchingEnvironment env) {
        Map<String, Object> u = user(env);
        if (u == null) return NOT_SIGNED_IN;
        u.put("push", input(env));
        return m("user", userView(u));
    }

    private Object getUser(DataFetchingEnvironment env) {
        Map<String, Object> u = user(env);
        if (u == null) return NOT_SIGNED_IN;
        String id = String.valueOf(env.<Object>getArgument("id"));
        if (!id.equals(s(u, "id")) && !id.equals(s(u, "uuid"))) return fail(403, "Not allowed to read another user");
        return m("user", userView(u));
    }

    private Object createUser(DataFetchingEnvironment env) {
        Map<String, Object> in = input(env);
        String email = s(in, "email"), password = s(in, "password");
        if (!has(in, "recaptchaToken") || s(in, "recaptchaToken").isEmpty() || st.rejectHumanChecks) return fail(400, "We could not verify you are human");
        if (email == null || !email.contains("@")) return fail(422, "Email is invalid", detail("40003", "Email is invalid"));
        if (password == null || password.length() < 6) return fail(422, "Password is too short", detail("40009", "Password is too short (minimum is 6 characters)"));
        String phone = s(in, "phoneNumber") == null ? null : s(in, "phoneNumber").replaceAll("\\D", "");
        if (phone != null && !phone.isEmpty() && st.phoneTaken(phone, null)) return fail(422, "Phone number is already taken");
        Map<String, Object> u = st.createUser(s(in, "firstName"), s(in, "lastName"), email, password, phone, s(map(in, "referrals"), "code"));
        if (u == null) return fail(409, "An account with this email already exists");
        if (has(in, "device")) u.put("device", in.get("device"));
        return m("sessionToken", st.openSession(u), "user", userView(u));
    }

    private Object updateUser(DataFetchingEnvironment env) {
        Map<String, Object> u = user(env);
        if (u == null) return NOT_SIGNED_IN;
        Map<String, Object> in = input(env);
        String email = has(in, "email") ? s(in, "email") : s(in, "token") != null && s(in, "token").contains("@") ? s(in, "token") : null;
        if (email != null && !email.equalsIgnoreCase(s(u, "email"))) {
            if (st.userByEmail(email) != null) return fail(409, "Email has already been taken");
            u.put("email", email);
            u.put("emailVerified", false);
        }
        String phone = s(in, "phoneNumber") == null ? null : s(in, "phoneNumber").replaceAll("\\D", "");
        if (phone != null && !phone.isEmpty() && !phone.equals(s(map(u, "rewardsPhoneNumber"), "digits"))) {
            if (st.phoneTaken(phone, u)) return fail(422, "Phone number has already been taken");
            st.setPhone(u, phone);
        }
        if (has(in, "firstName")) u.put("firstName", in.get("firstName"));
        if (has(in, "lastName")) u.put("lastName", in.get("lastName"));
        if (has(in, "password")) {
            if (has(in, "oldPassword") && !s(in, "oldPassword").equals(s(u, "password"))) return fail(422, "Current password is wrong");
            u.put("password", in.get("password"));
        }
        return m("user", userView(u));
    }

    private Object createConsumerDataRequest(DataFetchingEnvironment env) {
        Map<String, Object> u = user(env);
        if (u == null) return NOT_SIGNED_IN;
        Map<String, Object> in = input(env);
        Instant now = Store.now();
        boolean nowTime = !"DELAYED".equals(s(in, "processingTime"));
        Map<String, Object> r = m("id", Long.toString(st.newId()), "userId", u.get("id"), "action", s(in, "action"), "requestedAt", iso(now),
                "processAfter", iso(nowTime ? now : now.plus(30, ChronoUnit.DAYS)), "completedAt", null);
        if (nowTime) {
            if ("REMOVAL".equals(s(in, "action"))) st.deleteUser(u);
            r.put("completedAt", iso(now));
        }
        st.consumerDataRequests.add(r);
        return m("consumerDataRequest", r);
    }

    private Object setNewPassword(DataFetchingEnvironment env) {
        Map<String, Object> in = input(env);
        Map<String, Object> u;
        if (has(in, "token")) {
            Long id = st.resetTokens.get(s(in, "token"));
            u = id == null ? null : st.users.get(id);
            if (u == null) return fail(422, "The reset link is invalid or has expired");
        } else {
            u = user(env);
            if (u == null) return NOT_SIGNED_IN;
            if (!String.valueOf(in.get("oldPassword")).equals(s(u, "password"))) return fail(422, "Current password is wrong");
        }
        String p = s(in, "password");
        if (p == null || !p.equals(s(in, "passwordConfirmation"))) return fail(422, "Passwords do not match");
        if (p.length() < 6) return fail(422, "Password is too short (minimum is 6 characters)");
        u.put("password", p);
        if (has(in, "token")) st.resetTokens.remove(s(in, "token"));
        return m("error", null);
    }

    private Object getFeatureFlag(DataFetchingEnvironment env) {
        String name = s(input(env), "name");
        return m("featureFlag", m("name", name, "enabled", Boolean.TRUE.equals(st.flags.get(name))));
    }

    private Object checkRelogin(DataFetchingEnvironment env) {
        Map<String, Object> u = user(env);
        return m("needsRelogin", u == null || st.reloginRequired.contains(l(u, "id")));
    }

    private Object getConfiguration(DataFetchingEnvironment env) {
        return m("config", m("paymentProcessor", m("braintreeTokenizationKey", st.seed.get("braintreeTokenizationKey"),
                "cardpointeUrlPrefix", st.seed.get("cardpointeUrlPrefix"))));
    }

    // ------------------------------------------------------------------ cards

    private Object createCard(DataFetchingEnvironment env) {
        Map<String, Object> u = user(env);
        if (u == null) return NOT_SIGNED_IN;
        Map<String, Object> in = input(env);
        String token = s(in, "cardToken");
        if (token == null || token.isBlank()) return fail(422, "Card could not be added: missing card token");
        if (s(map(in, "address"), "zipCode") == null) return fail(422, "Card could not be added: zip code is required");
        String holder = has(in, "cardholderName") ? s(in, "cardholderName") : s(in, "cardHolderName");
        Map<String, Object> c = st.addCard(u, token, s(in, "expiration"), holder, s(in, "nickname"),
                b(in, "makeDefault", false), b(in, "makeDefaultDelivery", false));
        return m("card", c);
    }

    private Object updateCard(DataFetchingEnvironment env) {
        Map<String, Object> u = user(env);
        if (u == null) return NOT_SIGNED_IN;
        Map<String, Object> in = input(env);
        Map<String, Object> c = st.card(u, l(in, "cardId"));
        if (c == null) return fail(404, "Card not found");
        if (has(in, "nickname")) c.put("nickname", in.get("nickname"));
        if (b(in, "makeDefaultDelivery", false)) st.setDefault(u, c, true);
        if (b(in, "makeDefault", false)) st.setDefault(u, c, false);
        return m("error", null);
    }

    private Object deleteCard(DataFetchingEnvironment env) {
        Map<String, Object> u = user(env);
        if (u == null) return NOT_SIGNED_IN;
        return st.deleteCard(u, l(input(env), "cardId")) ? m("error", null) : fail(404, "Card not found");
    }

    // ------------------------------------------------------------------ order views

    private Map<String, Object> lineView(Map<String, Object> line, double rate, boolean refunded) {
        Map<String, Object> src = map(line, "source");
        long pre = l(line, "unitPreTax"), tax = Math.round(pre * rate);
        Map<Long, Map<String, Object>> groups = new LinkedHashMap<>();
        List<Object> opts = new ArrayList<>();
        Map<String, Object> item = st.menuItems.get(l(line, "id"));
        for (Map<String, Object> o : maps(line.get("options"))) {
            long op = l(o, "priceCents"), ot = Math.round(op * rate);
            Map<String, Object> ov = m("id", o.get("id"), "name", o.get("name"), "priceCents", op, "preTaxCents", op, "taxCents", ot,
                    "postTaxCents", op + ot, "refunded", refunded, "userPrice", m("subtotalCents", op, "taxCents", ot, "totalCents", op + ot));
            opts.add(ov);
            String gname = null;
            for (Map<String, Object> g : maps(item == null ? null : item.get("groups"))) if (l(g, "id") == l(o, "groupId")) gname = s(g, "name");
            list(groups.computeIfAbsent(l(o, "groupId"), k -> m("id", k, "namePublic", null, "options", new ArrayList<>())).get("options")).add(ov);
            groups.get(l(o, "groupId")).put("namePublic", gname);
        }
        return m("id", line.get("id"), "name", line.get("name"), "priceCents", l(line, "unitPreTax"), "quantity", 1L,
                "vendorId", line.get("vendorId"), "refunded", refunded, "napkins", b(src, "napkins", false), "silverware", b(src, "silverware", false),
                "customizationDescription", src == null ? null : src.get("customization"), "specialInstructions", src == null ? null : src.get("customization"),
                "preTaxCents", pre, "options", opts, "selectionGroups", new ArrayList<>(groups.values()),
                "userPrice", m("subtotalCents", pre, "taxCents", tax, "totalCents", pre + tax));
    }

    private static Map<String, Object> lineItem(String name, long cents, Instant at, String type) {
        return m("displayName", name, "amountCents", cents, "displayAmountCents", cents, "createdAt", iso(at), "lineItemType", type);
    }

    private Map<String, Object> mobileOrderView(Map<String, Object> o) {
        double rate = st.taxRate(l(o, "accountId"));
        boolean canceled = "CANCELED".equals(o.get("state"));
        List<Object> items = new ArrayList<>();
        // one item a unit, priced a unit, as the app counts and prices them
        for (Map<String, Object> line : maps(o.get("lines"))) for (long n = 0; n < l(line, "quantity"); n++) items.add(lineView(line, rate, canceled));
        Map<String, Object> card = map(o, "card");
        return m("id", o.get("id"), "requestId", o.get("requestId"), "eventId", o.get("eventId"), "state", o.get("state"),
                "vendorName", o.get("vendorName"), "couponDiscountCents", o.get("couponDiscountCents"), "subsidyDiscountCents", o.get("subsidyDiscountCents"),
                "subtotalCents", o.get("subtotalCents"), "taxCents", o.get("taxCents"), "totalPaidCents", o.get("totalPaidCents"),
                "canceledAt", o.get("canceledAt"), "cancellableForUser", st.cancellable(o), "canceledByUser", b(o, "canceledByUser", false),
                "lockVersion", o.get("lockVersion"),
                // the card's issuer as the app names them (VISA, AMERICAN_EXPRESS; GOOGLE_PAY_VISA for a Google Pay nonce, which has no saved card)
                "cardDetails", card == null ? null : m("id", card.get("id"), "last4", card.get("last4"),
                        "cardType", (card.get("id") == null ? "GOOGLE_PAY_" : "") + s(card, "cardType").toUpperCase(java.util.Locale.US).replace(' ', '_')),
                "pickupInfo", m("pickupId", o.get("pickupId"), "pickupTime", o.get("pickupTime"), "canceledTime", o.get("canceledAt"),
                        "canceledByUser", b(o, "canceledByUser", false)),
                "items", items, "account", m("id", o.get("accountId"), "name", o.get("accountName")), "location", o.get("location"),
                "userPrice", m("subtotalCents", o.get("subtotalCents"), "taxCents", o.get("taxCents"), "totalCents", o.get("totalPaidCents")));
    }

    private Map<String, Object> popupDetailsView(Map<String, Object> o) {
        Map<String, Object> v = mobileOrderView(o);
        String state = s(o, "state");
        Instant created = (Instant) o.get("createdAt");
        List<Object> discounts = new ArrayList<>(), payments = new ArrayList<>(), refunds = new ArrayList<>(), tx = new ArrayList<>();
        if (l(o, "subsidyDiscountCents") > 0) discounts.add(lineItem("Subsidy", l(o, "subsidyDiscountCents"), created, "SUBSIDY"));
        if (l(o, "couponDiscountCents") > 0) discounts.add(lineItem("Coupon", l(o, "couponDiscountCents"), created, "COUPON"));
        Map<String, Object> card = map(o, "card");
        String payName = card == null ? "Payment" : s(card, "cardType") + " ending in " + s(card, "last4");
        if (l(o, "totalPaidCents") > 0) {
            payments.add(lineItem(payName, l(o, "totalPaidCents"), created, "CARD_PAYMENT"));
            tx.add(m("cardType", card == null ? "PayPal" : card.get("cardType"), "ccLast4", card == null ? null : card.get("last4"),
                    "transactedAt", iso(created), "amountCents", o.get("totalPaidCents")));
        }
        if ("CANCELED".equals(state) && l(o, "totalPaidCents") > 0)
            refunds.add(lineItem("Refund to " + payName, l(o, "totalPaidCents"), parseTime(s(o, "canceledAt")), "REFUND"));
        v.put("requestState", switch (state) {
            case "ACCEPTED", "READY_FOR_PICKUP" -> "PAID";
            case "CANCELED" -> "REFUNDED";
            case "DECLINED" -> "ABORTED";
            default -> "PENDING";
        });
        v.put("processState", "ACCEPTED".equals(state) || "CANCELED".equals(state) ? "PROCESSED" : "UNPROCESSED");
        v.put("orderFulfilledTime", "SCAN".equals(o.get("kind")) ? iso(created) : o.get("pickupTime"));
        v.put("orderTime", iso(created));
        v.put("subtotalAmountCents", o.get("subtotalCents"));
        v.put("taxAmountCents", o.get("taxCents"));
        v.put("totalAmountCents", o.get("totalPaidCents"));
        v.put("rewardsPoints", o.get("rewardsPoints"));
        v.put("feedbackRequested", o.get("feedbackRequested"));
        List<Object> vendors = new ArrayList<>();
        for (Map<String, Object> line : maps(o.get("lines"))) {
            Map<String, Object> vendor = m("id", line.get("vendorId"), "name", s(st.vendors.get(l(line, "vendorId")), "name"));
            if (line.get("vendorId") != null && !vendors.contains(vendor)) vendors.add(vendor);
        }
        v.put("vendors", vendors);
        v.put("paymentTransaction", tx);
        v.put("discounts", discounts);
        v.put("fees", new ArrayList<>());
        v.put("payments", payments);
        v.put("paymentRefunds", refunds);
        return v;
    }

    Map<String, Object> deliveryDetailsView(Map<String, Object> o) {
        Map<String, Object> ev = st.deliveryEvents.get(l(o, "eventId"));
        Map<String, Object> acc = ev == null ? null : st.accounts.get(l(ev, "accountId"));
        Map<String, Object> b = ev == null ? null : st.buildings.get(l(ev, "buildingId"));
        String locName = null;
        for (Map<String, Object> x : maps(b == null ? null : b.get("locations"))) if (l(x, "id") == l(o, "locationId")) locName = s(x, "name");
        boolean canceled = o.get("canceledDate") != null;
        Map<String, Object> price = map(o, "pricing");
        Instant created = (Instant) o.get("createdAt");
        List<Object> items = new ArrayList<>(), vendorsOut = new ArrayList<>();
        List<Object> seen = new ArrayList<>();
        for (Map<String, Object> line : maps(o.get("lines"))) {
            Map<String, Object> item = st.menuItems.get(l(line, "itemId"));
            List<Object> opts = new ArrayList<>();
            for (Object oid : list(line.get("options"))) {
                Map<String, Object> op = st.options.get(l(oid));
                if (op != null) opts.add(m("id", op.get("id"), "name", op.get("name"), "priceCents", op.get("priceCents"), "refunded", canceled));
            }
            for (Object oid : list(line.get("sideOptions"))) {
                Map<String, Object> op = st.options.get(l(oid));
                if (op != null) opts.add(m("id", op.get("id"), "name", op.get("name"), "priceCents", op.get("priceCents"), "refunded", canceled));
            }
            items.add(m("id", line.get("id"), "name", s(item, "name"), "priceCents", st.linePrice(line), "quantity", 1L,
                    "vendorId", line.get("selectVendorId"), "refunded", canceled, "specialInstructions", line.get("instructions"), "options", opts));
            if (!seen.contains(line.get("selectVendorId"))) {
                seen.add(line.get("selectVendorId"));
                vendorsOut.add(m("id", line.get("selectVendorId"), "name", s(st.vendors.get(l(line, "selectVendorId")), "name")));
            }
        }
        Map<String, Object> card = map(o, "card");
        String payName = card == null ? "Payment" : s(card, "cardType") + " ending in " + s(card, "last4");
        List<Object> discounts = new ArrayList<>(), fees = new ArrayList<>(), payments = new ArrayList<>(), refunds = new ArrayList<>(), tx = new ArrayList<>();
        if (l(price, "subsidyCents") > 0) discounts.add(lineItem("Subsidy", l(price, "subsidyCents"), created, "SUBSIDY"));
        if (l(price, "deliveryFeeCents") > 0) fees.add(lineItem("Delivery fee", l(price, "deliveryFeeCents"), created, "FEE"));
        if (l(price, "promotionCents") > 0) discounts.add(lineItem("Promotion", l(price, "promotionCents"), created, "PROMOTION"));
        if (l(price, "totalCents") > 0) {
            payments.add(lineItem(payName, l(price, "totalCents"), created, "CARD_PAYMENT"));
            tx.add(m("cardType", card == null ? null : card.get("cardType"), "ccLast4", card == null ? null : card.get("last4"),
                    "transactedAt", iso(created), "amountCents", price.get("totalCents")));
            if (canceled) refunds.add(lineItem("Refund to " + payName, l(price, "totalCents"), parseTime(s(o, "canceledDate")), "REFUND"));
        }
        return m("requestId", o.get("requestId"), "accountName", s(acc, "name"),
                "orderFulfilledTime", ev == null ? null : iso((Instant) ev.get("deliveryTime")), "orderTime", iso(created),
                "subtotalAmountCents", price.get("subtotalCents"), "taxAmountCents", price.get("taxCents"), "totalAmountCents", price.get("totalCents"),
                "totalCommissionCents", price.get("totalCommissionCents"),
                "cancellable", !canceled && ev != null && Store.now().isBefore((Instant) ev.get("windowEnd")), "canceledDate", o.get("canceledDate"),
                "location", m("name", locName, "accountName", s(acc, "name"), "building", m("id", b == null ? null : b.get("id"), "name", s(b, "name"))),
                "items", items, "vendors", vendorsOut, "paymentTransaction", tx, "discounts", discounts, "fees", fees, "payments", payments,
                "paymentRefunds", refunds);
    }

    // ------------------------------------------------------------------ delivery orders

    private Object getDeliveryOrderDetails(DataFetchingEnvironment env) {
        Map<String, Object> u = user(env);
        if (u == null) return NOT_SIGNED_IN;
        Map<String, Object> o = st.deliveryOrders.get(s(input(env), "requestId"));
        if (o == null || l(o, "userId") != l(u, "id")) return fail(404, "Order not found");
        return m("deliveryOrderDetails", deliveryDetailsView(o));
    }

    private Object cancelDeliveryOrder(DataFetchingEnvironment env) {
        Map<String, Object> u = user(env);
        if (u == null) return NOT_SIGNED_IN;
        Map<String, Object> in = input(env);
        Map<String, Object> o = st.deliveryOrders.get(has(in, "requestId") ? s(in, "requestId") : s(in, "orderId"));
        if (o == null || l(o, "userId") != l(u, "id")) return fail(404, "Order not found");
        String err = st.cancelDeliveryOrder(o);
        if (err != null) return m("error", error(422, err), "deliveryOrder", deliveryDetailsView(o));
        return m("deliveryOrder", deliveryDetailsView(o));
    }

    // ------------------------------------------------------------------ pop-up menu and mobile ordering

    private Map<String, Object> menuOption(Map<String, Object> o, double rate) {
        long pre = l(o, "priceCents"), tax = Math.round(pre * rate);
        return m("id", o.get("id"), "pelteriaBarcodeNumber", o.get("barcode"), "available", b(o, "available", true), "image", o.get("image"),
                "namePublic", o.get("name"), "otherTaxCents", 0L, "preTaxPriceCents", pre, "salesTaxCents", tax, "postTaxPriceCents", pre + tax,
                "showOnPos", true, "upc", o.get("upc"));
    }

    private Map<String, Object> itemSubsidy(long pre, double rate, long left, Map<String, Object> rule) {
        long take = Math.min(left, pre);
        long post = pre - take, postTax = Math.round(post * rate);
        return m("postSubsidyPreTaxCents", post, "postSubsidySalesTaxCents", postTax, "postSubsidyPostTaxCents", post + postTax,
                "rules", take > 0 ? List.of(m("name", s(rule, "name"), "redeemableCents", take, "versionId", rule.get("versionId"))) : List.of());
    }

    private Object getPopupEventVendorMenu(DataFetchingEnvironment env) {
        Map<String, Object> u = user(env);
        Map<String, Object> ve = st.eventVendor(l(input(env), "eventVendorId"));
        if (ve == null) return fail(404, "Menu not found");
        Map<String, Object> vendor = st.vendors.get(l(ve, "vendorId"));
        Map<String, Object> acc = st.accountOfEventVendor(ve);
        double rate = st.taxRate(l(acc, "id"));
        long left = st.subsidyLeft(u, l(acc, "id"));
        Map<String, Object> rule = st.subsidyRule(l(acc, "id"));
        List<Object> groups = new ArrayList<>();
        for (Map<String, Object> g : maps(vendor.get("groups"))) {
            List<Object> items = new ArrayList<>();
            for (Map<String, Object> it : maps(g.get("items"))) {
                long pre = l(it, "priceCents"), tax = Math.round(pre * rate);
                List<Object> sgs = new ArrayList<>(), sgIds = new ArrayList<>();
                for (Map<String, Object> sg : maps(it.get("groups"))) {
                    List<Object> opts = new ArrayList<>(), optIds = new ArrayList<>();
                    for (Map<String, Object> o : maps(sg.get("options"))) {
                        opts.add(menuOption(o, rate));
                        optIds.add(o.get("id"));
                    }
                    sgIds.add(sg.get("id"));
                    sgs.add(m("id", sg.get("id"), "namePublic", sg.get("name"), "minSelections", l(sg, "min"), "maxSelections", l(sg, "max"),
                            "defaultSelection", l(sg, "min") > 0 && !opts.isEmpty() ? opts.get(0) : null, "itemPositions", optIds,
                            "options", opts, "showOnPos", true));
                }
                items.add(m("id", it.get("id"), "description", it.get("description"), "image", it.get("imageUrl"), "isCustom", false,
                        "name", it.get("name"), "otherTaxCents", 0L, "preTaxPriceCents", pre, "salesTaxCents", tax, "postTaxPriceCents", pre + tax,
                        "subsidy", itemSubsidy(pre, rate, left, rule), "showOnMenu", true, "available", b(it, "available", true),
                        "selectionGroupPositions", sgIds, "selectionGroups", sgs, "availableInPersonOnly", false, "disallowWriteIn", false));
            }
            groups.add(m("position", g.get("position"), "name", g.get("name"), "isCustom", false, "items", items));
        }
        return m("vendorMenu", m("eventVendorId", ve.get("eventVendorId"), "hidePrices", b(vendor, "hidePrices", false), "menuGroups", groups));
    }

    /** Lines for {@link Store#price} from the mobile-ordering input items. */
    private List<Map<String, Object>> mobileLines(Map<String, Object> in) {
        List<Map<String, Object>> lines = new ArrayList<>();
        for (Map<String, Object> it : maps(in.get("items"))) {
            Map<String, Object> line = copy(it);
            if (!st.menuItems.containsKey(l(it, "id")) && has(it, "menuItemId")) line.put("id", it.get("menuItemId"));
            lines.add(line);
        }
        return lines;
    }

    private static Map<String, Object> unavailable(List<Object> ids) {
        return fail(400, "Some items are no longer available",
                m("__typename", "CreateOrderItemsUnavailableErrorDetail", "codeAsString", "40043", "message", "Items unavailable", "itemIds", ids));
    }

    private Map<String, Object> eventVendorOf(Map<String, Object> in) {
        Map<String, Object> ve = st.eventVendor(l(in, "eventVendorId"));
        if (ve == null && has(in, "eventId")) {
            for (Map<String, Object> x : st.eventVendors.values()) if (l(x, "eventId") == l(in, "eventId")) return x;
        }
        return ve;
    }

    private Object calculateMobileOrderingCart(DataFetchingEnvironment env) {
        Map<String, Object> u = user(env);
        if (u == null) return NOT_SIGNED_IN;
        Map<String, Object> in = input(env);
        Map<String, Object> ve = eventVendorOf(in);
        if (ve == null) return fail(404, "Pop-up not found");
        String code = s(in, "couponCode");
        Store.Priced p = st.price(u, l(st.accountOfEventVendor(ve), "id"), mobileLines(in), code, true);
        if (!p.unavailable.isEmpty()) return unavailable(p.unavailable);
        if (code != null && !code.isEmpty() && p.couponRecord == null) return fail(422, "Coupon is not valid", detail("40305", "Coupon is not valid"));
        List<Object> items = new ArrayList<>(), slots = new ArrayList<>();
        for (Map<String, Object> line : p.lines) items.add(m("id", s(map(line, "source"), "id"), "rules", line.get("rules")));
        for (Instant t : st.pickupSlots(ve)) slots.add(m("time", iso(t)));
        return m("cart", m("couponDiscountCents", p.coupon, "subsidyDiscountCents", p.subsidy, "dueAmountCents", p.due,
                "restaurantCommissionCents", 0L, "rewardsPoints", p.points,
                "subsidy", p.subsidy > 0 ? m("code", p.subsidyCode, "amountCents", p.subsidy) : null,
                "subtotalCents", p.subtotal, "taxCents", p.tax, "estimatedPickupTime", slots.isEmpty() ? null : s(map(slots.get(0)), "time"),
                "pickupTimeSlots", slots, "subtotalPostSubsidyCents", p.subtotalPostSubsidy, "taxPostSubsidyCents", p.taxPostSubsidy, "items", items));
    }

    private Map<String, Object> requestView(Map<String, Object> r) {
        Map<String, Object> o = st.popupOrders.get(s(r, "orderId"));
        return m("id", r.get("id"), "state", r.get("state"), "paymentGatewayError", r.get("paymentGatewayError"),
                "order", o == null ? null : mobileOrderView(o));
    }

    /** Checks the payment of an order; returns [card or null, rejected?] or an error payload. */
    private Object payment(Map<String, Object> u, long due, String cardId, String token) {
        if (due <= 0) return new Object[]{null, false};
        if (cardId != null) {
            Map<String, Object> c = st.card(u, l(cardId));
            if (c == null) return fail(404, "Card not found");
            return new Object[]{c, s(c, "token") != null && s(c, "token").contains("decline")};
        }
        if (token != null && !token.isEmpty()) {
            // a payment nonce: the gateway's card, with the last digits the nonce carries (as Store.addCard reads them)
            // and its type before them (a Google Pay nonce ends "-Visa-4242")
            String digits = token.replaceAll("\\D", "");
            String last4 = digits.length() >= 4 ? digits.substring(digits.length() - 4) : "1111";
            String[] words = token.split("-");
            return new Object[]{m("id", null, "last4", last4, "cardType", words.length > 1 ? words[words.length - 2] : "Card", "token", token),
                    token.contains("decline")};
        }
        return fail(422, "A payment method is required");
    }

    private Object createMobileOrderingOrderRequest(DataFetchingEnvironment env) {
        Map<String, Object> u = user(env);
        if (u == null) return NOT_SIGNED_IN;
        Map<String, Object> in = input(env);
        Map<String, Object> prior = st.orderRequestByKey(s(in, "idempotencyKey"));
        if (prior != null) return m("orderRequest", requestView(prior));
        Map<String, Object> ve = eventVendorOf(in);
        if (ve == null) return fail(404, "Pop-up not found");
        Instant now = Store.now();
        if (!b(ve, "mobileOrdering", false) || now.isBefore((Instant) ve.get("windowStart")) || now.isAfter((Instant) ve.get("windowEnd")))
            return fail(422, "Ordering ahead is closed for this pop-up",
                    m("__typename", "MobileOrderingOrderRequestErrorDetail", "code", "ORDER_REQUEST", "codeAsString", "40507", "message", "Ordering window closed"));
        Store.Priced p = st.price(u, l(st.accountOfEventVendor(ve), "id"), mobileLines(in), s(map(in, "coupon"), "redemptionCode"), has(in, "subsidy"));
        if (!p.unavailable.isEmpty()) return unavailable(p.unavailable);
        if (p.lines.isEmpty() || p.subtotal <= 0)
            return fail(422, "The order is empty", m("__typename", "MobileOrderingOrderRequestErrorDetail", "code", "ORDER_REQUEST_TOTAL_FOOD_SALES_NOT_POSITIVE",
                    "codeAsString", "40523", "message", "The order is empty"));
        Map<String, Object> pay = map(in, "payment");
        Object check = payment(u, p.due, s(pay, "cardId"), s(pay, "token"));
        if (check instanceof Map) return check;
        Object[] c = (Object[]) check;
        Map<String, Object> r = st.createOrderRequest(u, ve, p, "MOBILE", map(c[0]), s(in, "pickupTime"), (Boolean) c[1], s(in, "idempotencyKey"));
        return m("orderRequest", requestView(r));
    }

    private Object getMobileOrderingOrderRequest(DataFetchingEnvironment env) {
        Map<String, Object> u = user(env);
        if (u == null) return NOT_SIGNED_IN;
        Map<String, Object> r = st.orderRequests.get(s(input(env), "id"));
        Map<String, Object> o = r == null ? null : st.popupOrders.get(s(r, "orderId"));
        if (r == null || o == null || l(o, "userId") != l(u, "id")) return fail(404, "Order request not found");
        return m("orderRequest", requestView(r));
    }

    private Object getConsumerMobileOrderingOrderDetails(DataFetchingEnvironment env) {
        Map<String, Object> u = user(env);
        if (u == null) return NOT_SIGNED_IN;
        List<Object> ids = list(input(env).get("ids"));
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> o : st.popupOrders.values()) {
            if (l(o, "userId") != l(u, "id") || !"MOBILE".equals(o.get("kind"))) continue;
            if (ids.isEmpty() || ids.contains(o.get("id")) || ids.contains(o.get("requestId"))) out.add(mobileOrderView(o));
        }
        return m("orders", out);
    }

    private Object cancelMobileOrderingOrderByUser(DataFetchingEnvironment env) {
        Map<String, Object> u = user(env);
        if (u == null) return NOT_SIGNED_IN;
        Map<String, Object> in = input(env);
        Map<String, Object> o = st.popupOrders.get(s(in, "id"));
        if (o == null) o = st.popupOrderByRequestId(s(in, "id"));
        if (o == null || l(o, "userId") != l(u, "id")) return fail(404, "Order not found");
        String err = st.cancelPopupOrder(o, has(in, "lockVersion") ? l(in, "lockVersion") : l(o, "lockVersion"));
        if (err != null) {
            return m("error", error(422, err, m("__typename", "MobileOrderingOrderRequestErrorDetail", "code", "ORDER_REQUEST_CANCEL_FOR_USER",
                    "codeAsString", "40705", "message", err)), "order", mobileOrderView(o));
        }
        return m("order", mobileOrderView(o));
    }

    private Object getPopupOrderDetails(DataFetchingEnvironment env) {
        Map<String, Object> u = user(env);
        if (u == null) return NOT_SIGNED_IN;
        Map<String, Object> o = st.popupOrderByRequestId(s(input(env), "requestId"));
        if (o == null || l(o, "userId") != l(u, "id")) return fail(404, "Order not found");
        return m("popupOrderDetails", popupDetailsView(o));
    }

    // ------------------------------------------------------------------ feedback

    private Object getFeedbackRequests(DataFetchingEnvironment env) {
        Map<String, Object> u = user(env);
        if (u == null) return NOT_SIGNED_IN;
        Map<String, Object> in = input(env);
        if (has(in, "userId") && l(in, "userId") != l(u, "id")) return fail(403, "Not allowed");
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> f : st.feedbackRequestsOf(l(u, "id"), s(in, "requestId"))) {
            Map<String, Object> v = new LinkedHashMap<>(f);
            v.put("reviewOptions", st.seed.get("reviewOptions"));
            out.add(v);
        }
        return m("feedbackRequests", out);
    }

    private Object createFeedbackResponse(DataFetchingEnvironment env) {
        Map<String, Object> u = user(env);
        if (u == null) return NOT_SIGNED_IN;
        Map<String, Object> in = input(env);
        Map<String, Object> f = st.feedbackRequests.get(s(in, "feedbackRequestId"));
        if (f == null) {
            for (Map<String, Object> x : st.feedbackRequests.values()) if (s(x, "id").replace("-", "").equals(s(in, "feedbackRequestId"))) f = x;
        }
        if (f == null || l(f, "userId") != l(u, "id")) return fail(404, "Feedback request not found");
        if (b(f, "responded", false)) return fail(409, "Feedback was already given");
        long rating = l(in, "rating");
        if (rating < l(f, "ratingMin") || rating > l(f, "ratingMax")) return fail(422, "Rating is out of range");
        f.put("responded", true);
        st.feedbackResponses.add(m("id", UUID.randomUUID().toString(), "feedbackRequestId", f.get("id"), "rating", rating,
                "reviews", in.get("reviews"), "comments", in.get("comments"), "createdAt", iso(Store.now())));
        return m("error", null);
    }

    private Object updateFeedbackRequest(DataFetchingEnvironment env) {
        Map<String, Object> u = user(env);
        if (u == null) return NOT_SIGNED_IN;
        Map<String, Object> in = input(env);
        Map<String, Object> f = st.feedbackRequests.get(s(in, "feedbackRequestId"));
        if (f == null || l(f, "userId") != l(u, "id")) return fail(404, "Feedback request not found");
        if (has(in, "viewed")) f.put("viewed", b(in, "viewed", true));
        return m("error", null);
    }

    // ------------------------------------------------------------------ scan to pay

    private Object getCafeEventForLocation(DataFetchingEnvironment env) {
        Map<String, Object> in = input(env);
        Instant t = has(in, "time") ? parseTime(s(in, "time")) : null;
        Map<String, Object> ev = st.cafeEventAt(s(in, "cafeLocationId"), t == null ? Store.now() : t);
        if (ev == null) return fail(404, "No cafe is open at this location now");
        return m("cafeEvent", m("id", ev.get("id")));
    }

    private List<Map<String, Object>> vendorsOfEvent(long eventId) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> x : st.eventVendors.values()) if (l(x, "eventId") == eventId) out.add(x);
        return out;
    }

    private Object searchPopupMenuItem(DataFetchingEnvironment env) {
        Map<String, Object> in = input(env);
        String code = s(in, "barcode") == null ? "" : s(in, "barcode").trim();
        List<Map<String, Object>> evs = vendorsOfEvent(l(in, "popupEventId"));
        if (evs.isEmpty()) return fail(404, "Event not found");
        for (Map<String, Object> ve : evs) {
            for (Map<String, Object> it : st.menuItems.values()) {
                if (l(it, "vendorId") == l(ve, "vendorId") && code.equals(s(it, "upc")) && b(it, "available", true)) {
                    return m("searchResult", m("eventVendorId", ve.get("eventVendorId"), "menuItem", m("itemId", it.get("id"), "priceType", "PER_ITEM", "quantity", 1L)));
                }
            }
        }
        // price-embedded barcode: 2 + 5-digit item code + 5-digit price in cents (+ check digit)
        if (code.matches("2\\d{10,11}")) {
            double rate = st.taxRate(l(st.accountOfEventVendor(evs.get(0)), "id"));
            long pre = Long.parseLong(code.substring(6, 11)), tax = Math.round(pre * rate);
            return m("searchResult", m("eventVendorId", evs.get(0).get("eventVendorId"), "customItem", m("name", "Item " + code.substring(1, 6),
                    "preTaxPriceCents", pre, "salesTaxCents", tax, "postTaxPriceCents", pre + tax, "taxCategoryId", "FOOD", "taxRate", rate)));
        }
        return fail(404, "Item not found");
    }

    private List<Map<String, Object>> scanLines(Map<String, Object> in) {
        List<Map<String, Object>> lines = new ArrayList<>();
        for (Map<String, Object> it : maps(in.get("items"))) {
            Map<String, Object> mi = map(it, "menuItem"), ci = map(it, "customItem");
            Map<String, Object> line = m("eventVendorId", it.get("eventVendorId"), "ticketId", it.get("ticketId"));
            if (mi != null) {
                line.put("id", mi.containsKey("menuItemId") ? mi.get("menuItemId") : mi.get("id"));
                line.put("quantity", mi.get("quantity"));
            } else if (ci != null) {
                line.put("custom", ci);
            }
            lines.add(line);
        }
        return lines;
    }

    private Object calculateJalriLorCart(DataFetchingEnvironment env) {
        Map<String, Object> u = user(env);
        if (u == null) return NOT_SIGNED_IN;
        Map<String, Object> in = input(env);
        List<Map<String, Object>> evs = vendorsOfEvent(l(in, "eventId"));
        if (evs.isEmpty()) return fail(404, "Event not found");
        long accountId = l(st.accountOfEventVendor(evs.get(0)), "id");
        double rate = st.taxRate(accountId);
        String code = s(in, "couponCode");
        Store.Priced p = st.price(u, accountId, scanLines(in), code, true);
        if (!p.unavailable.isEmpty()) return unavailable(p.unavailable);
        if (code != null && !code.isEmpty() && p.couponRecord == null) return fail(422, "Coupon is not valid", detail("40305", "Coupon is not valid"));
        List<Object> items = new ArrayList<>();
        for (Map<String, Object> line : p.lines) {
            Map<String, Object> src = map(line, "source");
            long pre = l(line, "preTax"), tax = l(line, "tax"), sub = l(line, "subsidy"), post = pre - sub, postTax = Math.round(post * rate);
            Map<String, Object> v = m("eventVendorId", src.get("eventVendorId"), "ticketId", src.get("ticketId"));
            if (b(line, "custom", false)) {
                v.put("customItem", m("name", line.get("name"), "preTaxPriceCents", String.valueOf(pre), "salesTaxCents", String.valueOf(tax), "postTaxPriceCents", pre + tax));
            } else {
                v.put("menuItem", m("id", line.get("id"), "name", line.get("name"), "preTaxPriceCents", pre, "salesTaxCents", tax,
                        "postTaxPriceCents", pre + tax, "priceType", "PER_ITEM", "quantity", String.valueOf(d(line, "quantity")),
                        "subsidy", m("postSubsidyPreTaxCents", post, "postSubsidySalesTaxCents", postTax, "postSubsidyPostTaxCents", post + postTax,
                                "rules", line.get("rules"))));
            }
            items.add(v);
        }
        return m("cart", m("couponDiscountCents", p.coupon, "subsidyDiscountCents", p.subsidy, "itemSubsidyDiscountCents", p.subsidy,
                "subsidy", p.subsidy > 0 ? m("code", p.subsidyCode, "amountCents", p.subsidy) : null, "restaurantCommissionCents", 0L,
                "rewardsPoints", p.points, "items", items, "dueAmountCents", p.due, "subtotalCents", p.subtotal,
                "subtotalPostSubsidyCents", p.subtotalPostSubsidy, "taxCents", p.tax, "taxPostSubsidyCents", p.taxPostSubsidy));
    }

    private Object createJalriLorOrderRequest(DataFetchingEnvironment env) {
        Map<String, Object> u = user(env);
        if (u == null) return NOT_SIGNED_IN;
        Map<String, Object> in = input(env);
        Map<String, Object> prior = st.orderRequestByKey(s(in, "idempotencyKey"));
        if (prior != null) return m("orderRequest", m("id", prior.get("id"), "state", prior.get("state"), "paymentGatewayError", prior.get("paymentGatewayError")));
        List<Map<String, Object>> evs = vendorsOfEvent(l(in, "eventId"));
        if (evs.isEmpty()) return fail(404, "Event not found");
        Map<String, Object> ve = evs.get(0);
        for (Map<String, Object> it : maps(in.get("items"))) if (st.eventVendor(l(it, "eventVendorId")) != null) ve = st.eventVendor(l(it, "eventVendorId"));
        Store.Priced p = st.price(u, l(st.accountOfEventVendor(ve), "id"), scanLines(in), s(map(in, "coupon"), "redemptionCode"), has(in, "subsidy"));
        if (!p.unavailable.isEmpty()) return unavailable(p.unavailable);
        if (p.lines.isEmpty()) return fail(422, "The cart is empty");
        Map<String, Object> pay = map(in, "payment");
        boolean isCard = "CARD".equals(s(pay, "paymentType"));
        Object check = payment(u, p.due, isCard ? s(pay, "paymentId") : null, isCard ? null : s(pay, "paymentId"));
        if (check instanceof Map) return check;
        Object[] c = (Object[]) check;
        Map<String, Object> r = st.createOrderRequest(u, ve, p, "SCAN", map(c[0]), null, (Boolean) c[1], s(in, "idempotencyKey"));
        if (has(in, "receipt")) st.popupOrders.get(s(r, "orderId")).put("receipt", in.get("receipt"));
        return m("orderRequest", m("id", r.get("id"), "state", r.get("state"), "paymentGatewayError", r.get("paymentGatewayError")));
    }
}
