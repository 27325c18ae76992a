/*
 * Drives Data directly on a nine-sample mono file: doAproximate(500) must split the samples into
 * main, second and count lists, and doRestore must write the stored values back into data at their
 * original positions.
 */
package data;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import wav.WaveFile;

public class DataTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void segmentsAsInTheCommentsExampleAndRestoresInOrder() throws Exception {
        int[] samples = {50, 100, 200, 0, 1000, 2000, 3000, 0, 0};
        Data data = new Data(new WaveFile(Wavs.write(tmp.newFile("in.wav"), 1, samples)), -1);
        data.doAproximate(500);
        // firstPoint 3 meets secondPoint 7: data[4] and data[5] are stored with count 2 and the
        // next segment starts at 6.
        assertEquals(List.of(50, 0, 3000), data.mainData);
        assertEquals(List.of(100, 200, 1000, 2000), data.secondData);
        assertEquals(List.of(2, 2, 0), data.helpRecoverData);

        // Filling with -1 shows which positions doRestore rewrites; the last two samples are not
        // stored and stay -1.
        Arrays.fill(data.data, -1);
        data.doRestore();
        assertArrayEquals(new int[] {50, 100, 200, 0, 1000, 2000, 3000, -1, -1}, data.data);
    }
}
