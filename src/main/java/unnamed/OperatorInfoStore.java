/*
 * Process-wide map of string keys to operator info strings, held by one eagerly built instance.
 * The constructor reloads the map from a preference keyed by app id, restore replaces it from a
 * serialized string and can persist that string, and toSerializedString writes the same format
 * back. Every map access in this class locks on the map.
 */
package unnamed;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class OperatorInfoStore {
    private static OperatorInfoStore instance = new OperatorInfoStore();
    public Map<String, String> operatorInfo;

    private OperatorInfoStore() {
        operatorInfo = new HashMap<>();
        String localCache = PreferenceStore.getString("HalleyOperInfo_" + AppInfo.getId(), "");
        // needSave is false because the string was just read from that same preference.
        restore(localCache, false);
    }

    // Entries are separated by "h;l", key and value inside an entry by "h,l".
    public void restore(String noticeStr, boolean needSave) {
        try {
            // An empty or null input returns early and keeps the current map; a non-empty input
            // replaces the map entirely.
            if (!TextUtils.isEmpty(noticeStr)) {
                synchronized (operatorInfo) {
                    operatorInfo.clear();
                    String[] infos = noticeStr.split("h;l");
                    if (infos != null) {
                        for (String info : infos) {
                            String[] elements = info.split("h,l");
                            // Only entries with exactly one key and one value are kept; for
                            // example, ah,l1 yields key a with value 1, while a bare a is dropped.
                            if (elements.length == 2) {
                                String key = elements[0];
                                String value = elements[1];
                                operatorInfo.put(key, value);
                            }
                        }
                    }
                }

                if (needSave) {
                    PreferenceStore.putString("HalleyOperInfo_" + AppInfo.getId(), noticeStr);
                }
                return;
            }
            return;
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
    }

    public static OperatorInfoStore getInstance() {
        return instance;
    }

    public static String carrierName(int netType) {
        String name = "";

        if (netType == 1) {
            name = "cm";
        } else if (netType == 3) {
            name = "ct";
        } else if (netType == 2) {
            name = "uni";
        }

        return name;
    }

    public String get(String phone) {
        String result = "";
        // An empty key and the literal unknown return an empty string, as does a key with no value
        // or an empty value.
        if (TextUtils.isEmpty(phone) || "unknown".equals(phone)) {
            return result;
        } else {
            synchronized (operatorInfo) {
                result = operatorInfo.get(phone);
                if (!TextUtils.isEmpty(result)) {
                    return result;
                }
            }
            return "";
        }
    }

    public String toSerializedString() {
        StringBuilder builder = new StringBuilder();
        synchronized (operatorInfo) {
            List<String> keys = new ArrayList<>(operatorInfo.keySet());
            List<String> values = new ArrayList<>(operatorInfo.values());

            // Keys and values are paired by index, which relies on the HashMap's keySet and values
            // iterating in the same order. For example, {a=1} becomes ah,l1h;l, and split drops
            // the trailing empty piece on restore.
            for (int i = 0; i < keys.size(); i++) {
                String key = keys.get(i);
                String val = values.get(i);

                builder.append(key).append("h,l").append(val).append("h;l");
            }
        }

        return builder.toString();
    }

}
