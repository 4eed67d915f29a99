/*
 * Dumps the resource table of target/res.apk with aapt and checks that each public field of every
 * class nested in R appears there with the same id, type and name.
 */
package com.norvavex.cubystack;

import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import org.junit.Test;

public class RTest {

    @Test
    public void everyIdInRNamesItsLinkedResource() throws Exception {
        Process aapt = new ProcessBuilder("aapt", "dump", "resources", "target/res.apk").start();
        // Dots become underscores so that package and resource names match R's spelling.
        String dump = new String(aapt.getInputStream().readAllBytes()).replace('.', '_');
        for (Class<?> type : R.class.getDeclaredClasses()) {
            for (Field field : type.getFields()) {
                // An id of 255 formats as 0x000000ff, matching the dump's eight-digit hex.
                String entry = String.format("resource 0x%08x com_norvavex_cubystack:%s/%s:",
                        field.getInt(null), type.getSimpleName(), field.getName());
                assertTrue(entry + " is not linked", dump.contains(entry));
            }
        }
    }
}
