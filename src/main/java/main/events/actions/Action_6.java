/*
 * Lets the player take or drink a coffee left in the level. A successful take and a drink both
 * remove the parent entity from the level, but only taking adds "coffee" to the inventory.
 */
package main.events.actions;

import main.Global;
import main.events.Action;
import main.inventory.Inventory;
import main.levels.Levels;

/**
 * Lets the user pick up an item.
 * 
 *
 */
public class Action_6 extends Action {

	public Action_6() {
		super.addOptions("What should you do with the coffee?", "Take it.", "Drink it!");
	}

	@Override
	public void execute(int option) {
		switch (option) {
		// Take it
		case 1:
			// Taking fails with a message, leaving the coffee in place, when the inventory is full
			// or already holds a coffee.
			if (!Inventory.isFull() && !Inventory.contains("coffee")) {
				Inventory.addItem("coffee");
				Levels.getLevel().removeEntity(super.getParent());

				Global.addGlobalText("You take the coffee.");
			} else
				Global.addGlobalText("You cannot add the coffee to your inventory!");
			break;

		// Drink it
		case 2:
			Levels.getLevel().removeEntity(super.getParent());

			Global.addGlobalText("You feel mildly stimulated.");
			break;

		default:
			break;
		}

	}

	@Override
	public void update() {

	}

}
