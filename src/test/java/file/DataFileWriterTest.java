/*
 * Checks that prepareFiles with sample size 2 writes the left value before the right one, each as
 * two big-endian two's complement bytes.
 */
package file;

import static org.junit.Assert.assertArrayEquals;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class DataFileWriterTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void writesLeftThenRightAsTwosComplementHighByteFirst() throws Exception {
        File out = new File(tmp.getRoot(), "mainData.txt");
        DataFileWriter.prepareFiles(2, new ArrayList<>(List.of(1000)), new ArrayList<>(List.of(-1000)), out.getPath());
        // 3*256+232 is 1000, and FC 18 read unsigned is 65536-1000.
        assertArrayEquals(new byte[] {3, (byte) 232, (byte) 0xFC, 0x18}, Files.readAllBytes(out.toPath()));
    }
}
