// generate-sources step of the Maven build (run by gmavenplus, `project` is the MavenProject):
// 1. every AAR dependency is unpacked once under target/aar and its artifact swapped for its
//    classes.jar, so kotlinc, javac and Surefire see the classes; its res is fixed for aapt 1;
// 2. the sources that compile are linked into target/src (all of src/main/java less the patterns in
//    build/left-out.txt) and stubs/sdk is added;
// 3. Debian's aapt builds src/main/res + each AAR's res into target/resources.ap_ and the app's R;
//    each library gets an R of its own symbols (ids from the app's R.txt);
// 4. Robolectric is told where the resources are (com/android/tools/test_config.properties).
import java.nio.file.*
import java.util.zip.ZipFile
import org.apache.maven.artifact.handler.DefaultArtifactHandler

File base = project.basedir
File target = new File(project.build.directory)
File aarRoot = new File(target, 'aar')
def jarHandler = new DefaultArtifactHandler('jar')
jarHandler.addedToClasspath = true
jarHandler.language = 'java'

def unzip = { File zip, File dir ->
    def z = new ZipFile(zip)
    z.entries().each { e ->
        File out = new File(dir, e.name)
        if (e.isDirectory()) { out.mkdirs(); return }
        out.parentFile.mkdirs()
        out.withOutputStream { os -> z.getInputStream(e).withStream { os << it } }
    }
    z.close()
}

// aapt 1 knows the framework of API 29 and no macros
String framework = '/usr/share/android-framework-res/framework-res.apk'
Set<String> frameworkAttrs = (['aapt', 'dump', 'resources', framework].execute().text =~ /android:attr\/(\w+)/)
        .collect { it[1] } as Set
def dropUnknown = { String t ->
    t.replaceAll(/<attr name="android:(\w+)"[^>]*\/>/) { all, n -> n in frameworkAttrs ? all : '' }
     .replaceAll(/(?s)<item name="android:(\w+)">.*?<\/item>/) { all, n -> n in frameworkAttrs ? all : '' }
     .replaceAll(/\sandroid:(\w+)="[^"]*"/) { all, n -> n in frameworkAttrs || !Character.isLowerCase(n.charAt(0)) ? all : '' }
}
def fixRes = { File res ->
    Map<String, String> macros = [:]
    res.eachDir { d ->
        def m = d.name =~ /-v(\d+)$/
        if (m.find() && m.group(1).toInteger() >= 30) { d.deleteDir(); return }
        if (d.name.startsWith('values')) d.eachFileMatch(~/.*\.xml/) { f ->
            (f.getText('UTF-8') =~ /<macro name="([^"]*)">([^<]*)<\/macro>/).each { macros[it[1]] = it[2].trim() }
        }
    }
    res.eachDir { d ->
        d.eachFileMatch(~/.*\.xml/) { f ->
            String t = f.getText('UTF-8')
            String o = t.replaceAll(/<id name=/, '<item type="id" name=')
                        .replaceAll(/<macro name="[^"]*">[^<]*<\/macro>/, '')
                        .replaceAll(/<attr format="[^"]*" name="android:/, '<attr name="android:')
                        .replaceAll(/@macro\/(\w+)/) { all, n -> macros[n] }
                        .replaceAll(/<dimen name="(\w+)">([\d.]+%)<\/dimen>/, '<item name="$1" type="dimen">$2</item>')
            o = dropUnknown(o)
            if (d.name.startsWith('layout')) o = o.replace('="@id/', '="@+id/')
            if (o != t) f.write(o, 'UTF-8')
        }
    }
}

def aars = []
project.artifacts.each { a ->
    if (a.type != 'aar') return
    File dir = new File(aarRoot, "${a.groupId}-${a.artifactId}-${a.version}")
    if (!new File(dir, '.done').exists()) {
        dir.deleteDir(); dir.mkdirs()
        unzip(a.file, dir)
        File res = new File(dir, 'res')
        if (res.isDirectory()) fixRes(res)
        File cj = new File(dir, 'classes.jar')
        if (!cj.exists()) new java.util.jar.JarOutputStream(new FileOutputStream(cj)).close()
        new File(dir, '.done').text = ''
    }
    a.file = new File(dir, 'classes.jar')
    a.artifactHandler = jarHandler
    String pkg = (new File(dir, 'AndroidManifest.xml').getText('UTF-8') =~ /package="([^"]+)"/)[0][1]
    aars << [dir: dir, pkg: pkg]
}

// sources that compile
List<String> leftOut = []
File leftOutFile = new File(base, 'build/left-out.txt')
leftOutFile.eachLine { l -> l = l.trim(); if (l && !l.startsWith('#')) leftOut << l }
def fs = FileSystems.default
def matchers = leftOut.collect { fs.getPathMatcher('glob:' + it) }
File srcFarm = new File(target, 'src')
srcFarm.deleteDir()
Path javaRoot = new File(base, 'src/main/java').toPath()
Files.walk(javaRoot).filter { Files.isRegularFile(it) }.each { Path p ->
    Path rel = base.toPath().relativize(p)
    if (matchers.any { it.matches(rel) }) return
    Path link = srcFarm.toPath().resolve(javaRoot.relativize(p))
    Files.createDirectories(link.parent)
    Files.createSymbolicLink(link, p)
}
project.compileSourceRoots.clear()
project.addCompileSourceRoot(srcFarm.path)
File stubsSdk = new File(base, 'stubs/sdk')
if (stubsSdk.isDirectory()) project.addCompileSourceRoot(stubsSdk.path)

// resources
File gen = new File(target, 'generated-sources/r')
gen.deleteDir(); gen.mkdirs()
File symbols = new File(target, 'rtxt'); symbols.mkdirs()
File manifest = new File(base, 'src/main/AndroidManifest.xml')
File assets = new File(base, 'src/main/assets')
def cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--non-constant-id', '--no-version-vectors',
           '-M', manifest.path, '-I', framework,
           '-S', new File(base, 'src/main/res').path]
aars.each { if (new File(it.dir, 'res').isDirectory()) cmd += ['-S', new File(it.dir, 'res').path] }
if (assets.isDirectory()) cmd += ['-A', assets.path]
cmd += ['-J', gen.path, '-F', new File(target, 'resources.ap_').path, '--output-text-symbols', symbols.path,
        '--extra-packages', 'io.refiner']
def proc = new ProcessBuilder(cmd).redirectErrorStream(true).start()
String out = proc.inputStream.text
if (proc.waitFor() != 0) { println out; throw new RuntimeException('aapt failed') }

Map<String, String> ids = [:]
new File(symbols, 'R.txt').eachLine { l ->
    def p = l.split(' ', 4)
    ids["${p[1]} ${p[2]}".toString()] = l
}
Map<String, Set<String>> libSymbols = [:]
aars.each { aar ->
    File rtxt = new File(aar.dir, 'R.txt')
    if (aar.pkg == 'com.sollevan.zap.zapdriver' || !rtxt.exists()) return
    def set = libSymbols.computeIfAbsent(aar.pkg) { new TreeSet<String>() }
    rtxt.eachLine { l -> def p = l.split(' ', 4); if (p.length == 4) set << "${p[1]} ${p[2]}".toString() }
}
libSymbols.each { pkg, keys ->
    Map<String, List<String>> byType = new TreeMap()
    keys.each { k ->
        String line = ids[k]
        if (line == null) return
        def p = line.split(' ', 4)
        String decl = p[0] == 'int[]' ? "public static int[] ${p[2]} = ${p[3]};" : "public static int ${p[2]} = ${p[3]};"
        byType.computeIfAbsent(p[1]) { [] } << decl
    }
    File f = new File(gen, pkg.replace('.', '/') + '/R.java')
    f.parentFile.mkdirs()
    f.withWriter('UTF-8') { w ->
        w << "package ${pkg};\npublic final class R {\n"
        byType.each { t, decls -> w << "  public static final class ${t} {\n"; decls.each { w << "    ${it}\n" }; w << "  }\n" }
        w << "}\n"
    }
}
project.addCompileSourceRoot(gen.path)

File cfg = new File(target, 'test-classes/com/android/tools/test_config.properties')
cfg.parentFile.mkdirs()
cfg.text = "android_merged_manifest=${manifest.path}\n" +
        "android_resource_apk=${new File(target, 'resources.ap_').path}\n" +
        "android_merged_assets=${assets.path}\n" +
        "android_custom_package=com.sollevan.zap.zapdriver\n"
