/*
 * Stand-in for the app's remote number-lookup service (ApiClient's base URL: ApiService.search and
 * getCountries), which cannot be reached here. It does the work itself from its input: libphonenumber
 * with its geocoder and carrier data, and the zone.tab of Debian's tzdata package for coordinates.
 *
 *   GET search/{code}/{number}  details of the number, or error: true with the reason
 *   GET getCountry              every region libphonenumber supports, sorted by English name
 *
 * Usage: java -jar target/lookup-service.jar PORT   (binds 127.0.0.1)
 */
package lookupservice;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberToCarrierMapper;
import com.google.i18n.phonenumbers.PhoneNumberToTimeZonesMapper;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber.PhoneNumber;
import com.google.i18n.phonenumbers.geocoding.PhoneNumberOfflineGeocoder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class Main {

    private static final Path ZONEINFO = Paths.get("/usr/share/zoneinfo");
    private static final PhoneNumberUtil UTIL = PhoneNumberUtil.getInstance();
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    /** zone.tab: time zone id → {latitude, longitude} in decimal degrees. */
    private static final Map<String, String[]> ZONES = new HashMap<>();

    public static void main(String[] args) throws IOException {
        int port = Integer.parseInt(args[0]);
        for (String line : Files.readAllLines(ZONEINFO.resolve("zone.tab"))) {
            if (line.startsWith("#") || line.isEmpty()) {
                continue;
            }
            String[] cols = line.split("\t");
            String coords = cols[1];
            // ±DDMM[SS]±DDDMM[SS]: the longitude starts at the second sign.
            int split = Math.max(coords.indexOf('+', 1), coords.indexOf('-', 1));
            ZONES.put(cols[2], new String[]{
                    degrees(coords.substring(0, split), 2), degrees(coords.substring(split), 3)});
        }

        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", Main::handle);
        server.start();
        System.out.println("lookup-service listening on 127.0.0.1:" + port);
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String[] parts = exchange.getRequestURI().getRawPath().split("/");
        Object answer;
        if (parts.length == 2 && parts[1].equals("getCountry")) {
            answer = countries();
        } else if (parts.length == 4 && parts[1].equals("search")) {
            answer = search(decode(parts[2]), decode(parts[3]));
        } else {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        byte[] body = GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** Decodes one path segment; unlike a query string, '+' in a path is a plus sign. */
    private static String decode(String segment) {
        return URLDecoder.decode(segment.replace("+", "%2B"), StandardCharsets.UTF_8);
    }

    private static Map<String, Object> search(String code, String raw) {
        PhoneNumber number;
        try {
            number = UTIL.parse(raw, code.toUpperCase(Locale.ROOT));
        } catch (NumberParseException e) {
            return answer(true, e.getMessage(), new ArrayList<>());
        }
        if (!UTIL.isValidNumber(number)) {
            return answer(true, "Invalid number: " + raw, new ArrayList<>());
        }
        String region = UTIL.getRegionCodeForNumber(number);
        String zone = PhoneNumberToTimeZonesMapper.getInstance().getTimeZonesForNumber(number).get(0);
        String[] latLng = coordinates(zone);

        Map<String, String> details = new LinkedHashMap<>();
        details.put("carrierName", PhoneNumberToCarrierMapper.getInstance().getNameForNumber(number, Locale.ENGLISH));
        details.put("countryName", new Locale("", region).getDisplayCountry(Locale.ENGLISH));
        details.put("city", PhoneNumberOfflineGeocoder.getInstance().getDescriptionForNumber(number, Locale.ENGLISH));
        details.put("countryCode", region);
        details.put("countryCallingCode", "+" + number.getCountryCode());
        details.put("numberType", UTIL.getNumberType(number).name());
        details.put("regionName", zone);
        details.put("latitude", latLng[0]);
        details.put("longitude", latLng[1]);
        List<Object> result = new ArrayList<>();
        result.add(details);
        return answer(false, "Number found", result);
    }

    private static Map<String, Object> countries() {
        List<Map<String, String>> result = new ArrayList<>();
        for (String region : UTIL.getSupportedRegions()) {
            Map<String, String> link = new LinkedHashMap<>();
            link.put("url", new Locale("", region).getDisplayCountry(Locale.ENGLISH));
            link.put("text", region);
            result.add(link);
        }
        Collator english = Collator.getInstance(Locale.ENGLISH);
        result.sort(Comparator.comparing((Map<String, String> link) -> link.get("url"), english));
        return answer(false, result.size() + " countries", result);
    }

    private static Map<String, Object> answer(boolean error, String message, List<?> result) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("error", error);
        answer.put("message", message);
        answer.put("result", result);
        return answer;
    }

    /**
     * The zone's zone.tab coordinates; an id that zone.tab lacks is followed through tzdata's own
     * link (e.g. Asia/Calcutta → Asia/Kolkata). Empty strings when the zone is not there.
     */
    private static String[] coordinates(String zone) {
        String[] latLng = ZONES.get(zone);
        if (latLng == null) {
            try {
                Path base = ZONEINFO.toRealPath();
                latLng = ZONES.get(base.relativize(base.resolve(zone).toRealPath()).toString());
            } catch (IOException | IllegalArgumentException e) {
                latLng = null;
            }
        }
        return latLng != null ? latLng : new String[]{"", ""};
    }

    /** ISO 6709 ±DDMM, ±DDMMSS (or ±DDDMM, ±DDDMMSS) to decimal degrees. */
    private static String degrees(String value, int degreeDigits) {
        String digits = value.substring(1);
        double result = Integer.parseInt(digits.substring(0, degreeDigits))
                + Integer.parseInt(digits.substring(degreeDigits, degreeDigits + 2)) / 60.0;
        if (digits.length() > degreeDigits + 2) {
            result += Integer.parseInt(digits.substring(degreeDigits + 2)) / 3600.0;
        }
        return String.format(Locale.ROOT, "%.4f", value.charAt(0) == '-' ? -result : result);
    }
}
