package main.interfaces;

import java.awt.event.KeyEvent;

import main.Global;
import main.Utilities;
import main.levels.Level_Handler;
import main.levels.Levels;

public class Editor_Interface implements Interface {

	/**
	 * Captured once at construction, so moving the cursor afterwards does not change where the
	 * entity is placed.
	 */
	private int x = Levels.getLevel().getController().getX();
	private int y = Levels.getLevel().getController().getY();
	private int type;
	boolean readsChildId = false;
	String storeChild = "0";

	public Editor_Interface(int t){
		type = t;
		Global.resetInterfaceText();
		Global.setFocus(Global.Focus.INTERFACE);
		// Types 3 and 4 prompt for a child id and become entity types 1 and 2. Any other type
		// never sets readsChildId, so Enter does nothing.
		switch(type){
		case 3:
		case 4:
			Global.setInterfaceText(0, "Enter the object child id:");
			readsChildId = true;
			type = type - 2;
			break;
		}
	}

	public void keyPressed(KeyEvent e){
		switch(e.getKeyCode()){
		case KeyEvent.VK_BACK_SPACE:
			Global.setInterfaceText(1, "");
			break;
		case KeyEvent.VK_ENTER:
			if(readsChildId){
				storeChild = Global.getInterfaceText().get(1);
				// An empty entry falls back to child id 1.
				if(storeChild.equals(""))
					storeChild = "1";
				Level_Handler.addEntity(type, Integer.parseInt(storeChild), Global.imageLocation, x, y);
			}
			break;
		}
		// Runs after the switch for every key, so a digit key is appended whatever else happened
		// above.
		if(Utilities.isNumericalKey(e.getKeyChar())){
			Global.setInterfaceText(1, Global.getInterfaceText().get(1) + Utilities.convertKey(e.getKeyChar()));
		}
	}

}
