/*
 * Runs the dialogue with an old man blocking a door. While the player carries "coffee", update
 * keeps a give-coffee option at the end of the list, and choosing it removes the coffee from the
 * inventory and the old man from the level. The other replies only print text.
 */
package main.events.actions;

import main.Global;
import main.events.Action;
import main.inventory.Inventory;
import main.levels.Levels;

/**
 * Talking to the Old Man blocking the door.
 * 
 *
 */
public class Action_5 extends Action {

	public Action_5() {
		super.addOptions("Old Man: \"A coffee would be pleasant lad.\"", "\"Can't you just let me through?\"", "\"I'd like you to get of my way!\"");
	}

	@Override
	public void execute(int option) {
		switch (option) {
		// Let through
		case 1:
			Global.addGlobalText("Old Man: \"That would be too convinient for you.\"");
			break;

		// Get away
		case 2:
			Global.addGlobalText("The Old Man laughs and leans back on the door.");
			break;
			
		case 3:
			if (super.hasOption("Give him the coffee.")) {
				if (Inventory.contains("coffee")) {
					Global.addGlobalText("Old Man: \"You're a good lad, goodbye!\"");
					Inventory.removeItem("coffee");

					Levels.getLevel().removeEntity(super.getParent());
				}
			}
			break;

		default:
			break;
		}

	}

	@Override
	public void update() {
		// The add check and the remove check together leave the option in the list exactly while
		// coffee is held, after each update.
		if (!super.hasOption("Give him the coffee.")) {
			if (Inventory.contains("coffee")) {
				super.addOptions("Give him the coffee.");
			}
		}
			
		if (super.hasOption("Give him the coffee.")) {
			if (!Inventory.contains("coffee")) {
				super.removeOption("Give him the coffee.");
			}
		}
	}

}
