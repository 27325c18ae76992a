/*
 * Splits one WAV file's samples into per-channel Data objects: one mono channel when the format
 * has one channel, otherwise left and right taken from interleaved indexes 0 and 1. Each public
 * operation is forwarded to whichever channels exist. doAproximate must run first, since it fills
 * the segment lists and the approximated samples. channelsToWaveFile then copies each channel's
 * restored and approximated samples into the two WaveFiles, and writeFiles dumps the segment lists
 * to text files under Solution.jarPath.
 */
package data;

import file.DataFileWriter;

import frame.Solution;

import java.io.IOException;
import java.util.Arrays;

import wav.WaveFile;

public class Channels {
    /**
     * Receives the restored samples, while waveAproximateFile receives the line-interpolated ones;
     * the channel count is read from waveFileOut alone.
     */
    public WaveFile waveFileOut=null;
    public WaveFile waveAproximateFile=null;
    public Data leftChannel;
    public Data rightChannel;
    public Data monoChannel;

    public Channels(WaveFile waveFileOut,WaveFile waveAproximateFile) {
        this.waveFileOut=waveFileOut;
        this.waveAproximateFile=waveAproximateFile;
        // Any channel count other than 1 takes the two-channel path, reading only interleaved
        // indexes 0 and 1.
        if (waveFileOut.af.getChannels()==1) {
            monoChannel = new Data(waveFileOut, -1);
        }
        else {
            leftChannel = new Data(waveFileOut,0);
            rightChannel = new Data(waveFileOut,1);
        }
    }

    public void doAproximate(int epsilon){
        if (waveFileOut.af.getChannels() == 1){
            monoChannel.doAproximate(epsilon);
        }
        else {
            leftChannel.doAproximate(epsilon);
            rightChannel.doAproximate(epsilon);
        }
    }


    public void channelsToWaveFile(){
        if (waveFileOut.af.getChannels()==1){
            monoChannel.channelsToWaveFiles(waveFileOut,waveAproximateFile,-1);
        } else {
            leftChannel.channelsToWaveFiles(waveFileOut,waveAproximateFile,0);
            rightChannel.channelsToWaveFiles(waveFileOut,waveAproximateFile,1);
        }

    }
    /**
     * In stereo, the left and right lists go to the same text file together; in mono, each list is
     * written alone.
     */
    public void writeFiles() throws IOException {
        if (waveFileOut.af.getChannels()==1){
            DataFileWriter.writeFile(waveFileOut.getSampleSize(),monoChannel.mainData, Solution.jarPath+"/mainData.txt");
            DataFileWriter.writeFile(waveFileOut.getSampleSize(),monoChannel.secondData, Solution.jarPath+"/secondData.txt");
            DataFileWriter.writeFile(waveFileOut.getSampleSize(),monoChannel.helpRecoverData, Solution.jarPath+"/helpRecoverData.txt");
        } else {
            DataFileWriter.prepareFiles(waveFileOut.getSampleSize(),leftChannel.mainData, rightChannel.mainData, Solution.jarPath+"/mainData.txt");
            DataFileWriter.prepareFiles(waveFileOut.getSampleSize(),leftChannel.secondData, rightChannel.secondData, Solution.jarPath+"/secondData.txt");
            DataFileWriter.prepareFiles(waveFileOut.getSampleSize(),leftChannel.helpRecoverData, rightChannel.helpRecoverData, Solution.jarPath+"/helpRecoverData.txt");
        }

    }


    /**
     * These getters and setters copy arrays in both directions. The left and right ones work only
     * for stereo input, and the mono ones only for mono input, because the other fields stay null.
     */
    public  int[] getLeftChannel()
    {
        return Arrays.copyOf(leftChannel.data,leftChannel.data.length);
    }
    public void setLeftChannel(int[] dataLeftChannel)
    {
        leftChannel.data =Arrays.copyOf(dataLeftChannel,dataLeftChannel.length);
    }
    public  int[] getRightChannel()
    {
        return Arrays.copyOf(rightChannel.data,rightChannel.data.length);
    }
    public  void  setRightChannel(int[] dataRightChannel)
    {
        rightChannel.data=Arrays.copyOf(dataRightChannel,dataRightChannel.length);
    }
    public  int[] getMonoChannel()
    {
        return Arrays.copyOf(monoChannel.data,monoChannel.data.length);
    }
    public void setMonoChannel(int[] dataMonoChannel)
    {
        monoChannel.data=Arrays.copyOf(dataMonoChannel,dataMonoChannel.length);
    }
}
