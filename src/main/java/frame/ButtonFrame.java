/*
 * A 300 by 200 window whose only content is one ButtonPanel, added in the constructor.
 */
package frame;

import javax.swing.JFrame;

class ButtonFrame extends JFrame {

    public static final int DEFAULT_WIDTH = 300;
    public static final int DEFAULT_HEIGHT = 200;

    public ButtonFrame() {
        setSize(DEFAULT_WIDTH, DEFAULT_HEIGHT);
        setTitle("(C) Иванов И.И.");
        ButtonPanel panel = new ButtonPanel();
        add(panel);
    }
}
