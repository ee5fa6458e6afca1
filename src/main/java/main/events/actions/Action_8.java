/*
 * Handles a locked door. Choosing to open it only prints that it is locked, while holding a
 * "knife" makes update append an unlock option that removes the door entity from the level.
 */
package main.events.actions;

import main.Global;
import main.events.Action;
import main.inventory.Inventory;
import main.levels.Levels;

/**
 * At locked door "The door is locked shut." "Unlock the door using the knife."
 * 
 *
 */
public class Action_8 extends Action {

	public Action_8() {
		super.addOptions("Would you like to open the door?", "Open it.", "Walk away.");
	}

	@Override
	public void execute(int option) {
		switch (option) {
		case 1:
			Global.addGlobalText("The door is locked shut.");
			break;
			
		// Both the appended option and the knife must still be present, so choosing this after the
		// knife is gone does nothing.
		case 3:
			if (super.hasOption("Unlock the door using the knife.")) {
				if (Inventory.contains("knife")) {
					Levels.getLevel().removeEntity(super.getParent());
					
					Global.addGlobalText("You unlock the door.");
				}
			}
			break;

		default:
			break;
		}

	}

	@Override
	public void update() {
		if (!super.hasOption("Unlock the door using the knife.")) {
			if (Inventory.contains("knife")) {
				super.addOptions("Unlock the door using the knife.");
			}
		}
			
		if (super.hasOption("Unlock the door using the knife.")) {
			if (!Inventory.contains("knife")) {
				super.removeOption("Unlock the door using the knife.");
			}
		}

	}

}
