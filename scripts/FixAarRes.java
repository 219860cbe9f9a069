import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;

/**
 * Makes AAR res/ folders (written for aapt2) digestible by Debian's aapt 1 (framework API 29).
 * Run as a single-file program: java FixAarRes.java FRAMEWORK_ATTRS_FILE ALIAS_OUT RES_DIR...
 *  - drops res dirs qualified -v30 and higher (they use API 30+ framework resources)
 *  - <id name="x"/>            -> <item type="id" name="x"/>
 *  - <dimen name="d">30%</dimen> -> <item name="d" type="dimen">30%</item>
 *  - <macro name="m">v</macro> -> removed, every @macro/m replaced by v
 *  - "@id/x" in layouts, menus, ... -> "@+id/x" (aapt 1 rejects forward references to ids)
 *  - duplicate <attr name="x"/> inside one declare-styleable -> first one kept
 *  - format="..." on <attr name="android:x"> inside a styleable -> removed
 *  - <attr name="android:x"/> unknown to the API-29 framework -> removed from the styleable;
 *    "Styleable android:x" recorded in ALIAS_OUT so R.java can get an alias field afterwards
 */
public class FixAarRes {
    static final Pattern ID = Pattern.compile("<id(\\s[^>]*?)\\s*(/>|>\\s*</id>)");
    static final Pattern MACRO = Pattern.compile("\\s*<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>", Pattern.DOTALL);
    static final Pattern MACRO_REF = Pattern.compile("@macro/([A-Za-z0-9_.]+)");
    static final Pattern STYLEABLE = Pattern.compile("(<declare-styleable\\s+name=\"([^\"]+)\"\\s*>)(.*?)(</declare-styleable>)", Pattern.DOTALL);
    static final Pattern ATTR = Pattern.compile("\\s*<attr\\s[^>]*?name=\"([^\"]+)\"[^>]*?(/>|>.*?</attr>)", Pattern.DOTALL);
    static final Pattern FRACTION_DIMEN = Pattern.compile("<dimen(\\s[^>]*)>\\s*([-0-9.]+%p?)\\s*</dimen>");
    static final Pattern VERSION = Pattern.compile("-v(\\d+)(-|$)");

    public static void main(String[] args) throws IOException {
        Set<String> frameworkAttrs = new HashSet<>(Files.readAllLines(Paths.get(args[0])));
        List<String> aliases = new ArrayList<>();
        List<Path> resDirs = new ArrayList<>();
        for (int i = 2; i < args.length; i++) resDirs.add(Paths.get(args[i]));

        // 1. drop -v30+ qualified folders
        for (Path res : resDirs) {
            try (Stream<Path> s = Files.list(res)) {
                for (Path d : s.collect(Collectors.toList())) {
                    Matcher m = VERSION.matcher(d.getFileName().toString());
                    if (m.find() && Integer.parseInt(m.group(1)) > 29) deleteTree(d);
                }
            }
        }
        // 2. collect macros, fix values files
        Map<String, String> macros = new HashMap<>();
        List<Path> xmls = new ArrayList<>();
        for (Path res : resDirs) {
            try (Stream<Path> s = Files.walk(res)) {
                s.filter(p -> p.toString().endsWith(".xml")).forEach(xmls::add);
            }
        }
        Map<Path, String> texts = new LinkedHashMap<>();
        for (Path p : xmls) {
            String t = new String(Files.readAllBytes(p), StandardCharsets.UTF_8);
            String orig = t;
            if (!p.getParent().getFileName().toString().startsWith("values")) {
                // aapt 1 needs an id declared before an @id/ reference in the same file: use @+id/
                t = t.replace("\"@id/", "\"@+id/");
            } else {
                Matcher m = MACRO.matcher(t);
                while (m.find()) macros.put(m.group(1), m.group(2).trim());
                t = MACRO.matcher(t).replaceAll("");
                t = ID.matcher(t).replaceAll("<item type=\"id\"$1/>");
                t = FRACTION_DIMEN.matcher(t).replaceAll("<item$1 type=\"dimen\">$2</item>");
                t = fixStyleables(t, frameworkAttrs, aliases);
            }
            texts.put(p, t.equals(orig) ? null : t);
        }
        // 3. inline macros everywhere
        for (Path p : xmls) {
            String t = texts.get(p);
            String cur = t != null ? t : new String(Files.readAllBytes(p), StandardCharsets.UTF_8);
            if (cur.contains("@macro/")) {
                for (int pass = 0; pass < 5 && cur.contains("@macro/"); pass++) {
                    Matcher m = MACRO_REF.matcher(cur);
                    StringBuilder sb = new StringBuilder();
                    while (m.find()) {
                        String v = macros.get(m.group(1));
                        if (v == null) throw new IllegalStateException("unknown macro " + m.group(1) + " in " + p);
                        m.appendReplacement(sb, Matcher.quoteReplacement(v));
                    }
                    m.appendTail(sb);
                    cur = sb.toString();
                }
                t = cur;
            }
            if (t != null) Files.write(p, t.getBytes(StandardCharsets.UTF_8));
        }
        Files.write(Paths.get(args[1]), aliases);
    }

    static String fixStyleables(String t, Set<String> frameworkAttrs, List<String> aliases) {
        Matcher m = STYLEABLE.matcher(t);
        StringBuilder sb = new StringBuilder();
        while (m.find()) {
            String styleable = m.group(2);
            Set<String> seen = new HashSet<>();
            Matcher a = ATTR.matcher(m.group(3));
            StringBuilder body = new StringBuilder();
            while (a.find()) {
                String name = a.group(1);
                boolean drop = !seen.add(name);
                if (!drop && name.startsWith("android:") && !frameworkAttrs.contains(name.substring(8))) {
                    drop = true;
                    aliases.add(styleable + " " + name);
                }
                String keep = a.group();
                // <attr format="dimension" name="android:x"/> would (re)define a framework attr in aapt 1
                if (name.startsWith("android:")) keep = keep.replaceAll("\\sformat=\"[^\"]*\"", "");
                a.appendReplacement(body, drop ? "" : Matcher.quoteReplacement(keep));
            }
            a.appendTail(body);
            m.appendReplacement(sb, Matcher.quoteReplacement(m.group(1) + body + m.group(4)));
        }
        m.appendTail(sb);
        return sb.toString();
    }

    static void deleteTree(Path d) throws IOException {
        try (Stream<Path> s = Files.walk(d)) {
            for (Path p : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p);
        }
    }
}
