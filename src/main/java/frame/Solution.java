/*
 * Shows the main window; the static jarPath stays null until Start sets it.
 */
package frame;

import javax.swing.JFrame;

public class Solution {
    public static String jarPath = null;

    public Solution() {
        ButtonFrame frame = new ButtonFrame();
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.setVisible(true);
    }
}
