/*
 * Collects the full names of the classes that sit directly in one package by asking the test class
 * loader for every class-path root holding the package's folder. Folder roots are listed from the
 * file system and jar roots are scanned through their JarFile. Both compiled output and dependency
 * jars therefore count. Names from all roots are merged into one set, so a class found twice
 * appears once, and subpackages are not descended into.
 */
package xyz.zenrino.welretra.testing;

import android.content.Context;
import java.io.File;
import java.io.IOException;
import java.net.JarURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Set;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * ARouter.init() finds the generated route classes (com.alibaba.android.arouter.routes.*) by reading the APK's dex files,
 * which do not exist under Robolectric: the route table stays empty. This shadow lists them from the JVM class path instead.
 * Needs robolectric.properties: shadows=...ShadowARouterClassUtils and instrumentedPackages=com.alibaba.android.arouter.utils
 */
@Implements(className = "com.alibaba.android.arouter.utils.ClassUtils", isInAndroidSdk = false)
public class ShadowARouterClassUtils {

    @Implementation
    public static Set<String> getFileNameByPackageName(Context context, final String packageName) throws IOException {
        Set<String> names = new HashSet<>();
        String path = packageName.replace('.', '/');
        ClassLoader cl = ShadowARouterClassUtils.class.getClassLoader();
        Enumeration<URL> urls = cl.getResources(path);
        while (urls.hasMoreElements()) {
            URL url = urls.nextElement();
            if ("file".equals(url.getProtocol())) {
                // The URL path is percent-encoded, for example a space is %20, so it is decoded
                // first; listFiles gives null when the path is no readable directory, and that
                // root is skipped.
                File dir = new File(URLDecoder.decode(url.getPath(), StandardCharsets.UTF_8));
                File[] files = dir.listFiles();
                if (files == null) continue;
                for (File f : files) {
                    String n = f.getName();
                    // Six is the length of ".class", so Foo.class becomes packageName.Foo; nested
                    // classes such as Foo$Bar.class are kept too.
                    if (n.endsWith(".class")) names.add(packageName + "." + n.substring(0, n.length() - 6));
                }
            } else if ("jar".equals(url.getProtocol())) {
                try (JarFile jar = ((JarURLConnection) url.openConnection()).getJarFile()) {
                    for (Enumeration<JarEntry> e = jar.entries(); e.hasMoreElements(); ) {
                        String n = e.nextElement().getName();
                        // For path a/b, a/b/C.class passes, while a/b/c/D.class fails because
                        // another slash follows the prefix.
                        if (n.startsWith(path + "/") && n.endsWith(".class") && n.indexOf('/', path.length() + 1) < 0) {
                            names.add(n.substring(0, n.length() - 6).replace('/', '.'));
                        }
                    }
                }
            }
        }
        return names;
    }
}
