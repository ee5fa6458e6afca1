/*
 * Shows the action options of the entity with a given child id and runs the one picked by a digit
 * key. The constructor refreshes the entity's action and writes each option to its own interface
 * text line. keyPressed executes a valid choice, then clears the interface and returns focus to
 * the controller.
 */
package main.interfaces;

import java.awt.event.KeyEvent;

import main.Global;
import main.Utilities;
import main.entities.Entity;
import main.levels.Levels;

public class Option_Interface implements Interface {

	/**
	 * Static, so the count is shared by all instances and the most recent constructor's value
	 * wins.
	 */
	private static int options = 0;
	private Entity entity;

	public Option_Interface(int id){
		Global.resetInterfaceText();
		Global.setFocus(Global.Focus.INTERFACE);
		entity = Levels.getLevel().getEntityForId(id);
		entity.getAction().update();
		options = entity.getAction().getOptions().size();
		for(int i = 0; i < options; i++){
			String prefix = i == 0 ? "" : "<" + (i) + "> ";
			Global.setInterfaceText(i, prefix + entity.getAction().getOptions().get(i));
		}
	}

	public void keyPressed(KeyEvent e){
		if(Utilities.isNumericalKey(e.getKeyChar())){
			int option = Utilities.convertKey(e.getKeyChar());
			// Accepts keys 0 through options-1, so with 3 options keys 0–2 run and 3 is ignored.
			if(entity.getAction() != null && option <= options-1){
				entity.getAction().execute(option);
				Global.setInterface(null);
				Global.setFocus(Global.Focus.CONTROLLER);
			}
		}
	}

}
