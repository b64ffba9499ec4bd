/*
 * Turns AAR coordinates into ordinary class path entries during the initialize phase. execute
 * builds one collect request from the configured roots and from aar-typed artifacts Maven already
 * resolved. It lets ExtensionNormalizer and HighestVersionSelector settle versions on a copied
 * session, then walks the graph in preorder. Each group:artifact is taken once and resolved
 * through resolve. It is then either added as a jar or unpacked by unpack into classes.jar and
 * libs jars, which become synthetic jar artifacts. Res folders and manifest packages found while
 * unpacking end up in project properties and in text files under unpackDir.
 */
package com.bririvia.build;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.apache.maven.RepositoryUtils;
import org.apache.maven.model.Dependency;
import org.apache.maven.plugin.AbstractMojo;
import org.apache.maven.plugin.MojoExecutionException;
import org.apache.maven.plugins.annotations.Component;
import org.apache.maven.plugins.annotations.LifecyclePhase;
import org.apache.maven.plugins.annotations.Mojo;
import org.apache.maven.plugins.annotations.Parameter;
import org.apache.maven.plugins.annotations.ResolutionScope;
import org.apache.maven.artifact.handler.ArtifactHandler;
import org.apache.maven.artifact.handler.manager.ArtifactHandlerManager;
import org.apache.maven.project.MavenProject;
import org.eclipse.aether.DefaultRepositorySystemSession;
import org.eclipse.aether.RepositorySystem;
import org.eclipse.aether.RepositorySystemSession;
import org.eclipse.aether.artifact.Artifact;
import org.eclipse.aether.artifact.ArtifactTypeRegistry;
import org.eclipse.aether.artifact.DefaultArtifact;
import org.eclipse.aether.collection.CollectRequest;
import org.eclipse.aether.collection.CollectResult;
import org.eclipse.aether.graph.DependencyNode;
import org.eclipse.aether.repository.RemoteRepository;
import org.eclipse.aether.resolution.ArtifactRequest;
import org.eclipse.aether.resolution.ArtifactResolutionException;
import org.eclipse.aether.collection.DependencyGraphTransformer;
import org.eclipse.aether.collection.DependencyGraphTransformationContext;
import org.eclipse.aether.util.graph.transformer.ChainedDependencyGraphTransformer;
import org.eclipse.aether.util.graph.transformer.ConflictResolver;
import org.eclipse.aether.util.graph.transformer.JavaDependencyContextRefiner;
import org.eclipse.aether.util.graph.transformer.JavaScopeDeriver;
import org.eclipse.aether.util.graph.transformer.JavaScopeSelector;
import org.eclipse.aether.util.graph.transformer.SimpleOptionalitySelector;
import org.eclipse.aether.util.graph.visitor.PreorderNodeListGenerator;

/**
 * Resolves the AAR roots given in the configuration (plus any aar-typed artifact Maven itself resolved)
 * with their transitive graph (Gradle-like "highest version wins"; a POM dependency without a type that
 * only exists as .aar is retried as .aar; every managed dependency also manages its jar/aar twin),
 * unpacks each AAR's classes.jar and libs/*.jar and adds them (and the graph's plain jars) to the
 * project's resolved artifacts, i.e. to the compile and test class paths of all later mojos.
 * Also exposes res/ dirs (property aar.aaptResArgs) and manifest packages (aar.packages) for aapt.
 */
@Mojo(name = "classpath", defaultPhase = LifecyclePhase.INITIALIZE, threadSafe = true,
        requiresDependencyResolution = ResolutionScope.TEST)
public class AarClasspathMojo extends AbstractMojo {
    /**
     * Read for the artifacts Maven resolved and for dependency management, and written back with
     * the extended artifact set and the aar.* properties.
     */
    @Parameter(defaultValue = "${project}", readonly = true)
    private MavenProject project;
    /**
     * Only copied, never changed: execute works on a DefaultRepositorySystemSession built from it,
     * so the replaced graph transformer stays out of Maven's own resolution.
     */
    @Parameter(defaultValue = "${repositorySystemSession}", readonly = true)
    private RepositorySystemSession session;
    @Component
    private RepositorySystem repoSystem;
    /**
     * Each AAR is unpacked to <unpackDir>/<groupId>/<artifactId>-<version>, e.g.
     * androidx.core/core-1.9.0; the report files resolved.txt, res-dirs.txt, packages.txt and
     * manifests.txt land directly in it.
     */
    @Parameter(defaultValue = "${project.build.directory}/aar")
    private File unpackDir;
    /**
     * When false, ExtensionNormalizer and HighestVersionSelector are not installed and the
     * transformer of Maven's session decides conflicts; no node then carries AAR_MARK.
     */
    @Parameter(defaultValue = "true")
    private boolean highestVersionWins;
    /** AAR roots (groupId:artifactId:version) for the compile (and test) class path. */
    @Parameter
    private List<String> aars = new ArrayList<>();
    /** AAR roots for the test class path only. */
    @Parameter
    private List<String> testAars = new ArrayList<>();
    /**
     * Supplies the jar handler given to every class path artifact execute creates, whether it came
     * from a plain jar or from inside an AAR.
     */
    @Component
    private ArtifactHandlerManager artifactHandlerManager;
    /**
     * Skip AAR res/ folders qualified for a newer API than the framework-res.apk given to aapt knows
     * (Debian's android-framework-res is Android 10 = API 29), e.g. values-v31 using android:windowSplashScreen*.
     */
    @Parameter(defaultValue = "29")
    private int maxResApi;
    /** Framework attributes unknown to that framework-res.apk but referenced from AAR declare-styleables. */
    @Parameter
    private List<String> newerFrameworkAttrs = new ArrayList<>(java.util.Arrays.asList("lStar"));
    /** groupId:artifactId of AAR dependencies whose res/ should NOT be handed to aapt. */
    @Parameter
    private List<String> resExcludes = new ArrayList<>();

    /**
     * The conflict winner is the highest version; among equal versions the shallower node wins,
     * and on a full tie the first item stays. Example: 1.3.0 at depth 4 beats 1.2.0 at depth 1,
     * and of two 1.3.0 items at depths 2 and 3 the depth-2 one wins.
     */
    static final class HighestVersionSelector extends ConflictResolver.VersionSelector {
        @Override
        public void selectVersion(ConflictResolver.ConflictContext context) {
            ConflictResolver.ConflictItem best = null;
            for (ConflictResolver.ConflictItem item : context.getItems()) {
                if (best == null
                        || item.getNode().getVersion().compareTo(best.getNode().getVersion()) > 0
                        || (item.getNode().getVersion().compareTo(best.getNode().getVersion()) == 0
                            && item.getDepth() < best.getDepth())) {
                    best = item;
                }
            }
            context.setWinner(best);
        }
    }

    /**
     * Gradle treats g:a as one module whatever the packaging; Maven's conflict key includes the extension,
     * so a POM saying "jar" and another saying "aar" for the same module would both survive. Normalise every
     * node to "jar" before conflict resolution (remembering that it was declared aar).
     */
    static final class ExtensionNormalizer implements DependencyGraphTransformer {
        @Override
        public DependencyNode transformGraph(DependencyNode node, DependencyGraphTransformationContext ctx) {
            // The visited set compares by identity, so a node reachable along several paths is
            // rewritten once.
            walk(node, java.util.Collections.newSetFromMap(new java.util.IdentityHashMap<>()));
            return node;
        }
        private void walk(DependencyNode node, Set<DependencyNode> visited) {
            if (!visited.add(node)) return;
            Artifact a = node.getArtifact();
            // The root of a root-less collect request has no dependency and is left alone; nodes
            // of other extensions keep theirs.
            if (node.getDependency() != null && a != null && "aar".equals(a.getExtension())) {
                node.setData(AAR_MARK, Boolean.TRUE);
                // Only the extension changes; classifier, version, properties and any file stay,
                // so the node gets the same conflict key as a jar declaration of the same module.
                node.setArtifact(new DefaultArtifact(a.getGroupId(), a.getArtifactId(), a.getClassifier(), "jar",
                        a.getVersion(), a.getProperties(), a.getFile()));
            }
            for (DependencyNode c : node.getChildren()) walk(c, visited);
        }
    }
    /**
     * Node data key set by ExtensionNormalizer and read in execute to try aar before jar when
     * resolving that node.
     */
    static final String AAR_MARK = "example.aar.declaredAar";

    @Override
    public void execute() throws MojoExecutionException {
        // Used to turn managed Maven Dependency objects into aether dependencies with the
        // extension that belongs to their type.
        ArtifactTypeRegistry types = session.getArtifactTypeRegistry();
        CollectRequest req = new CollectRequest();
        // Configured roots become direct dependencies of a collect request without a root
        // artifact: aars in compile scope, testAars in test scope, each an .aar built by
        // aarArtifact.
        for (String c : aars) req.addDependency(new org.eclipse.aether.graph.Dependency(aarArtifact(c), "compile"));
        for (String c : testAars) req.addDependency(new org.eclipse.aether.graph.Dependency(aarArtifact(c), "test"));
        // AARs that Maven itself resolved (e.g. Robolectric's androidx.test:monitor, declared <type>aar</type>)
        Map<String, org.apache.maven.artifact.Artifact> mavenResolved = new LinkedHashMap<>();
        // Every artifact Maven resolved is indexed by group:artifact so the node loop can tell
        // whether Maven already supplies a module; only the aar-typed ones also become extra
        // roots.
        for (org.apache.maven.artifact.Artifact pa : project.getArtifacts()) {
            mavenResolved.put(pa.getGroupId() + ":" + pa.getArtifactId(), pa);
            if ("aar".equals(pa.getType())) {
                // test stays test; any other scope, runtime and provided included, is requested as
                // compile.
                String sc = "test".equals(pa.getScope()) ? "test" : "compile";
                // getBaseVersion gives a snapshot as X-SNAPSHOT rather than its timestamped form,
                // so collection starts from the declared version.
                req.addDependency(new org.eclipse.aether.graph.Dependency(new DefaultArtifact(pa.getGroupId(), pa.getArtifactId(),
                        pa.getClassifier(), "aar", pa.getBaseVersion()), sc));
            }
        }
        // With no roots at all execute ends here: no collection happens, and no properties or
        // report files are written.
        if (req.getDependencies().isEmpty()) return;
        if (project.getDependencyManagement() != null) {
            for (Dependency md : project.getDependencyManagement().getDependencies()) {
                org.eclipse.aether.graph.Dependency ad = RepositoryUtils.toDependency(md, types);
                req.addManagedDependency(ad);
                Artifact a = ad.getArtifact();
                // Management entries are keyed with their extension and applied during collection,
                // before ExtensionNormalizer rewrites anything, so each jar or aar entry is added
                // again under the other extension with the same version; other extensions get no
                // twin.
                String twin = "jar".equals(a.getExtension()) ? "aar" : "aar".equals(a.getExtension()) ? "jar" : null;
                if (twin != null) {
                    // setArtifact returns a new dependency, leaving the already added ad as it
                    // was.
                    req.addManagedDependency(ad.setArtifact(new DefaultArtifact(a.getGroupId(), a.getArtifactId(),
                            a.getClassifier(), twin, a.getVersion())));
                }
            }
        }
        List<RemoteRepository> repos = project.getRemoteProjectRepositories();
        req.setRepositories(repos);
        // A copy of Maven's session, so the transformer set below applies only to this collection
        // and to the later resolve calls.
        DefaultRepositorySystemSession s = new DefaultRepositorySystemSession(session);
        if (highestVersionWins) {
            // ExtensionNormalizer must run first so that jar and aar nodes of one module share a
            // conflict key before ConflictResolver picks one; JavaDependencyContextRefiner runs on
            // the resolved graph.
            s.setDependencyGraphTransformer(new ChainedDependencyGraphTransformer(new ExtensionNormalizer(),
                    new ConflictResolver(new HighestVersionSelector(), new JavaScopeSelector(),
                            new SimpleOptionalitySelector(), new JavaScopeDeriver()),
                    new JavaDependencyContextRefiner()));
        }
        CollectResult cr;
        try {
            // Only the graph is collected here; files are fetched later, one taken node at a time,
            // by resolve.
            cr = repoSystem.collectDependencies(s, req);
        } catch (Exception e) {
            throw new MojoExecutionException("AAR dependency collection failed: " + e.getMessage(), e);
        }
        PreorderNodeListGenerator gen = new PreorderNodeListGenerator();
        // Preorder puts direct roots before their dependencies, which decides which node of a
        // group:artifact the seen set keeps.
        cr.getRoot().accept(gen);

        ArtifactHandler jarHandler = artifactHandlerManager.getArtifactHandler("jar");
        // Starts from Maven's own set; new entries are appended in graph order and the
        // LinkedHashSet keeps that order.
        Set<org.apache.maven.artifact.Artifact> artifacts = new LinkedHashSet<>(project.getArtifacts());
        int added = 0;
        // group:artifact keys already handled; a later node with the same key is skipped whatever
        // its version or extension.
        Set<String> seen = new LinkedHashSet<>();
        List<String> resDirs = new ArrayList<>();
        Set<String> packages = new LinkedHashSet<>();
        List<String> manifests = new ArrayList<>();
        StringBuilder report = new StringBuilder();
        for (DependencyNode n : gen.getNodes()) {
            org.eclipse.aether.graph.Dependency dep = n.getDependency();
            // Skips the synthetic root, which has no dependency.
            if (dep == null) continue;
            Artifact a = dep.getArtifact();
            String ga = a.getGroupId() + ":" + a.getArtifactId();
            if (!seen.add(ga)) continue;
            String scope = dep.getScope();
            // provided and system nodes are left out of the class paths entirely.
            if ("provided".equals(scope) || "system".equals(scope)) continue;
            String mscope = "test".equals(scope) ? "test" : "compile";
            org.apache.maven.artifact.Artifact already = mavenResolved.get(ga);
            // If Maven already resolved the module with a non-aar type, Maven's version is kept
            // and only reported. Example: Maven has g:a:1.0 as a jar and the graph picked 1.2, so
            // resolved.txt gets the line "g:a:1.0 (kept Maven's)".
            if (already != null && !"aar".equals(already.getType())) {
                report.append(ga).append(':').append(already.getVersion()).append(" (kept Maven's)\n");
                continue;
            }
            // AAR_MARK is present only on nodes ExtensionNormalizer rewrote from aar; without it
            // jar is tried first.
            Artifact resolved = resolve(s, a, repos, Boolean.TRUE.equals(n.getData().get(AAR_MARK)));
            File f = resolved.getFile();
            report.append(resolved.getGroupId()).append(':').append(resolved.getArtifactId()).append(':')
                  .append(resolved.getExtension()).append(':').append(resolved.getVersion())
                  .append(':').append(mscope).append('\n');
            List<File> jars;
            // The choice follows the resolved file name, not the requested extension, because
            // resolve may have fallen back to the other one.
            if (f.getName().endsWith(".aar")) {
                // The folder name uses the resolved version, so two versions of one module unpack
                // side by side.
                File dir = new File(unpackDir, a.getGroupId() + "/" + a.getArtifactId() + "-" + resolved.getVersion());
                jars = unpack(f, dir);
                File res = new File(dir, "res");
                // A res folder is passed on only if it has at least one entry and its
                // group:artifact is not listed in resExcludes.
                if (res.isDirectory() && !resExcludes.contains(ga)) {
                    String[] kids = res.list();
                    if (kids != null && kids.length > 0) resDirs.add(res.getAbsolutePath());
                }
                File mf = new File(dir, "AndroidManifest.xml");
                if (mf.isFile()) {
                    manifests.add(mf.getAbsolutePath());
                    // manifestPackage may give null, for a manifest without a package attribute or
                    // an unreadable file; the manifest path is listed either way, and the set
                    // drops duplicate packages.
                    String pkg = manifestPackage(mf);
                    if (pkg != null) packages.add(pkg);
                }
            } else {
                jars = java.util.Collections.singletonList(f);
            }
            int i = 0;
            for (File jar : jars) {
                // The first jar (classes.jar, or the plain jar) has no classifier; each further
                // libs jar gets aarlib-<name>, e.g. libs/foo.jar becomes classifier aarlib-foo, so
                // the artifacts of one module stay distinct in the set.
                org.apache.maven.artifact.DefaultArtifact ma = new org.apache.maven.artifact.DefaultArtifact(
                        a.getGroupId(), a.getArtifactId(), resolved.getVersion(), mscope, "jar",
                        i++ == 0 ? null : "aarlib-" + jar.getName().replace(".jar", ""), jarHandler);
                ma.setFile(jar);
                ma.setResolved(true);
                // Maven's own aar-typed artifact for the module is replaced by the jars taken from
                // it.
                if (already != null) artifacts.remove(already);
                artifacts.add(ma);
                // Counts class path entries, not modules: one AAR with classes.jar and two libs
                // jars adds 3.
                added++;
            }
        }
        // Maven core re-filters project.getArtifacts() from the resolved set before every mojo: update both.
        project.setResolvedArtifacts(artifacts);
        project.setArtifacts(artifacts);
        String sep = File.pathSeparator;
        StringBuilder aaptS = new StringBuilder();
        for (String r : resDirs) aaptS.append(" -S ").append(r);
        // aar.resDirs uses the platform path separator. aar.aaptResArgs holds the same list as
        // repeated -S options, e.g. "-S /a/res -S /b/res", and is empty when there are none.
        // aar.packages is joined with colons.
        project.getProperties().setProperty("aar.resDirs", String.join(sep, resDirs));
        project.getProperties().setProperty("aar.aaptResArgs", aaptS.toString().trim());
        project.getProperties().setProperty("aar.packages", String.join(":", packages));
        try {
            // The report files are rewritten on every run that gets this far, so they describe
            // only the latest resolution.
            Files.createDirectories(unpackDir.toPath());
            Files.write(new File(unpackDir, "resolved.txt").toPath(), report.toString().getBytes(StandardCharsets.UTF_8));
            Files.write(new File(unpackDir, "res-dirs.txt").toPath(), String.join("\n", resDirs).getBytes(StandardCharsets.UTF_8));
            Files.write(new File(unpackDir, "packages.txt").toPath(), String.join("\n", packages).getBytes(StandardCharsets.UTF_8));
            Files.write(new File(unpackDir, "manifests.txt").toPath(), String.join("\n", manifests).getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new MojoExecutionException(e.getMessage(), e);
        }
        getLog().info("AAR classpath: +" + added + " class path entries, " + resDirs.size() + " res dirs, "
                + packages.size() + " packages (see " + new File(unpackDir, "resolved.txt") + ")");
    }

    /**
     * Accepts exactly groupId:artifactId:version after trimming; a fourth part such as a
     * classifier, or a missing version, fails the build. The artifact gets an empty classifier and
     * the aar extension.
     */
    private static Artifact aarArtifact(String coords) throws MojoExecutionException {
        String[] p = coords.trim().split(":");
        if (p.length != 3) throw new MojoExecutionException("expected groupId:artifactId:version, got " + coords);
        return new DefaultArtifact(p[0], p[1], "", "aar", p[2]);
    }

    /** Resolve as declared (aar first if any path declared it aar), falling back to the other extension. */
    private Artifact resolve(RepositorySystemSession s, Artifact a, List<RemoteRepository> repos, boolean aarFirst)
            throws MojoExecutionException {
        // At most two attempts, with the same group, artifact, classifier and version; only the
        // extension differs, and the first one that resolves is returned with its file.
        String[] order = aarFirst ? new String[] {"aar", "jar"} : new String[] {"jar", "aar"};
        ArtifactResolutionException last = null;
        for (String ext : order) {
            Artifact x = new DefaultArtifact(a.getGroupId(), a.getArtifactId(), a.getClassifier(), ext, a.getVersion());
            try {
                return repoSystem.resolveArtifact(s, new ArtifactRequest(x, repos, null)).getArtifact();
            } catch (ArtifactResolutionException e) {
                last = e;
            }
        }
        // Both attempts failed; the cause is the exception of the second one.
        throw new MojoExecutionException("Cannot resolve " + a + " as jar or aar", last);
    }

    /** res/<type>-...-vNN/ : qualifier API level. */
    private static final Pattern RES_API = Pattern.compile("^res/[^/]*-v(\\d+)/");

    private List<File> unpack(File aar, File dir) throws MojoExecutionException {
        List<File> jars = new ArrayList<>();
        File stamp = new File(dir, ".unpacked");
        try {
            // Extraction is skipped while the .unpacked stamp exists and is not older than the
            // AAR; a newer AAR file is extracted again over the existing folder.
            if (!stamp.isFile() || stamp.lastModified() < aar.lastModified()) {
                Files.createDirectories(dir.toPath());
                try (ZipFile z = new ZipFile(aar)) {
                    Enumeration<? extends ZipEntry> en = z.entries();
                    while (en.hasMoreElements()) {
                        ZipEntry e = en.nextElement();
                        String name = e.getName();
                        // Directory entries and names containing ".." are not extracted.
                        if (e.isDirectory() || name.contains("..")) continue;
                        Matcher api = RES_API.matcher(name);
                        // The qualifier API comes from the folder name.
                        // res/values-v31/values-v31.xml gives 31, above the default 29, so it is
                        // skipped; res/drawable-v21/x.xml gives 21 and is kept. Folders without
                        // -vNN are always kept.
                        if (api.find() && Integer.parseInt(api.group(1)) > maxResApi) continue;
                        if (name.equals("classes.jar") || name.equals("AndroidManifest.xml") || name.equals("R.txt")
                                || name.startsWith("res/") || (name.startsWith("libs/") && name.endsWith(".jar"))) {
                            File out = new File(dir, name);
                            Files.createDirectories(out.getParentFile().toPath());
                            try (InputStream in = z.getInputStream(e)) {
                                Files.copy(in, out.toPath(), StandardCopyOption.REPLACE_EXISTING);
                            }
                            // Only XML files of values folders (values, values-night and so on)
                            // are rewritten, and only after copying.
                            if (name.startsWith("res/values") && name.endsWith(".xml")) {
                                // aapt2-only syntax that Debian's aapt (v1) rejects: <id name="x"/>
                                String t = new String(Files.readAllBytes(out.toPath()), StandardCharsets.UTF_8);
                                // $1 keeps the original whitespace, e.g. <id name="x"/> becomes
                                // <item type="id" name="x"/>.
                                String u = t.replaceAll("<id(\\s+)name=", "<item type=\"id\"$1name=");
                                // references to framework attrs newer than framework-res.apk (e.g. android:lStar, API 31)
                                for (String attr : newerFrameworkAttrs) {
                                    // Only the self-closing form is removed; the attribute name is
                                    // quoted, so regex characters in it match literally.
                                    u = u.replaceAll("<attr\\s+name=\"android:" + Pattern.quote(attr) + "\"\\s*/>", "");
                                }
                                // The file is written back only when a replacement changed
                                // something.
                                if (!u.equals(t)) Files.write(out.toPath(), u.getBytes(StandardCharsets.UTF_8));
                            }
                        }
                    }
                }
                // The stamp is written only after every entry was extracted, so a failed run
                // leaves no stamp and the next build extracts again.
                Files.write(stamp.toPath(), new byte[0]);
            }
        } catch (IOException e) {
            throw new MojoExecutionException("Cannot unpack " + aar, e);
        }
        File classes = new File(dir, "classes.jar");
        if (classes.isFile()) jars.add(classes);
        // listFiles gives null when there is no libs folder, hence the check.
        File[] libs = new File(dir, "libs").listFiles((d, n) -> n.endsWith(".jar"));
        if (libs != null) {
            // Sorting gives the same classifier assignment and class path order on every run.
            java.util.Arrays.sort(libs);
            for (File l : libs) jars.add(l);
        }
        return jars;
    }

    private static String manifestPackage(File mf) {
        try {
            String text = new String(Files.readAllBytes(mf.toPath()), StandardCharsets.UTF_8);
            // Takes the first double-quoted package attribute inside the manifest start tag; a
            // single-quoted value does not match.
            Matcher m = Pattern.compile("<manifest[^>]*?\\spackage\\s*=\\s*\"([^\"]+)\"", Pattern.DOTALL).matcher(text);
            return m.find() ? m.group(1) : null;
        } catch (IOException e) {
            // An unreadable manifest is treated like one without a package.
            return null;
        }
    }
}
