/*
 * Answers HTTP calls made through FakeHttp from data loaded out of backend.json. install builds
 * that data and registers one rule: its matches accepts any request and keeps it in the CURRENT
 * thread-local, and getResponse then reads that request's URI. Once goDown is called, getResponse
 * throws ConnectException instead. answer takes the text after the last slash, before any query,
 * as the call name, URL-decodes the query pairs and dispatches on that name; unknown names get 404
 * and JSON errors get 500. New users get ids counting up from 19162, with every other field set to
 * an empty string.
 */
package com.calronex.yoga.stubs;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.ConnectException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.apache.http.HttpRequest;
import org.apache.http.HttpResponse;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.shadows.httpclient.FakeHttp;
import org.robolectric.shadows.httpclient.HttpEntityStub;
import org.robolectric.shadows.httpclient.TestHttpResponse;

/**
 * Stand-in for the app's backend, which can't be had here. It answers every DefaultHttpClient
 * request in-process through Robolectric's FakeHttp, whatever the host, by the call's name (the
 * last path segment), computing each answer from the request's query and what it has stored. It
 * starts from backend.json beside it: the known users, asanas and default programs.
 */
public class Backend {

    private static final ThreadLocal<HttpRequest> CURRENT = new ThreadLocal<HttpRequest>();

    private final Map<String, JSONObject> users = new LinkedHashMap<String, JSONObject>();
    private final Map<String, JSONObject> asanas = new LinkedHashMap<String, JSONObject>();
    private final JSONArray programs;
    /** Medical answers per user id: question text to score. */
    private final Map<String, Map<String, String>> medical = new HashMap<String, Map<String, String>>();
    private int nextUserId = 19162;
    private boolean down;

    private Backend() throws JSONException, IOException {
        JSONObject data = new JSONObject(read(Backend.class.getResourceAsStream("/backend.json")));
        JSONArray u = data.getJSONArray("users");
        for (int i = 0; i < u.length(); i++) {
            users.put(u.getJSONObject(i).getString("user_id"), u.getJSONObject(i));
        }
        String image = Backend.class.getResource("/asana.png").toString();
        JSONArray a = data.getJSONArray("asanas");
        for (int i = 0; i < a.length(); i++) {
            JSONObject asana = a.getJSONObject(i);
            asana.put("imageurl", image);
            asanas.put(asana.getString("asanaid"), asana);
        }
        programs = data.getJSONArray("programs");
    }

    /** Starts a fresh backend with the data file's contents and routes every request to it. */
    public static Backend install() {
        try {
            final Backend backend = new Backend();
            FakeHttp.getFakeHttpLayer().addHttpResponseRule(new HttpEntityStub.ResponseRule() {
                @Override
                public boolean matches(HttpRequest request) {
                    CURRENT.set(request);
                    return true;
                }

                @Override
                public HttpResponse getResponse() throws IOException {
                    if (backend.down) {
                        throw new ConnectException("the backend is down");
                    }
                    return backend.answer(CURRENT.get().getRequestLine().getUri());
                }
            });
            return backend;
        } catch (JSONException | IOException e) {
            throw new IllegalStateException("backend.json can't be read", e);
        }
    }

    /** From now on every request fails as if the server could not be reached. */
    public void goDown() {
        down = true;
    }

    /** The stored details of a user, or null. */
    public JSONObject user(String userId) {
        return users.get(userId);
    }

    /** The stored details of an asana, or null. */
    public JSONObject asana(String asanaId) {
        return asanas.get(asanaId);
    }

    /** The medical answers stored for a user (question text to score), or null. */
    public Map<String, String> medicalAnswers(String userId) {
        return medical.get(userId);
    }

    HttpResponse answer(String uri) {
        int q = uri.indexOf('?');
        String path = q < 0 ? uri : uri.substring(0, q);
        String call = path.substring(path.lastIndexOf('/') + 1);
        Map<String, String> p = query(q < 0 ? "" : uri.substring(q + 1));
        try {
            switch (call) {
                case "signUp":
                    return ok(signUp(p));
                case "doLogin":
                    return ok(doLogin(p));
                case "getPersonalDetails":
                    return ok(wrap("personaldetails", users.get(p.get("userID"))));
                case "SavePersonalDetails":
                    return ok(savePersonalDetails(p));
                case "savemedicalDetails":
                    return ok(saveMedicalDetails(p));
                case "getMoreDetailAboutAsanas":
                    return ok(wrap("getmoredetailaboutasanas", asanas.get(p.get("asanaID"))));
                case "getDefaultProgramlist":
                    return ok(defaultPrograms());
                default:
                    return new TestHttpResponse(404, "Not Found");
            }
        } catch (JSONException e) {
            return new TestHttpResponse(500, e.getMessage());
        }
    }

    private String signUp(Map<String, String> p) throws JSONException {
        String email = p.get("emailid");
        if (email == null || email.isEmpty() || findByEmail(email) != null) {
            return "failure";
        }
        JSONObject user = newUser(email);
        user.put("first_name", value(p, "firstname"));
        user.put("last_name", value(p, "lastname"));
        user.put("password", value(p, "password"));
        user.put("birth_date", value(p, "birthdate").replace('-', '/'));
        return "success";
    }

    private String doLogin(Map<String, String> p) throws JSONException {
        JSONObject user = findByEmail(p.get("userID"));
        boolean ok = user != null && user.getString("password").equals(p.get("password"));
        JSONObject login = new JSONObject()
                .put("responsetypes", ok ? "success" : "failure")
                .put("sessionid", ok ? user.getString("user_id") : "0");
        return new JSONObject().put("login", new JSONArray().put(login)).toString();
    }

    private String savePersonalDetails(Map<String, String> p) throws JSONException {
        JSONObject user;
        if (p.containsKey("userid")) {
            user = users.get(p.get("userid"));
            if (user == null) {
                return result("savepersonaldetails", false, "User not found");
            }
        } else {
            user = findByEmail(p.get("emailid"));
            if (user == null) {
                user = newUser(p.get("emailid"));
            }
        }
        String[][] fields = {{"firstname", "first_name"}, {"lastname", "last_name"}, {"emailid", "email"},
                {"password", "password"}, {"address", "address"}, {"country", "country"}, {"state", "state"},
                {"city", "city"}, {"contactno", "contactno"}, {"contact", "contactno"}, {"sex", "gender"},
                {"gender", "gender"}, {"height", "height"}, {"weight", "weight"},
                {"qualification", "qualification"}, {"occupation", "occupation"}, {"pye", "pye"},
                {"dopinion", "dopinion"}, {"attendcourse", "attendcourse"}};
        for (String[] f : fields) {
            if (p.containsKey(f[0])) {
                user.put(f[1], p.get(f[0]));
            }
        }
        if (p.containsKey("yca")) {
            // This screen sends the label; the stored value is 0 for Yes, 1 for No.
            user.put("attendcourse", "Yes".equals(p.get("yca")) ? "0" : "1");
        }
        if (p.containsKey("birthdate")) {
            user.put("birth_date", p.get("birthdate").replace('-', '/'));
        }
        return result("savepersonaldetails", true, "Personal details saved");
    }

    private String saveMedicalDetails(Map<String, String> p) throws JSONException {
        String userId = p.get("userID");
        if (userId == null || !users.containsKey(userId)) {
            return result("savemedicaldetails", false, "User not found");
        }
        String[] questions = value(p, "problemid").split(",");
        String[] scores = value(p, "problemstatus").split(",");
        if (questions.length != scores.length) {
            return result("savemedicaldetails", false, "Answers do not match the questions");
        }
        Map<String, String> answers = new LinkedHashMap<String, String>();
        for (int i = 0; i < questions.length; i++) {
            answers.put(questions[i], scores[i]);
        }
        medical.put(userId, answers);
        return result("savemedicaldetails", true, "Medical details saved");
    }

    private String defaultPrograms() throws JSONException {
        JSONArray list = new JSONArray();
        for (int i = 0; i < programs.length(); i++) {
            JSONObject program = programs.getJSONObject(i);
            JSONArray items = new JSONArray();
            JSONArray given = program.getJSONArray("items");
            for (int j = 0; j < given.length(); j++) {
                JSONObject item = given.getJSONObject(j);
                items.put(new JSONObject()
                        .put("AsanaId", item.getString("AsanaId"))
                        .put("Asananame", asanas.get(item.getString("AsanaId")).getString("asananame"))
                        .put("duration", item.getString("duration"))
                        .put("repetation", item.getString("repetation")));
            }
            list.put(new JSONObject()
                    .put("programid", program.getString("programid"))
                    .put("programname", program.getString("programname"))
                    .put("ProgramItem", items));
        }
        return new JSONObject().put("getdefaultprogramlist", list).toString();
    }

    private JSONObject newUser(String email) throws JSONException {
        String id = String.valueOf(nextUserId++);
        JSONObject user = new JSONObject().put("user_id", id).put("email", email);
        for (String key : new String[] {"first_name", "last_name", "password", "address", "country", "state",
                "city", "contactno", "gender", "height", "weight", "qualification", "occupation", "pye",
                "dopinion", "attendcourse", "birth_date"}) {
            user.put(key, "");
        }
        users.put(id, user);
        return user;
    }

    private JSONObject findByEmail(String email) throws JSONException {
        for (JSONObject user : users.values()) {
            if (user.getString("email").equalsIgnoreCase(email)) {
                return user;
            }
        }
        return null;
    }

    private static String wrap(String key, JSONObject item) throws JSONException {
        JSONArray array = new JSONArray();
        if (item != null) {
            array.put(item);
        }
        return new JSONObject().put(key, array).toString();
    }

    private static String result(String key, boolean success, String message) throws JSONException {
        JSONObject r = new JSONObject().put("responsetype", success ? "success" : "failure").put("message", message);
        return new JSONObject().put(key, new JSONArray().put(r)).toString();
    }

    private static String value(Map<String, String> p, String key) {
        String v = p.get(key);
        return v == null ? "" : v;
    }

    private static Map<String, String> query(String query) {
        Map<String, String> params = new LinkedHashMap<String, String>();
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                try {
                    params.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                } catch (UnsupportedEncodingException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return params;
    }

    private static HttpResponse ok(String body) {
        return new TestHttpResponse(200, body);
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        in.close();
        return out.toString("UTF-8");
    }
}
