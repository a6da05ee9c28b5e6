import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.commons.ClassRemapper;
import org.objectweb.asm.commons.Remapper;

/**
 * kotlin-android-extensions (the compiler plugin behind kotlinx.android.synthetic) is built for
 * kotlin-compiler-embeddable, where IntelliJ classes are relocated to
 * org.jetbrains.kotlin.com.intellij; kotlin-maven-plugin runs the plain kotlin-compiler, whose
 * IntelliJ classes are in com.intellij. This rewrites the plugin jar back to com.intellij.
 *
 * usage (JDK 11+ source-file mode): java -cp asm.jar:asm-commons.jar Unshade.java IN.jar OUT.jar
 */
public class Unshade {
    private static final String SHADED = "org/jetbrains/kotlin/com/intellij/";
    private static final String PREFIX = "org/jetbrains/kotlin/";

    public static void main(String[] args) throws Exception {
        File inJar = new File(args[0]);
        File outJar = new File(args[1]);
        // Skips the rewrite when OUT.jar exists and is at least as new as IN.jar, so repeated
        // builds leave it alone.
        if (outJar.isFile() && outJar.lastModified() >= inJar.lastModified()) {
            return; // up to date
        }
        Remapper remapper = new Remapper() {
            @Override
            public String map(String internalName) {
                // Only names under SHADED change, by dropping the 21-character PREFIX:
                // org/jetbrains/kotlin/com/intellij/psi/PsiElement becomes
                // com/intellij/psi/PsiElement. Other org/jetbrains/kotlin names stay.
                return internalName.startsWith(SHADED) ? internalName.substring(PREFIX.length()) : internalName;
            }
        };
        // Writing to a temporary file first means a failed run never leaves a partial OUT.jar that
        // the timestamp check would take as current.
        File tmp = new File(outJar.getPath() + ".tmp");
        try (ZipInputStream in = new ZipInputStream(new FileInputStream(inJar));
             ZipOutputStream out = new ZipOutputStream(new FileOutputStream(tmp))) {
            for (ZipEntry entry; (entry = in.getNextEntry()) != null; ) {
                byte[] bytes = in.readAllBytes();
                if (entry.getName().endsWith(".class")) {
                    // Flags 0 keep the existing frames and max values, since remapping only
                    // renames types.
                    ClassWriter writer = new ClassWriter(0);
                    new ClassReader(bytes).accept(new ClassRemapper(writer, remapper), 0);
                    bytes = writer.toByteArray();
                }
                out.putNextEntry(new ZipEntry(entry.getName()));
                out.write(bytes);
                out.closeEntry();
            }
        }
        if (!tmp.renameTo(outJar)) {
            throw new IllegalStateException("cannot write " + outJar);
        }
    }
}
