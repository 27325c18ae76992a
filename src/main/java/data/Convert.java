/*
 * Runs the whole conversion in its constructor with the chosen epsilon, then saves both results
 * next to Solution.jarPath, which must already be set.
 */
package data;

import frame.Solution;

import java.io.File;
import java.io.IOException;

import javax.sound.sampled.UnsupportedAudioFileException;

import wav.WaveFile;

public class Convert {
    public Convert (int epsilon, File file) throws IOException, UnsupportedAudioFileException {
        File fileOut=new File(Solution.jarPath+"/output_example.wav");
        File aproximateFile=new File(Solution.jarPath+"/aproximate_example.wav");
        WaveFile waveFileOut=new WaveFile(file);
        // A second WaveFile loaded from the same file, so the approximated samples never overwrite
        // the restored ones.
        WaveFile waveAproximateFile=new WaveFile(file);
        Channels channels=new Channels(waveFileOut,waveAproximateFile);
        channels.doAproximate(epsilon);
        channels.channelsToWaveFile();
        channels.writeFiles();
        waveFileOut.saveFile(fileOut);
        waveAproximateFile.saveFile(aproximateFile);

    }



}
