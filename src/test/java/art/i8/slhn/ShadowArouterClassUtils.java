/*
 * A Robolectric shadow that replaces ARouter's class scan. It asks the test class loader for every
 * resource named after the package path and collects the fully qualified names of the .class files
 * directly inside it, from both directories and jars. The results go into a TreeSet, so duplicates
 * across class-path entries collapse and the names come back sorted.
 */
package art.i8.slhn;

import android.content.Context;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.net.JarURLConnection;
import java.net.URL;
import java.util.Enumeration;
import java.util.Set;
import java.util.TreeSet;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

/**
 * The host's side of ARouter's route loading: on a phone ARouter lists the route classes from the APK's dex
 * files; here there is no dex, so the package is listed from the class path instead.
 */
@Implements(className = "com.alibaba.android.arouter.utils.ClassUtils", isInAndroidSdk = false)
public class ShadowArouterClassUtils {

    @Implementation
    public static Set<String> getFileNameByPackageName(Context context, String packageName) throws Exception {
        Set<String> out = new TreeSet<>();
        String path = packageName.replace('.', '/');
        Enumeration<URL> urls = ShadowArouterClassUtils.class.getClassLoader().getResources(path);
        while (urls.hasMoreElements()) {
            URL u = urls.nextElement();
            // Only file and jar URLs are read; any other protocol is skipped.
            if ("file".equals(u.getProtocol())) {
                // listFiles does not descend, so classes in subpackages are left out here too.
                File[] fs = new File(u.toURI()).listFiles();
                if (fs != null) {
                    for (File f : fs) {
                        String n = f.getName();
                        if (n.endsWith(".class")) {
                            // This drops the six-character ".class" suffix, so "Foo.class" becomes
                            // packageName + ".Foo".
                            out.add(packageName + "." + n.substring(0, n.length() - 6));
                        }
                    }
                }
            } else if ("jar".equals(u.getProtocol())) {
                try (JarFile jf = ((JarURLConnection) u.openConnection()).getJarFile()) {
                    for (Enumeration<JarEntry> e = jf.entries(); e.hasMoreElements(); ) {
                        String n = e.nextElement().getName();
                        // Only direct entries count. For the path a/b, "a/b/C.class" passes but
                        // "a/b/sub/D.class" fails, because a further slash appears after the
                        // prefix.
                        if (n.startsWith(path + "/") && n.endsWith(".class") && n.indexOf('/', path.length() + 1) < 0) {
                            out.add(n.substring(0, n.length() - 6).replace('/', '.'));
                        }
                    }
                }
            }
        }
        return out;
    }
}
