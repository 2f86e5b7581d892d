// AarPrep: prepares Android resources, R classes and AAR classes for a Maven + Robolectric build.
// JDK 17 only, run in source-launcher mode by exec-maven-plugin in generate-sources:
//   java tools/AarPrep.java --basedir DIR --package PKG --aars-main LIST --aars-test LIST [--auto-install true|false]
// LIST is a File.pathSeparator list of .aar files (empty or an unresolved "${...}" means none).
// Steps: make sure Debian's aapt + framework-res.apk (API 29) exist; copy app and AAR res/ into target/android/work/res
// with the rewrites aapt v1 needs; run one `aapt package`; compile R.java and BuildConfig.java plus one small R stub per AAR package
// (nested classes extend the app's R nested classes) into target/classes; unzip the AARs' classes.jar and libs/*.jar
// into target/classes (test-only AARs into target/test-classes); write Robolectric's test_config.properties.
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.concurrent.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;
import javax.tools.*;
import javax.xml.XMLConstants;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.*;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import org.w3c.dom.*;

/**
 * All state sits in static fields that run sets once, so the class serves a single invocation. run
 * drives the numbered steps in order, and the helpers below share fwPublic, macros, counts and the
 * two written collections.
 */
public class AarPrep {
    static final String FRAMEWORK_APK = "/usr/share/android-framework-res/framework-res.apk";
    static final String AAPT_NS = "http://schemas.android.com/aapt";
    static final int MAX_API = 29;
    /** Format given to framework attributes newer than API 29 when they become app attributes (android_X). */
    static final String ANY_FORMAT = "reference|string|color|dimension|boolean|integer|float|fraction";

    /**
     * Every path is derived from basedir in run and stays null until then, so a helper that
     * resolves against these must only be called after run has set them.
     */
    static Path base, target, work, classes, testClasses;
    static String pkg;
    /**
     * Filled once in step 1, before any rewrite runs. hasUnknownFwRef and knownFwAttr only read
     * it, so if it were empty every framework reference and attribute would count as unknown and
     * be stripped.
     */
    static final Set<String> fwPublic = new HashSet<>();     // "attr/alpha", "color/white", ... public in framework-res 29
    /**
     * collectMacros uses putIfAbsent, so the first definition met wins. Directories are visited
     * app first, then AARs in list order, with files in sorted path order.
     */
    static final Map<String, String> macros = new HashMap<>(); // <macro name="x">value</macro> from all res dirs
    /**
     * A TreeMap prints the counters in name order. Only main-thread code calls count, so a plain
     * map is enough.
     */
    static final Map<String, Integer> counts = new TreeMap<>(); // rewrite counters, for the summary
    /**
     * writtenSet is the claim that makes writeOnce first-wins. written keeps the order of writes
     * for extracted-files.txt, which the next run deletes file by file.
     */
    static final List<Path> written = Collections.synchronizedList(new ArrayList<>()); // files put in target/classes|test-classes
    static final Set<Path> writtenSet = ConcurrentHashMap.newKeySet(); // by two threads: R classes and AAR jars

    /**
     * Written by the unpack-jars thread and read by the main thread for the summary.
     */
    static volatile double jarSeconds; // time the unpack-jars thread took

    /**
     * name is the file name with a trailing ".aar" removed, e.g. lib-1.0.aar gives "lib-1.0". test
     * sends the AAR's classes and its R stub to target/test-classes.
     */
    record Aar(Path file, String name, boolean test) {}

    /**
     * UserError marks an expected failure and prints only its message; any other exception also
     * prints its stack trace. Both exit with status 1.
     */
    public static void main(String[] args) {
        try {
            run(args);
        } catch (Exception e) {
            System.err.println("AarPrep: ERROR: " + e.getMessage());
            if (!(e instanceof UserError)) e.printStackTrace();
            System.exit(1);
        }
    }

    static class UserError extends Exception {
        UserError(String m) { super(m); }
    }

    static void run(String[] args) throws Exception {
        long t0 = System.nanoTime();
        Map<String, String> opt = new HashMap<>();
        // Option parsing: "--aars-test --auto-install false" yields aars-test="" and
        // auto-install="false". A value that itself starts with "--" is read as the next option.
        for (int i = 0; i < args.length; i++) {
            if (!args[i].startsWith("--")) throw new UserError("unexpected argument " + args[i]);
            // exec-maven-plugin may drop an empty argument: a following "--x" then means "no value"
            boolean hasValue = i + 1 < args.length && !args[i + 1].startsWith("--");
            opt.put(args[i].substring(2), hasValue ? args[++i] : "");
        }
        if (!opt.containsKey("basedir") || !opt.containsKey("package"))
            throw new UserError("usage: java AarPrep.java --basedir DIR --package PKG --aars-main LIST --aars-test LIST [--auto-install true|false]");
        base = Paths.get(opt.get("basedir")).toAbsolutePath().normalize();
        pkg = opt.get("package");
        target = base.resolve("target");
        work = target.resolve("android/work");
        classes = target.resolve("classes");
        testClasses = target.resolve("test-classes");
        List<Aar> aars = new ArrayList<>();
        Set<Path> seenAars = new HashSet<>();
        for (String kind : List.of("aars-main", "aars-test")) {
            String list = opt.getOrDefault(kind, "");
            // An unresolved Maven property such as "${x}" counts as an empty list.
            if (list.contains("${")) list = "";
            for (String s : list.split(Pattern.quote(File.pathSeparator))) {
                if (s.isBlank()) continue;
                Path p = Paths.get(s.trim()).toAbsolutePath().normalize();
                // Paths are deduplicated after normalising. aars-main is read first, so an AAR
                // listed in both lists stays a main AAR.
                if (seenAars.add(p)) aars.add(new Aar(p, p.getFileName().toString().replaceFirst("\\.aar$", ""), kind.equals("aars-test")));
            }
        }

        // 1. aapt and the API 29 framework resources
        boolean autoInstall = !"false".equals(opt.getOrDefault("auto-install", "true"));
        ensureAapt(autoInstall);
        long tInstalled = System.nanoTime();
        // Each spec line names a resource, e.g. "android:attr/alpha", and group 1 then gives the
        // key "attr/alpha" in the form hasUnknownFwRef looks up.
        Matcher spec = Pattern.compile("spec resource 0x\\w+ android:([^:]+): flags=0x(\\w+)")
                .matcher(exec(List.of("aapt", "dump", "resources", FRAMEWORK_APK), null));
        while (spec.find()) if ((Long.parseLong(spec.group(2), 16) & 0x40000000L) != 0) fwPublic.add(spec.group(1)); // public

        // 2. forget the previous run
        Path listFile = target.resolve("android/extracted-files.txt");
        // Removes the files the previous run put into the class folders. This must finish before
        // the unpack thread starts, or it could delete files that thread has just written.
        if (Files.exists(listFile))
            for (String f : Files.readAllLines(listFile)) if (!f.isBlank()) Files.deleteIfExists(Paths.get(f));
        Files.deleteIfExists(listFile);
        deleteTree(work);
        Files.createDirectories(work);
        // The thread writes only into classes/test-classes through writeOnce. Step 6 writes there
        // too, so whichever writer first claims a path keeps it.
        FutureTask<Integer> jars = new FutureTask<>(() -> unpackJars(aars)); // independent of the resource steps
        new Thread(jars, "unpack-jars").start();

        // 3. resources: copy, then rewrite
        List<Path> resDirs = new ArrayList<>();
        Path appRes = base.resolve("src/main/res");
        if (Files.isDirectory(appRes)) {
            Path dest = work.resolve("res/app");
            try (Stream<Path> s = Files.walk(appRes)) {
                for (Path p : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
                    Path rel = appRes.relativize(p);
                    if (rel.getNameCount() != 2 || droppedFolder(rel.getName(0).toString())) continue;
                    Files.createDirectories(dest.resolve(rel).getParent());
                    Files.copy(p, dest.resolve(rel));
                }
            }
            resDirs.add(dest);
        }
        List<Path> assetDirs = new ArrayList<>();
        if (Files.isDirectory(base.resolve("src/main/assets"))) assetDirs.add(base.resolve("src/main/assets"));
        // Insertion order fixes the order in which R stubs are generated. putIfAbsent keeps the
        // first AAR that declares a package.
        Map<String, Aar> aarPackages = new LinkedHashMap<>(); // manifest package -> first AAR with it
        int n = 0;
        for (Aar aar : aars) {
            // Folders are named like "res/000-appcompat". n advances only for AARs that
            // contributed res or assets, so the numbers stay dense.
            Path resDest = work.resolve(String.format("res/%03d-%s", n, aar.name()));
            Path assetDest = work.resolve(String.format("assets/%03d-%s", n, aar.name()));
            boolean hasRes = false, hasAssets = false;
            try (ZipFile zip = new ZipFile(aar.file().toFile())) {
                for (ZipEntry e : Collections.list(zip.entries())) {
                    String name = e.getName();
                    if (e.isDirectory()) continue;
                    if (name.equals("AndroidManifest.xml")) {
                        Matcher m = Pattern.compile("\\spackage\\s*=\\s*\"([^\"]+)\"").matcher(readString(zip, e));
                        // Only the first package="..." in the manifest is read. An AAR whose
                        // package equals the app's gets no stub, because the app's own R already
                        // lives there.
                        if (m.find() && !m.group(1).equals(pkg)) aarPackages.putIfAbsent(m.group(1), aar);
                    } else if (name.startsWith("res/") && name.split("/").length == 3 && !droppedFolder(name.split("/")[1])) {
                        copyEntry(zip, e, resDest.resolve(name.substring(4)));
                        hasRes = true;
                    } else if (name.startsWith("assets/")) {
                        copyEntry(zip, e, assetDest.resolve(name.substring(7)));
                        hasAssets = true;
                    }
                }
            }
            if (hasRes) resDirs.add(resDest);
            if (hasAssets) assetDirs.add(assetDest);
            if (hasRes || hasAssets) n++;
        }
        // Every macro is gathered before any rewrite, so a reference in one directory can expand a
        // macro defined in another.
        for (Path dir : resDirs) collectMacros(dir);
        for (Path dir : resDirs) rewriteResDir(dir);

        // 4. manifest
        Path manifest = work.resolve("AndroidManifest.xml");
        Path srcManifest = base.resolve("src/main/AndroidManifest.xml");
        if (!Files.exists(srcManifest)) throw new UserError("missing " + srcManifest);
        // ${applicationId} is replaced before rewriteXml. The manifest then gets the same
        // treatment as layouts: @id/ becomes @+id/, and unknown android: attributes or references
        // are removed.
        String man = rewriteXml(Files.readString(srcManifest).replace("${applicationId}", pkg));
        if (!Pattern.compile("<manifest\\b[^>]*\\spackage\\s*=").matcher(man).find())
            man = man.replaceFirst("<manifest\\b", "<manifest package=\"" + pkg + "\"");
        Files.writeString(manifest, man);
        long tRes = System.nanoTime();

        // 5. one aapt run
        Path rDir = work.resolve("r"), apk = work.resolve("resources.ap_");
        Files.createDirectories(rDir);
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", manifest.toString(), "-I", FRAMEWORK_APK, "-J", rDir.toString(), "-F", apk.toString()));
        // Resource directories go to aapt in resDirs order, app first and then AARs in list order.
        // Asset directories are passed the same way with -A.
        for (Path d : resDirs) { cmd.add("-S"); cmd.add(d.toString()); }
        for (Path d : assetDirs) { cmd.add("-A"); cmd.add(d.toString()); }
        exec(cmd, "aapt package failed");
        long tAapt = System.nanoTime();

        // 6. R classes: the app's R (nested classes made non-final) plus one stub per AAR package
        Path rJava = rDir.resolve(pkg.replace('.', '/') + "/R.java");
        if (!Files.exists(rJava)) { // aapt writes no R.java when there are no resources at all
            Files.createDirectories(rJava.getParent());
            Files.writeString(rJava, "package " + pkg + ";\n\npublic final class R {\n}\n");
        }
        // Nested classes lose final so the stubs can extend them, e.g. "public static final class
        // string" becomes "public static class string". The fields inside stay final.
        String r = Files.readString(rJava).replaceAll("public static final class (\\w+)", "public static class $1");
        Files.writeString(rJava, r);
        List<String> nested = new ArrayList<>();
        Matcher nm = Pattern.compile("public static class (\\w+)").matcher(r);
        while (nm.find()) nested.add(nm.group(1));
        List<File> sources = new ArrayList<>(List.of(rJava.toFile()));
        Path buildConfig = rDir.resolve(pkg.replace('.', '/') + "/BuildConfig.java"); // what the Android build generates
        Files.writeString(buildConfig, "package " + pkg + ";\n\npublic final class BuildConfig {\n"
                + "    public static final boolean DEBUG = false;\n    public static final String APPLICATION_ID = \"" + pkg + "\";\n}\n");
        sources.add(buildConfig.toFile());
        Path stubDir = work.resolve("r-stubs");
        // For AAR package com.lib and app package com.app, this writes com.lib.R with "public
        // static final class string extends com.app.R.string", so com.lib.R.string.x resolves
        // through inheritance to the app's field.
        for (String p : aarPackages.keySet()) {
            StringBuilder sb = new StringBuilder("package " + p + ";\n\n/** R of " + aarPackages.get(p).name()
                    + ": inherits every field of " + pkg + ".R. */\npublic final class R {\n    private R() {}\n");
            for (String c : nested)
                sb.append("    public static final class ").append(c).append(" extends ").append(pkg).append(".R.").append(c)
                  .append(" { private ").append(c).append("() {} }\n");
            Path f = stubDir.resolve(p.replace('.', '/') + "/R.java");
            Files.createDirectories(f.getParent());
            Files.writeString(f, sb.append("}\n").toString());
            sources.add(f.toFile());
        }
        Path rClasses = work.resolve("r-classes");
        compile(sources, rClasses);
        // Holds the package folders of stubs that belong only to test AARs, written with '/'
        // separators.
        Set<String> testOnlyDirs = new HashSet<>();
        for (Map.Entry<String, Aar> e : aarPackages.entrySet())
            if (e.getValue().test()) testOnlyDirs.add(e.getKey().replace('.', '/'));
        try (Stream<Path> s = Files.walk(rClasses)) {
            for (Path p : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
                Path rel = rClasses.relativize(p);
                // The separator is normalised so the folder matches the keys of testOnlyDirs.
                // R$string.class sits in the same folder as its R.class, so it follows it to the
                // same root.
                Path root = testOnlyDirs.contains(rel.getParent().toString().replace(File.separatorChar, '/')) ? testClasses : classes;
                try (InputStream in = Files.newInputStream(p)) { writeOnce(root.resolve(rel), in); }
            }
        }
        long tR = System.nanoTime();

        // 7. AAR classes (unpacked by a thread started before step 3)
        int kotlinRenamed;
        try {
            // Blocks until the unpack thread is done. Rethrowing the cause lets a UserError from
            // that thread still print without a stack trace.
            kotlinRenamed = jars.get();
        } catch (ExecutionException e) {
            throw (Exception) e.getCause();
        }
        Files.createDirectories(listFile.getParent());
        // Written after both writers have finished, so the list is complete for the clean-up in
        // the next run's step 2.
        Files.write(listFile, written.stream().map(Path::toString).collect(Collectors.toList()));

        // 8. Robolectric's test config
        Path cfg = testClasses.resolve("com/android/tools/test_config.properties");
        Files.createDirectories(cfg.getParent());
        // Points Robolectric at the rewritten manifest, at the resources.ap_ built by aapt and at
        // the app package.
        Files.writeString(cfg, "android_merged_manifest=" + manifest + "\nandroid_resource_apk=" + apk
                + "\nandroid_custom_package=" + pkg + "\n");

        // 9. summary
        System.out.printf("AarPrep: %d AARs (%d res dirs, %d R stubs, %d class-path files written, %d kotlin_module renamed); "
                        + "rewrites %s; install %.1fs, res %.1fs, aapt %.1fs, R %.1fs, jars %.1fs (in parallel), total %.1fs%n",
                aars.size(), resDirs.size(), aarPackages.size(), written.size(), kotlinRenamed, counts,
                sec(t0, tInstalled), sec(tInstalled, tRes), sec(tRes, tAapt), sec(tAapt, tR), jarSeconds, sec(t0, System.nanoTime()));
    }

    // ---------------------------------------------------------------- step 1

    static void ensureAapt(boolean autoInstall) throws Exception {
        // Returns at once when both aapt on PATH and framework-res.apk exist. Otherwise it
        // installs them only if auto-install is on, the user is root and apt-get is on PATH; in
        // every other case it fails with the install command.
        if (onPath("aapt") && Files.exists(Paths.get(FRAMEWORK_APK))) return;
        boolean root = "root".equals(System.getProperty("user.name"));
        if (!autoInstall || !root || !onPath("apt-get"))
            throw new UserError("aapt or " + FRAMEWORK_APK + " is missing: run apt-get install -y aapt android-framework-res");
        System.out.println("AarPrep: installing aapt and android-framework-res with apt-get");
        for (List<String> c : List.of(List.of("apt-get", "update"), List.of("apt-get", "install", "-y", "aapt", "android-framework-res"))) {
            ProcessBuilder pb = new ProcessBuilder(c).inheritIO();
            // Keeps apt-get from waiting for interactive prompts.
            pb.environment().put("DEBIAN_FRONTEND", "noninteractive");
            if (pb.start().waitFor() != 0) throw new UserError(String.join(" ", c) + " failed: run apt-get install -y aapt android-framework-res");
        }
        if (!onPath("aapt") || !Files.exists(Paths.get(FRAMEWORK_APK))) throw new UserError("aapt still missing after apt-get install");
    }

    /**
     * True when any non-empty PATH entry holds an executable file with exactly this name.
     */
    static boolean onPath(String exe) {
        for (String dir : System.getenv().getOrDefault("PATH", "").split(File.pathSeparator))
            if (!dir.isEmpty() && Files.isExecutable(Paths.get(dir, exe))) return true;
        return false;
    }

    // ---------------------------------------------------------------- step 3: resource rewrites

    /** Folders with a -vNN qualifier above API 29 are dropped: aapt v1 and framework-res 29 know nothing newer. */
    static boolean droppedFolder(String folder) {
        // "values-v31" gives 31 > 29 and is dropped; "values-v21" is kept. The counter is bumped
        // once per file, because callers test each file's folder.
        Matcher m = VERSION_QUALIFIER.matcher(folder);
        boolean drop = m.find() && Integer.parseInt(m.group(1)) > MAX_API;
        if (drop) count("dropped-v" + MAX_API + "+-file");
        return drop;
    }

    /**
     * The lookahead requires a dash or the end after the digits, so "-v31" matches in "layout-v31"
     * and in "values-v31-land".
     */
    static final Pattern VERSION_QUALIFIER = Pattern.compile("-v(\\d+)(?=-|$)");
    /**
     * Leading whitespace is consumed, so removing a definition also removes its indentation.
     * DOTALL lets the value span lines, and group 2 is the value.
     */
    static final Pattern MACRO = Pattern.compile("\\s*<macro\\b[^>]*\\bname=\"([^\"]+)\"[^>]*>(.*?)</macro>", Pattern.DOTALL);

    /**
     * Reads only files in values* folders, because xmlFiles is called with valuesOnly.
     */
    static void collectMacros(Path resDir) throws IOException {
        for (Path f : xmlFiles(resDir, true)) {
            Matcher m = MACRO.matcher(Files.readString(f));
            while (m.find()) macros.putIfAbsent(m.group(1), m.group(2).trim());
        }
    }

    /**
     * raw files are left alone. values files go through rewriteValues and all others through
     * rewriteXml, and a file is rewritten only if it changed. extractInline runs only on
     * non-values files that still mention the aapt namespace.
     */
    static void rewriteResDir(Path resDir) throws Exception {
        for (Path f : xmlFiles(resDir, false)) {
            String folder = f.getParent().getFileName().toString();
            if (folder.startsWith("raw")) continue;
            String text = Files.readString(f);
            String out = folder.startsWith("values") ? rewriteValues(text) : rewriteXml(text);
            if (!out.equals(text)) Files.writeString(f, out);
            if (!folder.startsWith("values") && out.contains(AAPT_NS)) extractInline(f);
        }
    }

    /**
     * Sorting makes the walk order, and so the winning macro definitions, the same on every run.
     */
    static List<Path> xmlFiles(Path resDir, boolean valuesOnly) throws IOException {
        try (Stream<Path> s = Files.walk(resDir)) {
            return s.filter(p -> p.toString().endsWith(".xml") && Files.isRegularFile(p))
                    .filter(p -> !valuesOnly || p.getParent().getFileName().toString().startsWith("values"))
                    .sorted().collect(Collectors.toList());
        }
    }

    /**
     * "?android:attr/textColorPrimary" gives groups "?", "", "attr", "textColorPrimary".
     * "?android:textColorPrimary" leaves group 3 null.
     */
    static final Pattern FW_REF = Pattern.compile("([@?])(\\*?)android:(?:(\\w+)/)?([\\w.]+)");
    static final Pattern MACRO_REF = Pattern.compile("@macro/([\\w.]+)");

    /** True if text references a framework resource that framework-res 29 does not make public (e.g. @android:color/system_*). */
    static boolean hasUnknownFwRef(String text) {
        // Stops at the first unknown reference. "@android:color/white" is looked up as
        // "color/white", and "?android:textColorPrimary" as "attr/textColorPrimary".
        Matcher m = FW_REF.matcher(text);
        while (m.find()) {
            if (!m.group(2).isEmpty()) continue; // @*android: private references are aapt's business
            String type = m.group(3) != null ? m.group(3) : "attr";
            if (m.group(1).equals("@") && m.group(3) == null) continue; // not a reference, e.g. an e-mail address
            if (!fwPublic.contains(type + "/" + m.group(4))) return true;
        }
        return false;
    }

    static boolean knownFwAttr(String name) {
        return fwPublic.contains("attr/" + name);
    }

    static String expandMacros(String text) {
        // Up to five rounds let a macro whose value holds another macro reference expand fully.
        // Unknown macro names are left as written, so the loop can end by its limit with text that
        // still contains "@macro/".
        for (int round = 0; round < 5 && text.contains("@macro/"); round++)
            text = replace(text, MACRO_REF, m -> macros.containsKey(m.group(1)) ? count("@macro", macros.get(m.group(1))) : m.group());
        return text;
    }

    static String rewriteValues(String text) {
        // Definitions are removed before references are expanded; collectMacros has already
        // recorded their values.
        text = replace(text, MACRO, m -> count("<macro>", ""));
        text = expandMacros(text);
        // <id name="x"/> and <id name="x"></id> -> <item type="id" name="x"/>
        text = replace(text, Pattern.compile("<id\\b([^>]*?)\\s*(?:/>|>\\s*</id>)"), m -> count("<id>", "<item type=\"id\"" + m.group(1) + "/>"));
        // percent dimens -> <item type="dimen">
        text = replace(text, Pattern.compile("<dimen\\b([^>]*)>([^<]*%\\s*)</dimen>"),
                m -> count("dimen%", "<item type=\"dimen\"" + m.group(1) + ">" + m.group(2) + "</item>"));
        // framework attrs redeclared: known -> drop format; newer than API 29 -> app attr android_X
        text = replace(text, Pattern.compile("<attr\\b([^>]*)\\bname=\"android:(\\w+)\"([^>]*?)(/?)>"), m -> {
            // Attributes before and after name are merged with every format removed. So <attr
            // name="android:alpha" format="float"/> becomes <attr name="android:alpha"/> when
            // alpha is public. An unknown attribute foo becomes <attr name="android_foo"
            // format="ANY_FORMAT"/>.
            String others = (m.group(1) + m.group(3)).replaceAll("\\s*\\bformat=\"[^\"]*\"", "").trim();
            String end = (others.isEmpty() ? "" : " " + others) + m.group(4) + ">";
            if (knownFwAttr(m.group(2)))
                return m.group().contains("format=") ? count("attr-format", "<attr name=\"android:" + m.group(2) + "\"" + end) : m.group();
            return count("attr-android_X", "<attr name=\"android_" + m.group(2) + "\" format=\"" + ANY_FORMAT + "\"" + end);
        });
        // style items setting framework attrs newer than API 29
        if (text.contains("\"android:")) text = replace(text, Pattern.compile("\\s*<item\\s+name=\"android:(\\w+)\"[^>]*?(?:/>|>.*?</item>)", Pattern.DOTALL),
                m -> knownFwAttr(m.group(1)) ? m.group() : count("item-android:X", ""));
        // leaf elements whose value references framework resources newer than API 29
        if (hasUnknownFwRef(text)) text = replace(text, Pattern.compile("\\s*<(\\w+)\\b[^>]*>([^<]*)</\\1>"),
                m -> hasUnknownFwRef(m.group(2)) ? count("value-fw-ref", "") : m.group());
        // Removes each <overlayable> block with its contents and leading whitespace.
        text = replace(text, Pattern.compile("\\s*<overlayable\\b.*?</overlayable>", Pattern.DOTALL), m -> count("<overlayable>", ""));
        return text;
    }

    /**
     * For ' android:foo="1"', group 1 is "android:", group 2 "foo" and group 3 "\"1\"", with the
     * quotes kept.
     */
    static final Pattern XML_ATTR = Pattern.compile("\\s+([\\w.-]+:)?([\\w.-]+)\\s*=\\s*(\"[^\"]*\"|'[^']*')");

    /** Layouts, drawables, colors, xml/, the manifest: forward ids, unknown framework attributes and references. */
    static String rewriteXml(String text) {
        text = expandMacros(text);
        // Only an @id/ that directly follows a quote is changed, e.g. "@id/title" becomes
        // "@+id/title".
        text = replace(text, Pattern.compile("([\"'])@id/"), m -> count("@+id", m.group(1) + "@+id/"));
        // An android: attribute that framework-res 29 does not know is removed together with its
        // leading whitespace. Any other attribute, even one without a prefix, is removed when its
        // value references an unknown framework resource.
        return replace(text, XML_ATTR, m -> "android:".equals(m.group(1)) && !knownFwAttr(m.group(2)) ? count("android:X", "")
                : hasUnknownFwRef(m.group(3)) ? count("attr-fw-ref", "") : m.group());
    }

    /** Moves each inline <aapt:attr name="android:x"><child/></aapt:attr> into its own resource file. */
    static void extractInline(Path file) throws Exception {
        DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
        dbf.setNamespaceAware(true);
        Document doc = dbf.newDocumentBuilder().parse(file.toFile());
        Element root = doc.getDocumentElement();
        NodeList list = doc.getElementsByTagNameNS(AAPT_NS, "attr");
        List<Element> inline = new ArrayList<>();
        // Copied from the live NodeList into a list, since each removal changes the DOM while the
        // loop runs. The index n follows document order, so the first aapt:attr in a file becomes
        // stem_aapt0.
        for (int i = 0; i < list.getLength(); i++) inline.add((Element) list.item(i));
        String folder = file.getParent().getFileName().toString();
        String stem = file.getFileName().toString().replaceFirst("\\.xml$", "");
        for (int n = inline.size() - 1; n >= 0; n--) { // innermost first: outer extracted content gets the new references
            Element a = inline.get(n);
            String attr = a.getAttribute("name");
            Element child = null;
            for (Node c = a.getFirstChild(); c != null && child == null; c = c.getNextSibling())
                if (c instanceof Element) child = (Element) c;
            Element parent = (Element) a.getParentNode();
            int colon = attr.indexOf(':');
            // The prefix is resolved while the element is still in the tree. After removeChild its
            // ancestors' namespace declarations are no longer reachable.
            String ns = colon < 0 ? null : a.lookupNamespaceURI(attr.substring(0, colon));
            parent.removeChild(a);
            // An aapt:attr with no element child is just dropped, and no attribute is set.
            if (child == null) continue;
            String local = attr.substring(attr.indexOf(':') + 1);
            // name="android:drawable" gives "drawable". An unlisted name falls back to the folder
            // type, e.g. "drawable-v21" gives "drawable".
            String type = switch (local) {
                case "animation", "animator" -> "animator";
                case "interpolator" -> "interpolator";
                case "drawable", "src", "background", "foreground", "icon" -> "drawable";
                case "fillColor", "strokeColor", "color", "tint" -> "color";
                default -> folder.replaceFirst("-.*", "");
            };
            String resName = stem + "_aapt" + n;
            // The folder's qualifiers are kept. For res/app/drawable-v21/ic.xml with type
            // animator, the new file is res/app/animator-v21/ic_aapt0.xml.
            Path dest = file.getParent().resolveSibling(type + folder.replaceFirst("^[^-]*", "")).resolve(resName + ".xml");
            Document sub = dbf.newDocumentBuilder().newDocument();
            Element copy = (Element) sub.importNode(child, true);
            sub.appendChild(copy);
            // Copies every root namespace declaration except aapt's onto the new root, so prefixes
            // such as android: still resolve in the extracted file.
            NamedNodeMap ra = root.getAttributes(); // carry the namespace declarations over
            for (int i = 0; i < ra.getLength(); i++) {
                Attr x = (Attr) ra.item(i);
                if (XMLConstants.XMLNS_ATTRIBUTE_NS_URI.equals(x.getNamespaceURI()) && !AAPT_NS.equals(x.getValue()) && !copy.hasAttribute(x.getName()))
                    copy.setAttributeNS(XMLConstants.XMLNS_ATTRIBUTE_NS_URI, x.getName(), x.getValue());
            }
            Files.createDirectories(dest.getParent());
            writeXml(sub, dest);
            // Sets, e.g., android:drawable="@drawable/ic_aapt0" on the element that held the
            // aapt:attr. ns stays null when the name has no prefix.
            parent.setAttributeNS(ns, attr, "@" + type + "/" + resName);
            count("aapt:attr");
        }
        writeXml(doc, file);
    }

    static void writeXml(Document doc, Path dest) throws Exception {
        // An identity transform that writes the DOM out unchanged as UTF-8.
        Transformer t = TransformerFactory.newInstance().newTransformer();
        t.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
        try (OutputStream out = Files.newOutputStream(dest)) {
            t.transform(new DOMSource(doc), new StreamResult(out));
        }
    }

    // ---------------------------------------------------------------- step 6: compile R classes

    static void compile(List<File> sources, Path outDir) throws Exception {
        // Null when the runtime has no compiler, as in a JRE without javac.
        JavaCompiler javac = ToolProvider.getSystemJavaCompiler();
        if (javac == null) throw new UserError("no Java compiler in this JDK (" + System.getProperty("java.home") + ")");
        Files.createDirectories(outDir);
        StringWriter log = new StringWriter();
        try (StandardJavaFileManager fm = javac.getStandardFileManager(null, null, StandardCharsets.UTF_8)) {
            // -implicit:none writes class files only for the listed sources. Compiler messages go
            // into log and end up in the UserError.
            List<String> options = List.of("--release", "17", "-proc:none", "-implicit:none", "-g:none", "-nowarn",
                    "-encoding", "UTF-8", "-d", outDir.toString());
            if (!javac.getTask(log, fm, null, options, null, fm.getJavaFileObjectsFromFiles(sources)).call())
                throw new UserError("compiling R classes failed:\n" + log);
        }
    }

    // ---------------------------------------------------------------- step 7: AAR jars

    static boolean skipClassEntry(String name) {
        // Skips "com/x/R.class", "com/x/R$id.class", "META-INF/MANIFEST.MF" and
        // "META-INF/CERT.SF". "META-INF/a/b.SF" is kept, since the pattern allows no '/' after
        // META-INF/.
        String file = name.substring(name.lastIndexOf('/') + 1);
        return file.equals("module-info.class") // surefire would switch to the module path
                || file.equals("R.class") || file.startsWith("R$") && file.endsWith(".class") // R comes from aapt
                || name.startsWith("META-INF/") && name.matches("META-INF/(MANIFEST\\.MF|[^/]*\\.(SF|RSA|DSA|EC))");
    }

    /** Unpacks classes.jar and libs/*.jar of each AAR; returns how many kotlin_module files had to be renamed. */
    static int unpackJars(List<Aar> aars) throws IOException {
        // AARs are handled in list order, and within each AAR its jar entries in zip order. That
        // order decides which copy of a duplicate file is kept.
        long start = System.nanoTime();
        Map<Path, Set<String>> services = new LinkedHashMap<>();
        int kotlinRenamed = 0;
        for (Aar aar : aars) {
            Path root = aar.test() ? testClasses : classes;
            try (ZipFile zip = new ZipFile(aar.file().toFile())) {
                for (ZipEntry je : Collections.list(zip.entries())) {
                    String jn = je.getName();
                    if (!jn.equals("classes.jar") && !(jn.startsWith("libs/") && jn.endsWith(".jar"))) continue;
                    try (ZipInputStream in = new ZipInputStream(zip.getInputStream(je))) {
                        for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                            String name = e.getName();
                            if (e.isDirectory() || skipClassEntry(name)) continue;
                            Path dest = root.resolve(name);
                            if (name.startsWith("META-INF/services/")) {
                                // Service files are merged rather than first-wins. Lines from all
                                // jars keep first-seen order and duplicates are dropped; they are
                                // written after the loop.
                                Set<String> lines = services.computeIfAbsent(dest, k -> new LinkedHashSet<>());
                                for (String l : new String(in.readAllBytes(), StandardCharsets.UTF_8).split("\\R"))
                                    if (!l.isBlank()) lines.add(l.trim());
                            } else if (name.startsWith("META-INF/") && name.endsWith(".kotlin_module") && writtenSet.contains(dest)) {
                                // kotlinc reads every META-INF/*.kotlin_module of a class path folder: keep clashing ones
                                byte[] data = in.readAllBytes();
                                // An identical copy is skipped. A different one becomes e.g.
                                // META-INF/lib_1.kotlin_module, then lib_2 and so on.
                                if (Arrays.equals(data, Files.readAllBytes(dest))) continue;
                                String stem = name.substring(0, name.length() - ".kotlin_module".length());
                                int i = 1;
                                while (writtenSet.contains(root.resolve(stem + "_" + i + ".kotlin_module"))) i++;
                                writeOnce(root.resolve(stem + "_" + i + ".kotlin_module"), new ByteArrayInputStream(data));
                                kotlinRenamed++;
                            } else if (name.endsWith(".kotlin_module") || !writtenSet.contains(classes.resolve(name))) {
                                writeOnce(dest, in); // first file of a name wins (R classes of AAR jars are skipped)
                            }
                        }
                    }
                }
            }
        }
        for (Map.Entry<Path, Set<String>> e : services.entrySet())
            writeOnce(e.getKey(), new ByteArrayInputStream((String.join("\n", e.getValue()) + "\n").getBytes(StandardCharsets.UTF_8)));
        jarSeconds = sec(start, System.nanoTime());
        return kotlinRenamed;
    }

    /** Writes a file unless this run already wrote it (first wins) and records it for the next run's clean-up. */
    static void writeOnce(Path dest, InputStream in) throws IOException {
        // The set's add is atomic, so only one of the two threads can claim a path.
        // REPLACE_EXISTING overwrites files left by earlier runs that the clean-up list did not
        // cover.
        if (!writtenSet.add(dest)) return;
        Files.createDirectories(dest.getParent());
        Files.copy(in, dest, StandardCopyOption.REPLACE_EXISTING);
        written.add(dest);
    }

    // ---------------------------------------------------------------- helpers

    static String exec(List<String> cmd, String failure) throws Exception {
        // stderr is merged into stdout. The output is read to the end before waitFor, so a full
        // pipe cannot stall the child process.
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        int rc = p.waitFor();
        // A null failure text makes the message from the command itself, e.g. "aapt dump resources
        // ... failed (exit 1)".
        if (rc != 0) throw new UserError((failure != null ? failure : String.join(" ", cmd) + " failed") + " (exit " + rc + "):\n" + out);
        return out;
    }

    interface Rewrite { String apply(Matcher m); }

    static String replace(String text, Pattern p, Rewrite r) {
        Matcher m = p.matcher(text);
        StringBuilder sb = new StringBuilder();
        while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(r.apply(m)));
        return m.appendTail(sb).toString();
    }

    /**
     * Returns result so a Rewrite lambda can count and replace in a single expression.
     */
    static String count(String what, String result) {
        counts.merge(what, 1, Integer::sum);
        return result;
    }

    static void count(String what) { counts.merge(what, 1, Integer::sum); }

    static String readString(ZipFile zip, ZipEntry e) throws IOException {
        try (InputStream in = zip.getInputStream(e)) { return new String(in.readAllBytes(), StandardCharsets.UTF_8); }
    }

    static void copyEntry(ZipFile zip, ZipEntry e, Path dest) throws IOException {
        Files.createDirectories(dest.getParent());
        try (InputStream in = zip.getInputStream(e)) { Files.copy(in, dest, StandardCopyOption.REPLACE_EXISTING); }
    }

    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (Stream<Path> s = Files.walk(dir)) {
            // Reverse path order deletes children before their parent folders.
            for (Path p : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p);
        }
    }

    /**
     * Converts a span of System.nanoTime values to seconds.
     */
    static double sec(long from, long to) { return (to - from) / 1e9; }
}
