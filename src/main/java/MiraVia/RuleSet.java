/*
 * Keeps one shared rule set whose lookups check an internal string set. It also offers a helper
 * that strips a decoded marker token from text, plus several matching predicates that each return
 * a constant.
 */
package MiraVia;

import NjVGPhg_legend.Decoder;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class RuleSet {
    private static final int CODE_ONE = 1;
    private static final int CODE_TWO = 2;
    /**
     * Created eagerly when the class loads; getInstance returns this same object on every call.
     */
    private static final RuleSet INSTANCE = new RuleSet();
    private final Set<String> entries = new HashSet<>();

    private RuleSet() {
    }

    /**
     * String.replace removes every literal occurrence of the decoded token from s, so characters
     * in the token have no regex meaning.
     */
    public static String stripMarker(String s) {
        String token = Decoder.decode(new byte[] {}, "");
        return s.replace(token, "");
    }

    public static RuleSet getInstance() {
        return INSTANCE;
    }

    public boolean contains(String key) {
        return entries.contains(key);
    }

    public boolean matchPair(String k1, String k2) {
        return true;
    }

    public boolean matchParams(String key, Map<String, Object> params) {
        return true;
    }

    public boolean isEnabled() {
        return false;
    }

    public boolean matchValue(String k, String v) {
        return true;
    }

    public boolean matchCode(String k, int mode) {
        return true;
    }
}
