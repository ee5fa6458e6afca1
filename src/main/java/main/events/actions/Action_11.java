/*
 * Offers a cake that, when eaten, empties the inventory, resets the quest flags set by Action_4
 * and Action_10, and switches to level 101; admiring it does nothing.
 */
package main.events.actions;

import main.Quest;
import main.events.Action;
import main.inventory.Inventory;
import main.levels.Levels;

public class Action_11 extends Action {

	public Action_11() {
		super.addOptions("What a delicious chocolate cake!", "Eat it.", "Admire it.");
	}

	@Override
	public void execute(int option) {
		switch (option) {
		case 1:
			Inventory.clear();
			Quest.bartenderHasRecipe = false;
			Quest.leverChestIsOpen = false;

			Levels.setLevel(101);
			break;

		default:
			break;
		}

	}

	@Override
	public void update() {

	}

}
