/*
 * Wraps a platform Image that is either made blank at a given size by create, or read from a
 * resource path the first time prepare is called after load.
 */
package unnamed;

import java.io.IOException;

import javax.microedition.lcdui.Image;

//图像对象类，GameGraphics画入的图像
public class GameImage {
	public Image image;
	//资源路径，prepare时读入
	private String path;

	//创建可修改的图像
	public static GameImage create(int w, int h) {
		GameImage gi = new GameImage();
		gi.image = Image.createImage(w, h);
		return gi;
	}

	//载入jar里的图像资源
	public static GameImage load(String path) {
		GameImage gi = new GameImage();
		gi.path = path;
		return gi;
	}

	//画之前确保图像已读入
	public void prepare() {
		// Only images from load start with a null image; if reading fails, the stack trace is
		// printed and image stays null, so the next prepare tries again.
		if (image == null) {
			try {
				image = Image.createImage(path);
			} catch (IOException ex) {
				ex.printStackTrace();
			}
		}
	}

	/**
	 * For images from load, prepare must have run first, since the image is only read there.
	 */
	public GameGraphics getGraphics() {
		return new GameGraphics(image.getGraphics());
	}

	public int getHeight() {
		return image.getHeight();
	}
}
