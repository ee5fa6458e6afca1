/*
 * Draws the game window and routes keyboard input, repainting on each tick of a Swing Timer that
 * calls back into actionPerformed. paint picks one of three layouts from Global's game state: a
 * menu and a credits screen that show the current level's MenuTrack labels, and the play screen
 * with a 256-pixel square map, a side panel holding the inventory or editor key help, and a
 * four-line chat strip below. Key presses go either to the current level's controller or to the
 * interface held in Global, depending on Global's focus, so whatever code changes the focus also
 * decides who receives input. Apart from the constructor's set-up calls, Board only reads the
 * shared state in Levels, Global and Inventory; the controllers and interfaces change it.
 */
package main;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.JPanel;
import javax.swing.Timer;

import main.controllers.Controller;
import main.entities.Entity;
import main.entities.MenuTrack;
import main.inventory.Inventory;
import main.inventory.Slot;
import main.levels.Levels;
import main.resources.Images;

public class Board extends JPanel implements ActionListener {

    /**
     * Fires every 60 ms on the Swing event thread and each tick only repaints, so all game changes
     * happen in the key handlers and this delay sets the frame rate.
     */
    Timer timer = new Timer(60, this);

    /**
     * Side of the square play area in pixels; Player refuses moves whose target x or y reaches it,
     * and the side panel is drawn starting at this x.
     */
    public static int B_DIMENSION = 256;

    // y offset of each chat background band (0-3)
    private static int[] chatBand = new int[] { 256, 272, 288, 304 };
    // y offset of each text line (0-3)
    private static int[] chatLine = new int[] { 270, 286, 302, 318 };

    Font chatFont = new Font("Courier New", Font.PLAIN, 11);
    Font inventoryFont = new Font("Courier New", Font.BOLD | Font.ITALIC, 12);
    Font slotFont = new Font("Courier New", Font.BOLD, 11);

    /**
     * The two alternating chat band shades; color1 also fills every inventory slot box.
     */
    Color color1 = new Color(24, 24, 24);
    Color color2 = new Color(12, 12, 12);
    /**
     * Alpha 128 makes the box behind the menu logo only half cover the background image.
     */
    Color menuColor = new Color(24, 24, 24, 128);

    public Board() {
        addKeyListener(new TAdapter());
        setFocusable(true);
        setBackground(Color.BLACK);
        setDoubleBuffered(true);
        // start the timer
        timer.start();

        // Level 100 is also the level Selector's "Main Menu" label loads, so the game opens on the
        // menu; resetGlobalText gives the chat list the five entries that paint and
        // Global.addGlobalText index directly.
        Levels.setLevel(100);
        Global.resetGlobalText();
        Inventory.initialize();
    }

    @Override
    public void addNotify() {
        super.addNotify();
    }

    /**
     * Redraws the whole frame on each repaint; the controller is fetched once up front because all
     * three states draw its sprite.
     */
    @Override
    public void paint(Graphics g) {
        super.paint(g);
        Graphics2D g2d = (Graphics2D) g;

        Controller c = Levels.getLevel().getController();

        switch (Global.getGameState()) {
        case MENU:
            Image bg = Images.loadImage("gui/background.png");
            // Centres the background: half the panel size minus half the image size, e.g. a
            // 350-wide panel and a 300-wide image give x = 175 - 150 = 25.
            g2d.drawImage(bg, super.getWidth() / 2 - bg.getWidth(null) / 2, super.getHeight() / 2 - bg.getHeight(null) / 2, this);

            // rectangle is 110px wide
            g2d.setColor(menuColor);
            g2d.fillRect(114, 86, 110, 150);

            g2d.setColor(Color.WHITE);
            g2d.setFont(chatFont);
            // The sprite is lifted by Global.Y_OFFSET pixels, so it sits slightly above its
            // logical position.
            g2d.drawImage(c.getImage(), c.getX(), c.getY() - Global.Y_OFFSET, this);

            g2d.drawImage(Images.loadImage("gui/logo.png"), 124, 96, this);

            // Each labelled track entity gets its text 16 px right of and 11 px below its corner,
            // beside the tile; Selector matches these same labels when Z is pressed.
            for (Entity e : Levels.getLevel().getEntities()) {
                if (e instanceof MenuTrack && ((MenuTrack) e).getLabel() != null) {
                    g2d.drawString(((MenuTrack) e).getLabel(), e.getX() + 16, e.getY() + 11);
                }
            }

            g2d.drawString("Action <Z>", 5, super.getHeight() - 10);
            g2d.drawString("Version 1.0", super.getWidth() - 80, super.getHeight() - 10);

            break;
        case CREDITS:
            g2d.setColor(Color.WHITE);
            g2d.setFont(chatFont);
            g2d.drawImage(c.getImage(), c.getX(), c.getY() - Global.Y_OFFSET, this);

            for (Entity e : Levels.getLevel().getEntities()) {
                if (e instanceof MenuTrack && ((MenuTrack) e).getLabel() != null) {
                    g2d.drawString(((MenuTrack) e).getLabel(), e.getX() + 16, e.getY() + 11);
                }
            }

            g2d.drawString("Game: Cake Quest", 20, 50);
            g2d.drawString("Development: 30 July 14 - 01 November 14", 20, 70);
            g2d.drawString("Website: www.pixelworks.example", 20, 90);
            g2d.drawString("Programming: Jordan Vale", 20, 110);
            g2d.drawString("Artwork: Morgan Reed (Quillfox)", 20, 130);
            g2d.drawString("Artwork: Casey Lorne", 20, 150);

            g2d.drawImage(Images.loadImage("gui/border.png"), 50, 175, this);
            break;
        case GAME:

            // Entities are drawn in list order, so later ones cover earlier ones on the same tile;
            // with the child overlay on, every entity whose child id is above zero is tagged in
            // red at its corner, visible or not.
            for (Entity e : Levels.getLevel().getEntities()) {
                if (e.isVisible()) {
                    g2d.drawImage(e.getImage(), e.getX(), e.getY(), this);
                }

                if (Global.isShowingChild()) {
                    g2d.setColor(Color.RED);
                    if (e.getChildId() > 0) {
                        g2d.drawString(e.getChildId() + "", e.getX(), e.getY());
                    }
                }
            }

            g2d.drawImage(c.getImage(), c.getX(), c.getY() - Global.Y_OFFSET, this);
            g2d.drawImage(Images.loadImage("gui/logo.png"), B_DIMENSION, 0, this);

            g2d.setColor(Color.WHITE);
            g2d.setFont(chatFont);
            g2d.drawString("Jordan", 265, 70);
            g2d.drawString("Vale", 275, 80);
            g2d.drawString("pixelworks.example", 263, 90);

            g2d.drawString(Global.getLevelName(), 5, 10);

            // Level 99 shows the editor key help instead of the inventory; the keys listed are the
            // ones Editor handles, and Player's F9 asks Levels for level 99.
            if (Global.getGameLevel() != 99) {
                // draw inventory
                g2d.setFont(slotFont);
                for (Slot slot : Inventory.getSlots()) {
                    g2d.setColor(color1);
                    g2d.fillRect(slot.getX(), slot.getY(), 32, 32);

                    if (slot.getItem() != null) {
                        g2d.setColor(Color.YELLOW);
                        // Centres the item in its 32-px box: (16 - w) / 2 + 8 equals 16 - w / 2,
                        // e.g. a 10-px-wide image gets offset 11, leaving 11 px on each side.
                        int xOffset = (16 - slot.getImage().getWidth(null)) / 2 + 8;
                        int yOffset = (16 - slot.getImage().getHeight(null)) / 2 + 8;
                        g2d.drawImage(slot.getImage(), slot.getX() + xOffset, slot.getY() + yOffset, this);
                    } else {
                        g2d.setColor(Color.GRAY);
                    }

                    // The caption uses the colour left by the branch above: yellow when the slot
                    // holds an item, gray when it is empty.
                    g2d.drawString("Slot " + slot.getId(), 295, slot.getY() + 19);
                }

                // Grid lines frame the inventory title row and the slot rows.
                g.setColor(Color.GRAY);
                g.drawLine(255, 107, 350, 107);
                g.drawLine(255, 123, 350, 123);
                g.drawLine(255, 156, 350, 156);
                g.drawLine(255, 189, 350, 189);
                g.drawLine(255, 222, 350, 222);
                g.drawLine(288, 123, 288, 255);

                g.setFont(inventoryFont);
                g.drawString("Inventory", 267, 120);
            }

            if (Global.getGameLevel() == 99) {
                g.setColor(Color.YELLOW);
                // Outlines the editor cursor at its true position, without Y_OFFSET, so the tile
                // it will act on is plain.
                g.drawRect(c.getX(), c.getY(), c.getWidth(), c.getHeight());

                // Shows how many entities the current level holds.
                g2d.drawString("E: " + Levels.getLevel().getEntities().size(), B_DIMENSION, 120);

                g2d.drawString("Solid    <1>", B_DIMENSION, 135);
                g2d.drawString("NonSolid <2>", B_DIMENSION, 150);
                g2d.drawString("SChild   <3>", B_DIMENSION, 165);
                g2d.drawString("NonChild <4>", B_DIMENSION, 180);
                g2d.drawString("Delete <Del>", B_DIMENSION, 195);
                g2d.drawString("Save   <F12>", B_DIMENSION, 210);
                g2d.drawString("Exit    <F9>", B_DIMENSION, 225);
            }

            // Four 16-px bands start at y = 256; x / 2.0 % 1 is 0 only for even x, so rows 0 and 2
            // get color1 and rows 1 and 3 get color2.
            for (int x = 0; x < 4; x++) {
                g2d.setColor(x / 2.0 % 1 == 0 ? color1 : color2);
                g2d.fillRect(0, chatBand[x], super.getWidth(), 16);
            }

            g.setFont(chatFont);
            switch (Global.getFocus()) {
            case CONTROLLER:
                // globalText holds five entries but only four lines fit, so the loop stops one
                // short and index 4 is never shown; the newest line, index 0, is white.
                for (int x = 0; x < Global.getGlobalText().size() - 1; x++) {
                    g.setColor(x == 0 ? Color.WHITE : Color.GRAY);
                    g2d.drawString(Global.getGlobalText().get(x), 2, chatLine[x]);
                }
                break;
            case INTERFACE:
                // The first interface line is a yellow heading and the rest are indented three
                // spaces; the list may hold at most four entries, one per chatLine offset.
                for (int x = 0; x < Global.getInterfaceText().size(); x++) {
                    g.setColor(x == 0 ? Color.YELLOW : Color.WHITE);
                    g2d.drawString((x != 0 ? "   " : "") + Global.getInterfaceText().get(x), 2, chatLine[x]);
                }
                break;
            }

            g.setColor(Color.GRAY);
            g.drawLine(255, 0, 255, 255);
            g.drawLine(0, 255, 350, 255);
            g.drawLine(0, 321, 350, 321);
            break;
        }

        // Flushes pending drawing so each frame reaches the screen on systems that buffer
        // graphics.
        Toolkit.getDefaultToolkit().sync();
        g.dispose();
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        repaint();
    }

    /**
     * Sends key presses to whichever side has focus; releases go only to the controller, so an
     * open interface never sees key-up events.
     */
    private class TAdapter extends KeyAdapter {
        @Override
        public void keyPressed(KeyEvent e) {
            switch (Global.getFocus()) {
            case CONTROLLER:
                Levels.getLevel().getController().keyPressed(e);
                break;
            case INTERFACE:
                Global.getInterface().keyPressed(e);
                break;
            }
        }

        @Override
        public void keyReleased(KeyEvent e) {
            switch (Global.getFocus()) {
            case CONTROLLER:
                Levels.getLevel().getController().keyReleased(e);
                break;
            }
        }
    }
}
