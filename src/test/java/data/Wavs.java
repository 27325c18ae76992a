/*
 * sine and write build test input as 16-bit signed little-endian PCM. read decodes a wave's sample
 * bytes the same way, and readData decodes DataFileWriter output, which is big-endian. Both
 * readers go through shorts, so each value comes back sign-extended to int.
 */
package data;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.ShortBuffer;
import java.nio.file.Files;

import javax.sound.sampled.AudioFileFormat;
import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;

/**
 * Test helper: makes 16-bit PCM wave files at 8000 Hz and reads back waves and data files.
 */
public class Wavs {
    public static int[] sine(int length, int amplitude, int frequency) {
        int[] samples = new int[length];
        for (int i = 0; i < length; i++) {
            // Sample i lies at time i/8000 s, so frequency 440 gives about 18 samples per cycle.
            samples[i] = (int) Math.round(amplitude * Math.sin(2 * Math.PI * frequency * i / 8000.0));
        }
        return samples;
    }

    public static File write(File file, int channels, int... samples) throws IOException {
        ByteBuffer bytes = ByteBuffer.allocate(samples.length * 2).order(ByteOrder.LITTLE_ENDIAN);
        for (int sample : samples) {
            // The cast keeps only the low 16 bits, so values outside the short range would wrap.
            bytes.putShort((short) sample);
        }
        AudioFormat format = new AudioFormat(8000, 16, channels, true, false);
        AudioSystem.write(new AudioInputStream(new ByteArrayInputStream(bytes.array()), format,
                samples.length / channels), AudioFileFormat.Type.WAVE, file);
        return file;
    }

    public static int[] read(File wave) throws Exception {
        try (AudioInputStream in = AudioSystem.getAudioInputStream(wave)) {
            return shorts(in.readAllBytes(), ByteOrder.LITTLE_ENDIAN);
        }
    }

    /** A data file written by DataFileWriter with sample size 2. */
    public static int[] readData(File file) throws IOException {
        return shorts(Files.readAllBytes(file.toPath()), ByteOrder.BIG_ENDIAN);
    }

    private static int[] shorts(byte[] bytes, ByteOrder order) {
        ShortBuffer buffer = ByteBuffer.wrap(bytes).order(order).asShortBuffer();
        int[] values = new int[buffer.remaining()];
        for (int i = 0; i < values.length; i++) {
            // Absolute get by index leaves the buffer position unchanged.
            values[i] = buffer.get(i);
        }
        return values;
    }
}
