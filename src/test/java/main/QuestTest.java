/*
 * Walks the quest of levels 1 to 3 with arrow keys, z to interact and digits to choose prompt
 * options. It checks the chat line, the prompt lines, the inventory, the quest flags and which
 * images are on the level. Each test begins on level 1 with the inventory and flags cleared, and
 * several tests set the Quest flags or the inventory directly to skip earlier steps.
 */
package main;

import static main.GameDriver.play;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Rectangle;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;

import main.entities.Entity;
import main.entities.NonSolidEntity;
import main.inventory.Inventory;
import main.levels.Levels;

/**
 * The quest of levels 1-3, played from the main menu through the Board's key listener.
 */
public class QuestTest {

    @Before
    public void startLevelOne() {
        GameDriver.toMainMenu();
        play("z");
    }

    /**
     * The first line of the global text, where the message of each tested action appears.
     */
    private static String chat() {
        return Global.getGlobalText().get(0);
    }

    /**
     * Whether any entity on the current level uses the image, which shows objects appearing and
     * vanishing.
     */
    private static boolean onLevel(String image) {
        return Levels.getLevel().contains(image);
    }

    @Test
    public void questPlaysThroughToTheCredits() {
        // Seven steps left and one down put the player at the bookcase. Its prompt is the
        // interface text, whose fourth line is empty when there is no third option.
        play("LLLLLLLDz");
        assertEquals(Arrays.asList("There appears to be a lever in this bookcase.", "<1> Pull it.", "<2> Don't pull it.", ""),
                Global.getInterfaceText());
        play("1");
        assertEquals("You pull the lever and a secret room appears.", chat());
        // Pulling the lever removes the black tile, as the secret room appears.
        assertFalse(onLevel("tiles/blacktile.png"));

        play("Dz1");
        assertEquals("You find a coffee recipe!", chat());
        assertEquals("book", Inventory.getSlot(1).getItem());

        play("UUUUUUUUURRRRRRRRRRRRUz");
        // Holding the book adds a third option to the bartender's prompt.
        assertEquals("<3> Give her the coffee recipe.", Global.getInterfaceText().get(3));
        play("3");
        assertEquals("The bartender can now serve coffee.", chat());
        // Giving the recipe takes the book away, and on the next talk the option is gone.
        assertFalse(Inventory.contains("book"));
        play("z");
        assertEquals("", Global.getInterfaceText().get(3));
        play("1");
        // With the recipe, the bartender puts a coffee on the table instead of handing it over.
        assertEquals("Bartender: \"I left it on the table for you.\"", chat());

        // Taking the coffee moves it from the table into the inventory.
        play("DDDDDDz1");
        assertEquals("You take the coffee.", chat());
        assertEquals("coffee", Inventory.getSlot(1).getItem());
        assertFalse(onLevel("items/coffee.png"));

        play("UUUUUULLLLLLLLLLLLUUUUz");
        assertEquals("<3> Give him the coffee.", Global.getInterfaceText().get(3));
        play("3");
        assertEquals("Old Man: \"You're a good lad, goodbye!\"", chat());
        assertFalse(Inventory.contains("coffee"));

        // Two steps up and option 1 lead to the Barracks, and z1 there leads on to the Dungeon.
        play("UUz1");
        assertEquals("Barracks", Global.getLevelName());
        play("z1");
        assertEquals("Dungeon", Global.getLevelName());

        // The torch lever only gives a message here, but it is what lets the chest open, as
        // chestStaysLockedBeforeTheTorchLever checks from the other side.
        play("UUUz1");
        assertEquals("You hear a faint click.", chat());
        // Opening the chest gives the knife and changes the chest to the open-chest image.
        play("RRRRRRUz1");
        assertEquals("You find a knife.", chat());
        assertEquals("knife", Inventory.getSlot(1).getItem());
        assertTrue(onLevel("objects/chest_open.png"));

        // Option 3 at the door unlocks it while the knife is held.
        play("RUUUUUUURRRRRz3");
        assertEquals("You unlock the door.", chat());
        play("RUz1");
        // Reaching the credits also empties the first slot and resets both quest flags.
        assertEquals(Global.GameState.CREDITS, Global.getGameState());
        assertNull(Inventory.getSlot(1).getItem());
        assertFalse(Quest.bartenderHasRecipe);
        assertFalse(Quest.leverChestIsOpen);
    }

    @Test
    public void anUpdatedImageGivesTheEntityItsBounds() {
        Entity chest = new NonSolidEntity(0, 0, "objects/chest.png", 0);
        chest.updateImage("gui/logo.png");
        // The bounds come from the new image, the logo's 90 by 50.
        assertEquals(new Rectangle(0, 0, 90, 50), chest.getBounds());
    }

    @Test
    public void drunkCoffeeIsGoneAndTheBartenderMakesAnother() {
        // Setting the flag skips the bookcase and the gift of the recipe.
        Quest.bartenderHasRecipe = true;
        // Orders a coffee, walks to the table and picks option 2, which drinks it: it leaves the
        // table and never enters the inventory.
        play("RRRRRUUUUUUUUUz1DDDDDDz2");
        assertEquals("You feel mildly stimulated.", chat());
        assertFalse(onLevel("items/coffee.png"));
        assertFalse(Inventory.contains("coffee"));

        // Once the drunk coffee is gone, a new order puts another coffee on the table.
        play("UUUUUUz1");
        assertEquals("Bartender: \"I left it on the table for you.\"", chat());
        assertTrue(onLevel("items/coffee.png"));
    }

    @Test
    public void bartenderRefusesWithoutTheRecipeAndWhileACoffeeIsOnTheTable() {
        play("RRRRRUUUUUUUUUz");
        assertEquals("no recipe option without the book", "", Global.getInterfaceText().get(3));
        play("1");
        // Without the recipe, option 1 is refused and no coffee is placed.
        assertEquals("Bartender: \"Sorry, I'll need a recipe for it!\"", chat());
        assertFalse(onLevel("items/coffee.png"));

        Quest.bartenderHasRecipe = true;
        // The first z1 orders a coffee, and the second is refused because that coffee is still on
        // the table. The count proves that no second coffee was placed.
        play("z1z1");
        assertEquals("Bartender: \"You already have one on the table.\"", chat());
        assertEquals(1, Levels.getLevel().getEntities().stream().filter(e -> e.getImageLocation().equals("items/coffee.png")).count());
    }

    @Test
    public void coffeeStaysOnTheTableWhenTheInventoryIsFullOrHoldsOne() {
        Quest.bartenderHasRecipe = true;
        GameDriver.onEdt(() -> {
            // Four adds fill every slot, and the same item may be held twice.
            for (String item : new String[] { "book", "knife", "book", "knife" }) {
                Inventory.addItem(item);
            }
        });
        // Taking the coffee fails with a full inventory, so the coffee stays on the table.
        play("RRRRRUUUUUUUUUz1DDDDDDz1");
        assertEquals("You cannot add the coffee to your inventory!", chat());
        assertTrue(onLevel("items/coffee.png"));

        // With one coffee already held, a second one can't be taken either, even with three slots
        // free.
        GameDriver.onEdt(() -> {
            Inventory.clear();
            Inventory.addItem("coffee");
        });
        play("z1");
        assertEquals("You cannot add the coffee to your inventory!", chat());
        assertTrue(onLevel("items/coffee.png"));
    }

    @Test
    public void chestStaysLockedBeforeTheTorchLever() {
        // e jumps to level 3, and the walk takes the quest's path to the chest but leaves out the
        // torch lever.
        play("eUUURRRRRRUz1");
        assertEquals("The chest is locked shut.", chat());
        assertFalse(Inventory.contains("knife"));
        assertFalse(onLevel("objects/chest_open.png"));
    }

    @Test
    public void doorBlocksAndStaysLockedWithoutTheKnifeAndAnOptionPastThePromptDoesNothing() {
        // The final R would step onto the locked door, which blocks the move and leaves x at 224.
        play("eRRRRRRRRRRRRUUUUUUUUUUR");
        assertEquals("the door blocks the step", 224, Levels.getLevel().getController().getX());
        play("z1");
        assertEquals("The door is locked shut.", chat());

        // 3 is not an option of the door prompt. The interface keeps focus and entity 8 is still
        // on the level, so the key did nothing.
        play("z3");
        assertEquals(Global.Focus.INTERFACE, Global.getFocus());
        assertNotNull(Levels.getLevel().getEntityForId(8));
    }
}
