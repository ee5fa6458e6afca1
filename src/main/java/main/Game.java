/*
 * Opens one non-resizable window titled "Tile Game" holding a Board sized 350 by 322, centred on
 * screen, and ends the program when it closes.
 */
package main;

import java.awt.Dimension;

import javax.swing.JFrame;

/**
 * Starts the program: a window holding the Board.
 */
public class Game {

    public static void main(String[] args) {
        JFrame frame = new JFrame("Tile Game");
        Board board = new Board();
        board.setPreferredSize(new Dimension(350, 322));
        frame.add(board);
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.setResizable(false);
        // pack sizes the frame around the board's preferred size, so it must run before centring.
        frame.pack();
        frame.setLocationRelativeTo(null);
        frame.setVisible(true);
    }
}
