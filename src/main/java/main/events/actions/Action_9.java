/*
 * Opens a chest only after Quest.leverChestIsOpen has been set by Action_10. Opening it shows the
 * open image, clears the child id so it happens once, and adds the "knife" that Action_8 uses to
 * unlock the door.
 */
package main.events.actions;

import main.Global;
import main.Quest;
import main.events.Action;
import main.inventory.Inventory;

/**
 * 
 * Open the chest unlocked by the torch lever.
 * 
 *
 */
public class Action_9 extends Action {

	public Action_9() {
		super.addOptions("Would you like to open the chest?", "Yes.", "No.");
	}

	@Override
	public void execute(int option) {
		switch (option) {
		case 1:
			if (Quest.leverChestIsOpen) {
				super.getParent().updateImage("objects/chest_open.png");
				super.getParent().setChildId(0);

				Inventory.addItem("knife");
				Global.addGlobalText("You find a knife.");
			} else
				Global.addGlobalText("The chest is locked shut.");
			break;

		default:
			break;
		}

	}

	@Override
	public void update() {

	}

}
