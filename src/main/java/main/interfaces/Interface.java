/*
 * Key-handling contract shared by the editor and option prompts in this package.
 */
package main.interfaces;

import java.awt.event.KeyEvent;

public interface Interface {

	public void keyPressed(KeyEvent e);

}
