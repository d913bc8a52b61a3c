/*
 * Stand-in for the app's remote APIs, which can't be had here: one small HTTP server on loopback
 * that serves every endpoint the app calls, at the paths its clients' base URLs give. It answers
 * from the small data set in stubs/data and computes each answer from the request: the ads of the
 * asked app id, the goals and line-ups of the asked match number, and each match's status, minute
 * and score from its kick-off against the request's date (the dashboard) or the server's clock.
 * Kick-offs in the data are minutes from the server's start.
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Every answer is rebuilt on each request from the data files, which are reread each time, and
 * from the clock. Repeated calls therefore differ only as time passes or as failWith and hold
 * change the server's behaviour.
 */
public final class StandInServer {

    private static final Pattern LINE_UP = Pattern.compile("/_ah/api/endpoint/v1/atualizarEscalacoesPartida/(\\d+)/0/0/0");
    private static final Pattern GOALS = Pattern.compile("/_ah/api/endpoint/v1/importarGolsPartida/(\\d+)/");
    private static final int MATCH_MINUTES = 105;

    private final HttpServer server;
    private final File data;
    /**
     * Kept in seconds, cut down to a whole minute. A clock of 1,000,123,456 ms gives 16,668
     * minutes, so start is 1,000,080, and a kickoff of 30 in the data lands at 1,001,880.
     */
    private final long start = System.currentTimeMillis() / 60000 * 60;
    /** 0 answers normally; another code answers every request with it; -1 breaks every answer off. */
    private volatile int failure;
    private final java.util.concurrent.atomic.AtomicInteger answering = new java.util.concurrent.atomic.AtomicInteger();
    private volatile java.util.concurrent.CountDownLatch held = new java.util.concurrent.CountDownLatch(0);

    private StandInServer(File data) throws IOException {
        this.data = data;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts on a free loopback port with the data in the given folder. */
    public static StandInServer start(File data) throws IOException {
        return new StandInServer(data);
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** Whether a request is being answered now. */
    public boolean isAnswering() {
        return answering.get() > 0;
    }

    public void failWith(int code) {
        failure = code;
    }

    /** Keeps every answer back until {@link #release()}, as a slow network would. */
    public void hold() {
        held = new java.util.concurrent.CountDownLatch(1);
    }

    public void release() {
        held.countDown();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            held.await();
        } catch (InterruptedException e) {
            throw new IOException(e);
        }
        // The counter rises only after the latch opens, so a held request does not count as
        // answering, and Host.settle can see the server as quiet while answers are still held
        // back.
        answering.incrementAndGet();
        try {
            answer(exchange);
        } finally {
            answering.decrementAndGet();
        }
    }

    private void answer(HttpExchange exchange) throws IOException {
        if (failure < 0) {
            // Promises a body and closes before it: the client's read fails at once.
            exchange.sendResponseHeaders(200, 64);
            exchange.close();
            return;
        }
        int code = failure == 0 ? 200 : failure;
        JsonElement body;
        try {
            body = failure == 0 ? answer(exchange.getRequestURI().getPath(), query(exchange.getRequestURI().getRawQuery())) : error("failure " + failure);
        } catch (RuntimeException e) {
            body = error(e.getMessage());
        }
        if (body == null) {
            code = 404;
            body = error("no such resource: " + exchange.getRequestURI().getPath());
        }
        byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private JsonElement answer(String path, Map<String, String> query) {
        long now = System.currentTimeMillis() / 1000;
        switch (path) {
            case "/api/data":
                return read("data.json");
            case "/api/records":
                return read("records.json");
            case "/api/standings":
                return standings(now);
            case "/api/ad":
                return ads(query.get("app-id"));
            case "/leagues/backend/web/index.php/api/showDashboard":
                return dashboard(Long.parseLong(query.get("date")));
            case "/wc/index.php/api/showMatchList":
                return matchList(now);
            case "/wc/index.php/api/showTopScores":
                return topScorers(now);
            case "/sky/getnews/football/v1.0/":
                return read("news.json");
            case "/api/getworldcupvideos":
                return read("videos.json");
        }
        Matcher lineUp = LINE_UP.matcher(path);
        if (lineUp.matches()) {
            return lineUp(match(Integer.parseInt(lineUp.group(1))));
        }
        Matcher goals = GOALS.matcher(path);
        if (goals.matches()) {
            JsonObject match = match(Integer.parseInt(goals.group(1)));
            if (match == null) return null;
            JsonObject answer = new JsonObject();
            answer.add("items", goalsBy(match, now));
            return answer;
        }
        return null;
    }

    private JsonElement read(String name) {
        try {
            return new JsonParser().parse(new String(Files.readAllBytes(new File(data, name).toPath()), StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> query = new HashMap<>();
        if (raw == null) return query;
        for (String pair : raw.split("&")) {
            String[] parts = pair.split("=", 2);
            try {
                query.put(URLDecoder.decode(parts[0], "UTF-8"), parts.length > 1 ? URLDecoder.decode(parts[1], "UTF-8") : "");
            } catch (IOException e) {
                throw new IllegalArgumentException(e);
            }
        }
        return query;
    }

    private static JsonObject error(String message) {
        JsonObject error = new JsonObject();
        error.addProperty("message", message);
        return error;
    }

    private List<JsonObject> matches() {
        List<JsonObject> matches = new ArrayList<>();
        for (JsonElement match : read("matches.json").getAsJsonArray()) matches.add(match.getAsJsonObject());
        return matches;
    }

    private JsonObject match(int number) {
        for (JsonObject match : matches()) {
            if (match.get("number").getAsInt() == number) return match;
        }
        return null;
    }

    private long kickoff(JsonObject match) {
        return start + match.get("kickoff").getAsLong() * 60;
    }

    /** The match minute at the given time: negative before kick-off, past MATCH_MINUTES when over. */
    private long minute(JsonObject match, long time) {
        return Math.floorDiv(time - kickoff(match), 60);
    }

    /** 0 upcoming, 1 live, 2 finished. */
    private int status(JsonObject match, long time) {
        long minute = minute(match, time);
        return minute < 0 ? 0 : minute < MATCH_MINUTES ? 1 : 2;
    }

    /** The clock shown: the minute of play, with fifteen minutes of half time after the 45th. */
    private String clock(JsonObject match, long time) {
        long minute = minute(match, time);
        if (minute < 0) return "";
        if (minute >= MATCH_MINUTES) return "fulltime";
        if (minute >= 45 && minute < 60) return "halftime";
        return String.valueOf(minute < 45 ? minute : minute - 15);
    }

    /** The goals scored by the given time, in match minutes. */
    private JsonArray goalsBy(JsonObject match, long time) {
        long minute = minute(match, time);
        // Maps the elapsed minute onto minutes of play. At 30 the result is 30. From 45 to 59 it
        // stays at 45 for half time. At 70 it is 55. From MATCH_MINUTES on, every goal counts.
        // Before kick-off the value is negative.
        long played = minute >= MATCH_MINUTES ? Long.MAX_VALUE : minute < 60 ? Math.min(minute, 45) : minute - 15;
        JsonArray goals = new JsonArray();
        for (JsonElement goal : match.getAsJsonArray("goals")) {
            if (goal.getAsJsonObject().get("minuto").getAsLong() <= played) goals.add(goal);
        }
        return goals;
    }

    private int score(JsonObject match, long time, String side) {
        int score = 0;
        for (JsonElement goal : goalsBy(match, time)) {
            if (goal.getAsJsonObject().get("equipe").getAsString().equals(side)) score++;
        }
        return score;
    }

    /** All matches as the match list gives them, at the server's clock. */
    private JsonObject matchList(long now) {
        JsonArray list = new JsonArray();
        for (JsonObject match : matches()) {
            JsonObject item = teams(match);
            item.addProperty("id", match.get("id").getAsString());
            item.addProperty("time", kickoff(match));
            item.addProperty("status", status(match, now));
            item.addProperty("minute", clock(match, now));
            item.addProperty("homeScore", score(match, now, "A"));
            item.addProperty("awayScore", score(match, now, "B"));
            list.add(item);
        }
        JsonObject answer = new JsonObject();
        answer.add("data", list);
        return answer;
    }

    /** The matches seen at the given date, nearest kick-off first. */
    private JsonObject dashboard(final long date) {
        List<JsonObject> matches = matches();
        Collections.sort(matches, Comparator.comparingLong((JsonObject match) -> Math.abs(kickoff(match) - date)));
        JsonArray list = new JsonArray();
        for (JsonObject match : matches) {
            JsonObject item = teams(match);
            // The dashboard gives the id as a number and the scores as strings, while matchList
            // gives the id as a string and the scores as numbers.
            item.addProperty("id", Long.parseLong(match.get("id").getAsString()));
            item.addProperty("time", kickoff(match));
            item.addProperty("status", status(match, date));
            item.addProperty("homeScore", String.valueOf(score(match, date, "A")));
            item.addProperty("awayScore", String.valueOf(score(match, date, "B")));
            list.add(item);
        }
        JsonObject answer = new JsonObject();
        answer.add("data", list);
        return answer;
    }

    private static JsonObject teams(JsonObject match) {
        JsonObject item = new JsonObject();
        item.addProperty("homeName", match.get("home").getAsString());
        item.addProperty("awayName", match.get("away").getAsString());
        item.addProperty("stadium", match.get("stadium").getAsString());
        item.addProperty("group", match.get("group").getAsString());
        return item;
    }

    /** Each side's first eleven of its squad start, the rest are substitutes. */
    private JsonObject lineUp(JsonObject match) {
        if (match == null) return null;
        JsonObject squads = read("squads.json").getAsJsonObject();
        JsonArray players = new JsonArray();
        JsonArray coaches = new JsonArray();
        String[][] sides = {{"A", match.get("home").getAsString()}, {"B", match.get("away").getAsString()}};
        for (String[] side : sides) {
            JsonObject squad = squads.getAsJsonObject(side[1]);
            if (squad == null) continue;
            String[] names = squad.get("players").getAsString().split(",");
            for (int i = 0; i < names.length; i++) {
                JsonObject player = new JsonObject();
                player.addProperty("equipe", side[0]);
                player.addProperty("nomeJogador", names[i]);
                player.addProperty("titular", i < 11);
                player.addProperty("posicao", i == 0 ? "GK" : i < 5 ? "DF" : i < 9 ? "MF" : "FW");
                player.addProperty("numeroCamisa", String.valueOf(i + 1));
                players.add(player);
            }
            JsonObject coach = new JsonObject();
            coach.addProperty("equipe", side[0]);
            coach.addProperty("formacao", squad.get("formation").getAsString());
            coach.addProperty("tecnico", squad.get("coach").getAsString());
            coaches.add(coach);
        }
        JsonObject referee = new JsonObject();
        referee.addProperty("nome", match.get("referee").getAsString());
        JsonObject answer = new JsonObject();
        answer.add("listEscalacao", players);
        answer.add("listEscalacaoComplemento", coaches);
        answer.add("escalacaoArbitro", referee);
        return answer;
    }

    /** The scorers of the goals scored so far, most goals first. */
    private JsonObject topScorers(long now) {
        Map<String, JsonObject> scorers = new LinkedHashMap<>();
        for (JsonObject match : matches()) {
            for (JsonElement element : goalsBy(match, now)) {
                JsonObject goal = element.getAsJsonObject();
                String team = match.get(goal.get("equipe").getAsString().equals("A") ? "home" : "away").getAsString();
                String name = goal.get("nomeJogador").getAsString();
                JsonObject scorer = scorers.get(team + name);
                if (scorer == null) {
                    scorer = new JsonObject();
                    scorer.addProperty("player", name);
                    scorer.addProperty("clubName", team);
                    scorer.addProperty("goal", 0);
                    scorers.put(team + name, scorer);
                }
                scorer.addProperty("goal", scorer.get("goal").getAsInt() + 1);
            }
        }
        List<JsonObject> sorted = new ArrayList<>(scorers.values());
        Collections.sort(sorted, Comparator.comparingInt((JsonObject scorer) -> -scorer.get("goal").getAsInt()));
        JsonObject answer = new JsonObject();
        answer.add("data", new Gson().toJsonTree(sorted));
        return answer;
    }

    /** Every team's row in its group, from the finished matches: 3 points a win, 1 a draw. */
    private JsonArray standings(long now) {
        Map<String, int[]> table = new LinkedHashMap<>();
        Map<String, String> groups = new HashMap<>();
        for (JsonElement team : read("data.json").getAsJsonObject().getAsJsonArray("teams")) {
            String name = team.getAsJsonObject().get("name").getAsString();
            table.put(name, new int[4]);
            groups.put(name, team.getAsJsonObject().get("group").getAsString());
        }
        for (JsonObject match : matches()) {
            if (status(match, now) != 2) continue;
            int home = score(match, now, "A");
            int away = score(match, now, "B");
            int[] homeRow = table.get(match.get("home").getAsString());
            int[] awayRow = table.get(match.get("away").getAsString());
            homeRow[home > away ? 0 : home == away ? 1 : 2]++;
            awayRow[away > home ? 0 : home == away ? 1 : 2]++;
        }
        List<String> teams = new ArrayList<>(table.keySet());
        // Collections.sort is stable, so teams on equal points keep their order from data.json.
        Collections.sort(teams, Comparator.comparing((String team) -> groups.get(team))
                .thenComparingInt(team -> -(3 * table.get(team)[0] + table.get(team)[1])));
        JsonArray rows = new JsonArray();
        int position = 0;
        String group = null;
        for (String team : teams) {
            int[] row = table.get(team);
            // Positions restart at 1 whenever the group name changes from the previous row, which
            // relies on the sort above keeping each group's teams together.
            position = groups.get(team).equals(group) ? position + 1 : 1;
            group = groups.get(team);
            JsonObject item = new JsonObject();
            item.addProperty("name", team);
            item.addProperty("played", String.valueOf(row[0] + row[1] + row[2]));
            item.addProperty("win", String.valueOf(row[0]));
            item.addProperty("draw", String.valueOf(row[1]));
            item.addProperty("lose", String.valueOf(row[2]));
            item.addProperty("point", String.valueOf(3 * row[0] + row[1]));
            item.addProperty("position", String.valueOf(position));
            item.addProperty("group", group);
            // The last character of the group name, so "Group B" gives "B".
            item.addProperty("groupId", group.substring(group.length() - 1));
            rows.add(item);
        }
        return rows;
    }

    private JsonArray ads(String appId) {
        JsonArray ads = new JsonArray();
        for (JsonElement ad : read("ads.json").getAsJsonArray()) {
            if (ad.getAsJsonObject().get("app_id").getAsString().equals(appId)) ads.add(ad);
        }
        return ads;
    }
}
