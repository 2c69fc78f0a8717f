package unnamed;

import java.util.Timer;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;

/**
 * 启动画面类.
 */
public class SplashScreen implements Screen {
	private final GameManager game;
	
	/** 返回的画面. */
	private final Displayable returnScreen;
	
	private Canvas canvas;
	
	//版权画面和标志画面的对象
	private GameImage copyrightImage;
	private GameImage logoImage;
	
	/**
	 * This timer is never scheduled in this class.
	 */
	private Timer timer= new Timer();
	
	//设置启动画面背景
	public static GameImage backBuffer;
	public static GameGraphics screenGraphics;	
	
	//线程对象
	private SplashThread splashThread;
	
	/**
	 * 构造函数.
	 * 
	 * @param canvas		绘制时所用的canvas
	 * @param returnScreen	启动画面结束后将转回的画面
	 */
	public SplashScreen(final GameManager game, final Displayable returnScreen,
		final Canvas canvas) {	
		
		//设置背景
		backBuffer=GameImage.create(canvas.getWidth(),
			canvas.getHeight());
		// Drawing goes to an off-screen image; paintSplash copies it onto the screen.
		screenGraphics=backBuffer.getGraphics();
		
		this.game = game;
		this.returnScreen = returnScreen;
		this.canvas = canvas;
		
		//分别载入版权画面和标志画面的图片
		copyrightImage = GameImage.load("/images/copyright.png");		
		logoImage = GameImage.load("/images/tianteng.png");
		
	}
	
	public void startSplash(){
		
		//启动画面线程
		splashThread = new SplashThread();
	
		//线程开始拥有资源并运行.
		splashThread.start();
		}

	//启动画面线程类
	private class SplashThread extends Thread {
			private boolean cancelled = false;
			
			/**
			 * 画启动画面.
			 */
			private void drawSplash(GameImage gi) {
				// Leftover space is split evenly: a 100-pixel image on a 320-pixel canvas is drawn
				// at y=110.
				gi.prepare();
				
				//the height of the image
				int imageHeight = gi.getHeight(); 
				
				//the width of the canvas
				int canvasWidth = canvas.getWidth(); 
				
				//the height of the canvas
				int canvasHeight = canvas.getHeight(); 
				
				//the anchor location
				int anchor = Graphics.HCENTER | Graphics.TOP;
				
				//the x position to DRAW the image
				int imgx = (canvasWidth / 2);
				
				// the y position to DRAW the image
				int imgy = ((canvasHeight - imageHeight) / 2); 
		
							
				screenGraphics.setColor(0);
				screenGraphics.fillRect(0,0,canvasWidth,canvasHeight);
				screenGraphics.drawImage(gi,imgx,imgy,anchor);
				canvas.repaint();
				canvas.serviceRepaints();
				
			}
			/**
			 * @see java.lang.Thread#run()
			 */
			public void run() {
				// The run holds this thread's monitor so that wait() can be called; cancel() uses
				// the same monitor through notify().
				synchronized (this) {
					
					try {
						if (cancelled) {
							return;
						}
						
						//画几秒的标志画面
						drawSplash(logoImage);
						
						// Constants and resources load while the logo is on screen, so the splash
						// time covers the loading time.
						GameConstants.initialize();
						
						game.loadResources();
						
						//避免 "Starvation" of the Event Dispatch Thread
						Thread.yield();
						if (cancelled) {
							return;
						}
						
						wait(4000L);
						
					} catch (final InterruptedException ex1) {
						ex1.printStackTrace();
					}
					try {
						//画几秒的版权画面
						drawSplash(copyrightImage);	
						
						wait(4000L);
						if (cancelled) {
							return;
						}
					} catch (final InterruptedException ex1) {
						ex1.printStackTrace();
					}
					if (cancelled) {
						return;
					}				
					
					// returnToScreen calls cancel() from inside run(), so it already holds the
					// monitor that notify needs.
					returnToScreen();
				}
			}

			/**
			 * 取消启动画面并唤醒等待中的线程.
			 * 
			 */
			public void cancel() {
				cancelled = true;
				notify();
			}
		}
	
	//画完版权和标志画面后，返回至欢迎界面
	 private void returnToScreen() {
		 //取消线程
					splashThread.cancel();
					timer.cancel();
			//回到欢迎界面
					game.show(returnScreen);
			}

	public void setProgress(final int percent) {
	}

	public void setOffset(final int offset) {
	}

	/**
	 * 第一次显示前被呼叫.
	 */
	public void beforeShow() {
	}
	
	/**
	 * 重要的资源已经读取完毕
	 */	
	public void resourcesLoaded() 
	{
	
	}
	
	//更新启动画面显示
	public void paintSplash(GameGraphics g){
	
		g.drawImage(backBuffer,0,0,0);
	}
	
}
