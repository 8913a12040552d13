// Android resource/AAR step for a Maven build (no Android SDK, no Gradle). JDK 17, single-file program:
//   java AndroidBuild.java target=<dir> manifest=<AndroidManifest.xml> res=<res dir> gen=<R.java dir>
//        [assets=<dir>] [aapt=aapt] [framework=<framework-res.apk>] [androidAll=<file listing the android-all jar>]
//        [minSdk=N] [targetSdk=N] [extraRPackages=p1:p2]
// Inputs written by maven-dependency-plugin:build-classpath: <target>/aars-main.txt, <target>/aars-test.txt.
//
//  1. Extracts classes.jar (+ libs/*.jar) of every main-scope AAR into target/classes and of every
//     test-only AAR into target/test-classes, so kotlinc/javac/surefire see them (Maven puts no AAR
//     on a class path).
//  2. Copies the app's res/ and each AAR's res/ (in the order listed = priority order, app first) into
//     target/android/, rewritten so Debian's aapt v1 (Android 10, framework-res API 29) accepts what
//     AAPT2-era libraries ship:
//       <id name=".."/>                   -> <item type="id" name=".."/>
//       <macro> + @macro/x                -> inlined (Material >= 1.8)
//       <aapt:attr> inline XML            -> extracted into its own file (animated-vector drawables)
//       <dimen>30%</dimen>                -> <item type="dimen" format="fraction">
//       @id/x used before its @+id/x      -> @+id/x (aapt v1 has no forward id references)
//       res/navigation/                   -> res/xml/ (+ R.navigation alias class); aapt v1 has no such type
//       android:X unknown to API 29 (lStar, ...) -> dropped from XML/styles/styleables; the styleable
//                                            index fields are put back into R with the real ids (android-all)
//       @android:color/system_* (API 31+) -> fixed grey placeholder colours (Material You dynamic colours)
//       duplicate <attr> in one <declare-styleable>, format= on android: attrs -> dropped
//  3. Merges the library manifests' components/permissions into the app manifest (a simple merger).
//  4. Runs aapt package -> target/android/resources.ap_ (binary resources for Robolectric) and the
//     app's R.java (nested classes made non-final); every library package gets a tiny R whose nested
//     classes extend the app's (same linked ids; no 2.6 MB copy per library as --extra-packages would).
//  5. Writes com/android/tools/test_config.properties for Robolectric into target/test-classes.
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;
import javax.xml.parsers.*;
import javax.xml.transform.*;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import org.w3c.dom.*;

/**
 * Runs a one-shot build step from main. It reads key=value options, loads the framework's public
 * resource names through aapt, unpacks AAR class jars, copies and rewrites resource trees, merges
 * manifests, runs aapt package and post-processes the generated R.java. State lives in static
 * fields, and their order matters: fwPublic must be filled before any rewrite consults it, and
 * macros must be gathered from every res dir before any file is rewritten. navGraphs and
 * styleableDropped are filled during the rewrite and read only after aapt has produced R.java.
 * Each change is counted in dropped for the closing summary, and every fatal condition goes
 * through fail, which exits with status 1.
 */
public class AndroidBuild {
  static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";
  static final String AAPT_NS = "http://schemas.android.com/aapt";
  static final String TOOLS_NS = "http://schemas.android.com/tools";
  /**
   * Options keyed by the text before each argument's first '='. Keys such as target, res, manifest
   * and gen are read with get and have no default.
   */
  static Map<String, String> opt = new HashMap<>();
  /**
   * Public framework resources as type/name, filled by loadFramework; any name absent here counts
   * as unknown to the framework, and unknownFwRef and unknownFwAttr drop it.
   */
  static Set<String> fwPublic = new HashSet<>(); // "attr/theme", "color/white", ...
  /**
   * Macro name to trimmed body text. resDirs lists the app first, so a library macro with the same
   * name is put later and replaces the app's.
   */
  static Map<String, String> macros = new HashMap<>();
  /**
   * Reason to count of every rewrite; a TreeMap so the summary prints the reasons sorted.
   */
  static Map<String, Integer> dropped = new TreeMap<>();
  static int inlineCount = 0;

  public static void main(String[] args) throws Exception {
    long t0 = System.currentTimeMillis();
    // Splits at the first '=', so a value may itself contain '='. An argument with no '=' makes
    // indexOf return -1 and substring throw.
    for (String a : args) { int i = a.indexOf('='); opt.put(a.substring(0, i), a.substring(i + 1)); }
    Path target = Paths.get(opt.get("target"));
    Path work = target.resolve("android");
    String aapt = opt.getOrDefault("aapt", "aapt");
    Path fw = Paths.get(opt.getOrDefault("framework", "/usr/share/android-framework-res/framework-res.apk"));
    if (!Files.exists(fw)) fail("missing " + fw + " (apt-get install aapt android-framework-res)");
    // Must finish before any resource rewrite, because every unknown-framework check reads
    // fwPublic.
    loadFramework(aapt, fw);

    List<Path> mainAars = readList(target.resolve("aars-main.txt"));
    List<Path> testAars = readList(target.resolve("aars-test.txt"));
    // An AAR in both scopes is already extracted into classes, so it is taken off the test list;
    // the summary's test-only count is this reduced size.
    testAars.removeAll(mainAars);

    // 0. sources: src/main/java less the files still out of the build (one path a line in the exclude list)
    if (opt.containsKey("sources")) copySources(Paths.get(opt.get("sources")), Paths.get(opt.get("exclude")), target.resolve("src-main"));

    // 1. classes
    Path classes = target.resolve("classes"), testClasses = target.resolve("test-classes");
    for (Path aar : mainAars) extractClasses(aar, classes);
    for (Path aar : testAars) extractClasses(aar, testClasses);

    // 2. resources
    deleteTree(work.resolve("aar-res"));
    // Order of this list is the order of the -S options later, and the first one has the highest
    // priority.
    List<Path> resDirs = new ArrayList<>();
    // Keeps first-seen order and drops duplicate package names, so each library R is written once.
    LinkedHashSet<String> packages = new LinkedHashSet<>();
    List<Document> libManifests = new ArrayList<>();
    int n = 0;
    for (Path aar : mainAars) {
      String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
      // The three-digit counter, e.g. 000-core, keeps two AARs with the same file name apart and
      // preserves the listed order on disk.
      Path dst = work.resolve("aar-res").resolve(String.format("%03d-%s", n++, name));
      try (ZipFile z = new ZipFile(aar.toFile())) {
        ZipEntry me = z.getEntry("AndroidManifest.xml");
        // An AAR without a manifest contributes neither a package for a library R nor components
        // to merge.
        if (me != null) {
          Document md = parse(z.getInputStream(me));
          String pkg = md.getDocumentElement().getAttribute("package");
          if (!pkg.isEmpty()) packages.add(pkg);
          libManifests.add(md);
        }
        boolean any = false;
        for (ZipEntry e : Collections.list(z.entries())) {
          if (e.isDirectory() || !e.getName().startsWith("res/")) continue;
          Path out = dst.resolve(e.getName());
          Files.createDirectories(out.getParent());
          try (InputStream in = z.getInputStream(e)) { Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING); }
          any = true;
        }
        // AARs that ship no res/ entries add no -S directory.
        if (any) resDirs.add(dst.resolve("res"));
      }
    }
    // the app's own res/ goes through the same rewrite (first -S = highest priority)
    Path appResSrc = Paths.get(opt.get("res"));
    Path appRes = work.resolve("app-res").resolve("res");
    // Clears output of an earlier run so deleted app resources do not linger; aar-res is cleared
    // the same way above.
    deleteTree(appRes.getParent());
    copyTree(appResSrc, appRes);
    // Index 0 puts the app's own resources ahead of every library.
    resDirs.add(0, appRes);
    // macros first (they are referenced across files), then rewrite every file
    for (Path r : resDirs) collectMacros(r);
    // Runs before rewriting so moved graphs are rewritten under xml/ and navGraphs is complete
    // before R.java is patched.
    for (Path r : resDirs) moveNavigation(r);
    for (Path r : resDirs) rewriteResDir(r);

    // 3. manifest
    Path appManifest = Paths.get(opt.get("manifest"));
    Document app = parse(Files.newInputStream(appManifest));
    String appPkg = app.getDocumentElement().getAttribute("package");
    // The app's package gets aapt's full R; leaving it here would make the loop below overwrite
    // that R.java with a subclass stub.
    packages.remove(appPkg);
    mergeManifests(app, libManifests, appPkg);
    Path merged = work.resolve("AndroidManifest.xml");
    Files.createDirectories(work);
    write(app, merged);

    // 4. aapt
    Path gen = Paths.get(opt.get("gen"));
    // Emptied so R files of packages that are no longer dependencies do not stay on the source
    // path.
    deleteTree(gen);
    Files.createDirectories(gen);
    Path apk = work.resolve("resources.ap_");
    // -m creates package directories under -J, --auto-add-overlay lets later -S dirs add resources
    // the app lacks, and --output-text-symbols writes R.txt into the work dir.
    List<String> cmd = new ArrayList<>(List.of(aapt, "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
        "-M", merged.toString(), "-I", fw.toString(), "-J", gen.toString(), "-F", apk.toString(),
        "--output-text-symbols", work.toString()));
    if (opt.containsKey("minSdk")) cmd.addAll(List.of("--min-sdk-version", opt.get("minSdk")));
    if (opt.containsKey("targetSdk")) cmd.addAll(List.of("--target-sdk-version", opt.get("targetSdk")));
    for (Path r : resDirs) cmd.addAll(List.of("-S", r.toString()));
    Path assets = Paths.get(opt.getOrDefault("assets", "src/main/assets"));
    // The default is relative to the working directory; a missing directory just omits -A.
    if (Files.isDirectory(assets)) cmd.addAll(List.of("-A", assets.toString()));
    // no --extra-packages: aapt would write a full copy of R.java per library (114 x 2.6 MB here)
    Files.writeString(work.resolve("aapt-command.txt"), String.join(" ", cmd) + "\n");
    Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
    // The whole output is read before waitFor; with stderr merged into the one pipe, draining it
    // keeps aapt from blocking on a full buffer.
    String outp = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    int rc = p.waitFor();
    if (rc != 0) { System.err.println(outp); fail("aapt failed (rc=" + rc + "), command in " + work.resolve("aapt-command.txt")); }
    if (!outp.isBlank() && opt.containsKey("verbose")) System.out.println(outp);

    // library R classes: tiny subclasses of the app's R nested classes (static fields resolve through
    // the superclass in the JVM and in javac/kotlinc), so every package sees the same linked ids
    Path appR = gen.resolve(appPkg.replace('.', '/')).resolve("R.java");
    String rsrc = Files.readString(appR);
    List<String> types = new ArrayList<>();
    // Nested type names are collected before finality is removed, because this pattern only
    // matches "final class".
    Matcher tm = Pattern.compile("public static final class (\\w+) \\{").matcher(rsrc);
    while (tm.find()) types.add(tm.group(1));
    // Only the nested classes lose final, which lets library R classes extend them; the int fields
    // keep final.
    rsrc = rsrc.replace("public static final class ", "public static class ");
    // The androidAll option names a file that lists the jar; the first path in it is used.
    // restoreStyleables needs it only when something was dropped from a styleable.
    rsrc = restoreStyleables(rsrc, opt.containsKey("androidAll") ? Paths.get(readList(Paths.get(opt.get("androidAll"))).get(0).toString()) : null);
    if (!navGraphs.isEmpty()) { // aapt v1 has no 'navigation' type: graphs were linked as xml, R.navigation aliases them
      StringBuilder nav = new StringBuilder("    public static class navigation {\n");
      for (String g : new TreeSet<>(navGraphs)) {
        // Searching from the xml class onward keeps a same-named field of an earlier nested class
        // from matching. For example, graph main_nav copies the id of R.xml.main_nav.
        Matcher xm = Pattern.compile("public static final int " + Pattern.quote(g) + "=(0x[0-9a-f]+);").matcher(rsrc.substring(rsrc.indexOf("public static class xml")));
        if (!xm.find()) fail("no R.xml." + g);
        nav.append("        public static final int ").append(g).append("=").append(xm.group(1)).append(";\n");
      }
      nav.append("    }\n");
      // The last '}' closes the outer R class, so navigation becomes one more nested class of R.
      int end = rsrc.lastIndexOf('}');
      rsrc = rsrc.substring(0, end) + nav + rsrc.substring(end);
      types.add("navigation");
    }
    Files.writeString(appR, rsrc);
    // Entries are split on ':' or ','; blank entries and the app's own package are skipped.
    for (String x : opt.getOrDefault("extraRPackages", "").split("[:,]")) if (!x.isBlank() && !x.equals(appPkg)) packages.add(x.trim());
    for (String pkg : packages) {
      StringBuilder sb = new StringBuilder("/* generated by AndroidBuild.java */\npackage " + pkg + ";\n\npublic final class R {\n  private R() {}\n");
      // For type string and app package a.b this writes "public static final class string extends
      // a.b.R.string { private string() {} }", so R.string.x resolves through the superclass.
      for (String t : types) sb.append("  public static final class ").append(t).append(" extends ").append(appPkg).append(".R.").append(t).append(" { private ").append(t).append("() {} }\n");
      sb.append("}\n");
      Path f = gen.resolve(pkg.replace('.', '/')).resolve("R.java");
      Files.createDirectories(f.getParent());
      Files.writeString(f, sb.toString());
    }

    // 5. test_config.properties
    Path tc = testClasses.resolve("com/android/tools/test_config.properties");
    Files.createDirectories(tc.getParent());
    Files.writeString(tc, "android_merged_manifest=" + merged.toAbsolutePath() + "\n"
        + "android_resource_apk=" + apk.toAbsolutePath() + "\n"
        + "android_merged_assets=" + assets.toAbsolutePath() + "\n"
        + "android_custom_package=" + appPkg + "\n");
    // The R package count adds one for the app's own R.
    System.out.printf("[android] %d AARs (%d test-only) -> classes; %d res dirs; %d R packages; inlined %d macros, %d aapt:attr; dropped %s; %d ms%n",
        mainAars.size(), testAars.size(), resDirs.size(), packages.size() + 1, macros.size(), inlineCount, dropped, System.currentTimeMillis() - t0);
  }

  /**
   * System.exit never returns, but the compiler does not know that, so callers add a return where
   * a variable must be definitely assigned.
   */
  static void fail(String m) { System.err.println("[android] ERROR " + m); System.exit(1); }

  /**
   * Paths are joined by the platform path separator. A missing file yields an empty list instead
   * of failing, so an absent aars-test.txt simply means no test AARs.
   */
  static List<Path> readList(Path f) throws IOException {
    List<Path> l = new ArrayList<>();
    if (!Files.exists(f)) return l;
    for (String s : Files.readString(f).trim().split(File.pathSeparator)) if (!s.isBlank()) l.add(Paths.get(s.trim()));
    return l;
  }

  /**
   * Reads the spec lines of aapt dump resources. A line whose flags have bit 0x40000000 set adds
   * its type/name, e.g. attr/theme, to fwPublic. The exit status is not read; the size check is
   * what decides whether the dump worked.
   */
  static void loadFramework(String aapt, Path fw) throws Exception {
    Process p;
    try { p = new ProcessBuilder(aapt, "dump", "resources", fw.toString()).redirectErrorStream(true).start(); }
    catch (IOException e) { fail("cannot run " + aapt + " (apt-get install aapt android-framework-res): " + e.getMessage()); return; }
    Pattern sp = Pattern.compile("spec resource 0x[0-9a-f]+ android:([a-z-]+/[^:]+): flags=0x([0-9a-f]+)");
    try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream(), StandardCharsets.UTF_8))) {
      for (String line; (line = r.readLine()) != null; ) {
        Matcher m = sp.matcher(line);
        if (m.find() && (Long.parseLong(m.group(2), 16) & 0x40000000L) != 0) fwPublic.add(m.group(1));
      }
    }
    p.waitFor();
    if (fwPublic.size() < 1000) fail("could not read public framework resources from " + fw);
  }

  static void extractClasses(Path aar, Path dest) throws IOException {
    try (ZipFile z = new ZipFile(aar.toFile())) {
      for (ZipEntry e : Collections.list(z.entries())) {
        String nm = e.getName();
        if (nm.equals("classes.jar") || (nm.startsWith("libs/") && nm.endsWith(".jar"))) {
          try (ZipInputStream jin = new ZipInputStream(z.getInputStream(e))) {
            for (ZipEntry je; (je = jin.getNextEntry()) != null; ) {
              String jn = je.getName();
              if (je.isDirectory() || jn.equals("META-INF/MANIFEST.MF") || jn.startsWith("META-INF/versions/")) continue;
              Path out = dest.resolve(jn).normalize();
              if (!out.startsWith(dest)) continue;
              Files.createDirectories(out.getParent());
              Files.copy(jin, out, StandardCopyOption.REPLACE_EXISTING);
            }
          }
        }
      }
    }
  }

  // ---------- resources ----------
  static void collectMacros(Path res) throws Exception {
    // Only files directly inside values* dirs are scanned; the cheap text check avoids parsing
    // files that define no macro.
    try (Stream<Path> s = Files.walk(res)) {
      for (Path f : s.filter(x -> x.getParent().getFileName().toString().startsWith("values") && x.toString().endsWith(".xml")).collect(Collectors.toList())) {
        if (!Files.readString(f).contains("<macro")) continue;
        Document d = parse(Files.newInputStream(f));
        NodeList l = d.getElementsByTagName("macro");
        for (int i = 0; i < l.getLength(); i++) {
          Element e = (Element) l.item(i);
          macros.put(e.getAttribute("name"), e.getTextContent().trim());
        }
      }
    }
  }

  static final Pattern MACRO_REF = Pattern.compile("@macro/([A-Za-z0-9_.]+)");
  static String expandMacros(String s) {
    for (int depth = 0; depth < 10 && s.contains("@macro/"); depth++) {
      Matcher m = MACRO_REF.matcher(s);
      StringBuilder sb = new StringBuilder();
      while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(macros.getOrDefault(m.group(1), m.group(0))));
      m.appendTail(sb);
      s = sb.toString();
    }
    return s;
  }

  // @android:type/name, ?android:attr/name, ?android:name  (not the private @*android: form)
  static final Pattern FW_REF = Pattern.compile("([@?])android:(?:([a-z-]+)/)?([A-Za-z0-9_.]+)");
  static boolean unknownFwRef(String v) {
    if (v == null) return false;
    Matcher m = FW_REF.matcher(v.trim());
    if (!m.matches()) return false;
    String type = m.group(2) != null ? m.group(2) : (m.group(1).equals("?") ? "attr" : null);
    if (type == null) return false;
    return !fwPublic.contains(type + "/" + m.group(3));
  }
  // API-31+ framework colours (Material You system_accent1_500, system_on_surface_dark, ...) -> a fixed grey
  // (tone from the name when it has one), so the resources that point at them still exist.
  static final Pattern TONE = Pattern.compile("_(\\d{1,4})$");
  static String colorPlaceholder(String v) {
    Matcher m = FW_REF.matcher(v == null ? "" : v.trim());
    if (!m.matches() || !"color".equals(m.group(2)) || !unknownFwRef(v)) return null;
    String nm = m.group(3);
    Matcher t = TONE.matcher(nm);
    int tone = t.find() ? Integer.parseInt(t.group(1)) : (nm.endsWith("_dark") ? 200 : nm.endsWith("_light") ? 900 : 500);
    int g = Math.max(0, Math.min(255, (int) Math.round(255 * (1 - tone / 1000.0))));
    drop("placeholder-color");
    return String.format("#ff%02x%02x%02x", g, g, g);
  }
  static boolean unknownFwAttr(String name) { return !fwPublic.contains("attr/" + name); }
  /**
   * Counts one occurrence of a reason; the key doubles as the printed label.
   */
  static void drop(String why) { dropped.merge(why, 1, Integer::sum); }

  /**
   * Base names of every file moved out of a navigation dir, across all res dirs; main writes an
   * R.navigation field for each.
   */
  static Set<String> navGraphs = new HashSet<>();
  /**
   * Styleable name to the framework attr names removed from it; restoreStyleables reads this after
   * aapt has run.
   */
  static Map<String, Set<String>> styleableDropped = new TreeMap<>();

  /** Put framework attrs that aapt v1 could not link (android:lStar, ...) back into R.styleable with
   *  their real ids from android-all, so library code that reads R.styleable.X_android_lStar finds the
   *  field; at run time the attr is simply never set. Arrays stay sorted by id, indices recomputed. */
  static String restoreStyleables(String r, Path androidAll) throws Exception {
    // With nothing removed from any styleable, the androidAll jar is not needed at all.
    if (styleableDropped.isEmpty()) return r;
    if (androidAll == null || !Files.exists(androidAll)) fail("androidAll jar needed to restore " + styleableDropped);
    Class<?> rattr;
    // A null parent loader means classes come only from the android-all jar. The public static int
    // fields of android.R$attr hold the framework attr ids.
    try (java.net.URLClassLoader cl = new java.net.URLClassLoader(new java.net.URL[] {androidAll.toUri().toURL()}, null)) {
      rattr = Class.forName("android.R$attr", true, cl);
      for (Map.Entry<String, Set<String>> en : styleableDropped.entrySet()) {
        String st = en.getKey();
        Matcher am = Pattern.compile("public static final int\\[\\] " + Pattern.quote(st) + " = \\{([^}]*)\\};").matcher(r);
        // A styleable with no array in R.java is skipped and keeps its entry unrestored.
        if (!am.find()) continue;
        String body = am.group(1).trim();
        List<Integer> ids = new ArrayList<>();
        // Integer.decode accepts the 0x-prefixed hex that aapt writes; an empty array yields no
        // ids.
        if (!body.isEmpty()) for (String x : body.split(",")) ids.add(Integer.decode(x.trim()));
        // This also matches fields of longer styleables such as St_Sub_x; belongsTo filters those
        // out before renumbering.
        Matcher fm = Pattern.compile("public static final int (" + Pattern.quote(st) + "_\\w+) = (\\d+);").matcher(r);
        Map<String, Integer> fieldIdx = new LinkedHashMap<>();
        while (fm.find()) fieldIdx.put(fm.group(1), Integer.parseInt(fm.group(2)));
        List<long[]> entries = new ArrayList<>(); // [id, originalIndex or -1]
        // Ids are masked to unsigned so sorting puts framework ids, which are numerically small,
        // ahead of app ids. The second slot is the old index, or -1 for a restored attr.
        for (int i = 0; i < ids.size(); i++) entries.add(new long[] {ids.get(i) & 0xffffffffL, i});
        Map<Long, String> newFields = new HashMap<>();
        for (String attr : en.getValue()) {
          int id;
          // An attr absent from android-all gets no field and no array entry.
          try { id = rattr.getField(attr).getInt(null); } catch (NoSuchFieldException nf) { continue; }
          if (ids.contains(id)) continue;
          entries.add(new long[] {id & 0xffffffffL, -1});
          newFields.put(id & 0xffffffffL, st + "_android_" + attr);
        }
        // Example: array {A1, A2} of app ids plus one framework id F sorts to {F, A1, A2}.
        // St_android_attr = 0 is written, and old indices 0 and 1 become 1 and 2.
        entries.sort(Comparator.comparingLong(x -> x[0]));
        Map<Integer, Integer> oldToNew = new HashMap<>();
        StringBuilder arr = new StringBuilder();
        for (int i = 0; i < entries.size(); i++) {
          if (entries.get(i)[1] >= 0) oldToNew.put((int) entries.get(i)[1], i);
          arr.append(i == 0 ? "" : ", ").append(String.format("0x%08x", entries.get(i)[0]));
        }
        // Text before the array is kept; the array is rebuilt, and the new index fields follow
        // right after it.
        StringBuilder out = new StringBuilder(r.substring(0, am.start()));
        out.append("public static final int[] ").append(st).append(" = {\n            ").append(arr).append("\n        };\n");
        for (int i = 0; i < entries.size(); i++)
          if (entries.get(i)[1] < 0) out.append("        public static final int ").append(newFields.get(entries.get(i)[0])).append(" = ").append(i).append(";\n");
        String rest = r.substring(am.end());
        // re-number the existing index fields of this styleable (exact names only: no "St_Sub_x" fields of
        // other styleables, which are told apart by their old index pointing at a matching id)
        for (Map.Entry<String, Integer> f : fieldIdx.entrySet()) {
          Integer ni = oldToNew.get(f.getValue());
          if (ni == null || ni.equals(f.getValue()) || !belongsTo(f.getKey(), st, r)) continue;
          rest = rest.replace("public static final int " + f.getKey() + " = " + f.getValue() + ";", "public static final int " + f.getKey() + " = " + ni + ";");
        }
        r = out + rest;
        // Counted once per styleable, not per restored attr.
        drop("restored-styleable-attr");
      }
    }
    return r;
  }

  /** true when field "St_rest" is an index of styleable St and not of a longer-named styleable St_X. */
  static boolean belongsTo(String field, String st, String r) {
    // Tries each '_' in the remainder as a split point. If St_<prefix> is itself a styleable
    // array, the field belongs to that longer styleable. Example: for st View and field
    // View_Foo_bar, a View_Foo array makes this false.
    String rest = field.substring(st.length() + 1);
    int us = -1;
    while ((us = rest.indexOf('_', us + 1)) > 0) {
      if (r.contains("public static final int[] " + st + "_" + rest.substring(0, us) + " = {")) return false;
    }
    return true;
  }
  /**
   * Moves every file of navigation and navigation-<qualifier> into the matching xml dir, e.g.
   * navigation-land/main.xml to xml-land/main.xml, replacing any same-named file, and then deletes
   * the emptied dir.
   */
  static void moveNavigation(Path res) throws Exception {
    if (!Files.isDirectory(res)) return;
    try (DirectoryStream<Path> ds = Files.newDirectoryStream(res, "navigation*")) {
      for (Path dir : ds) {
        Path xmlDir = res.resolve("xml" + dir.getFileName().toString().substring("navigation".length()));
        Files.createDirectories(xmlDir);
        try (DirectoryStream<Path> fs = Files.newDirectoryStream(dir)) {
          for (Path f : fs) {
            navGraphs.add(f.getFileName().toString().replaceAll("\\.xml$", ""));
            Files.move(f, xmlDir.resolve(f.getFileName()), StandardCopyOption.REPLACE_EXISTING);
          }
        }
        Files.delete(dir);
      }
    }
  }

  static void copyTree(Path from, Path to) throws IOException {
    // A missing source still yields an empty target, so an app without res/ gets an empty -S
    // directory.
    if (!Files.isDirectory(from)) { Files.createDirectories(to); return; }
    try (Stream<Path> s = Files.walk(from)) {
      // Files.walk lists a directory before its contents, so each parent is created before its
      // files are copied.
      for (Path p : s.collect(Collectors.toList())) {
        Path d = to.resolve(from.relativize(p).toString());
        if (Files.isDirectory(p)) Files.createDirectories(d); else Files.copy(p, d, StandardCopyOption.REPLACE_EXISTING);
      }
    }
  }

  static void rewriteResDir(Path res) throws Exception {
    List<Path> files;
    // The file list is taken first, so files written during the loop, such as extracted inline
    // files, are not revisited.
    try (Stream<Path> s = Files.walk(res)) { files = s.filter(Files::isRegularFile).collect(Collectors.toList()); }
    for (Path f : files) {
      String dir = f.getParent().getFileName().toString();
      // raw resources are left byte for byte; any other XML file is parsed and written back even
      // when unchanged.
      if (!f.toString().endsWith(".xml") || dir.startsWith("raw")) continue;
      String text = Files.readString(f);
      // Macro and navigation references are replaced as text before parsing, so values inside
      // attributes and inside element text both change.
      if (text.contains("@macro/")) text = expandMacros(text);
      if (text.contains("@navigation/")) text = text.replace("@navigation/", "@xml/");
      Document d = parse(new ByteArrayInputStream(text.getBytes(StandardCharsets.UTF_8)));
      if (dir.startsWith("values")) rewriteValues(d);
      else rewriteXmlFile(d, f);
      write(d, f);
    }
  }

  static void rewriteValues(Document d) {
    Element root = d.getDocumentElement();
    // children returns a snapshot list, so removing or replacing elements inside the loop does not
    // disturb it.
    for (Element e : children(root)) {
      String tag = e.getTagName();
      // Macros were already inlined by this point, so their definitions can go.
      if (tag.equals("macro") || tag.startsWith("staging-public-group") || tag.equals("overlayable")) { root.removeChild(e); continue; }
      if (tag.equals("id")) { // AAPT2 shorthand
        Element item = d.createElement("item");
        item.setAttribute("type", "id");
        item.setAttribute("name", e.getAttribute("name"));
        root.replaceChild(item, e);
        continue;
      }
      // The fraction test runs before the float test: "30%" or "50%p" becomes a fraction item, and
      // only a plain number like "1.5" reaches the float branch.
      if (tag.equals("dimen") && e.getTextContent().trim().matches("-?[0-9.]+%p?")) { // AAPT2 allows fractions in <dimen>
        Element item = d.createElement("item");
        item.setAttribute("type", "dimen"); item.setAttribute("format", "fraction");
        item.setAttribute("name", e.getAttribute("name"));
        item.setTextContent(e.getTextContent().trim());
        root.replaceChild(item, e);
        drop("dimen-fraction->item");
        continue;
      }
      if (tag.equals("dimen") && e.getTextContent().trim().matches("-?[0-9.]+")) { // AAPT2 allows plain floats in <dimen>
        Element item = d.createElement("item");
        item.setAttribute("type", "dimen"); item.setAttribute("format", "float");
        item.setAttribute("name", e.getAttribute("name"));
        item.setTextContent(e.getTextContent().trim());
        root.replaceChild(item, e);
        drop("dimen-float->item");
        continue;
      }
      if (tag.equals("declare-styleable")) {
        Set<String> seen = new HashSet<>();
        String sname = e.getAttribute("name");
        for (Element a : children(e)) {
          String nm = a.getAttribute("name");
          // The first attr with a given name is kept and later repeats are removed.
          if (!seen.add(nm)) { e.removeChild(a); drop("dup-styleable-attr"); continue; }
          if (nm.startsWith("android:") && unknownFwAttr(nm.substring(8))) {
            e.removeChild(a); drop("android:" + nm.substring(8));
            // Recorded so restoreStyleables can put the index field back into R after aapt has
            // linked.
            styleableDropped.computeIfAbsent(sname, k -> new TreeSet<>()).add(nm.substring(8));
            continue;
          }
          // aapt v1 treats <attr name="android:x" format=".."/> as a redefinition of the framework attr
          if (nm.startsWith("android:") && a.hasAttribute("format")) { a.removeAttribute("format"); drop("format-on-android-attr"); }
        }
        continue;
      }
      if (tag.equals("attr") && e.getAttribute("name").startsWith("android:")) {
        if (unknownFwAttr(e.getAttribute("name").substring(8))) { root.removeChild(e); drop(e.getAttribute("name")); }
        continue;
      }
      // style items, array items, plain values
      List<Element> kids = children(e);
      // A leaf resource whose whole value is an unknown framework reference is removed; an unknown
      // system colour becomes a grey literal instead.
      if (kids.isEmpty()) {
        String ph = colorPlaceholder(e.getTextContent());
        if (ph != null) e.setTextContent(ph);
        else if (unknownFwRef(e.getTextContent())) { root.removeChild(e); drop(e.getTextContent().trim()); }
        continue;
      }
      // An unknown framework parent is cleared to an empty string rather than removing the style.
      if (tag.equals("style") && unknownFwRef(e.getAttribute("parent"))) { e.setAttribute("parent", ""); drop("parent " + e.getAttribute("parent")); }
      for (Element it : kids) {
        String nm = it.getAttribute("name");
        // A style item naming an unknown android: attr is removed; items with child elements keep
        // their value untouched.
        if (nm.startsWith("android:") && unknownFwAttr(nm.substring(8))) { e.removeChild(it); drop(nm); continue; }
        String ph = children(it).isEmpty() ? colorPlaceholder(it.getTextContent()) : null;
        if (ph != null) it.setTextContent(ph);
        else if (children(it).isEmpty() && unknownFwRef(it.getTextContent())) { e.removeChild(it); drop(it.getTextContent().trim()); }
      }
    }
  }

  static void rewriteXmlFile(Document d, Path f) throws Exception {
    // inline <aapt:attr name="android:foo"><child/></aapt:attr> -> separate file + attribute reference
    NodeList inl = d.getElementsByTagNameNS(AAPT_NS, "attr");
    // Document order lists an outer block before the blocks nested in it.
    List<Element> inlines = new ArrayList<>();
    for (int i = 0; i < inl.getLength(); i++) inlines.add((Element) inl.item(i));
    // An inner block is replaced by an attribute reference first, so the later copy of its outer
    // block already carries that reference.
    Collections.reverse(inlines); // innermost first
    String base = f.getFileName().toString().replaceAll("\\.xml$", "");
    int idx = 0;
    for (Element a : inlines) {
      Element parent = (Element) a.getParentNode();
      List<Element> ch = children(a);
      // A block that does not wrap exactly one element is left in place.
      if (ch.size() != 1) continue;
      // Example: drawable-v21/avd.xml yields avd__inline0.xml in the same dir, referenced as
      // @drawable/avd__inline0, since the qualifier is stripped from the type.
      String resName = base + "__inline" + (idx++);
      Document nd = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
      Node copy = nd.importNode(ch.get(0), true);
      nd.appendChild(copy);
      ((Element) copy).setAttributeNS("http://www.w3.org/2000/xmlns/", "xmlns:android", ANDROID_NS);
      // Extracted files are not in rewriteResDir's list, so their attributes are rewritten here.
      rewriteAttrs(nd.getDocumentElement());
      write(nd, f.getParent().resolve(resName + ".xml"));
      String dirType = f.getParent().getFileName().toString().replaceAll("-.*", "");
      String an = a.getAttribute("name");
      String ref = "@" + dirType + "/" + resName;
      if (an.startsWith("android:")) parent.setAttributeNS(ANDROID_NS, an, ref); else parent.setAttribute(an, ref);
      parent.removeChild(a);
      inlineCount++;
    }
    rewriteAttrs(d.getDocumentElement());
  }

  static void rewriteAttrs(Element e) {
    NamedNodeMap at = e.getAttributes();
    List<Attr> rm = new ArrayList<>();
    for (int i = 0; i < at.getLength(); i++) {
      Attr a = (Attr) at.item(i);
      if (ANDROID_NS.equals(a.getNamespaceURI()) && unknownFwAttr(a.getLocalName())) { rm.add(a); drop("android:" + a.getLocalName()); }
      else if (colorPlaceholder(a.getValue()) != null) a.setValue(colorPlaceholder(a.getValue()));
      else if (unknownFwRef(a.getValue())) { rm.add(a); drop(a.getValue()); }
      // aapt v1 needs @+id for an id first defined later (AAPT2 allows forward @id refs)
      else if (a.getValue().startsWith("@id/")) a.setValue("@+id/" + a.getValue().substring(4));
    }
    // Removal waits until the scan is done, because removing from the NamedNodeMap while indexing
    // it would shift later attributes.
    for (Attr a : rm) e.removeAttributeNode(a);
    for (Element c : children(e)) rewriteAttrs(c);
  }

  // ---------- manifest ----------
  static void mergeManifests(Document app, List<Document> libs, String appPkg) {
    // With no application element, no components are merged, and insertBefore with null appends
    // permissions at the end.
    Element root = app.getDocumentElement();
    Element appl = first(root, "application");
    Set<String> perms = new HashSet<>();
    // Keys like "uses-permission:<name>" let perms.add below skip any permission the app or an
    // earlier library already declared.
    for (Element e : children(root)) if (e.getTagName().endsWith("permission")) perms.add(e.getTagName() + ":" + e.getAttributeNS(ANDROID_NS, "name"));
    Map<String, Element> comps = new HashMap<>();
    Set<String> removed = new HashSet<>();
    if (appl != null) for (Element e : children(appl)) {
      String nm = e.getAttributeNS(ANDROID_NS, "name");
      // An app component marked tools:node="remove" is taken out and its name kept so no library
      // can add it back.
      if ("remove".equals(e.getAttributeNS(TOOLS_NS, "node"))) { removed.add(nm); appl.removeChild(e); } else comps.put(nm, e);
    }
    for (Document lib : libs) {
      String libPkg = lib.getDocumentElement().getAttribute("package");
      for (Element e : children(lib.getDocumentElement())) {
        if ((e.getTagName().equals("uses-permission") || e.getTagName().equals("permission"))
            && perms.add(e.getTagName() + ":" + fix(e.getAttributeNS(ANDROID_NS, "name"), appPkg, libPkg))) {
          Element c = (Element) app.importNode(e, true); clean(c, appPkg, libPkg);
          root.insertBefore(c, appl);
        }
        if (e.getTagName().equals("application") && appl != null) {
          for (Element comp : children(e)) {
            String nm = fix(comp.getAttributeNS(ANDROID_NS, "name"), appPkg, libPkg);
            if (removed.contains(nm) || "remove".equals(comp.getAttributeNS(TOOLS_NS, "node"))) continue;
            Element existing = comps.get(nm);
            // The first library to declare a component keeps its copy; a later library with the
            // same name only adds meta-data entries the component lacks.
            if (existing == null) {
              Element c = (Element) app.importNode(comp, true); clean(c, appPkg, libPkg);
              appl.appendChild(c); comps.put(nm, c);
            } else { // merge <meta-data> (androidx.startup InitializationProvider)
              Set<String> have = new HashSet<>();
              for (Element m : children(existing)) have.add(m.getAttributeNS(ANDROID_NS, "name"));
              for (Element m : children(comp)) {
                String mn = m.getAttributeNS(ANDROID_NS, "name");
                if (m.getTagName().equals("meta-data") && !have.contains(mn) && !removed.contains(mn) && !"remove".equals(m.getAttributeNS(TOOLS_NS, "node"))) {
                  Element c = (Element) app.importNode(m, true); clean(c, appPkg, libPkg); existing.appendChild(c);
                }
              }
            }
          }
        }
      }
    }
    // drop tools:* everywhere, unknown android attrs
    clean(root, appPkg, appPkg);
  }

  /**
   * Example: ".Worker" in library com.lib becomes "com.lib.Worker", and ${applicationId} becomes
   * the app package; null passes through.
   */
  static String fix(String v, String appPkg, String libPkg) {
    if (v == null) return null;
    v = v.replace("${applicationId}", appPkg);
    if (v.startsWith(".")) v = libPkg + v;
    return v;
  }

  static void clean(Element e, String appPkg, String libPkg) {
    NamedNodeMap at = e.getAttributes();
    List<Attr> rm = new ArrayList<>();
    for (int i = 0; i < at.getLength(); i++) {
      Attr a = (Attr) at.item(i);
      // tools: attributes and android: attributes unknown to the framework are removed; other
      // attributes only get ${applicationId} replaced.
      if (TOOLS_NS.equals(a.getNamespaceURI()) || (ANDROID_NS.equals(a.getNamespaceURI()) && unknownFwAttr(a.getLocalName()))) rm.add(a);
      else if (ANDROID_NS.equals(a.getNamespaceURI()) && a.getLocalName().equals("name")) a.setValue(fix(a.getValue(), appPkg, libPkg));
      else a.setValue(a.getValue().replace("${applicationId}", appPkg));
    }
    for (Attr a : rm) e.removeAttributeNode(a);
    for (Element c : children(e)) clean(c, appPkg, libPkg);
  }

  // ---------- xml helpers ----------
  static List<Element> children(Element e) {
    // Returns a snapshot of the element children, so callers may remove children while iterating
    // it.
    List<Element> l = new ArrayList<>();
    for (Node c = e.getFirstChild(); c != null; c = c.getNextSibling()) if (c instanceof Element) l.add((Element) c);
    return l;
  }
  /**
   * Returns null when no direct child has the tag.
   */
  static Element first(Element e, String tag) { for (Element c : children(e)) if (c.getTagName().equals(tag)) return c; return null; }

  static Document parse(InputStream in) throws Exception {
    DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
    // Namespace awareness is needed for getAttributeNS, getElementsByTagNameNS and getNamespaceURI
    // used throughout.
    f.setNamespaceAware(true);
    try (in) { return f.newDocumentBuilder().parse(in); }
  }

  static void write(Document d, Path out) throws Exception {
    // Identity transform writes the DOM as UTF-8 XML; parent directories are created for new
    // inline files.
    Transformer t = TransformerFactory.newInstance().newTransformer();
    t.setOutputProperty(OutputKeys.ENCODING, "utf-8");
    Files.createDirectories(out.getParent());
    try (OutputStream o = Files.newOutputStream(out)) { t.transform(new DOMSource(d), new StreamResult(o)); }
  }

  static void copySources(Path src, Path excludeList, Path out) throws IOException {
    // Exclude-list entries are project-relative like src/main/java/a/B.java; blank lines and lines
    // starting with '#' are ignored.
    Set<String> out_ = new HashSet<>();
    if (Files.exists(excludeList))
      for (String l : Files.readAllLines(excludeList)) { l = l.trim(); if (!l.isEmpty() && !l.startsWith("#")) out_.add(l); }
    deleteTree(out);
    int[] kept = {0};
    try (Stream<Path> s = Files.walk(src)) {
      for (Path f : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
        // Rebuilt as a src/main/java path with '/' separators so it matches the list's entries
        // whatever the platform separator is.
        String rel = Paths.get("src/main/java").resolve(src.relativize(f)).toString().replace('\\', '/');
        if (out_.contains(rel)) continue;
        Path dst = out.resolve(src.relativize(f));
        Files.createDirectories(dst.getParent());
        // No replace option is needed because the output tree was just deleted.
        Files.copy(f, dst);
        kept[0]++;
      }
    }
    System.out.println("[AndroidBuild] sources: " + kept[0] + " files in the build, " + out_.size() + " left out (" + excludeList.getFileName() + ")");
  }

  static void deleteTree(Path p) throws IOException {
    if (!Files.exists(p)) return;
    // Reverse order lists a path after its children, so each directory is empty when it is
    // deleted.
    try (Stream<Path> s = Files.walk(p)) { for (Path x : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(x); }
  }
}
