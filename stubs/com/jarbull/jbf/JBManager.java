/*
 * Stand-in for the com.jarbull.jbf MIDlet framework, which no registry serves: written from the
 * game's calls only.
 */
package com.jarbull.jbf;

import java.util.Hashtable;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * The framework's shared state: the settings, the text images and the actions.
 */
public class JBManager {

	private static final JBManager instance = new JBManager();

	public final JBSettings menuSettings = new JBSettings("jbf-menu", new String[] {
			"M3-volume", "HIGH", "M3-music", "ON", "M3-autofire", "OFF" });
	public final JBSettings gameSettings = new JBSettings("jbf-game", new String[0]);

	// the running MIDlet, which shows the screens
	JBMIDlet midlet;

	private final Hashtable fonts = new Hashtable();
	private final Hashtable textImages = new Hashtable();

	public static JBManager getInstance() {
		return instance;
	}

	/**
	 * The text drawn in the font's look on a transparent background, at least 1 px wide. Repeated
	 * requests come from a cache.
	 */
	public Image getTextImage(String text, String fontName) {
		String key = fontName + '\n' + text;
		Image image = (Image) textImages.get(key);
		if (image == null) {
			Font font = getFont(fontName);
			int width = Math.max(1, font.stringWidth(text));
			int height = font.getHeight();
			Image mask = Image.createImage(width, height);
			Graphics g = mask.getGraphics();
			g.setColor(0);
			g.fillRect(0, 0, width, height);
			g.setColor(0xffffff);
			g.setFont(font);
			g.drawString(text, 0, 0, Graphics.TOP | Graphics.LEFT);
			int[] rgb = new int[width * height];
			mask.getRGB(rgb, 0, width, 0, 0, width, height);
			int colour = fontName.equals("font-score") ? 0xffffff : 0xffd040;
			for (int i = 0; i < rgb.length; i++) {
				rgb[i] = (rgb[i] & 0xff) > 0x7f ? 0xff000000 | colour : 0;
			}
			image = Image.createRGBImage(rgb, width, height, true);
			textImages.put(key, image);
		}
		return image;
	}

	// "font-score", the HUD digits, is small; every other font is the message font
	private Font getFont(String fontName) {
		Font font = (Font) fonts.get(fontName);
		if (font == null) {
			font = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD,
					fontName.equals("font-score") ? Font.SIZE_SMALL : Font.SIZE_MEDIUM);
			fonts.put(fontName, font);
		}
		return font;
	}

	public void clearFonts() {
		fonts.clear();
	}

	/**
	 * "clearti" drops the cached text images; "TOP:T0" shows the Top Scores screen.
	 */
	public void addAction(JBAction action) {
		if (action.name.equals("clearti")) {
			textImages.clear();
		} else if (action.name.equals("TOP:T0")) {
			midlet.showTopScores();
		}
	}
}
