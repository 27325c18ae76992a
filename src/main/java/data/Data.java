package data;

import java.util.ArrayList;

import wav.WaveFile;

public class Data {
    public int[] data = null;
    public int[] aproximateData=null;
    public ArrayList mainData = new ArrayList();
    public ArrayList secondData = new ArrayList();
    public ArrayList helpRecoverData = new ArrayList();

    public Data(WaveFile waveFile, int channelNum) {
        if(channelNum==-1){
            data = new int[(int) waveFile.dataLength / waveFile.getSampleSize()];
            aproximateData=new int[(int) waveFile.dataLength / waveFile.getSampleSize()];
            for (int i = 0; i < data.length; i++) {
                data[i] = waveFile.getSampleInt(i);
            }
        } else {
            data = new int[(int) waveFile.dataLength / waveFile.getSampleSize() / 2];
            aproximateData = new int[(int) waveFile.dataLength / waveFile.getSampleSize() / 2];
            for (int i = 0; i < data.length; i++) {
                data[i] = waveFile.getSampleInt(i * 2 + channelNum);
            }
        }
    }

    /**
     * Greedy segmentation. From firstPoint, secondPoint grows until some point between them has
     * delta above epsilon, delta being its distance from the line from data[firstPoint] to
     * data[secondPoint]. The segment then stores data[firstPoint] as a main point, the points up
     * to secondPoint-2 as second data, and their count. For firstPoint 3 and secondPoint 7,
     * data[4] and data[5] are stored with count 2, and the next segment starts at 6. A break needs
     * secondPoint of at least firstPoint+2, so firstPoint always advances.
     */
    public void doAproximate(int epsilon) {
        int firstPoint=0;
        int secondPoint=0;
        // Ends when the last point is reached or a scan reaches the end without a break; in that
        // case the points after the last firstPoint are not added to any list.
        while ((firstPoint<data.length-1) && (secondPoint!=data.length)) {
            for (secondPoint = firstPoint + 1; secondPoint < data.length; secondPoint++) {
                int i;
                for (i = firstPoint + 1; i < secondPoint; i++) {
                    double delta = Math.abs((data[firstPoint] + (data[secondPoint] - data[firstPoint]) * (i - firstPoint) / (secondPoint - firstPoint) - data[i]));
                    if (delta > epsilon)
                        break;
                }

                if (i != secondPoint) {
                    mainData.add(data[firstPoint]);
                    for (int j = firstPoint + 1; j < secondPoint - 1; j++) {
                        secondData.add(data[j]);
                    }
                    helpRecoverData.add(secondPoint - firstPoint - 2);
                    firstPoint=secondPoint-1;
                    break;
                }

            }

        }
        doRestore();
        doFinish();
    }

    /**
     * Writes main and second points back in order from index 0. n - i is how many second points
     * came before this main point, so it is the offset into secondData. Indices past the last
     * stored point keep their values.
     */
    public void doRestore (){
        int n = -1;
        for (int i = 0; i < mainData.size(); i++) {
            n++;
            data[n] = (int) mainData.get(i);
            int num = (int) helpRecoverData.get(i);
            // Copy back the points stored between this main point and the next one
            for (int j = n - i; j < n - i + num; j++) {
                data[j + 1 + i] = (int) secondData.get(j);
            }
            n += num;
        }
    }

    /**
     * Each pair of neighbouring main points gives num+1 entries, so n advances by num+1. The num
     * points between them lie on the line from one main point to the next, in num+1 steps, as
     * doAproximate checked them. With fewer than two main points only index 0 is written, as 0.
     */
    public void doFinish(){
        int n=0;
        int secondPoint=0;
        for (int i = 0; i < mainData.size()-1; i++) {
            int num=(int) helpRecoverData.get(i);
            secondPoint=(int)mainData.get(i+1);
            int firstPoint=(int)mainData.get(i);
            aproximateData[n]=firstPoint;
            for (int j=0;j<num;j++){
                aproximateData[n+j+1]=firstPoint+(secondPoint-firstPoint)*(j+1)/(num+1);

            }
            n=n+num+1;
        }
        aproximateData[n]=secondPoint;
    }
    public void channelsToWaveFiles(WaveFile waveFileOut,WaveFile waveAproximateFile,int channelNum){
        channelsToWaveFile(waveFileOut,channelNum,data);
        channelsToWaveFile(waveAproximateFile,channelNum,aproximateData);
    }
    public void channelsToWaveFile(WaveFile waveFile, int channelNum,int[] samples) {
        if(channelNum==-1){
            for (int i = 0; i < samples.length; i++) {
                waveFile.setSampleInt(i, samples[i]);
            }
        } else {
            for (int i = 0; i < samples.length; i++) {
                waveFile.setSampleInt(i * 2 + channelNum, samples[i]);
            }
        }
    }


}
