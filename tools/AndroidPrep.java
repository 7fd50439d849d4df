// Build helper, run by exec-maven-plugin with the JDK's single-file source launcher (java tools/AndroidPrep.java ...).
// It does for AAR dependencies what the Android Gradle plugin would do, with nothing but the JDK and Debian's aapt:
//   1. unzip every AAR (the list comes from dependency:build-classpath, in dependency order) into <unpack>/<repo path>/
//   2. unzip each AAR's classes.jar and libs/*.jar into a class directory (target/classes, or target/test-classes)
//   3. mode "main" only: run aapt once -> R.java for the app and for every AAR that has resources (--extra-packages,
//      plus the optional --app-extra-packages a:b:c), and the packed resources apk (-F) that Robolectric's binary
//      resources mode loads.
// Each step is skipped when its inputs are older than its outputs; it prints only when it did something.
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.nio.file.attribute.FileTime;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

public class AndroidPrep {
    public static void main(String[] a) throws Exception {
        Map<String, String> o = new LinkedHashMap<>();
        for (int i = 1; i + 1 < a.length; i += 2) o.put(a[i], a[i + 1]);
        boolean main = a[0].equals("main");
        Path repo = Paths.get(o.get("--repo")).toAbsolutePath().normalize();
        Path unpack = Paths.get(o.get("--unpack")).toAbsolutePath();
        Path classes = Paths.get(o.get("--classes")).toAbsolutePath();

        // 1. unzip the AARs
        List<Path> aars = new ArrayList<>(), dirs = new ArrayList<>();
        for (String f : o.getOrDefault("--aars", "").split(File.pathSeparator)) {
            if (!f.endsWith(".aar")) continue;          // empty list, or a non-AAR type
            Path aar = Paths.get(f).toAbsolutePath().normalize();
            // group/artifact/version folders: android.arch.core:runtime and android.arch.lifecycle:runtime both ship
            // runtime-1.1.1.aar. An AAR outside the local repository keeps its whole path.
            Path rel = aar.startsWith(repo) ? repo.relativize(aar.getParent()) : aar.getRoot().relativize(aar);
            Path dir = unpack.resolve(rel);
            Path stamp = dir.resolve(".unpacked");
            if (!Files.exists(stamp) || older(stamp, aar)) {
                unzip(aar, dir, n -> true);
                Files.write(stamp, new byte[0]);
            }
            aars.add(aar);
            dirs.add(dir);
        }

        // 2. their classes into the class directory: javac, surefire, exec:exec and the jar all see them
        Path listFile = classes.resolve("META-INF/aar-classes.txt");
        String list = aars.stream().map(Path::toString).collect(Collectors.joining("\n"));
        boolean classesFresh = Files.exists(listFile)
                && new String(Files.readAllBytes(listFile), StandardCharsets.UTF_8).equals(list)
                && aars.stream().noneMatch(x -> older(listFile, x));
        if (!classesFresh) {
            int jars = 0;
            for (Path dir : dirs) {
                List<Path> inner = new ArrayList<>();
                if (Files.exists(dir.resolve("classes.jar"))) inner.add(dir.resolve("classes.jar"));
                if (Files.isDirectory(dir.resolve("libs")))
                    try (Stream<Path> s = Files.list(dir.resolve("libs"))) { s.filter(p -> p.toString().endsWith(".jar")).sorted().forEach(inner::add); }
                for (Path jar : inner) {
                    unzip(jar, classes, n -> !n.equals("META-INF/MANIFEST.MF") && !n.matches("META-INF/[^/]+\\.(SF|RSA|DSA|EC)"));
                    jars++;
                }
            }
            Files.createDirectories(listFile.getParent());
            Files.write(listFile, list.getBytes(StandardCharsets.UTF_8));
            System.out.println("[AndroidPrep] " + aars.size() + " AARs: " + jars + " jars unzipped into " + classes);
        }
        if (!main) return;

        // 3. aapt: the app's res first (aapt keeps the first match), then each AAR's res in dependency order
        Path manifest = Paths.get(o.get("--manifest")), res = Paths.get(o.get("--res")), apk = Paths.get(o.get("--apk"));
        Path gen = Paths.get(o.get("--gen")), framework = Paths.get(o.get("--framework"));
        List<Path> inputs = new ArrayList<>(Arrays.asList(manifest, res, framework));
        List<String> cmd = new ArrayList<>(Arrays.asList(o.getOrDefault("--aapt", "aapt"), "package", "-f", "-m",
                "--auto-add-overlay", "-M", manifest.toString(), "-I", framework.toString(), "-S", res.toString()));
        Set<String> packages = new LinkedHashSet<>();
        List<Path> assets = new ArrayList<>();
        if (o.containsKey("--assets") && nonEmpty(Paths.get(o.get("--assets")))) assets.add(Paths.get(o.get("--assets")));
        Pattern pkg = Pattern.compile("<manifest\\b[^>]*?\\spackage\\s*=\\s*\"([^\"]+)\"", Pattern.DOTALL);
        for (Path dir : dirs) {
            if (nonEmpty(dir.resolve("res"))) {
                cmd.add("-S");
                cmd.add(dir.resolve("res").toString());
                inputs.add(dir.resolve(".unpacked"));
                Matcher m = pkg.matcher(new String(Files.readAllBytes(dir.resolve("AndroidManifest.xml")), StandardCharsets.UTF_8));
                if (m.find()) packages.add(m.group(1));   // library R classes are not in classes.jar, but its code uses them
            }
            if (nonEmpty(dir.resolve("assets"))) assets.add(dir.resolve("assets"));
        }
        // extra R packages the app's own code uses (e.g. com.chad.library.R), separated by ':'
        for (String x : o.getOrDefault("--app-extra-packages", "").split(":")) if (!x.trim().isEmpty()) packages.add(x.trim());
        for (Path as : assets) { cmd.add("-A"); cmd.add(as.toString()); inputs.add(as); }
        if (!packages.isEmpty()) { cmd.add("--extra-packages"); cmd.add(String.join(":", packages)); }
        cmd.addAll(Arrays.asList("-J", gen.toString(), "-F", apk.toString()));

        Path cmdFile = gen.resolve(".aapt-command");
        String cmdLine = String.join("\n", cmd);
        if (Files.exists(apk) && Files.exists(cmdFile)
                && new String(Files.readAllBytes(cmdFile), StandardCharsets.UTF_8).equals(cmdLine)
                && newest(inputs).compareTo(Files.getLastModifiedTime(apk)) < 0) {
            return;                                  // R.java and the apk are up to date
        }
        Files.createDirectories(gen);
        Files.deleteIfExists(apk);
        System.out.println("[AndroidPrep] " + String.join(" ", cmd));
        int rc = new ProcessBuilder(cmd).inheritIO().start().waitFor();
        if (rc != 0) throw new IllegalStateException("aapt failed with exit code " + rc);
        Files.write(cmdFile, cmdLine.getBytes(StandardCharsets.UTF_8));
    }

    static boolean older(Path a, Path b) {
        try { return Files.getLastModifiedTime(a).compareTo(Files.getLastModifiedTime(b)) < 0; }
        catch (IOException e) { return true; }
    }

    static FileTime newest(List<Path> paths) throws IOException {
        FileTime max = FileTime.fromMillis(0);
        for (Path p : paths) {
            if (!Files.exists(p)) continue;
            try (Stream<Path> s = Files.walk(p)) {
                for (Path q : (Iterable<Path>) s::iterator) {
                    FileTime t = Files.getLastModifiedTime(q);
                    if (t.compareTo(max) > 0) max = t;
                }
            }
        }
        return max;
    }

    static boolean nonEmpty(Path d) throws IOException {
        if (!Files.isDirectory(d)) return false;
        try (Stream<Path> s = Files.list(d)) { return s.findAny().isPresent(); }
    }

    interface NameFilter { boolean accept(String name); }

    static void unzip(Path zip, Path dest, NameFilter filter) throws IOException {
        Path root = dest.toAbsolutePath().normalize();
        try (ZipInputStream in = new ZipInputStream(new BufferedInputStream(Files.newInputStream(zip)))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                Path out = root.resolve(e.getName()).normalize();
                if (!out.startsWith(root)) throw new IOException("bad zip entry " + e.getName() + " in " + zip);
                if (e.isDirectory()) { Files.createDirectories(out); continue; }
                if (!filter.accept(e.getName())) continue;
                Files.createDirectories(out.getParent());
                Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }
}
