package main;

import java.awt.Frame;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.image.BufferedImage;
import java.lang.reflect.InvocationTargetException;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import main.inventory.Inventory;
import main.levels.Levels;

/**
 * Starts the program once per test JVM, as its main does, and types keys into its Board on the
 * event thread, where the program gets them too.
 */
public class GameDriver {

    private static Board board;

    public static synchronized Board board() {
        if (board == null) {
            Game.main(new String[0]);
            for (Frame frame : Frame.getFrames()) {
                if (frame instanceof JFrame && ((JFrame) frame).getContentPane().getComponent(0) instanceof Board) {
                    board = (Board) ((JFrame) frame).getContentPane().getComponent(0);
                }
            }
        }
        return board;
    }

    /** Back on the main menu with nothing held and no quest step done. */
    public static void toMainMenu() {
        board();
        onEdt(() -> {
            Global.setFocus(Global.Focus.CONTROLLER);
            Inventory.clear();
            Quest.bartenderHasRecipe = false;
            Quest.leverChestIsOpen = false;
            Levels.setLevel(100);
        });
    }

    public static void onEdt(Runnable runnable) {
        try {
            SwingUtilities.invokeAndWait(runnable);
        } catch (InvocationTargetException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            throw (Error) e.getCause();
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    /** Presses a key without releasing it. */
    public static void hold(int keyCode, char keyChar) {
        final KeyListener listener = board().getKeyListeners()[0];
        final KeyEvent event = new KeyEvent(board(), KeyEvent.KEY_PRESSED, 0, 0, keyCode, keyChar);
        onEdt(() -> listener.keyPressed(event));
    }

    public static void press(int keyCode, char keyChar) {
        hold(keyCode, keyChar);
        final KeyListener listener = board().getKeyListeners()[0];
        final KeyEvent event = new KeyEvent(board(), KeyEvent.KEY_RELEASED, 0, 0, keyCode, keyChar);
        onEdt(() -> listener.keyReleased(event));
    }

    public static void press(int... keyCodes) {
        for (int keyCode : keyCodes) {
            press(keyCode, KeyEvent.CHAR_UNDEFINED);
        }
    }

    /** Types characters: z, e and the digits. */
    public static void type(String chars) {
        for (char c : chars.toCharArray()) {
            press(KeyEvent.getExtendedKeyCodeForChar(c), c);
        }
    }

    /** Plays a line of keys: L, R, U and D are the arrows, any other character is typed. */
    public static void play(String keys) {
        for (char c : keys.toCharArray()) {
            int arrow = "LRUD".indexOf(c);
            if (arrow < 0) {
                type(String.valueOf(c));
            } else {
                press(new int[] { KeyEvent.VK_LEFT, KeyEvent.VK_RIGHT, KeyEvent.VK_UP, KeyEvent.VK_DOWN }[arrow]);
            }
        }
    }

    public static BufferedImage paint() {
        final BufferedImage image = new BufferedImage(350, 322, BufferedImage.TYPE_INT_RGB);
        onEdt(() -> board().paint(image.createGraphics()));
        return image;
    }
}
