/*
 * Drives the level editor, which F9 opens as level 99 once play has started, and its Sprite
 * Selector window. Each test starts from an emptied level 99 map, reached through the classpath.
 * The teardown writes the old bytes back and disposes every Sprite Selector frame, so no test sees
 * another's map or window. Keys go in through GameDriver, and the selector's tabs, list and
 * buttons are found by walking its component tree.
 */
package main;

import static main.GameDriver.play;
import static main.GameDriver.press;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.event.KeyEvent;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JTabbedPane;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import main.entities.Entity;
import main.levels.Level_Handler;
import main.levels.Levels;

/**
 * The level editor (F9) and its Sprite Selector window, driven through the Board's key listener
 * and the window's own components.
 */
public class EditorTest {

    /**
     * The file the editor loads and F12 writes, resolved from the classpath resource, so it is the
     * copy on the runtime classpath that changes.
     */
    private Path map;
    private byte[] savedMap;

    @Before
    public void openTheEditor() throws Exception {
        map = Paths.get(Level_Handler.class.getResource("/main/levels/maps/Level_99.txt").toURI());
        savedMap = Files.readAllBytes(map);
        // Emptying the map before the editor opens gives each test a level with no entities, and
        // savedMap keeps the contents for restoreTheMap.
        Files.write(map, new byte[0]);
        Global.imageLocation = "walls/wall_1.png";
        GameDriver.toMainMenu();
        // z on the menu's first entry starts level 1, and F9 from there opens the editor, which
        // the first test sees as level 99.
        play("z");
        press(KeyEvent.VK_F9);
    }

    @After
    public void restoreTheMap() throws Exception {
        Files.write(map, savedMap);
        // Disposed frames stay in Frame.getFrames() but are no longer displayable, which the
        // selector lookup in the last test relies on.
        GameDriver.onEdt(() -> {
            for (Frame frame : Frame.getFrames()) {
                if (frame.getTitle().startsWith("Sprite Selector")) {
                    frame.dispose();
                }
            }
        });
    }

    private static List<Entity> entities() {
        return Levels.getLevel().getEntities();
    }

    /**
     * Searches depth first, returning matches in component order. A matching component is still
     * searched inside, so nested matches are found too.
     */
    private static <T extends Component> List<T> find(Container container, Class<T> type) {
        List<T> found = new ArrayList<>();
        for (Component component : container.getComponents()) {
            if (type.isInstance(component)) {
                found.add(type.cast(component));
            }
            if (component instanceof Container) {
                found.addAll(find((Container) component, type));
            }
        }
        return found;
    }

    /**
     * Clicks the first button whose text is exactly button, on the event thread. If no button
     * matches, nothing happens.
     */
    private static void click(JFrame selector, String button) {
        for (AbstractButton b : find(selector, AbstractButton.class)) {
            if (b.getText().equals(button)) {
                GameDriver.onEdt(b::doClick);
                return;
            }
        }
    }

    @Test
    public void editorPlacesDeletesSavesAndLoadsAgain() throws Exception {
        assertEquals(99, Global.getGameLevel());
        // R moves the cursor one 16-pixel tile right, to 16,0, and D moves it one tile down, to
        // 16,16, as the last two fields of each saved line show. Digits typed after 3 and
        // confirmed with Enter become child id 45 of the second entity.
        play("R1D345");
        press(KeyEvent.VK_ENTER);
        play("2");
        press(KeyEvent.VK_DELETE, KeyEvent.VK_F12);
        assertEquals(Arrays.asList("1,0,walls/wall_1.png,16,0", "1,45,walls/wall_1.png,16,16"), Files.readAllLines(map));

        // Leaving the editor with F9 goes to the menu. z and F9 then reload level 99 from the
        // saved file, which must give back both entities and the child id.
        press(KeyEvent.VK_F9);
        assertEquals(Global.GameState.MENU, Global.getGameState());
        play("z");
        press(KeyEvent.VK_F9);
        assertEquals(2, entities().size());
        assertEquals(45, entities().get(1).getChildId());
    }

    @Test
    public void loadingAMalformedMapAndSavingLeaveNoMapFileOpen() throws Exception {
        // Only the first line is well formed, and the later check for one entity shows that
        // loading keeps it and drops the other line.
        Files.write(map, Arrays.asList("1,0,walls/wall_1.png,0,0", "not a map line"));
        press(KeyEvent.VK_F9);
        play("z");
        press(KeyEvent.VK_F9, KeyEvent.VK_F12);
        assertEquals(1, entities().size());
        // Lists this process's open file descriptors through Linux /proc. None may still point at
        // a level map after loading and saving.
        for (File fd : new File("/proc/self/fd").listFiles()) {
            assertFalse(fd.getCanonicalPath().contains("levels/maps/Level_"));
        }
    }

    @Test
    public void anEmptyChildIdEntryGivesChildIdOne() {
        // 3 starts a child-id entry and 7 is typed into it. Backspace empties the entry, and Enter
        // on an empty entry stores child id 1 and hands the keys back to the controller.
        play("37");
        press(KeyEvent.VK_BACK_SPACE, KeyEvent.VK_ENTER);
        assertEquals(1, entities().get(0).getChildId());
        assertEquals(Global.Focus.CONTROLLER, Global.getFocus());
    }

    @Test
    public void spriteSelectorPicksTheSpriteToPlaceAndTogglesTheView() {
        JFrame selector = null;
        for (Frame frame : Frame.getFrames()) {
            // Selectors from earlier tests are disposed and so not displayable, which leaves only
            // the one opened by this test's setup.
            if (frame.getTitle().startsWith("Sprite Selector") && frame.isDisplayable()) {
                selector = (JFrame) frame;
            }
        }
        JTabbedPane tabs = find(selector, JTabbedPane.class).get(0);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            titles.add(tabs.getTitleAt(i));
        }
        List<String> folders = new ArrayList<>();
        for (File folder : new File("src/main/resources/images").listFiles(File::isDirectory)) {
            folders.add(folder.getName());
        }
        // There is one tab per image folder, titled by folder name, in the order listFiles gives.
        // The relative path needs the project root as the working directory.
        assertEquals(folders, titles);

        Container objects = (Container) tabs.getComponentAt(tabs.indexOfTab("objects"));
        @SuppressWarnings("unchecked")
        JList<String> list = find(objects, JList.class).get(0);
        // Selecting a path in the objects list makes it the sprite the next placement uses, as the
        // assertion after R1 shows.
        GameDriver.onEdt(() -> list.setSelectedValue("objects/chest.png", false));
        play("R1");
        assertEquals("objects/chest.png", entities().get(0).getImageLocation());

        click(selector, "Toggle solids");
        assertFalse(entities().get(0).isVisible());
        click(selector, "Toggle childs");
        assertTrue(Global.isShowingChild());
        click(selector, "Toggle precision");
        // With precision on, R moves the cursor one pixel, from 16 to 17, instead of a whole tile.
        play("R");
        assertEquals(17, Levels.getLevel().getController().getX());
        click(selector, "Reset coords");
        assertEquals(0, Levels.getLevel().getController().getX());
    }
}
