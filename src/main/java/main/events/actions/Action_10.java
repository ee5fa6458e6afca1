/*
 * Offers to pull a torch lever. Pulling it sets Quest.leverChestIsOpen, which the chest in
 * Action_9 checks before opening, and clears the parent's child id so the lever stops being
 * interactable.
 */
package main.events.actions;

import main.Global;
import main.Quest;
import main.events.Action;

/**
 * Pull the torch lever to unlock the chest.
 * 
 *
 */
public class Action_10 extends Action {

	public Action_10() {
		super.addOptions("The torch appears to be some sort of lever.", "Pull it.", "Do nothing.");
	}

	@Override
	public void execute(int option) {
		switch (option) {
		case 1: // Pull
			Quest.leverChestIsOpen = true;
			super.getParent().setChildId(0);

			Global.addGlobalText("You hear a faint click.");
			break;

		default:
			break;
		}
	}

	@Override
	public void update() {

	}

}
