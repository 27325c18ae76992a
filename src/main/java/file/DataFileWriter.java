/*
 * Turns lists of integer samples into one flat binary file of fixed-width, big-endian values;
 * prepareFiles joins a left and a right list and hands the result to writeFile.
 */
package file;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

public class DataFileWriter {
    /**
     * Each value becomes sampleSize bytes of two's complement, high byte first. For sampleSize 2,
     * 1000 gives 3 and 232, and -1000 gives FC and 18. Write failures are printed and do not
     * reach the caller. List items must be Integer.
     */
    public static void writeFile(int sampleSize, ArrayList list,String path) throws IOException{
        try (FileOutputStream fos = new FileOutputStream(path)) {
            byte[] b = new byte[list.size()*sampleSize];
            for (int i=0;i<list.size();i++){
                int sampleValue=(Integer) list.get(i);
                for (int j=0;j<sampleSize;j++){
                    // Weight of byte j: for sampleSize 2, j 0 gives 256 and j 1 gives 1.
                    int placeValue=(int)Math.pow(256,sampleSize-1-j);
                    b[i*sampleSize+j]=(byte)Math.floorDiv(sampleValue,placeValue);
                    // floorMod keeps the remainder in 0 to placeValue-1, so the lower bytes stay
                    // unsigned even for negative samples.
                    sampleValue=Math.floorMod(sampleValue,placeValue);
                }
            }
            fos.write(b, 0, b.length);
        }
        catch(IOException ex){

            System.out.println(ex.getMessage());
        }
    }

    /**
     * Left values come first, then right; they are not interleaved.
     */
    public static void prepareFiles(int sampleSize,ArrayList left,ArrayList right,String path) throws IOException{
        // The copy keeps addAll from changing the caller's left list.
        ArrayList concat=new ArrayList(left);
        concat.addAll(right);
        writeFile(sampleSize,concat,path);
    }



}
