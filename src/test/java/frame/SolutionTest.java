/*
 * Opens the Solution window, then drives its Start button through the modal file chooser: a first
 * cancel to learn the output folder, a second cancel that must leave no outputs and no colour
 * change, and an approval that must turn the panel green and create all five outputs. press and
 * find do the event-thread work and the component lookup for each step.
 */
package frame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import data.Wavs;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Window;
import java.io.File;
import java.util.function.Consumer;

import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.SwingUtilities;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class SolutionTest {
    private static final String[] OUTPUTS = {"output_example.wav", "aproximate_example.wav",
            "mainData.txt", "secondData.txt", "helpRecoverData.txt"};

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test(timeout = 60000)
    public void startConvertsTheChosenFileAndCancelWritesNothing() throws Exception {
        File input = Wavs.write(tmp.newFile("in.wav"), 1, Wavs.sine(400, 8000, 440));
        SwingUtilities.invokeAndWait(Solution::new);
        Frame frame = null;
        for (Frame f : Frame.getFrames()) {
            // The new Solution is not kept, so its window is found among the showing frames by
            // title.
            if (f.isShowing() && f.getTitle().equals("(C) Иванов И.И.")) {
                frame = f;
            }
        }
        JButton start = find(frame, JButton.class);
        assertEquals("Start", start.getText());
        Container panel = start.getParent();

        press(start, JFileChooser::cancelSelection); // sets Solution.jarPath
        // Outputs left from earlier runs are removed so the later absence checks mean something.
        for (String name : OUTPUTS) {
            new File(Solution.jarPath, name).delete();
        }
        Color before = panel.getBackground();
        press(start, JFileChooser::cancelSelection);
        assertEquals(before, panel.getBackground());
        for (String name : OUTPUTS) {
            assertFalse(name, new File(Solution.jarPath, name).exists());
        }

        press(start, chooser -> {
            chooser.setSelectedFile(input);
            chooser.approveSelection();
        });
        // Makes sure green is a change and not the panel's starting colour.
        assertNotEquals(Color.green, before);
        assertEquals(Color.green, panel.getBackground());
        for (String name : OUTPUTS) {
            assertTrue(name, new File(Solution.jarPath, name).exists());
        }
        SwingUtilities.invokeAndWait(frame::dispose);
    }

    /**
     * Clicks Start on the event thread, where the modal chooser blocks, acts on the chooser, and
     * waits until the click has finished.
     */
    private static void press(JButton start, Consumer<JFileChooser> action) throws Exception {
        SwingUtilities.invokeLater(start::doClick);
        JFileChooser chooser = null;
        // Polls every 50 ms until a showing window other than the main frame holds a JFileChooser;
        // the 60 s test timeout ends a hang.
        while (chooser == null) {
            Thread.sleep(50);
            for (Window window : Window.getWindows()) {
                if (window.isShowing() && window != SwingUtilities.getWindowAncestor(start)) {
                    chooser = find(window, JFileChooser.class);
                }
            }
        }
        JFileChooser shown = chooser;
        SwingUtilities.invokeAndWait(() -> action.accept(shown));
        // The empty task is queued after the action has closed the chooser, so waiting for it lets
        // the click handler finish before the checks run.
        SwingUtilities.invokeAndWait(() -> { });
    }

    /**
     * Depth-first search of the component tree that returns the first match, or null.
     */
    private static <T> T find(Container container, Class<T> type) {
        for (Component component : container.getComponents()) {
            if (type.isInstance(component)) {
                return type.cast(component);
            }
            if (component instanceof Container) {
                T found = find((Container) component, type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
