/*
 * Runs the Jetifier processor with its default mapping config over the input and output archive
 * pairs given on the command line, then prints how many mappings it handled.
 */
import com.android.tools.build.jetifier.core.config.Config;
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;
import java.io.File;
import java.util.HashSet;
import java.util.Set;

/** Jetifier (Maven Central's com.android.tools.build.jetifier:jetifier-processor) on jars/AARs: java -cp 'jetifier/*' Jetify.java in out [in out]... */
public class Jetify {
    public static void main(String[] args) {
        Config config = ConfigParser.INSTANCE.loadDefaultConfig();
        // createProcessor3(config, reversedMode, rewritingSupportLib, useFallbackIfTypeIsMissing, allowAmbiguousPackages, stripSignatures, dataBindingVersion)
        Processor p = Processor.Companion.createProcessor3(config, false, false, true, false, true, null);
        Set<FileMapping> files = new HashSet<>();
        // Arguments are read in pairs, so a trailing unpaired argument is ignored, and each output
        // file is deleted before the processor writes it.
        for (int i = 0; i + 1 < args.length; i += 2) {
            File out = new File(args[i + 1]);
            out.getParentFile().mkdirs();
            out.delete();
            files.add(new FileMapping(new File(args[i]), out));
        }
        p.transform2(files, true, false);
        System.out.println("Jetify: " + files.size() + " file(s)");
    }
}
