/*
 * Loads a PCM wave file's format and raw sample bytes through the Java Sound API, lets callers
 * read or overwrite single samples by index, and writes the bytes back as a WAVE file in the same
 * format. getSampleInt, setSampleInt and saveFile share one byte array, so edits made with
 * setSampleInt appear in the saved file.
 */
package wav;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;

import javax.sound.sampled.AudioFileFormat;
import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.UnsupportedAudioFileException;

/**
 * All sample bytes of one PCM wave file, held in memory. A sample index counts over the
 * interleaved channels: in stereo, index 0 is the first left sample and index 1 the first right one.
 */
public class WaveFile {
    public AudioFormat af;
    public long dataLength;
    private byte[] samples;

    public WaveFile(File file) throws IOException, UnsupportedAudioFileException {
        try (AudioInputStream ais = AudioSystem.getAudioInputStream(file)) {
            af = ais.getFormat();
            samples = ais.readAllBytes();
        }
        dataLength = samples.length;
    }

    /**
     * Bytes of one sample of one channel.
     */
    public int getSampleSize() {
        return af.getSampleSizeInBits() / 8;
    }

    /**
     * Signed PCM gives negative values as negative ints; unsigned PCM gives the plain value.
     */
    public int getSampleInt(int index) {
        int size = getSampleSize();
        int value = 0;
        for (int i = 0; i < size; i++) {
            // Builds the value most significant byte first, taking bytes forward when big-endian
            // and backward when little-endian; & 0xFF stops each byte's sign from spreading.
            value = (value << 8) | (samples[index * size + (af.isBigEndian() ? i : size - 1 - i)] & 0xFF);
        }
        if (af.getEncoding().equals(AudioFormat.Encoding.PCM_SIGNED)) {
            int shift = 32 - size * 8;
            // Shifting left and then arithmetically right copies the sample's top bit upward: for
            // size 2, FF FF becomes -1 instead of 65535.
            value = value << shift >> shift;
        }
        return value;
    }

    public void setSampleInt(int index, int value) {
        int size = getSampleSize();
        for (int i = 0; i < size; i++) {
            samples[index * size + (af.isBigEndian() ? size - 1 - i : i)] = (byte) (value >> (8 * i));
        }
    }

    public void saveFile(File file) throws IOException {
        // Frame count is bytes divided by frame size: 800 bytes of 16-bit stereo give 200 frames.
        AudioInputStream ais = new AudioInputStream(new ByteArrayInputStream(samples), af, samples.length / af.getFrameSize());
        AudioSystem.write(ais, AudioFileFormat.Type.WAVE, file);
    }
}
