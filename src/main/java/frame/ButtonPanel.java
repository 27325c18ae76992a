/*
 * The panel holds a Start button, a read-only prompt field and an epsilon field that defaults to
 * 500. Pressing Start finds the directory of the running code, opens a file chooser in its
 * Examples folder and, if a file is approved, runs Convert with the entered epsilon.
 */
package frame;

import data.Convert;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.IOException;
import java.net.URISyntaxException;
import java.nio.file.Path;
import java.nio.file.Paths;

import javax.sound.sampled.UnsupportedAudioFileException;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JPanel;
import javax.swing.JTextField;

class ButtonPanel extends JPanel {
    JTextField tfCaption = new JTextField(20);
    JTextField tfEpsilon = new JTextField(20);

    public ButtonPanel() {
        JButton startButton = new JButton("Start");
        add(startButton);
        StartAction startAction = new StartAction();
        startButton.addActionListener(startAction);
        add(tfCaption);
        add(tfEpsilon);
        tfCaption.setText("Введите допустимую погрешность:");
        tfCaption.setEditable(false);
        tfEpsilon.setText("500");
    }

    private class StartAction implements ActionListener {
        public void actionPerformed(ActionEvent event) {
            Path path = null;
            try
            {
                // Location of the jar or class directory that Solution was loaded from.
                path = Paths.get(Solution.class.getProtectionDomain().getCodeSource().getLocation().toURI());
            }
            catch (URISyntaxException e) {
                e.printStackTrace();
            }
            // Set before Convert is built, because Convert and Channels build every output path
            // from it.
            Solution.jarPath = String.valueOf(path.getParent());
            JFileChooser fileopen = new JFileChooser(new File(Solution.jarPath + "/Examples/"));
            int ret = fileopen.showDialog(null, "Открыть wav-файл");
            if (ret == JFileChooser.APPROVE_OPTION) {
                try {
                    // The epsilon text must parse as an int.
                    new Convert(Integer.parseInt(tfEpsilon.getText()), fileopen.getSelectedFile());
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (UnsupportedAudioFileException e) {
                    e.printStackTrace();
                }
                // After each approved file, the background swaps between green and yellow, even if
                // Convert failed above.
                if (getBackground() == Color.green) {
                    setBackground(Color.yellow);
                } else {
                    setBackground(Color.green);
                }
            }
        }
    }
}
