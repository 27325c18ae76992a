package frame;

import javax.swing.JFrame;

public class Solution {
    /**
     * Stays null until Start is pressed; ButtonPanel sets it.
     */
    public static String jarPath = null;

    public Solution() {
        ButtonFrame frame1 = new ButtonFrame();
        frame1.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame1.setVisible(true);
    }
}
