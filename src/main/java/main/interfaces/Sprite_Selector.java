/*
 * Opens a Swing window with one tab per subdirectory of the images folder. Each tab lists that
 * folder's images as "folder/file" paths, and every image is loaded through Images.loadImage while
 * the lists are built. Selecting a path sets it as the level controller's image and stores it in
 * Global.imageLocation, which the editor prompt later uses when placing entities. Each tab also
 * has buttons that toggle entity visibility, child display and placement precision, and that reset
 * the controller coordinates.
 */
package main.interfaces;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.SpringLayout;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import main.Global;
import main.entities.Entity;
import main.levels.Levels;
import main.resources.Images;

public class Sprite_Selector {

	public Sprite_Selector(){
		JTabbedPane tabbedPane = new JTabbedPane();
		tabbedPane.setPreferredSize(new Dimension(410, 300));
		// One SpringLayout serves every tab panel, because each component is pinned by its own
		// constraints relative to its own panel.
		final SpringLayout layout = new SpringLayout();
		final JFrame frame = new JFrame("Sprite Selector - Written by Sam Doe");
		// Closing disposes only this window.
		frame.setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
		frame.add(tabbedPane);
		frame.setResizable(false);

		// A relative path, resolved against the process working directory.
		File filePath = new File("src/main/resources/images");
		// Only subdirectories become tabs; plain files at the top level are skipped.
		for(final File file : filePath.listFiles())
			if(file.isDirectory()){
				List<String> strings = new ArrayList<String>();
				JComponent panel = new JPanel(false);
				tabbedPane.addTab(file.getName(),
						null,
						panel);
				panel.setLayout(layout);

				for(final File image : file.listFiles()){
					// Entries look like "walls/wall_1.png", the same form Levels passes to
					// Images.loadImage.
					String imageLocation = file.getName() + "/" + image.getName();
					Images.loadImage(imageLocation);
					strings.add(imageLocation);
				}
				final JList imageList = new JList(convertStrings(strings));
				JScrollPane scrollPane = new JScrollPane(imageList, JScrollPane.VERTICAL_SCROLLBAR_ALWAYS, JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
				scrollPane.setPreferredSize(new Dimension(250, 250));
				// Selection changes carry the chosen path to both the controller image and
				// Global.imageLocation, so the next placed entity uses it.
				ListSelectionListener listListener = new ListSelectionListener(){

					@Override
					public void valueChanged(ListSelectionEvent e){
						String s = imageList.getSelectedValue().toString();
						Levels.getLevel().getController().setImage(Images.loadImage(s));
						Global.imageLocation = s;
					}

				};
				imageList.addListSelectionListener(listListener);

				//Buttons:
				JButton objectButton = new JButton("Toggle solids");
				JButton itemButton = new JButton("Toggle non-solids");
				JButton childButton = new JButton("Toggle childs");
				JButton preciseButton = new JButton("Toggle precision");
				JButton resetButton = new JButton("Reset coords");

				//Action listeners:
				objectButton.addActionListener(new ActionListener(){
					@Override
					public void actionPerformed(ActionEvent e){
						// Flips each solid entity's visibility on its own, so pressing twice
						// restores the earlier state even for mixed states.
						for(Entity entity : Levels.getLevel().getEntities()){
							if(entity.isSolid()){
								entity.setVisible(!entity.isVisible());
							}
						}
					}
				});
				itemButton.addActionListener(new ActionListener(){
					@Override
					public void actionPerformed(ActionEvent e){
						// Same per-entity flip as above, applied to non-solid entities.
						for(Entity entity : Levels.getLevel().getEntities()){
							if(!entity.isSolid()){
								entity.setVisible(!entity.isVisible());
							}
						}
					}
				});
				childButton.addActionListener(new ActionListener(){
					@Override
					public void actionPerformed(ActionEvent e){
						Global.showChild(!Global.isShowingChild());
					}
				});
				preciseButton.addActionListener(new ActionListener(){
					@Override
					public void actionPerformed(ActionEvent e){
						// Any value other than 1 becomes 1, and 1 becomes 16; Levels.setLevel
						// resets it to 16.
						Global.TILE_OFFSET = Global.TILE_OFFSET == 1 ? 16 : 1;
					}
				});
				resetButton.addActionListener(new ActionListener(){
					@Override
					public void actionPerformed(ActionEvent e){
						// Moves the controller back to the origin, where the editor level places
						// it on creation.
						Levels.getLevel().getController().setX(0);
						Levels.getLevel().getController().setY(0);
					}
				});

				//Adding gui items:
				this.guiBoxAdd(scrollPane, 0, 0, panel, layout);
				// Buttons form a column at x 255, just right of the 250-wide list, spaced 30 apart
				// from y 10.
				this.guiBoxAdd(objectButton, 255, 10, panel, layout);
				this.guiBoxAdd(itemButton, 255, 40, panel, layout);
				this.guiBoxAdd(childButton, 255, 70, panel, layout);
				this.guiBoxAdd(preciseButton, 255, 100, panel, layout);
				this.guiBoxAdd(resetButton, 255, 130, panel, layout);
			}
		frame.setVisible(true);
		frame.pack();
	}

	/**
	 * Adds the component to the panel and pins its top-left corner at offset (x, y) from the
	 * panel's top-left corner.
	 */
	private void guiBoxAdd(JComponent jComponent, int x, int y, JComponent panel, SpringLayout layout){
		panel.add(jComponent);
		layout.putConstraint(SpringLayout.WEST, jComponent, x, SpringLayout.WEST, panel);
		layout.putConstraint(SpringLayout.NORTH, jComponent, y, SpringLayout.NORTH, panel);
	}

	/**
	 * Copies the list into an array in the same order for the JList constructor; an empty list
	 * gives an empty array.
	 */
	public static String[] convertStrings(List<String> strings){
		String[] ret = new String[strings.size()];
		for(int i = 0; i < ret.length; i++)
			ret[i] = strings.get(i);
		return ret;
	}

}
