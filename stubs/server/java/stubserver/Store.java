/*
 * Stand-in API server: its data. Every *.json file in the data folder is an object whose keys
 * are merged into one tree (users, goods, orders...); endpoints read and change that tree.
 * Tokens, SMS codes and uploaded files live beside it.
 */
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.HashMap;
import java.util.Map;

public final class Store {
    private final File dataDir;
    JSONObject root;
    /** token -> user_id */
    final Map<String, String> tokens = new HashMap<>();
    /** mobile -> the last SMS code sent to it */
    final Map<String, String> smsCodes = new HashMap<>();
    /** file name -> bytes, for uploads */
    final Map<String, byte[]> uploads = new HashMap<>();

    Store(File dataDir) {
        this.dataDir = dataDir;
        load();
    }

    void load() {
        root = new JSONObject(true);
        tokens.clear();
        smsCodes.clear();
        uploads.clear();
        File[] files = dataDir.listFiles((dir, name) -> name.endsWith(".json"));
        if (files == null) {
            throw new IllegalStateException("no data folder at " + dataDir.getAbsolutePath());
        }
        Arrays.sort(files);
        for (File file : files) {
            try {
                String text = new String(java.nio.file.Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
                root.putAll(JSON.parseObject(text, Feature.OrderedField));
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
    }

    /** The list under key, created empty when absent. */
    public JSONArray list(String key) {
        JSONArray list = root.getJSONArray(key);
        if (list == null) {
            list = new JSONArray();
            root.put(key, list);
        }
        return list;
    }

    /** The object under key. */
    public JSONObject object(String key) {
        return root.getJSONObject(key);
    }

    /** The first element of list key whose field equals value, or null. */
    public JSONObject find(String key, String field, String value) {
        for (Object element : list(key)) {
            JSONObject object = (JSONObject) element;
            if (value != null && value.equals(object.getString(field))) {
                return object;
            }
        }
        return null;
    }

    /** The elements of list key whose field equals value, in list order. */
    public List<JSONObject> filter(String key, String field, String value) {
        List<JSONObject> found = new ArrayList<>();
        for (Object element : list(key)) {
            JSONObject object = (JSONObject) element;
            if (value != null && value.equals(object.getString(field))) {
                found.add(object);
            }
        }
        return found;
    }

    /** Page number page (the first page being firstPage) of size items. */
    public static <T> List<T> page(List<T> items, String page, int firstPage, int size) {
        int index;
        try {
            index = Integer.parseInt(page) - firstPage;
        } catch (NumberFormatException e) {
            index = 0;
        }
        int from = Math.max(0, index) * size;
        return from >= items.size() ? new ArrayList<>() : new ArrayList<>(items.subList(from, Math.min(items.size(), from + size)));
    }

    /** The time now as the app shows times: yyyy-MM-dd HH:mm:ss. */
    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /**
     * The label of a spec choice "desc_id:value_id,desc_id:value_id" of goods: its values in
     * order, each followed by two spaces (as the app's spec dialog writes it).
     */
    public static String specLabel(JSONObject goods, String descinfo) {
        StringBuilder label = new StringBuilder();
        if (descinfo == null || descinfo.isEmpty()) {
            return "";
        }
        for (String pair : descinfo.split(",")) {
            String[] ids = pair.split(":");
            for (Object group : goods.getJSONArray("desclist")) {
                if (!ids[0].equals(((JSONObject) group).getString("desc_id"))) {
                    continue;
                }
                for (Object value : ((JSONObject) group).getJSONArray("infolist")) {
                    if (ids.length > 1 && ids[1].equals(((JSONObject) value).getString("value_id"))) {
                        label.append(((JSONObject) value).getString("value")).append("  ");
                    }
                }
            }
        }
        return label.toString();
    }

    /** One more than the largest numeric id in list key's field. */
    public String nextId(String key, String field) {
        long max = 0;
        for (Object element : list(key)) {
            try {
                max = Math.max(max, Long.parseLong(((JSONObject) element).getString(field)));
            } catch (NumberFormatException ignored) {
                // ids that are not numbers do not count
            }
        }
        return String.valueOf(max + 1);
    }
}
