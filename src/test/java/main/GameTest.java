/*
 * Plays the main menu, credits, exit, walking, the inventory panel and the level keys through
 * GameDriver. It then checks Global state, the current level's controller and entities, and pixels
 * of a painted frame. Each test first returns to the main menu with an empty inventory and cleared
 * quest flags, so the tests can run in any order in the one shared window.
 */
package main;

import static main.GameDriver.hold;
import static main.GameDriver.play;
import static main.GameDriver.press;
import static main.GameDriver.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.awt.Dimension;
import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;
import java.security.Permission;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

import main.controllers.Controller;
import main.entities.Entity;
import main.entities.MenuTrack;
import main.inventory.Inventory;
import main.levels.Levels;

/**
 * The main menu, credits, walking, the inventory panel and the level keys, played through the
 * Board's key listener.
 */
public class GameTest {

    // colours of the placeholder art
    private static final int BACKGROUND = 0x3a2a1a;
    /**
     * Painted pixels are compared to these exact RGB values, so a change to the art means a change
     * here.
     */
    private static final int SELECTOR = 0xffff00;
    private static final int PLAYER_LEFT = 0x3060ff;
    private static final int BOOK = 0xa02020;
    private static final int SLOT = 0x181818;

    @Before
    public void toMainMenu() {
        GameDriver.toMainMenu();
    }

    private static Controller controller() {
        return Levels.getLevel().getController();
    }

    /**
     * Casts every entity to MenuTrack, so it only works while a menu or the credits is the current
     * level.
     */
    private static List<String> labels() {
        List<String> labels = new ArrayList<>();
        for (Entity e : Levels.getLevel().getEntities()) {
            labels.add(((MenuTrack) e).getLabel());
        }
        return labels;
    }

    private static int pixel(int x, int y) {
        // getRGB returns ARGB, and the mask drops the alpha byte so the value compares with the
        // RGB constants.
        return GameDriver.paint().getRGB(x, y) & 0xffffff;
    }

    @Test
    public void startShowsTheMainMenuInA350By322Board() {
        // The board takes its size from the preferred 350 by 322 that Game sets before pack.
        assertEquals(new Dimension(350, 322), GameDriver.board().getSize());
        assertEquals(Global.GameState.MENU, Global.getGameState());
        assertEquals(Arrays.asList("Start", "Credits", "Exit"), labels());
        BufferedImage menu = GameDriver.paint();
        assertEquals(BACKGROUND, menu.getRGB(80, 70) & 0xffffff);
        // Point 140,164 lies inside the selector's first position, the Start entry at 136,160.
        assertEquals(SELECTOR, menu.getRGB(140, 164) & 0xffffff);
    }

    @Test
    public void arrowsMoveTheSelectorOneEntryAPressAndNeverOffTheEntries() {
        // hold sends only a key press, so the second hold acts like key repeat while DOWN is still
        // down and must not move the selector again.
        hold(KeyEvent.VK_DOWN, KeyEvent.CHAR_UNDEFINED);
        hold(KeyEvent.VK_DOWN, KeyEvent.CHAR_UNDEFINED);
        // The selector starts on Start at y 160, and one 16-pixel step reaches Credits at 176.
        assertEquals(176, controller().getY());
        press(KeyEvent.VK_DOWN);
        assertEquals("a press while held is ignored", 176, controller().getY());

        // After the release, the first press reaches Exit at 192 and the second is stopped at the
        // last entry.
        press(KeyEvent.VK_DOWN, KeyEvent.VK_DOWN);
        assertEquals(192, controller().getY());
        // Of three ups from 192, two reach 160 and the third is stopped at the first entry, while
        // x stays at 136.
        press(KeyEvent.VK_UP, KeyEvent.VK_UP, KeyEvent.VK_UP);
        assertEquals(160, controller().getY());
        assertEquals(136, controller().getX());
    }

    @Test
    public void zOnStartOpensLevelOne() {
        type("z");
        assertEquals(Global.GameState.GAME, Global.getGameState());
        assertEquals(1, Global.getGameLevel());
        assertEquals("Shoppe", Global.getLevelName());
        assertEquals("You enter the seemingly vacant bar...", Global.getGlobalText().get(0));
    }

    @Test
    public void zOnCreditsOpensTheCreditsAndZOnMainMenuReturns() {
        press(KeyEvent.VK_DOWN);
        type("z");
        assertEquals(Global.GameState.CREDITS, Global.getGameState());
        assertEquals(Arrays.asList("Main Menu"), labels());

        type("z");
        assertEquals(Global.GameState.MENU, Global.getGameState());
        assertEquals(Arrays.asList("Start", "Credits", "Exit"), labels());
    }

    @Test
    @SuppressWarnings("removal")
    public void zOnExitEndsTheProgram() {
        press(KeyEvent.VK_DOWN, KeyEvent.VK_DOWN);
        // System.exit asks for an exitVM permission. Throwing there turns the exit into a
        // SecurityException, while every other permission check passes.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission permission) {
                if (permission.getName().startsWith("exitVM")) {
                    throw new SecurityException("exit");
                }
            }
        });
        try {
            // The exception leaves keyPressed on the event thread, and GameDriver.onEdt rethrows
            // it here as the original RuntimeException.
            type("z");
            fail("Exit did not end the program");
        } catch (SecurityException e) {
            assertEquals("exit", e.getMessage());
        } finally {
            // Removing the manager keeps it from affecting later tests.
            System.setSecurityManager(null);
        }
    }

    @Test
    public void arrowTurnsThePlayerAndStepsOneTileAPress() {
        type("z");
        // The second hold is a repeat and is ignored, so 96 is one 16-pixel step left of level 1's
        // start.
        hold(KeyEvent.VK_LEFT, KeyEvent.CHAR_UNDEFINED);
        hold(KeyEvent.VK_LEFT, KeyEvent.CHAR_UNDEFINED);
        assertEquals(96, controller().getX());
        assertEquals(208, controller().getY());
        // A point inside the player's tile must show the left-facing sprite's colour.
        assertEquals(PLAYER_LEFT, pixel(96 + 8, 208 + 4));
    }

    @Test
    public void playerStopsAtThePlayAreaEdges() {
        type("z");
        // Eight steps left are more than enough to reach x 0, and the extra ones are stopped at
        // the edge.
        play("LLLLLLLL");
        assertEquals(0, controller().getX());
        // The play area ends at x 240, one tile short of the inventory panel near x 256.
        play("RRRRRRRRRRRRRRRR");
        assertEquals(240, controller().getX());
        // From y 208, two steps reach 240 and the third is refused.
        play("DDD");
        assertEquals(240, controller().getY());
        play("UUUUUUUUUUUUUUUU");
        assertEquals(0, controller().getY());
    }

    @Test
    public void inventoryPanelDrawsFourSlotsWithTheHeldItem() {
        type("z");
        // The item is added on the event thread, where painting reads the inventory.
        GameDriver.onEdt(() -> Inventory.addItem("book"));
        BufferedImage level = GameDriver.paint();
        // Slot tops are 33 pixels apart, and two pixels into each slot must show the slot colour.
        for (int y : new int[] { 124, 157, 190, 223 }) {
            assertEquals(SLOT, level.getRGB(258, y + 2) & 0xffffff);
        }
        // The book's icon fills the first slot, so its colour shows 16 pixels into it.
        assertEquals(BOOK, level.getRGB(256 + 16, 124 + 16) & 0xffffff);
    }

    @Test
    public void escapeReturnsToTheMenuAndEJumpsToLevelThree() {
        type("z");
        // Escape leaves the level for the menu. z then starts level 1 again, and e jumps straight
        // to level 3.
        press(KeyEvent.VK_ESCAPE);
        assertEquals(Global.GameState.MENU, Global.getGameState());

        type("z");
        type("e");
        assertEquals(3, Global.getGameLevel());
        assertEquals("Dungeon", Global.getLevelName());
    }
}
