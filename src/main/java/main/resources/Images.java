package main.resources;

import java.awt.Image;

import javax.swing.ImageIcon;

public class Images {

	/**
	 * Loads an image from the classpath folder /images, for example "walls/wall_1.png". ImageIcon
	 * waits until the image is loaded, so its width and height are known at once.
	 */
	public static Image loadImage(String location){
		return new ImageIcon(Images.class.getResource("/images/" + location)).getImage();
	}

}
