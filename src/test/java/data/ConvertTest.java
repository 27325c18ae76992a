/*
 * Runs Convert end to end on small generated wave files and checks the five files read from
 * Solution.jarPath: the copied wave, the approximated wave and the three data files. convert gives
 * each case its own folder and points jarPath there before the Convert constructor runs.
 */
package data;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;

import frame.Solution;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import javax.sound.sampled.UnsupportedAudioFileException;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ConvertTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private File convert(String name, int channels, int... samples) throws Exception {
        File dir = tmp.newFolder(name);
        Solution.jarPath = dir.getPath();
        // 500 is the tolerance that the mono test later checks the approximation against.
        new Convert(500, Wavs.write(new File(dir, "in.wav"), channels, samples));
        return dir;
    }

    private static int[] read(File dir, String name) throws Exception {
        return name.endsWith(".wav") ? Wavs.read(new File(dir, name)) : Wavs.readData(new File(dir, name));
    }

    @Test
    public void monoKeepsSamplesStoresThemInTheDataFilesAndApproximatesWithinEpsilon() throws Exception {
        int[] samples = Wavs.sine(400, 8000, 440);
        File dir = convert("mono", 1, samples);
        assertArrayEquals(samples, read(dir, "output_example.wav"));

        int[] main = read(dir, "mainData.txt");
        int[] second = read(dir, "secondData.txt");
        int[] counts = read(dir, "helpRecoverData.txt");
        int[] stored = new int[main.length + second.length];
        int n = 0;
        int lastMain = 0;
        // Rebuilds the stored samples: each main value is followed by counts[i] values from
        // second, and lastMain records where the last main value landed.
        for (int i = 0, s = 0; i < main.length; i++) {
            lastMain = n;
            stored[n++] = main[i];
            for (int j = 0; j < counts[i]; j++) {
                stored[n++] = second[s++];
            }
        }
        // With 400 samples, the last stored main value must sit past index 300, which rules out a
        // trivial split.
        assertTrue(lastMain > 300);
        // Only the first n samples are stored, so any tail after the last segment is not compared.
        assertArrayEquals(Arrays.copyOf(samples, n), stored);

        int[] approximate = read(dir, "aproximate_example.wav");
        // Only samples up to the last main value are held to the 500 tolerance.
        for (int i = 0; i <= lastMain; i++) {
            assertTrue("sample " + i, Math.abs(approximate[i] - samples[i]) <= 500);
        }
    }

    @Test
    public void stereoSplitsEvenAndOddSamplesAndWritesLeftBeforeRight() throws Exception {
        int[] left = Wavs.sine(300, 8000, 440);
        int[] right = Wavs.sine(300, 3000, 1000);
        int[] both = interleave(left, right);
        File l = convert("left", 1, left);
        File r = convert("right", 1, right);
        File s = convert("stereo", 2, both);
        assertArrayEquals(both, read(s, "output_example.wav"));
        // The stereo approximation must equal the two mono runs interleaved, so the channels are
        // processed independently.
        assertArrayEquals(interleave(read(l, "aproximate_example.wav"), read(r, "aproximate_example.wav")),
                read(s, "aproximate_example.wav"));
        // Each stereo data file must hold the left run's values followed by the right run's.
        for (String name : new String[] {"mainData.txt", "secondData.txt", "helpRecoverData.txt"}) {
            int[] leftValues = read(l, name);
            int[] rightValues = read(r, name);
            int[] expected = new int[leftValues.length + rightValues.length];
            System.arraycopy(leftValues, 0, expected, 0, leftValues.length);
            System.arraycopy(rightValues, 0, expected, leftValues.length, rightValues.length);
            assertArrayEquals(name, expected, read(s, name));
        }
    }

    private static int[] interleave(int[] left, int[] right) {
        int[] both = new int[left.length * 2];
        for (int i = 0; i < left.length; i++) {
            both[2 * i] = left[i];
            both[2 * i + 1] = right[i];
        }
        return both;
    }

    @Test(expected = UnsupportedAudioFileException.class)
    public void textFileIsRefused() throws Exception {
        Solution.jarPath = tmp.getRoot().getPath();
        File text = tmp.newFile("text.wav");
        // Text content under a .wav name must make Convert throw UnsupportedAudioFileException.
        Files.writeString(text.toPath(), "not a wave file");
        new Convert(500, text);
    }
}
