import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.zip.*;

/**
 * Build helper run by Maven (exec-maven-plugin) before compiling: unpacks each AAR's classes into
 * target/classes (test-only AARs into target/test-classes), runs Debian's aapt over the app's, the
 * stand-ins' and the AARs' resources to make R and target/resources.ap_, and writes each library's
 * R class from its R.txt with the app's final ids.
 * Args: targetDir frameworkRes mainAars testAars (paths joined by the path separator).
 */
public class AarTool {
    public static void main(String[] args) throws Exception {
        Path target = Paths.get(args[0]);
        String frameworkRes = args[1];
        List<String> main = split(args[2]);
        List<String> test = new ArrayList<>(split(args[3]));
        test.removeAll(main);
        Path classes = Files.createDirectories(target.resolve("classes"));
        Path testClasses = Files.createDirectories(target.resolve("test-classes"));
        Path gen = target.resolve("generated-sources/r");
        Path aarDir = target.resolve("aars");
        List<Path> resDirs = new ArrayList<>();
        Map<String, Path> libR = new LinkedHashMap<>();
        for (String aar : main) {
            Path out = unpack(Paths.get(aar), aarDir, classes);
            if (Files.isDirectory(out.resolve("res"))) {
                resDirs.add(fixRes(out.resolve("res")));
            }
            String pkg = manifestPackage(out.resolve("AndroidManifest.xml"));
            if (pkg != null && Files.exists(out.resolve("R.txt"))) {
                libR.put(pkg, out.resolve("R.txt"));
            }
        }
        for (String aar : test) {
            unpack(Paths.get(aar), aarDir, testClasses);
        }

        Path base = target.getParent();
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", base.resolve("src/main/AndroidManifest.xml").toString(), "-I", frameworkRes,
                "-J", gen.toString(), "-F", target.resolve("resources.ap_").toString(),
                "--output-text-symbols", target.toString()));
        for (String res : new String[]{"src/main/res", "stubs/res"}) {
            if (Files.isDirectory(base.resolve(res))) {
                cmd.add("-S");
                cmd.add(base.resolve(res).toString());
            }
        }
        for (Path res : resDirs) {
            cmd.add("-S");
            cmd.add(res.toString());
        }
        if (Files.isDirectory(base.resolve("src/main/assets"))) {
            cmd.add("-A");
            cmd.add(base.resolve("src/main/assets").toString());
        }
        Files.createDirectories(gen);
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) {
            throw new IllegalStateException("aapt failed");
        }
        Map<String, String> ids = new HashMap<>();
        for (String line : Files.readAllLines(target.resolve("R.txt"))) {
            String[] f = line.split(" ", 4);
            ids.put(f[1] + " " + f[2], f[3]);
        }
        for (Map.Entry<String, Path> e : libR.entrySet()) {
            writeR(e.getKey(), e.getValue(), ids, gen);
        }
    }

    static List<String> split(String s) {
        List<String> l = new ArrayList<>();
        for (String p : s.split(File.pathSeparator)) {
            if (!p.isBlank()) {
                l.add(p.trim());
            }
        }
        return l;
    }

    /** Unzips the AAR into target/aars/name and its classes.jar (and libs/*.jar) into classesDir. */
    static Path unpack(Path aar, Path aarDir, Path classesDir) throws IOException {
        Path out = aarDir.resolve(aar.getFileName().toString().replace(".aar", ""));
        unzip(aar, out, n -> true);
        List<Path> jars = new ArrayList<>();
        jars.add(out.resolve("classes.jar"));
        if (Files.isDirectory(out.resolve("libs"))) {
            try (DirectoryStream<Path> ds = Files.newDirectoryStream(out.resolve("libs"), "*.jar")) {
                ds.forEach(jars::add);
            }
        }
        for (Path jar : jars) {
            if (Files.exists(jar)) {
                unzip(jar, classesDir, n -> !n.startsWith("META-INF/"));
            }
        }
        return out;
    }

    interface Filter {
        boolean take(String name);
    }

    static void unzip(Path zip, Path dest, Filter filter) throws IOException {
        try (ZipInputStream in = new ZipInputStream(new BufferedInputStream(Files.newInputStream(zip)))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                Path f = dest.resolve(e.getName()).normalize();
                if (!f.startsWith(dest) || !filter.take(e.getName())) {
                    continue;
                }
                if (e.isDirectory()) {
                    Files.createDirectories(f);
                    continue;
                }
                // Unchanged entries keep their file and time, so javac's stale check stays quiet.
                if (Files.exists(f) && Files.getLastModifiedTime(f).toMillis() == e.getTime()) {
                    continue;
                }
                Files.createDirectories(f.getParent());
                Files.copy(in, f, StandardCopyOption.REPLACE_EXISTING);
                Files.setLastModifiedTime(f, java.nio.file.attribute.FileTime.fromMillis(e.getTime()));
            }
        }
    }

    /** Rewrites an AAR's res copy into what aapt v1 accepts. */
    static Path fixRes(Path res) throws IOException {
        try (var walk = Files.walk(res)) {
            for (Path f : (Iterable<Path>) walk.filter(x -> x.toString().endsWith(".xml"))::iterator) {
                String s = Files.readString(f, StandardCharsets.UTF_8);
                String t = s.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
                if (f.getParent().getFileName().toString().startsWith("values")) {
                    t = t.replaceAll("<attr format=\"[^\"]*\" (name=\"android:)", "<attr $1")
                            .replaceAll("(<attr name=\"android:[^\"]+\") format=\"[^\"]*\"", "$1");
                } else {
                    t = t.replace("\"@id/", "\"@+id/");
                }
                if (!t.equals(s)) {
                    Files.writeString(f, t, StandardCharsets.UTF_8);
                }
            }
        }
        return res;
    }

    static String manifestPackage(Path manifest) throws IOException {
        if (!Files.exists(manifest)) {
            return null;
        }
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("package=\"([^\"]+)\"")
                .matcher(Files.readString(manifest));
        return m.find() ? m.group(1) : null;
    }

    /** Writes pkg.R with the entries of the library's R.txt and the values the app's R.txt gives. */
    static void writeR(String pkg, Path rTxt, Map<String, String> ids, Path gen) throws IOException {
        Map<String, StringBuilder> types = new TreeMap<>();
        for (String line : Files.readAllLines(rTxt)) {
            String[] f = line.split(" ", 4);
            if (f.length < 4) {
                continue;
            }
            String value = ids.get(f[1] + " " + f[2]);
            if (value == null) {
                value = f[0].equals("int[]") ? "{ }" : "0";
            }
            types.computeIfAbsent(f[1], k -> new StringBuilder())
                    .append("    public static final ").append(f[0]).append(' ').append(f[2])
                    .append(" = ").append(value).append(";\n");
        }
        StringBuilder sb = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n");
        for (Map.Entry<String, StringBuilder> e : types.entrySet()) {
            sb.append("  public static final class ").append(e.getKey()).append(" {\n")
                    .append(e.getValue()).append("  }\n");
        }
        sb.append("}\n");
        Path out = gen.resolve(pkg.replace('.', '/')).resolve("R.java");
        Files.createDirectories(out.getParent());
        Files.writeString(out, sb.toString());
    }
}
