/*
 * Turns a set of Android library archives into inputs a JVM test run can use. A single scan of the
 * archive list does three things: it copies the archives' code into the class output folders,
 * stages their resources for one aapt run, and fills a shared id set, a per-package symbol map and
 * the aapt argument list. After the scan comes a generated ids file, and only then aapt, because
 * both need everything the scan collected. Each library's symbol keys are then looked up in the
 * app's new R.txt to write that library's R class with the app's values.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Build step, run by Maven (exec-maven-plugin) in generate-sources from the project directory.
 * Unpacks the AARs listed by dependency:build-classpath (classes into target/classes, Robolectric's
 * own test AARs into target/test-classes), runs aapt for the app's R, symbol table and resources APK,
 * writes an R class per library package, and writes Robolectric's test_config.properties.
 */
public class PrepareAndroid {
    static final String APP_PACKAGE = "com.renberia.arydigital";
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";
    static final Path T = Paths.get("target");
    static final Path GEN = T.resolve("generated-sources/r");
    static final Path APK = T.resolve("resources.ap_");
    /**
     * Captures id names from "@+id/name" references, dots included; they feed the generated
     * ids.xml.
     */
    static final Pattern PLUS_ID = Pattern.compile("@\\+id/([A-Za-z0-9_.]+)");
    /**
     * Matches only an empty id element, either self-closing or with nothing but whitespace before
     * its closing tag.
     */
    static final Pattern ID_TAG = Pattern.compile("<id\\s+name=\"([^\"]*)\"\\s*(/>|>\\s*</id>)");
    /**
     * (?s) lets the lazy .*? span lines, so each match stops at its own closing tag.
     */
    static final Pattern STYLEABLE = Pattern.compile("(?s)<declare-styleable\\b[^>]*>.*?</declare-styleable>");
    /**
     * Either a self-closing attr or one with a body such as enum or flag children, ending at the
     * first closing attr tag.
     */
    static final Pattern ATTR = Pattern.compile("(?s)<attr\\b[^>]*/>|<attr\\b[^>]*>.*?</attr>");
    static final Pattern NAME = Pattern.compile("name=\"([^\"]*)\"");

    public static void main(String[] args) throws Exception {
        List<String> mainAars = paths(T.resolve("aars-main.txt"));
        List<String> allAars = paths(T.resolve("aars-all.txt"));
        // Clearing the staged resources and generated R classes keeps output from archives that
        // are no longer listed from lingering.
        delete(T.resolve("aar"));
        delete(GEN);
        Files.createDirectories(GEN);
        Files.createDirectories(T.resolve("aapt"));
        Files.createDirectories(T.resolve("tmp"));

        // --auto-add-overlay lets the later -S directories add resources that the app's own
        // src/main/res does not define.
        List<String> aapt = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "--no-version-vectors", "-M", "src/main/AndroidManifest.xml", "-I", FRAMEWORK, "-S", "src/main/res"));
        // A sorted, duplicate-free set keeps ids.xml the same from run to run.
        Set<String> ids = new TreeSet<>();
        Map<String, Map<String, String>> libSymbols = new TreeMap<>(); // package -> "type name" -> R.txt line
        for (String aar : allAars) {
            // Only archives in the main list contribute resources, a package and R.txt; the rest
            // only add classes to test-classes.
            boolean main = mainAars.contains(aar);
            Path classes = T.resolve(main ? "classes" : "test-classes");
            // The staging folder is named after the archive file, e.g. target/aar/foo.aar/res.
            Path res = T.resolve("aar").resolve(Paths.get(aar).getFileName().toString()).resolve("res");
            String pkg = null;
            List<String> rTxt = List.of();
            try (ZipFile zip = new ZipFile(aar)) {
                for (ZipEntry e : Collections.list(zip.entries())) {
                    String n = e.getName();
                    if (e.isDirectory()) continue;
                    // Every jar is unpacked into the same folder, so a later archive's file
                    // overwrites an earlier one of the same name.
                    if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                        unjar(zip.getInputStream(e), classes);
                    } else if (main && n.startsWith("res/")) {
                        byte[] data = zip.getInputStream(e).readAllBytes();
                        // Only XML is rewritten; binary resources such as images are copied byte
                        // for byte.
                        if (n.endsWith(".xml")) data = rewrite(n, new String(data, StandardCharsets.UTF_8), ids);
                        // Stripping "res/" puts res/layout/a.xml at res/layout/a.xml under this
                        // archive's staging folder.
                        Path out = res.resolve(n.substring(4));
                        Files.createDirectories(out.getParent());
                        Files.write(out, data);
                    } else if (main && n.equals("AndroidManifest.xml")) {
                        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(
                                new String(zip.getInputStream(e).readAllBytes(), StandardCharsets.UTF_8));
                        // Without a package attribute pkg stays null, and this archive's R.txt is
                        // ignored below.
                        if (m.find()) pkg = m.group(1);
                    } else if (main && n.equals("R.txt")) {
                        rTxt = new String(zip.getInputStream(e).readAllBytes(), StandardCharsets.UTF_8).lines()
                                .filter(l -> !l.isBlank()).collect(Collectors.toList());
                    }
                }
            }
            if (Files.isDirectory(res)) aapt.addAll(List.of("-S", res.toString()));
            if (pkg != null && !rTxt.isEmpty()) {
                Map<String, String> symbols = libSymbols.computeIfAbsent(pkg, k -> new LinkedHashMap<>());
                // A repeated key, for example from two archives with the same package, replaces
                // the line but keeps its first position.
                for (String line : rTxt) symbols.put(key(line), line);
            }
        }
        // aapt v1 rejects @id/x used before its @+id/x: declare every id of the AARs up front.
        Path idsRes = T.resolve("aar/ids/res");
        Files.createDirectories(idsRes.resolve("values"));
        Files.writeString(idsRes.resolve("values/ids.xml"), "<resources>\n"
                + ids.stream().map(i -> "  <item type=\"id\" name=\"" + i + "\"/>\n").collect(Collectors.joining())
                + "</resources>\n");
        // --output-text-symbols writes the R.txt that is read back right after aapt finishes.
        aapt.addAll(List.of("-S", idsRes.toString(), "-J", GEN.toString(),
                "--output-text-symbols", T.resolve("aapt").toString(), "-F", APK.toString()));
        Process p = new ProcessBuilder(aapt).inheritIO().start();
        // aapt's output goes to the build log, and a nonzero exit stops the build and shows the
        // full command.
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed: " + String.join(" ", aapt));

        Map<String, String> appValues = new HashMap<>();
        for (String line : Files.readAllLines(T.resolve("aapt/R.txt"))) {
            // Each entry maps "type name" to the assigned value, e.g. "attr foo" to "0x7f010003".
            if (!line.isBlank()) appValues.put(key(line), value(line));
        }
        // Library symbols the app's R.txt lacks are counted and left out, not treated as an error.
        int missing = 0;
        for (Map.Entry<String, Map<String, String>> lib : libSymbols.entrySet()) {
            if (lib.getKey().equals(APP_PACKAGE)) continue;
            Map<String, StringBuilder> byType = new TreeMap<>();
            for (Map.Entry<String, String> s : lib.getValue().entrySet()) {
                String v = appValues.get(s.getKey());
                if (v == null) { missing++; continue; }
                String[] k = s.getKey().split(" ");
                // The Java type comes from the library's line, and the value from the app's, e.g.
                // "attr foo" becomes "public static final int foo = 0x7f010003;" inside class
                // attr.
                String javaType = s.getValue().startsWith("int[]") ? "int[]" : "int";
                byType.computeIfAbsent(k[0], t -> new StringBuilder())
                        .append("    public static final ").append(javaType).append(' ').append(k[1])
                        .append(" = ").append(v).append(";\n");
            }
            StringBuilder java = new StringBuilder("package " + lib.getKey() + ";\n\npublic final class R {\n");
            byType.forEach((type, body) -> java.append("  public static final class ").append(type)
                    .append(" {\n").append(body).append("  }\n"));
            java.append("}\n");
            // Dots in the package become folders, e.g. a.b gives GEN/a/b/R.java.
            Path out = GEN.resolve(lib.getKey().replace('.', '/')).resolve("R.java");
            Files.createDirectories(out.getParent());
            Files.writeString(out, java);
        }

        // Robolectric looks up its test configuration at this classpath location.
        Path config = T.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        // Absolute paths keep the file usable whatever working directory the test JVM has.
        Files.writeString(config,
                "android_merged_manifest=" + Paths.get("src/main/AndroidManifest.xml").toAbsolutePath() + "\n"
                + "android_resource_apk=" + APK.toAbsolutePath() + "\n"
                + "android_custom_package=" + APP_PACKAGE + "\n");
        System.out.println("PrepareAndroid: " + allAars.size() + " AARs, " + libSymbols.size()
                + " library R classes, " + missing + " library symbols not in the app's R.txt");
    }

    /** Rewrites AAR resource XML that aapt v1 rejects, without changing its meaning; collects @+id names. */
    static byte[] rewrite(String name, String xml, Set<String> ids) {
        Matcher m = PLUS_ID.matcher(xml);
        while (m.find()) ids.add(m.group(1));
        // Only values files get tag rewrites; layouts and other XML only contribute ids.
        if (name.startsWith("res/values")) {
            // For example, an empty id element named x becomes an item of type id named x.
            xml = ID_TAG.matcher(xml).replaceAll("<item type=\"id\" name=\"$1\"/>");
            StringBuilder out = new StringBuilder();
            Matcher s = STYLEABLE.matcher(xml);
            while (s.find()) s.appendReplacement(out, Matcher.quoteReplacement(styleable(s.group())));
            s.appendTail(out);
            xml = out.toString();
        }
        return xml.getBytes(StandardCharsets.UTF_8);
    }

    /** In one declare-styleable: an attr listed twice keeps the first; an android: attr loses its format. */
    static String styleable(String block) {
        Set<String> seen = new HashSet<>();
        StringBuilder out = new StringBuilder();
        Matcher a = ATTR.matcher(block);
        while (a.find()) {
            String attr = a.group();
            Matcher n = NAME.matcher(attr);
            // An attr with no name gets "", so a second nameless attr in the same block is also
            // dropped.
            String name = n.find() ? n.group(1) : "";
            if (!seen.add(name)) attr = "";
            else if (name.startsWith("android:")) attr = attr.replaceFirst("\\s+format=\"[^\"]*\"", "");
            a.appendReplacement(out, Matcher.quoteReplacement(attr));
        }
        a.appendTail(out);
        return out.toString();
    }

    /** "int attr foo 0x7f01" or "int[] styleable Foo { ... }" -> "attr foo". */
    static String key(String line) {
        // The limit of 4 keeps a styleable's spaced array value whole in the last field; a line
        // with fewer than three fields throws.
        String[] f = line.split(" ", 4);
        return f[1] + " " + f[2];
    }

    static String value(String line) {
        // For "int[] styleable Foo { 0x1, 0x2 }" this returns "{ 0x1, 0x2 }", which is a valid
        // Java array initializer.
        return line.split(" ", 4)[3];
    }

    static void unjar(InputStream in, Path dir) throws IOException {
        // Reads the nested jar straight from the outer archive's entry stream, with no temporary
        // file.
        ZipInputStream jar = new ZipInputStream(in);
        for (ZipEntry e; (e = jar.getNextEntry()) != null; ) {
            // Each jar's manifest is skipped so the jars' manifests do not overwrite each other in
            // the shared folder.
            if (e.isDirectory() || e.getName().equals("META-INF/MANIFEST.MF")) continue;
            Path out = dir.resolve(e.getName());
            Files.createDirectories(out.getParent());
            Files.copy(jar, out, StandardCopyOption.REPLACE_EXISTING);
        }
    }

    static List<String> paths(Path file) throws IOException {
        // Trimming drops the trailing newline, and an empty file gives an empty list instead of
        // one empty path.
        String s = Files.readString(file).trim();
        return s.isEmpty() ? List.of() : List.of(s.split(File.pathSeparator));
    }

    static void delete(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (Stream<Path> walk = Files.walk(dir)) {
            // Reverse order puts children before their parents, so each directory is already empty
            // when it is deleted.
            for (Path p : walk.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p);
        }
    }
}
