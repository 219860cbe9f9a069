import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;

/**
 * aapt --extra-packages writes the app's whole R (every symbol of every library) once per library
 * package: tens of MB of Java. This keeps in each library's R.java only the symbols listed in the
 * library's own R.txt (as the Android Gradle plugin does), and drops javadoc.
 * Usage: java TrimR.java GEN_DIR PACKAGE=R_TXT...
 */
public class TrimR {
    static final Pattern CLASS = Pattern.compile("^\\s*public static final class (\\w+) \\{");
    static final Pattern FIELD = Pattern.compile("^\\s*public static (?:final )?int(\\[\\])? (\\w+)\\s*=");

    public static void main(String[] args) throws IOException {
        Path gen = Paths.get(args[0]);
        for (int i = 1; i < args.length; i++) {
            String[] kv = args[i].split("=", 2);
            Path rJava = gen.resolve(kv[0].replace('.', '/')).resolve("R.java");
            Path rTxt = Paths.get(kv[1]);
            if (!Files.exists(rJava) || !Files.exists(rTxt)) continue;
            Set<String> keep = new HashSet<>();
            for (String line : Files.readAllLines(rTxt, StandardCharsets.UTF_8)) {
                String[] f = line.trim().split("\\s+");
                if (f.length >= 3) keep.add(f[1] + " " + f[2]);
            }
            List<String> out = new ArrayList<>();
            String type = null;
            boolean inComment = false, inArray = false, keepArray = false;
            for (String line : Files.readAllLines(rJava, StandardCharsets.UTF_8)) {
                String t = line.trim();
                if (inComment) { if (t.contains("*/")) inComment = false; continue; }
                if (inArray) { if (keepArray) out.add(line); if (t.endsWith("};")) inArray = false; continue; }
                if (type != null && t.startsWith("/*")) { if (!t.contains("*/")) inComment = true; continue; }
                Matcher c = CLASS.matcher(line);
                if (c.find()) { type = c.group(1); out.add(line); continue; }
                Matcher f = FIELD.matcher(line);
                if (f.find()) {
                    boolean k = keep.contains(type + " " + f.group(2));
                    if (f.group(1) != null && !t.endsWith("};")) { inArray = true; keepArray = k; }
                    if (k) out.add(line);
                    continue;
                }
                out.add(line);
            }
            Files.write(rJava, out, StandardCharsets.UTF_8);
        }
    }
}
