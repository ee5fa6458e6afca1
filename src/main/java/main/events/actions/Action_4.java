/*
 * Drives a bartender dialogue whose options follow quest state. While the player holds the "book"
 * and the recipe hasn't been handed over, update appends a give-recipe option, and it removes that
 * option once either condition fails. Handing the recipe over sets Quest.bartenderHasRecipe. After
 * that, asking for coffee places a coffee entity in the level only if none is there yet.
 */
package main.events.actions;

import main.Global;
import main.Quest;
import main.events.Action;
import main.inventory.Inventory;
import main.levels.Level_Handler;
import main.levels.Levels;

/**
 * Talking to the bartender.
 * 
 *
 */
public class Action_4 extends Action {

	public Action_4() {
		super.addOptions("Bartender: \"How can I help you?\"", "\"I'd like a coffee please.\"", "\"Sorry I think I'm lost.\"");
	}

	@Override
	public void execute(int option) {
		switch (option) {
		// Coffee
		case 1:
			if (Quest.bartenderHasRecipe) {
				if (!Levels.getLevel().contains("items/coffee.png")) {
					Global.addGlobalText("Bartender: \"I left it on the table for you.\"");

					Level_Handler.addEntity(2, 6, "items/coffee.png", 196, 198);
				} else
					Global.addGlobalText("Bartender: \"You already have one on the table.\"");
			} else
				Global.addGlobalText("Bartender: \"Sorry, I'll need a recipe for it!\"");
			break;
			
		// Position 3 is the appended give-recipe option, since positions 0 to 2 hold the prompt
		// and the two fixed replies.
		case 3:
			if (super.hasOption("Give her the coffee recipe.")) {
				if (Inventory.contains("book")) {
					Inventory.removeItem("book");

					Global.addGlobalText("The bartender can now serve coffee.");
					Quest.bartenderHasRecipe = true;
					
					super.removeOption(3);
				}
			}
			break;

		default:
			break;
		}

	}

	@Override
	public void update() {
		if (!super.hasOption("Give her the coffee recipe.")) {
			if (Inventory.contains("book")) {
				if (!Quest.bartenderHasRecipe) {
					super.addOptions("Give her the coffee recipe.");
				}
			}
		}
		
		if (super.hasOption("Give her the coffee recipe.")) {
			if (!Inventory.contains("book") || Quest.bartenderHasRecipe) {
				super.removeOption("Give her the coffee recipe.");
			}
		}

	}

}
