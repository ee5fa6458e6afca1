/*
 * Offers to open a chest. Opening it swaps the parent's image to an open chest, clears its child
 * id so this happens only once, and adds the "book" item that Action_4 looks for.
 */
package main.events.actions;

import main.Global;
import main.events.Action;
import main.inventory.Inventory;

/**
 * Opens the chest and grants the coffee recipe.
 * 
 *
 */
public class Action_3 extends Action {

	public Action_3() {
		super.addOptions("Should you open the mysterious chest?", "Open it.", "Leave it alone.");
	}

	@Override
	public void execute(int option) {
		switch (option) {
		case 1:
			super.getParent().updateImage("objects/chest_open_2.png");
			super.getParent().setChildId(0);

			Global.addGlobalText("You find a coffee recipe!");
			Inventory.addItem("book");
			break;

		default:
			break;
		}
	}

	@Override
	public void update() {

	}

}
