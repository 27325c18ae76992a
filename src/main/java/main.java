/*
 * Entry point that only creates Solution, which opens the main window.
 */
import frame.Solution;

import java.io.IOException;

import javax.sound.sampled.UnsupportedAudioFileException;

public class main
{
    public static void main(String[] args) throws IOException, UnsupportedAudioFileException
    {
       new Solution();
    }
}
